/*
 * Sets the RxErrorHandler field of an existing UserContactPresenter. injectMembers fetches a
 * handler from the provider on each call, and the static setter, which the factory also uses,
 * assigns the package-visible field.
 */
package cn.welverex.basebiz.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserContactPresenter_MembersInjector
    implements MembersInjector<UserContactPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserContactPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<UserContactPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserContactPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserContactPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      UserContactPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain assignment, so calling it again replaces the earlier handler.
    instance.mErrorHandler = mErrorHandler;
  }
}
