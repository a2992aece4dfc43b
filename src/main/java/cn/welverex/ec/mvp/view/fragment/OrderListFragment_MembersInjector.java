/*
 * Fills an OrderListFragment's presenter and Gson fields from the two providers it is built with.
 * Each injectMembers call asks both providers for a value, so whether instances are shared depends
 * on those providers. The presenter is set through the library's BaseFragment injector and Gson
 * through the one in the commom package.
 */
package cn.welverex.ec.mvp.view.fragment;

import cn.welverex.ec.mvp.presenter.OrderPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public OrderListFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new OrderListFragment_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
