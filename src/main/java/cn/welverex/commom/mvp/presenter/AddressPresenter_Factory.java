/*
 * Builds AddressPresenter for Dagger. Each get() call constructs a new presenter from the model
 * and view providers, then sets the two @Inject fields through AddressPresenter_MembersInjector.
 * Nothing is cached here, so whether instances are shared depends on how the providers are scoped.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.mvp.contract.address.AddressContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 收货地址
 * <p>
 * ================================================
 */
public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<AddressContract.Model> modelProvider;

  private final Provider<AddressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddressPresenter_Factory(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public AddressPresenter get() {
    // Delegates to the static provideInstance so that the static path and the instance path build
    // the presenter the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider);
  }

  public static AddressPresenter provideInstance(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The presenter is constructed before its fields are injected, so mErrorHandler and
    // mAppManager are still null while the constructor runs.
    AddressPresenter instance = new AddressPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() is called once per presenter built.
    AddressPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddressPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no presenter is created until get() is called.
   */
  public static AddressPresenter_Factory create(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddressPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider);
  }

  /**
   * Calls the constructor alone, so mErrorHandler and mAppManager stay null until they are
   * injected separately. Any subscribe in the presenter passes mErrorHandler to its subscriber.
   */
  public static AddressPresenter newAddressPresenter(AddressContract.Model model, AddressContract.View rootView) {
    return new AddressPresenter(model, rootView);
  }
}
