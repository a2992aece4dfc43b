/*
 * Fills three dependency fields on a ReservePresenter from Dagger providers. The constructor, or
 * create, keeps the providers. Each injectMembers call then asks every provider for a value and
 * hands it to the matching static setter, which writes the field directly. The static setters can
 * also be called on their own to set one field without touching the others.
 */
package com.welverex.meetingroom.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReservePresenter_MembersInjector implements MembersInjector<ReservePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ReservePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ReservePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ReservePresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ReservePresenter instance) {
    // The fields are set in a fixed order: error handler, then app manager, then application. Each
    // provider is called once per injection, so a scoped provider returns its shared instance and
    // an unscoped one returns a new object.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(ReservePresenter instance,
      RxErrorHandler mErrorHandler) {
    // The setter writes straight to the field, so mErrorHandler must be accessible from this
    // package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ReservePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(ReservePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
