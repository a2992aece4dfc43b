/*
 * Dagger members injector that sets the presenter's package-visible mErrorHandler field, either
 * from a stored provider or from a handler passed in directly.
 */
package cn.welverex.dabaihui.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlatformServicePresenter_MembersInjector implements MembersInjector<PlatformServicePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PlatformServicePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PlatformServicePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PlatformServicePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PlatformServicePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      PlatformServicePresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, which works only because the field is not private and this class
    // shares the presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
