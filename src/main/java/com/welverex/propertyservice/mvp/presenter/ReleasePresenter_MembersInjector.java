/*
 * Writes the RxErrorHandler into ReleasePresenter's mErrorHandler field, which is reachable from
 * this package. injectMembers reads the provider on each call. The static setter is what
 * ReleasePresenter_Factory calls right after construction.
 */
package com.welverex.propertyservice.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReleasePresenter_MembersInjector
    implements MembersInjector<ReleasePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ReleasePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ReleasePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ReleasePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ReleasePresenter instance) {
    // Fetches a fresh value from the provider and overwrites the field each time.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      ReleasePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
