/*
 * Dagger members injector for the order detail activity. It holds providers for the order
 * presenter and for Gson, and injectMembers takes one value from each and sets them through two
 * base-activity injectors.
 */
package cn.welverex.ec.mvp.view;

import cn.welverex.ec.mvp.presenter.OrderPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOrderDetailActivity_MembersInjector implements MembersInjector<BaseOrderDetailActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public BaseOrderDetailActivity_MembersInjector(
      Provider<OrderPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseOrderDetailActivity> create(
      Provider<OrderPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BaseOrderDetailActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseOrderDetailActivity instance) {
    // The presenter is set through the framework's base injector, and Gson through the app's own
    // BaseActivity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
