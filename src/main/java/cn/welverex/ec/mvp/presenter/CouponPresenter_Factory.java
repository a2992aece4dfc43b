/*
 * Builds CouponPresenter instances for Dagger from five providers: the view, the model, and the
 * three field values. Each get() calls provideInstance, which constructs a new presenter and then
 * sets its fields through CouponPresenter_MembersInjector. Because of that, every instance from
 * this path is fully populated. newCouponPresenter constructs a presenter with its fields still
 * unset.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.ec.mvp.contract.CouponContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  /**
   * The providers are only stored here. None of them is read until get() or provideInstance runs.
   */
  private final Provider<CouponContract.View> viewProvider;

  private final Provider<CouponContract.Model> modelProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CouponPresenter_Factory(
      Provider<CouponContract.View> viewProvider,
      Provider<CouponContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CouponPresenter get() {
    return provideInstance(
        viewProvider,
        modelProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static CouponPresenter provideInstance(
      Provider<CouponContract.View> viewProvider,
      Provider<CouponContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor takes the view first and the model second, matching CouponPresenter's own
    // signature.
    CouponPresenter instance = new CouponPresenter(viewProvider.get(), modelProvider.get());
    // Fields are injected after construction, in a fixed order: error handler, app manager, then
    // application.
    CouponPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CouponPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CouponPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CouponPresenter_Factory create(
      Provider<CouponContract.View> viewProvider,
      Provider<CouponContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CouponPresenter_Factory(
        viewProvider,
        modelProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * This path runs only the constructor. mErrorHandler stays unset until the caller injects it,
   * and the presenter's subscribers need that field.
   */
  public static CouponPresenter newCouponPresenter(
      CouponContract.View view, CouponContract.Model model) {
    return new CouponPresenter(view, model);
  }
}
