/*
 * Dagger members injector for BaseListActivity: injectMembers takes one BaseListPresenter and one
 * Gson from the providers given to the constructor or to create, and assigns them through the base
 * activity injectors.
 */
package cn.welverex.ec.mvp.view;

import cn.welverex.commom.mvp.presenter.BaseListPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector implements MembersInjector<BaseListActivity> {
  private final Provider<BaseListPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public BaseListActivity_MembersInjector(Provider<BaseListPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseListActivity> create(
      Provider<BaseListPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BaseListActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseListActivity instance) {
    // A fresh get() is made on every injection, so each activity receives whatever instance its
    // provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
