/*
 * Sets mErrorHandler on an existing ShoppingCartPresenter. injectMembers takes the value from the
 * stored provider, while the static setter takes an explicit value and is also used by
 * ShoppingCartPresenter_Factory.
 */
package cn.welverex.ec.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingCartPresenter_MembersInjector implements MembersInjector<ShoppingCartPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShoppingCartPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ShoppingCartPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShoppingCartPresenter_MembersInjector(mErrorHandlerProvider);
  }

  // The provider is asked once per call, so injecting two presenters may give them different
  // handlers if the provider does not share one.
  @Override
  public void injectMembers(ShoppingCartPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  // The assignment writes the package-visible field directly and accepts null.
  public static void injectMErrorHandler(ShoppingCartPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
