/*
 * Builds DiscoveryPresenter instances for Dagger from five providers. The view and the model go to
 * the constructor in that order. The error handler, AppManager and Application are then set
 * through DiscoveryPresenter_MembersInjector. get() delegates to provideInstance. create() stores
 * the providers, and newDiscoveryPresenter constructs without setting any fields.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import cn.welverex.basebiz.mvp.contract.DiscoveryContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
  /**
   * The view provider comes before the model provider everywhere in this class, matching the
   * presenter constructor's parameter order.
   */
  private final Provider<DiscoveryContract.View> viewProvider;

  private final Provider<DiscoveryContract.Model> modelProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public DiscoveryPresenter_Factory(
      Provider<DiscoveryContract.View> viewProvider,
      Provider<DiscoveryContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DiscoveryPresenter get() {
    return provideInstance(
        viewProvider,
        modelProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static DiscoveryPresenter provideInstance(
      Provider<DiscoveryContract.View> viewProvider,
      Provider<DiscoveryContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Each provider is queried once per build, so every presenter gets whatever fresh or shared
    // values the providers return.
    DiscoveryPresenter instance =
        new DiscoveryPresenter(viewProvider.get(), modelProvider.get());
    // Fields are injected after construction, in the order error handler, AppManager, Application.
    DiscoveryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DiscoveryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DiscoveryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public static DiscoveryPresenter_Factory create(
      Provider<DiscoveryContract.View> viewProvider,
      Provider<DiscoveryContract.Model> modelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new DiscoveryPresenter_Factory(
        viewProvider,
        modelProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Skips field injection, so mErrorHandler stays null and the presenter's request methods need it
   * set first.
   */
  public static DiscoveryPresenter newDiscoveryPresenter(
      DiscoveryContract.View rootView, DiscoveryContract.Model model) {
    return new DiscoveryPresenter(rootView, model);
  }
}
