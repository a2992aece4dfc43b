/*
 * Assigns PropertyPresenter's three @Inject fields. injectMembers pulls one value from each
 * provider and writes it through a static setter. PropertyPresenter_Factory also calls those
 * setters directly after construction. The setters write package-private fields, so this class
 * must stay in the presenter's package.
 */
package com.welverex.propertyservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PropertyPresenter_MembersInjector
    implements MembersInjector<PropertyPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public PropertyPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PropertyPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new PropertyPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PropertyPresenter instance) {
    // Every call asks each provider again and overwrites any values already in the fields.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the handler as given with no null check, so a null value leaves the presenter's
   * subscribers without a handler.
   */
  public static void injectMErrorHandler(
      PropertyPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(PropertyPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(PropertyPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
