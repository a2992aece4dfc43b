/*
 * Builds ParkingPresenter instances for the dependency graph. The constructor stores five
 * providers, and get() hands them to provideInstance. provideInstance constructs the presenter
 * from the model and view, then sets the error handler, app manager and application through
 * ParkingPresenter_MembersInjector. create is the static way to wrap the providers in a factory.
 * newParkingPresenter builds a presenter from constructor arguments only and leaves those three
 * fields unset.
 */
package cn.welverex.lzm.parking.mvp;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ParkingPresenter_Factory implements Factory<ParkingPresenter> {
  private final Provider<ParkingContract.Model> modelProvider;

  private final Provider<ParkingContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ParkingPresenter_Factory(
      Provider<ParkingContract.Model> modelProvider,
      Provider<ParkingContract.View> viewProvider,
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
  public ParkingPresenter get() {
    // Each call asks every provider again and provideInstance always calls new, so each get()
    // returns a distinct presenter object.
    return provideInstance(
        modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static ParkingPresenter provideInstance(
      Provider<ParkingContract.Model> modelProvider,
      Provider<ParkingContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor arguments come first and the three setters run afterwards. The constructor body
    // therefore runs before mErrorHandler, mAppManager or mApplication have been assigned here.
    ParkingPresenter instance = new ParkingPresenter(modelProvider.get(), viewProvider.get());
    ParkingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ParkingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ParkingPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ParkingPresenter_Factory create(
      Provider<ParkingContract.Model> modelProvider,
      Provider<ParkingContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ParkingPresenter_Factory(
        modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Skips member injection, so a caller must set the three fields itself, for example with
   * ParkingPresenter_MembersInjector.injectMembers.
   */
  public static ParkingPresenter newParkingPresenter(ParkingContract.Model model, ParkingContract.View rootView) {
    return new ParkingPresenter(model, rootView);
  }
}
