/*
 * Fills the presenter and Gson fields of OnlineHallShopFragment. Each value is taken from its
 * Provider and handed to a base-class injector, presenter first. get() is called once per field on
 * every injection, so whether instances are shared depends on each provider's scope.
 */
package cn.welverex.ec.mvp.view.fragment;

import cn.welverex.ec.mvp.presenter.ShopPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider for each field it fills.
 */
public final class OnlineHallShopFragment_MembersInjector implements MembersInjector<OnlineHallShopFragment> {
  private final Provider<ShopPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public OnlineHallShopFragment_MembersInjector(
      Provider<ShopPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that returns the same object the constructor would.
   */
  public static MembersInjector<OnlineHallShopFragment> create(
      Provider<ShopPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new OnlineHallShopFragment_MembersInjector(mPresenterProvider, gsonProvider);
  }

  /**
   * The presenter must be set before the fragment uses mPresenter. Gson goes through the project's
   * own base injector rather than the arms one.
   */
  @Override
  public void injectMembers(OnlineHallShopFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
