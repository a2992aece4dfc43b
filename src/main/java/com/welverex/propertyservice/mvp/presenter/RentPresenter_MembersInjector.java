/*
 * Writes the RxErrorHandler into RentPresenter's package-private mErrorHandler. It does so through
 * injectMembers, which reads the provider on every call, or through the static setter that
 * RentPresenter_Factory calls right after construction.
 */
package com.welverex.propertyservice.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RentPresenter_MembersInjector implements MembersInjector<RentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RentPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RentPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RentPresenter instance) {
    // Overwrites the field with a fresh provider value on each call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      RentPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
