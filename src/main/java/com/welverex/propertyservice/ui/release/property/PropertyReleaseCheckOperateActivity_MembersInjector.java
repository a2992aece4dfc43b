/*
 * Gives a PropertyReleaseCheckOperateActivity its ReleasePresenter and Gson from two providers
 * stored when the injector is built. The static create method is only a typed route to the
 * constructor. injectMembers asks each provider for a value per call and hands the presenter over
 * before the Gson.
 */
package com.welverex.propertyservice.ui.release.property;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.propertyservice.mvp.presenter.ReleasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyReleaseCheckOperateActivity_MembersInjector
    implements MembersInjector<PropertyReleaseCheckOperateActivity> {
  /**
   * These final fields are set once and read on every injectMembers call; nothing here checks them
   * for null.
   */
  private final Provider<ReleasePresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public PropertyReleaseCheckOperateActivity_MembersInjector(
      Provider<ReleasePresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Wraps the constructor and returns the injector as a MembersInjector for ReleaseApplyActivity's
   * sibling screen.
   */
  public static MembersInjector<PropertyReleaseCheckOperateActivity> create(
      Provider<ReleasePresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new PropertyReleaseCheckOperateActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PropertyReleaseCheckOperateActivity instance) {
    // Presenter goes in through the jess.arms base injector, Gson through the cn.welverex.commom one.
    // Each get() runs on every injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
