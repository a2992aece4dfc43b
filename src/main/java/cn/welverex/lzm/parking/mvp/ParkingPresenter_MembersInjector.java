/*
 * Sets the error handler, app manager and application fields on an already built ParkingPresenter.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * setter. ParkingPresenter_Factory.provideInstance also calls these static setters directly, right
 * after construction. The setters write the fields directly, so those fields must be visible from
 * this package.
 */
package cn.welverex.lzm.parking.mvp;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ParkingPresenter_MembersInjector implements MembersInjector<ParkingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ParkingPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ParkingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ParkingPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Each provider is queried exactly once per call, in the order error handler, app manager,
   * application.
   */
  @Override
  public void injectMembers(ParkingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns whatever value is passed, null included, with no check, and overwrites any earlier
   * value.
   */
  public static void injectMErrorHandler(ParkingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ParkingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(ParkingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
