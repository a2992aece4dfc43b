/*
 * Builds ReservePresenter instances for Dagger from five providers: two feed the constructor and
 * three fill the injected fields. get() delegates to provideInstance, which reads each provider
 * once, constructs the presenter and then sets its error handler, app manager and application
 * through ReservePresenter_MembersInjector. create() stores the providers in a factory, and
 * newReservePresenter builds a presenter whose fields are left unset.
 */
package com.welverex.meetingroom.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.welverex.meetingroom.mvp.contract.ReserveContact;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReservePresenter_Factory implements Factory<ReservePresenter> {
  private final Provider<ReserveContact.Model> modelProvider;

  private final Provider<ReserveContact.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ReservePresenter_Factory(
      Provider<ReserveContact.Model> modelProvider,
      Provider<ReserveContact.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Each call produces a separate presenter; nothing is cached.
  @Override
  public ReservePresenter get() {
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static ReservePresenter provideInstance(
      Provider<ReserveContact.Model> modelProvider,
      Provider<ReserveContact.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the field setters, so the constructor cannot use the error
    // handler, app manager or application.
    ReservePresenter instance = new ReservePresenter(modelProvider.get(), viewProvider.get());
    // mErrorHandler must be set before any request method runs, because every subscriber is built
    // with it.
    ReservePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ReservePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ReservePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ReservePresenter_Factory create(
      Provider<ReserveContact.Model> modelProvider,
      Provider<ReserveContact.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Stores the providers without calling them.
    return new ReservePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  // Only the model and view are supplied; the caller must set the three injected fields before any
  // request is made.
  public static ReservePresenter newReservePresenter(ReserveContact.Model model,
      ReserveContact.View rootView) {
    return new ReservePresenter(model, rootView);
  }
}
