/*
 * Builds PropertyPresenter instances through Dagger's Factory interface. get() calls
 * provideInstance, which takes the model and view from their providers and passes them to the
 * constructor. It then fills the three injected fields through PropertyPresenter_MembersInjector.
 * Each get() call builds a new presenter. newPropertyPresenter only runs the constructor, so
 * presenters made there keep null injected fields until a members injector is applied.
 */
package com.welverex.propertyservice.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.welverex.propertyservice.mvp.contract.PropertyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PropertyPresenter_Factory implements Factory<PropertyPresenter> {
  /**
   * Providers are stored, not resolved, so each dependency is fetched only when a presenter is
   * built.
   */
  private final Provider<PropertyContract.Model> modelProvider;

  private final Provider<PropertyContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public PropertyPresenter_Factory(
      Provider<PropertyContract.Model> modelProvider,
      Provider<PropertyContract.View> viewProvider,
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
  public PropertyPresenter get() {
    return provideInstance(
        modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static PropertyPresenter provideInstance(
      Provider<PropertyContract.Model> modelProvider,
      Provider<PropertyContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The object has to exist before its fields can be set, so construction comes first and the
    // constructor sees all three injected fields as null.
    PropertyPresenter instance = new PropertyPresenter(modelProvider.get(), viewProvider.get());
    // The fields are filled in the same order as in
    // PropertyPresenter_MembersInjector.injectMembers.
    PropertyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PropertyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PropertyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers in a new factory; no provider is called here.
   */
  public static PropertyPresenter_Factory create(
      Provider<PropertyContract.Model> modelProvider,
      Provider<PropertyContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new PropertyPresenter_Factory(
        modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static PropertyPresenter newPropertyPresenter(
      PropertyContract.Model model, PropertyContract.View rootView) {
    // Skips field injection, so mErrorHandler, mAppManager and mApplication stay null on the
    // returned presenter.
    return new PropertyPresenter(model, rootView);
  }
}
