/*
 * Creates RentPresenter through Dagger's Factory interface. get() delegates to provideInstance,
 * which constructs the presenter from the model and view providers and then sets mErrorHandler
 * through RentPresenter_MembersInjector. newRentPresenter builds a presenter without that
 * injection.
 */
package com.welverex.propertyservice.mvp.presenter;

import com.welverex.propertyservice.mvp.contract.RentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RentPresenter_Factory implements Factory<RentPresenter> {
  private final Provider<RentContract.Model> modelProvider;

  private final Provider<RentContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RentPresenter_Factory(
      Provider<RentContract.Model> modelProvider,
      Provider<RentContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public RentPresenter get() {
    // Every get() resolves the providers again and returns a new presenter.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static RentPresenter provideInstance(
      Provider<RentContract.Model> modelProvider,
      Provider<RentContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction must come first. mErrorHandler is null until the next line, so no subscriber
    // should be built inside the constructor.
    RentPresenter instance = new RentPresenter(modelProvider.get(), viewProvider.get());
    RentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static RentPresenter_Factory create(
      Provider<RentContract.Model> modelProvider,
      Provider<RentContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new RentPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static RentPresenter newRentPresenter(
      RentContract.Model model, RentContract.View rootView) {
    // mErrorHandler stays null here, so every subscriber this presenter builds would receive a
    // null handler.
    return new RentPresenter(model, rootView);
  }
}
