/*
 * Dagger factory that builds PlatformServicePresenter from three providers: it constructs the
 * presenter with a model and a view, then sets the error handler field through the members
 * injector. The providers are stored at creation, and each get() asks them again and returns a new
 * presenter.
 */
package cn.welverex.dabaihui.mvp.presenter;

import cn.welverex.dabaihui.mvp.contract.PlatformServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlatformServicePresenter_Factory implements Factory<PlatformServicePresenter> {
  private final Provider<PlatformServiceContract.Model> modelProvider;

  private final Provider<PlatformServiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PlatformServicePresenter_Factory(
      Provider<PlatformServiceContract.Model> modelProvider,
      Provider<PlatformServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PlatformServicePresenter get() {
    // Delegates to the static builder so that the generated component and this instance method
    // share one construction path.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PlatformServicePresenter provideInstance(
      Provider<PlatformServiceContract.Model> modelProvider,
      Provider<PlatformServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The order matters: the constructor takes only model and view, so the error handler must be
    // injected right afterwards, or mErrorHandler stays null and every load call would give its
    // subscriber a null handler.
    PlatformServicePresenter instance =
        new PlatformServicePresenter(modelProvider.get(), rootViewProvider.get());
    PlatformServicePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PlatformServicePresenter_Factory create(
      Provider<PlatformServiceContract.Model> modelProvider,
      Provider<PlatformServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PlatformServicePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter without setting mErrorHandler; a caller using this must inject the
   * handler separately before use.
   */
  public static PlatformServicePresenter newPlatformServicePresenter(
      PlatformServiceContract.Model model, PlatformServiceContract.View rootView) {
    return new PlatformServicePresenter(model, rootView);
  }
}
