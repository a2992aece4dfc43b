/*
 * Fills the three @Inject fields of an OrderActionsPresenter from providers. injectMembers fetches
 * one value per provider and passes each to a static setter. OrderActionsPresenter_Factory reuses
 * those same setters right after it constructs a presenter.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderActionsPresenter_MembersInjector implements MembersInjector<OrderActionsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderActionsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderActionsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Returns an injector over the given providers; no value is fetched until injectMembers runs.
    return new OrderActionsPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrderActionsPresenter instance) {
    // Every call fetches fresh values, so a second injection can replace the fields with different
    // objects.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(OrderActionsPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Assigns the package-private field directly, which is possible because this class is in the
    // same package. A null argument is stored without any check.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(OrderActionsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(OrderActionsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
