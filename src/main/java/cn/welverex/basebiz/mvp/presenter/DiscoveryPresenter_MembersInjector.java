/*
 * Sets the three injectable fields of a DiscoveryPresenter: its error handler, app manager and
 * application. injectMembers reads one value from each stored provider and writes it through the
 * static setters, and DiscoveryPresenter_Factory calls the same setters right after construction.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoveryPresenter_MembersInjector
    implements MembersInjector<DiscoveryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DiscoveryPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DiscoveryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DiscoveryPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DiscoveryPresenter instance) {
    // Queries the providers in a fixed order on each call and overwrites any values already
    // present.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct write to a package-private field, with no null check, so a null handler is stored as
   * given.
   */
  public static void injectMErrorHandler(
      DiscoveryPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(DiscoveryPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(DiscoveryPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
