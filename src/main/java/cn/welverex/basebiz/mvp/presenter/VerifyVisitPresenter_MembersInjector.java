/*
 * Fills the three injected fields of a VerifyVisitPresenter that already exists. It holds one
 * provider per field. injectMembers asks each provider once per call and routes the values through
 * static setters, and the factory reuses those setters after construction.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyVisitPresenter_MembersInjector
    implements MembersInjector<VerifyVisitPresenter> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VerifyVisitPresenter_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<VerifyVisitPresenter> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VerifyVisitPresenter_MembersInjector(
        mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(VerifyVisitPresenter instance) {
    // Same order as the factory uses: AppManager, then Application, then the error handler. Each
    // provider is queried anew every time a presenter is injected.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Each setter writes one package-visible field directly and can be called on its own, so a field
   * can be replaced without touching the other two.
   */
  public static void injectMAppManager(VerifyVisitPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      VerifyVisitPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMErrorHandler(
      VerifyVisitPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
