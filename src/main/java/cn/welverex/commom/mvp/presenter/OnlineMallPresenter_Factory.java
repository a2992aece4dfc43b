/*
 * Creates OnlineMallPresenter instances. get() and the static provideInstance construct the
 * presenter from the model and view providers. They then set its three field-injected
 * dependencies, the error handler, the app manager and the application, through
 * OnlineMallPresenter_MembersInjector before returning it. create() only wraps the five providers,
 * and newOnlineMallPresenter constructs a presenter with no field injection at all.
 */
package cn.welverex.commom.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.mvp.contract.ec.OnlineMallContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OnlineMallPresenter_Factory implements Factory<OnlineMallPresenter> {
  private final Provider<OnlineMallContract.Model> modelProvider;

  private final Provider<OnlineMallContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OnlineMallPresenter_Factory(
      Provider<OnlineMallContract.Model> modelProvider,
      Provider<OnlineMallContract.View> viewProvider,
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
  public OnlineMallPresenter get() {
    // Each call yields a new presenter whose dependencies are taken from the providers at that
    // moment.
    return provideInstance(
        modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static OnlineMallPresenter provideInstance(
      Provider<OnlineMallContract.Model> modelProvider,
      Provider<OnlineMallContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are set only after the constructor returns, so the constructor must not use
    // mErrorHandler, mAppManager or mApplication.
    OnlineMallPresenter instance = new OnlineMallPresenter(modelProvider.get(), viewProvider.get());
    OnlineMallPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OnlineMallPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OnlineMallPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OnlineMallPresenter_Factory create(
      Provider<OnlineMallContract.Model> modelProvider,
      Provider<OnlineMallContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OnlineMallPresenter_Factory(
        modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static OnlineMallPresenter newOnlineMallPresenter(
      OnlineMallContract.Model model, OnlineMallContract.View rootView) {
    // Returns a presenter whose three injected fields are still null. Calling loadGroup before
    // they are set builds the subscriber with a null error handler.
    return new OnlineMallPresenter(model, rootView);
  }
}
