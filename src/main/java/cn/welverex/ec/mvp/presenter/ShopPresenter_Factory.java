/*
 * Builds ShopPresenter instances for Dagger. get() passes the three stored providers to
 * provideInstance. provideInstance constructs the presenter from the model and view providers,
 * then sets mErrorHandler through ShopPresenter_MembersInjector. Every get() call resolves the
 * providers again and returns a new presenter.
 */
package cn.welverex.ec.mvp.presenter;

import cn.welverex.ec.mvp.contract.ShopContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private final Provider<ShopContract.Model> modelProvider;

  private final Provider<ShopContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShopPresenter_Factory(Provider<ShopContract.Model> modelProvider,
      Provider<ShopContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ShopPresenter get() {
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static ShopPresenter provideInstance(Provider<ShopContract.Model> modelProvider,
      Provider<ShopContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs before the handler is set, so mErrorHandler is null during
    // construction.
    ShopPresenter instance = new ShopPresenter(modelProvider.get(), viewProvider.get());
    ShopPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  // Only wraps the providers; none of them is resolved until get() is called.
  public static ShopPresenter_Factory create(Provider<ShopContract.Model> modelProvider,
      Provider<ShopContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShopPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  // A presenter built here has a null mErrorHandler until it is injected; getShopInfo and
  // loadGoodsList would otherwise build their subscribers with null.
  public static ShopPresenter newShopPresenter(ShopContract.Model model,
      ShopContract.View rootView) {
    return new ShopPresenter(model, rootView);
  }
}
