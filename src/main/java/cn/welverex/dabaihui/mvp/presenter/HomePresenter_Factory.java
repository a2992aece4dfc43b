/*
 * Builds HomePresenter instances for Dagger from five providers. provideInstance calls the
 * two-argument constructor with a model and a view, then fills the error handler, app manager and
 * application fields through the static injector methods, so each field is set only after
 * construction. get delegates to provideInstance and returns a new presenter each time, while
 * create only wraps the providers.
 */
package cn.welverex.dabaihui.mvp.presenter;

import android.app.Application;

import cn.welverex.dabaihui.mvp.contract.HomeContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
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
  public HomePresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static HomePresenter provideInstance(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Only the model and view go to the constructor; the other three providers are read solely for
    // the field writes that follow.
    HomePresenter instance = new HomePresenter(modelProvider.get(), viewProvider.get());
    // Each of these three writes sets a distinct field, so their relative order is free, but all
    // of them must follow construction.
    HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new HomePresenter_Factory(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Bypasses field injection, which leaves mErrorHandler, mAppManager and mApplication null until
   * they are set through HomePresenter_MembersInjector.
   */
  public static HomePresenter newHomePresenter(HomeContract.Model model, HomeContract.View view) {
    return new HomePresenter(model, view);
  }
}
