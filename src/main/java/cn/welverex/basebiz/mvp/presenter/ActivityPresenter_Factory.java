/*
 * Builds ActivityPresenter instances from providers. get() delegates to provideInstance, which
 * calls the two-argument constructor with the model and view and then sets the error handler, app
 * manager and application fields through the injector's static methods. Each get() call creates a
 * new presenter and reads each provider once.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import cn.welverex.basebiz.mvp.contract.ActivityContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActivityPresenter_Factory implements Factory<ActivityPresenter> {
  private final Provider<ActivityContract.Model> modelProvider;

  private final Provider<ActivityContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get() runs.
   */
  public ActivityPresenter_Factory(
      Provider<ActivityContract.Model> modelProvider,
      Provider<ActivityContract.View> viewProvider,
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
  public ActivityPresenter get() {
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static ActivityPresenter provideInstance(
      Provider<ActivityContract.Model> modelProvider,
      Provider<ActivityContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come before the field injection below, since the injector writes into this
    // instance. The three fields are set in the order error handler, app manager, application.
    ActivityPresenter instance = new ActivityPresenter(modelProvider.get(), viewProvider.get());
    ActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the same five providers in the same order.
   */
  public static ActivityPresenter_Factory create(
      Provider<ActivityContract.Model> modelProvider,
      Provider<ActivityContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ActivityPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Returns a presenter with only the model and view set; its injected fields stay null unless
   * something injects them afterwards.
   */
  public static ActivityPresenter newActivityPresenter(ActivityContract.Model model,
      ActivityContract.View view) {
    return new ActivityPresenter(model, view);
  }
}
