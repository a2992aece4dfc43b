/*
 * Builds MoreShopPresenter instances from five providers. get and provideInstance construct the
 * presenter from the model and view providers. They then set its three field-injected dependencies
 * through the static setters of MoreShopPresenter_MembersInjector. create wraps the providers in a
 * new factory, and newMoreShopPresenter builds a presenter with no field injection at all.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.ec.mvp.contract.MoreShopContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoreShopPresenter_Factory implements Factory<MoreShopPresenter> {
  private final Provider<MoreShopContract.Model> modelProvider;

  private final Provider<MoreShopContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreShopPresenter_Factory(
      Provider<MoreShopContract.Model> modelProvider,
      Provider<MoreShopContract.View> viewProvider,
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
  public MoreShopPresenter get() {
    // Each call pulls a value from every provider and builds a new presenter. Whether those values
    // are shared between presenters depends on how the providers are scoped.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static MoreShopPresenter provideInstance(
      Provider<MoreShopContract.Model> modelProvider,
      Provider<MoreShopContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection has to come first because the field setters need an existing instance.
    // Until the three lines below run, mErrorHandler, mAppManager and mApplication are null.
    MoreShopPresenter instance = new MoreShopPresenter(modelProvider.get(), viewProvider.get());
    MoreShopPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MoreShopPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MoreShopPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MoreShopPresenter_Factory create(
      Provider<MoreShopContract.Model> modelProvider,
      Provider<MoreShopContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; no value is fetched and no presenter is built until get is
    // called.
    return new MoreShopPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so the three injected fields stay null. The caller must fill
   * them, for example with MoreShopPresenter_MembersInjector, before calling getShop, because
   * getShop hands mErrorHandler to its subscriber.
   */
  public static MoreShopPresenter newMoreShopPresenter(MoreShopContract.Model model, MoreShopContract.View rootView) {
    return new MoreShopPresenter(model, rootView);
  }
}
