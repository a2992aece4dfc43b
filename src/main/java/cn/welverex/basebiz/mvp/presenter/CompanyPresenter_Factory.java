/*
 * Builds CompanyPresenter instances for Dagger from five providers. The model and the view go to
 * the constructor. The error handler, AppManager and Application are then set as fields through
 * CompanyPresenter_MembersInjector. get() delegates to the static provideInstance, and create()
 * keeps the providers in a factory. newCompanyPresenter constructs only, leaving the three fields
 * null.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompanyPresenter_Factory implements Factory<CompanyPresenter> {
  private final Provider<CertificationCompanyContract.Model> modelProvider;

  private final Provider<CertificationCompanyContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CompanyPresenter_Factory(
      Provider<CertificationCompanyContract.Model> modelProvider,
      Provider<CertificationCompanyContract.View> viewProvider,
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
  public CompanyPresenter get() {
    // A new presenter is built on every call, and the providers are asked for fresh values each
    // time.
    return provideInstance(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static CompanyPresenter provideInstance(
      Provider<CertificationCompanyContract.Model> modelProvider,
      Provider<CertificationCompanyContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Each provider is queried exactly once here, so the constructor's model and view and the
    // injected fields come from a single get() on each provider.
    CompanyPresenter instance = new CompanyPresenter(modelProvider.get(), viewProvider.get());
    // The injection order is the error handler, then AppManager, then Application, matching
    // injectMembers in CompanyPresenter_MembersInjector.
    CompanyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CompanyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CompanyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * The providers are stored, not resolved, so no presenter is created until get() is called.
   */
  public static CompanyPresenter_Factory create(
      Provider<CertificationCompanyContract.Model> modelProvider,
      Provider<CertificationCompanyContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CompanyPresenter_Factory(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Anything built this way has null mErrorHandler, mAppManager and mApplication until set by the
   * caller, and its request methods need mErrorHandler.
   */
  public static CompanyPresenter newCompanyPresenter(
      CertificationCompanyContract.Model model, CertificationCompanyContract.View rootView) {
    return new CompanyPresenter(model, rootView);
  }
}
