/*
 * Dagger MembersInjector for EditAddressActivity. It holds providers for the presenter and Gson.
 * injectMembers sets the presenter field through the framework base activity's injector and the
 * Gson field through the common base activity's injector. Each call takes fresh values from the
 * providers, so sharing depends on how they are scoped.
 */
package com.welverex.myaddress.mvp.ui.activity;

import cn.welverex.commom.mvp.presenter.AddressPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
  private final Provider<AddressPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public EditAddressActivity_MembersInjector(
      Provider<AddressPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EditAddressActivity> create(
      Provider<AddressPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new EditAddressActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(EditAddressActivity instance) {
    // Two different BaseActivity_MembersInjector classes are used, one per base class that
    // declares the field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
