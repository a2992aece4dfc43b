/*
 * Assigns the RxErrorHandler field of an existing HomePresenter. injectMembers takes the value
 * from its provider, while the static injectMErrorHandler takes it directly and is also what the
 * factory calls.
 */
package cn.welverex.commom.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HomePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HomePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      HomePresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment works only because mErrorHandler is package-private and this class shares
    // its package.
    instance.mErrorHandler = mErrorHandler;
  }
}
