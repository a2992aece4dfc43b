/*
 * Fills in the two injected members of a BaseListFragment by handing each provider's instance to
 * the matching base-class injector: the presenter to the arms BaseFragment and Gson to the common
 * BaseFragment.
 */
package cn.welverex.ec.mvp.view.fragment;

import cn.welverex.commom.mvp.presenter.BaseListPresenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector implements MembersInjector<BaseListFragment> {

  private final Provider<BaseListPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public BaseListFragment_MembersInjector(
      Provider<BaseListPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseListFragment> create(
      Provider<BaseListPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BaseListFragment_MembersInjector(mPresenterProvider, gsonProvider);
  }

  /**
   * Each call takes a fresh get() from both providers, so what is shared across fragments depends
   * on the providers' scopes.
   */
  @Override
  public void injectMembers(BaseListFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(
        instance, gsonProvider.get());
  }
}
