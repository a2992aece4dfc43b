/*
 * Dagger factory for VerifyVisitPresenter. get() creates a new presenter each time from a model
 * and a view taken from their providers. It then fills the three injected fields by calling the
 * members injector's static setters. Field injection always follows construction, so none of the
 * fields can be used inside the constructor.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import cn.welverex.basebiz.mvp.contract.VisitorContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyVisitPresenter_Factory implements Factory<VerifyVisitPresenter> {
  private final Provider<VisitorContract.Model> modelProvider;

  private final Provider<VisitorContract.View> viewProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VerifyVisitPresenter_Factory(
      Provider<VisitorContract.Model> modelProvider,
      Provider<VisitorContract.View> viewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public VerifyVisitPresenter get() {
    // Passes the stored providers through unchanged. Every value is fetched fresh, so each get()
    // gives a different presenter.
    return provideInstance(
        modelProvider,
        viewProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mErrorHandlerProvider);
  }

  public static VerifyVisitPresenter provideInstance(
      Provider<VisitorContract.Model> modelProvider,
      Provider<VisitorContract.View> viewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The model provider is called before the view provider because Java evaluates arguments left
    // to right.
    VerifyVisitPresenter instance =
        new VerifyVisitPresenter(modelProvider.get(), viewProvider.get());
    // Fields are set in this fixed order: AppManager, then Application, then the error handler. If
    // providers have side effects, they are triggered in that sequence, and all of it happens
    // after the constructor has returned.
    VerifyVisitPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    VerifyVisitPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VerifyVisitPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Keeps the five providers for later calls to get(); creating the factory builds no presenter.
   */
  public static VerifyVisitPresenter_Factory create(
      Provider<VisitorContract.Model> modelProvider,
      Provider<VisitorContract.View> viewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VerifyVisitPresenter_Factory(
        modelProvider,
        viewProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mErrorHandlerProvider);
  }

  /**
   * Only calls the constructor. The three injected fields stay unset until the members injector's
   * setters are applied.
   */
  public static VerifyVisitPresenter newVerifyVisitPresenter(
      VisitorContract.Model model, VisitorContract.View rootView) {
    return new VerifyVisitPresenter(model, rootView);
  }
}
