/*
 * Sets the single injected field, mErrorHandler, on an existing ShopPresenter, either from the
 * stored provider via injectMembers or from a given value via the static setter.
 * ShopPresenter_Factory uses the static setter.
 */
package cn.welverex.ec.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopPresenter_MembersInjector implements MembersInjector<ShopPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShopPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ShopPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShopPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ShopPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  // The field is assigned directly with no null check, so it must be visible within this package.
  public static void injectMErrorHandler(ShopPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
