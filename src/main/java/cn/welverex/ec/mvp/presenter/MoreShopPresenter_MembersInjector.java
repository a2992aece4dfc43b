/*
 * Fills the three @Inject fields of a MoreShopPresenter from providers. injectMembers fetches one
 * value from each provider and passes it to the matching static setter. MoreShopPresenter_Factory
 * calls the same static setters directly after constructing a presenter.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoreShopPresenter_MembersInjector implements MembersInjector<MoreShopPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreShopPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MoreShopPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Returns a new injector over the given providers; nothing is fetched until injectMembers
    // runs.
    return new MoreShopPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MoreShopPresenter instance) {
    // Every call fetches fresh values from the providers, so injecting the same presenter twice
    // can replace its fields with different objects.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(MoreShopPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the package-private field directly, which works because this class is in the
    // presenter's package. There is no null check, so a null argument is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(MoreShopPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(MoreShopPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
