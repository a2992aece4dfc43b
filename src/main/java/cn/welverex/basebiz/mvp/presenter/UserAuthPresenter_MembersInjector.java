/*
 * Injects the RxErrorHandler field of a UserAuthPresenter that already exists. injectMembers takes
 * one handler from the provider and passes it to the static setter, which writes the
 * package-visible field directly.
 */
package cn.welverex.basebiz.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserAuthPresenter_MembersInjector
    implements MembersInjector<UserAuthPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserAuthPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<UserAuthPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserAuthPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserAuthPresenter instance) {
    // The provider is asked again on every call, so each presenter gets whatever handler the
    // provider yields at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      UserAuthPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
