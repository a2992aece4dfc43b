/*
 * Dagger members injector for RentGoodsDetailActivity. injectMembers takes a RentPresenter and a
 * Gson from their providers and passes each to the static injector of the base class that owns
 * that field.
 */
package com.welverex.propertyservice.ui.rent;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentGoodsDetailActivity_MembersInjector implements MembersInjector<RentGoodsDetailActivity> {
  private final Provider<RentPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public RentGoodsDetailActivity_MembersInjector(
      Provider<RentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RentGoodsDetailActivity> create(
      Provider<RentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new RentGoodsDetailActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RentGoodsDetailActivity instance) {
    // The presenter is set through the framework BaseActivity's injector, so mPresenter is filled
    // before onResume's null check.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Gson goes through the app's own BaseActivity injector, named in full because its simple name
    // matches the imported one.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
