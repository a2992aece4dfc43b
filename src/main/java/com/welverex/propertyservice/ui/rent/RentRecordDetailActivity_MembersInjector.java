/*
 * Supplies the presenter and the Gson instance to a RentRecordDetailActivity. The constructor or
 * create stores the two providers, and injectMembers takes a value from each and writes it through
 * the static injectors of the two base activity classes.
 */
package com.welverex.propertyservice.ui.rent;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentRecordDetailActivity_MembersInjector implements MembersInjector<RentRecordDetailActivity> {
  private final Provider<RentPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public RentRecordDetailActivity_MembersInjector(
      Provider<RentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RentRecordDetailActivity> create(
      Provider<RentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new RentRecordDetailActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RentRecordDetailActivity instance) {
    // Both providers are asked for a value on every call. Scoping decides whether the value is a
    // shared instance or a new one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
