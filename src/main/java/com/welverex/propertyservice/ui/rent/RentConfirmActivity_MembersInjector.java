/*
 * Dagger members injector for RentConfirmActivity. injectMembers pulls a RentPresenter and a Gson
 * from their providers and hands each to the static injector of the base class that declares that
 * field.
 */
package com.welverex.propertyservice.ui.rent;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentConfirmActivity_MembersInjector implements MembersInjector<RentConfirmActivity> {
  private final Provider<RentPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public RentConfirmActivity_MembersInjector(
      Provider<RentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RentConfirmActivity> create(
      Provider<RentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new RentConfirmActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RentConfirmActivity instance) {
    // The presenter field lives on the framework BaseActivity, so its injector is used here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Gson belongs to the app's own BaseActivity, whose injector of the same name is called by its
    // fully qualified name.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
