/*
 * Builds BannerPresenter for Dagger. Each get() constructs a new presenter with a model and view,
 * then injects its model, error handler and view fields through BannerPresenter_MembersInjector.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Banner Presenter 的工厂
 */

public final class BannerPresenter_Factory implements Factory<BannerPresenter> {
  private final Provider<BannerContract.Model> modelProvider;

  private final Provider<BannerContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BannerPresenter_Factory(
      Provider<BannerContract.Model> modelProvider,
      Provider<BannerContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public BannerPresenter get() {
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static BannerPresenter provideInstance(
      Provider<BannerContract.Model> modelProvider,
      Provider<BannerContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The model and view providers are each read twice, once for the constructor and once for the
    // field. If a provider is unscoped, the two reads can return different objects, and loadBanner
    // and onDestroy use the field copies.
    BannerPresenter instance = new BannerPresenter(modelProvider.get(), viewProvider.get());
    BannerPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BannerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BannerPresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static BannerPresenter_Factory create(
      Provider<BannerContract.Model> modelProvider,
      Provider<BannerContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Only stores the providers; construction is deferred to get().
    return new BannerPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Calls the constructor alone, so the model, view and mErrorHandler fields stay null, while
   * loadBanner reads the model field.
   */
  public static BannerPresenter newBannerPresenter(BannerContract.Model model, BannerContract.View view) {
    return new BannerPresenter(model, view);
  }
}
