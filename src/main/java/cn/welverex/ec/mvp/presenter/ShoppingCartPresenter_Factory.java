/*
 * Builds ShoppingCartPresenter instances for Dagger. get() forwards the stored model, root-view
 * and error-handler providers to provideInstance. provideInstance constructs the presenter, then
 * sets mErrorHandler through ShoppingCartPresenter_MembersInjector. Each get() call resolves all
 * three providers again, so every call yields a separate presenter.
 */
package cn.welverex.ec.mvp.presenter;

import cn.welverex.ec.mvp.contract.ShoppingCartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  private final Provider<ShoppingCartContract.Model> modelProvider;

  // This provider supplies the view passed as the constructor's rootView argument.
  private final Provider<ShoppingCartContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShoppingCartPresenter_Factory(Provider<ShoppingCartContract.Model> modelProvider,
      Provider<ShoppingCartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ShoppingCartPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ShoppingCartPresenter provideInstance(
      Provider<ShoppingCartContract.Model> modelProvider,
      Provider<ShoppingCartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The model and view are resolved in that order because they are constructor arguments; the
    // handler can only be set after the object exists.
    ShoppingCartPresenter instance = new ShoppingCartPresenter(modelProvider.get(), rootViewProvider.get());
    ShoppingCartPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  // Builds a new factory from the providers without resolving any of them.
  public static ShoppingCartPresenter_Factory create(
      Provider<ShoppingCartContract.Model> modelProvider,
      Provider<ShoppingCartContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShoppingCartPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  // The presenter returned here has a null mErrorHandler until it is injected, and
  // loadShopCartPreview builds its subscriber from that field.
  public static ShoppingCartPresenter newShoppingCartPresenter(ShoppingCartContract.Model model,
      ShoppingCartContract.View rootView) {
    return new ShoppingCartPresenter(model, rootView);
  }
}
