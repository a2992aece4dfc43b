/*
 * Assigns BannerPresenter's package-visible @Inject fields, which are the model, the error handler
 * and the view. injectMembers reads each provider once and assigns the result. The static methods
 * let the factory assign values it has already resolved.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Banner Presenter 的成员注入器
 */

public final class BannerPresenter_MembersInjector implements MembersInjector<BannerPresenter> {
  private final Provider<BannerContract.Model> modelProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<BannerContract.View> viewProvider;

  public BannerPresenter_MembersInjector(
      Provider<BannerContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<BannerContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<BannerPresenter> create(
      Provider<BannerContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<BannerContract.View> viewProvider) {
    return new BannerPresenter_MembersInjector(modelProvider, mErrorHandlerProvider, viewProvider);
  }

  /**
   * The three assignments do not depend on each other, so their order does not matter. Each call
   * replaces the earlier values.
   */
  @Override
  public void injectMembers(BannerPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectModel(BannerPresenter instance, BannerContract.Model model) {
    instance.model = model;
  }

  public static void injectMErrorHandler(BannerPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Reassigning view after onDestroy would turn loadBanner's callbacks back on, because they only
   * check for null.
   */
  public static void injectView(BannerPresenter instance, BannerContract.View view) {
    instance.view = view;
  }
}
