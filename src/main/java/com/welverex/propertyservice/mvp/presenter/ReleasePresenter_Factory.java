/*
 * Creates ReleasePresenter through Dagger's Factory interface. get() delegates to provideInstance,
 * which builds the presenter from the model and view providers and then sets its one injected
 * field, the RxErrorHandler. newReleasePresenter skips that step and leaves mErrorHandler unset.
 */
package com.welverex.propertyservice.mvp.presenter;

import com.welverex.propertyservice.mvp.contract.ReleaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReleasePresenter_Factory implements Factory<ReleasePresenter> {
  private final Provider<ReleaseContract.Model> modelProvider;

  private final Provider<ReleaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ReleasePresenter_Factory(
      Provider<ReleaseContract.Model> modelProvider,
      Provider<ReleaseContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ReleasePresenter get() {
    // Providers are resolved again on every call, so each get() returns a new presenter.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static ReleasePresenter provideInstance(
      Provider<ReleaseContract.Model> modelProvider,
      Provider<ReleaseContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction comes first; the error handler can only be written once the instance exists.
    ReleasePresenter instance = new ReleasePresenter(modelProvider.get(), viewProvider.get());
    ReleasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ReleasePresenter_Factory create(
      Provider<ReleaseContract.Model> modelProvider,
      Provider<ReleaseContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new ReleasePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static ReleasePresenter newReleasePresenter(
      ReleaseContract.Model model, ReleaseContract.View rootView) {
    // No field injection happens here, so mErrorHandler is not set on the returned presenter.
    return new ReleasePresenter(model, rootView);
  }
}
