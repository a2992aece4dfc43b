/*
 * Assembles EntranceControlPresenter instances. get resolves the view, model and error handler
 * from their providers and calls the constructor. It then sets the error handler field through the
 * members injector, so the presenter is complete only once provideInstance returns. create wraps
 * three providers. newEntranceControlPresenter builds a presenter without injecting fields.
 */
package com.welverex.entrancecontrol.mvp.presenter;

import com.welverex.entrancecontrol.mvp.contract.EntranceControlContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EntranceControlPresenter_Factory implements Factory<EntranceControlPresenter> {
  private final Provider<EntranceControlContract.View> rootViewProvider;

  private final Provider<EntranceControlContract.Model> modelProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public EntranceControlPresenter_Factory(
      Provider<EntranceControlContract.View> rootViewProvider,
      Provider<EntranceControlContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public EntranceControlPresenter get() {
    return provideInstance(rootViewProvider, modelProvider, mErrorHandlerProvider);
  }

  public static EntranceControlPresenter provideInstance(
      Provider<EntranceControlContract.View> rootViewProvider,
      Provider<EntranceControlContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Constructor first, field injection second: mErrorHandler stays null until the next
    // statement.
    EntranceControlPresenter instance =
        new EntranceControlPresenter(rootViewProvider.get(), modelProvider.get());
    EntranceControlPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static EntranceControlPresenter_Factory create(
      Provider<EntranceControlContract.View> rootViewProvider,
      Provider<EntranceControlContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new EntranceControlPresenter_Factory(
        rootViewProvider, modelProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler null. Both load methods pass that field to their subscribers, so set it
   * first, for example with EntranceControlPresenter_MembersInjector.injectMErrorHandler.
   */
  public static EntranceControlPresenter newEntranceControlPresenter(
      EntranceControlContract.View rootView, EntranceControlContract.Model model) {
    return new EntranceControlPresenter(rootView, model);
  }
}
