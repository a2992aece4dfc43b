/*
 * Sets the presenter's package-visible mErrorHandler field after construction. injectMembers
 * resolves a handler from the provider on each call. The static injectMErrorHandler takes a
 * resolved handler, and it is the path the presenter factory uses.
 */
package com.welverex.entrancecontrol.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EntranceControlPresenter_MembersInjector
    implements MembersInjector<EntranceControlPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public EntranceControlPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<EntranceControlPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new EntranceControlPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(EntranceControlPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      EntranceControlPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct field write, which works because this class shares the presenter's package and the
    // field has package access.
    instance.mErrorHandler = mErrorHandler;
  }
}
