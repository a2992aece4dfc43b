/*
 * Builds GoodsDetailPresenter instances for Dagger from five providers: model, view, and the three
 * injected field values. get() defers to provideInstance, which constructs a new presenter on
 * every call and then sets its fields through GoodsDetailPresenter_MembersInjector. create only
 * wraps the providers. newGoodsDetailPresenter bypasses field injection.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.ec.mvp.contract.GoodsDetailContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  /**
   * The model provider comes before the view provider here, the reverse of
   * CouponPresenter_Factory, because the presenter's constructor order differs.
   */
  private final Provider<GoodsDetailContract.Model> modelProvider;

  private final Provider<GoodsDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsDetailPresenter_Factory(
      Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GoodsDetailPresenter get() {
    // No caching happens at this point, so each call yields a distinct presenter.
    return provideInstance(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static GoodsDetailPresenter provideInstance(
      Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The model and view are fetched first, and only afterwards are the field providers read, one
    // after another.
    GoodsDetailPresenter instance = new GoodsDetailPresenter(modelProvider.get(), viewProvider.get());
    // The three field injections run in a fixed order: error handler, app manager, then
    // application.
    GoodsDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GoodsDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    GoodsDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GoodsDetailPresenter_Factory create(
      Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new GoodsDetailPresenter_Factory(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Only the constructor runs here. The caller must set mErrorHandler and the other fields itself,
   * for example with the members injector, before requesting anything.
   */
  public static GoodsDetailPresenter newGoodsDetailPresenter(
      GoodsDetailContract.Model model, GoodsDetailContract.View view) {
    return new GoodsDetailPresenter(model, view);
  }
}
