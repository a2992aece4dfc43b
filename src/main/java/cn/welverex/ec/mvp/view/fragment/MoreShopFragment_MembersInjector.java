/*
 * Fills the presenter and Gson fields of MoreShopFragment. Each value is taken from its Provider
 * and handed to a base-class injector. injectMembers calls get() on each provider once per
 * injection, so whether the instance is shared depends on the provider's scope.
 */
package cn.welverex.ec.mvp.view.fragment;

import cn.welverex.ec.mvp.presenter.MoreShopPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider for each field it fills.
 */
public final class MoreShopFragment_MembersInjector implements MembersInjector<MoreShopFragment> {
  private final Provider<MoreShopPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public MoreShopFragment_MembersInjector(
      Provider<MoreShopPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that returns the same object the constructor would.
   */
  public static MembersInjector<MoreShopFragment> create(
      Provider<MoreShopPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new MoreShopFragment_MembersInjector(mPresenterProvider, gsonProvider);
  }

  /**
   * Sets the presenter first, through the arms base injector, then Gson, through the project's own
   * base injector.
   */
  @Override
  public void injectMembers(MoreShopFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
