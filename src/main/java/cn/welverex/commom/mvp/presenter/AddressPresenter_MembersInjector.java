/*
 * Fills AddressPresenter's two package-visible @Inject fields. injectMembers takes a fresh value
 * from each provider. The static inject methods let the factory make the same assignments with
 * values it has already resolved.
 */
package cn.welverex.commom.mvp.presenter;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 收货地址
 * <p>
 * ================================================
 */
public final class AddressPresenter_MembersInjector implements MembersInjector<AddressPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddressPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<AddressPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddressPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(AddressPresenter instance) {
    // Each call reads the providers again and overwrites whatever the fields held before.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument is stored as null.
   */
  public static void injectMErrorHandler(AddressPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(AddressPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
