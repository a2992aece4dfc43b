/*
 * Fills the dependencies of ServiceRecordActivity from two providers. The presenter goes through
 * one base class's injector and Gson through another.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceRecordActivity_MembersInjector implements MembersInjector<ServiceRecordActivity> {
  private final Provider<PropertyPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ServiceRecordActivity_MembersInjector(Provider<PropertyPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Keeps the given providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ServiceRecordActivity> create(
      Provider<PropertyPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ServiceRecordActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ServiceRecordActivity instance) {
    // Each call fetches fresh values from the providers, so the provider scopes decide whether
    // instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
