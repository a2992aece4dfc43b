/*
 * Assembles GoodsPresenter in two steps. The constructor takes the model and view from their
 * providers, then the members injector sets the error handler field. get() delegates to
 * provideInstance so both build the same way, and create just wraps the three providers.
 * newGoodsPresenter runs the constructor alone without injection.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.mvp.contract.ec.GoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds GoodsPresenter from the goods model, the view and the error handler. Each get()
 * creates a new instance.
 */
public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final Provider<GoodsContract.Model> modelProvider;

  private final Provider<GoodsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public GoodsPresenter_Factory(
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public GoodsPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static GoodsPresenter provideInstance(
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The providers are read on every call, so each presenter receives the model and view they
    // supply at that moment.
    GoodsPresenter instance = new GoodsPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler must be set before loadGoods runs, because the subscriber is created with
    // that field's current value.
    GoodsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static GoodsPresenter_Factory create(
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Only keeps the providers; presenters are built later, one per get() call.
    return new GoodsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Calls only the constructor; mErrorHandler stays null until injected.
   */
  public static GoodsPresenter newGoodsPresenter(
      GoodsContract.Model model, GoodsContract.View rootView) {
    return new GoodsPresenter(model, rootView);
  }
}
