/*
 * Sets a RentRecordListActivity's presenter and Gson from the two providers kept since
 * construction. The presenter goes through the framework's base activity injector and the Gson
 * through the app's own base activity injector.
 */
package com.welverex.propertyservice.ui.rent;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentRecordListActivity_MembersInjector implements
    MembersInjector<RentRecordListActivity> {
  private final Provider<RentPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public RentRecordListActivity_MembersInjector(Provider<RentPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RentRecordListActivity> create(
      Provider<RentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new RentRecordListActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RentRecordListActivity instance) {
    // get() is called on each injection, so whether two activities share a presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
