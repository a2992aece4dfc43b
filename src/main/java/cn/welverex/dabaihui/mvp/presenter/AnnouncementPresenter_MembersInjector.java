/*
 * Fills AnnouncementPresenter's injected field after construction. injectMembers takes a handler
 * from the stored provider, and the static injectMErrorHandler, which the factory also calls,
 * writes it into mErrorHandler.
 */
package cn.welverex.dabaihui.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnnouncementPresenter_MembersInjector
    implements MembersInjector<AnnouncementPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnnouncementPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AnnouncementPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnnouncementPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AnnouncementPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      AnnouncementPresenter instance, RxErrorHandler mErrorHandler) {
    // This is a direct field write, so mErrorHandler must stay non-private and the injector must
    // stay in the presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
