/*
 * Fills the three framework fields of an OnlineMallPresenter after it is built. injectMembers
 * takes one value from each provider, in the order error handler, app manager, application, and
 * writes each straight into the presenter's field through the matching static inject method. The
 * providers are kept for the injector's lifetime and queried again on every injectMembers call, so
 * whether presenters share instances depends on the providers handed to create or the constructor.
 */
package cn.welverex.commom.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineMallPresenter_MembersInjector implements MembersInjector<OnlineMallPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OnlineMallPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OnlineMallPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new OnlineMallPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OnlineMallPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The static setters assign the fields directly, so those presenter fields must be visible from
  // this package, and each one can set its field without touching the other two.
  public static void injectMErrorHandler(OnlineMallPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(OnlineMallPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OnlineMallPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
