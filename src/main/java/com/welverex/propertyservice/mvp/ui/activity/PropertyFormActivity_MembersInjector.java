/*
 * Fills a PropertyFormActivity's injectable members from two providers, giving it a presenter and
 * a Gson instance.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyFormActivity_MembersInjector
    implements MembersInjector<PropertyFormActivity> {
  /**
   * Providers are queried on every injectMembers call, so each injection takes whatever instance
   * the provider supplies at that time.
   */
  private final Provider<PropertyPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public PropertyFormActivity_MembersInjector(
      Provider<PropertyPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<PropertyFormActivity> create(
      Provider<PropertyPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new PropertyFormActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PropertyFormActivity instance) {
    // The presenter goes through one base-class injector and the Gson through a different one,
    // because the two fields belong to different base classes.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
