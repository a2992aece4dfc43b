/*
 * Supplies the presenter and the Gson instance to a RentGoodsListActivity. The constructor or
 * create stores two providers, and injectMembers pulls one value from each and passes it to the
 * matching static injector of the two base activity classes.
 */
package com.welverex.propertyservice.ui.rent;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentGoodsListActivity_MembersInjector implements MembersInjector<RentGoodsListActivity> {
  private final Provider<RentPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public RentGoodsListActivity_MembersInjector(
      Provider<RentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RentGoodsListActivity> create(
      Provider<RentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new RentGoodsListActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RentGoodsListActivity instance) {
    // get() is called on both providers on every injection, so whether the activity receives a
    // shared or a new instance depends on how each provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
