/*
 * Dagger members injector that sets UserServiceImpl's mErrorHandler field from a provider. Each
 * injectMembers call fetches a value from the provider again. The static method lets generated
 * components assign the field directly. Any later call to init overwrites the field with the
 * component's handler.
 */
package cn.welverex.lzm.startpage.component.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserServiceImpl_MembersInjector implements MembersInjector<UserServiceImpl> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserServiceImpl_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<UserServiceImpl> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserServiceImpl_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserServiceImpl instance) {
    // A value is taken from the provider on every injection rather than once at construction.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(UserServiceImpl instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
