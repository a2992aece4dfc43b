/*
 * Builds HomePresenter instances from providers for the model, the view and the RxErrorHandler.
 * Each get() calls provideInstance, which constructs a new presenter from the model and view and
 * then sets its error handler field through HomePresenter_MembersInjector. Because that field is
 * set after the constructor returns, the constructor cannot rely on it.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.mvp.contract.home.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static HomePresenter provideInstance(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Every call asks the providers for values again, so each get() yields a separate presenter.
    HomePresenter instance = new HomePresenter(modelProvider.get(), viewProvider.get());
    HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new HomePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs without field injection, so mErrorHandler stays null. Any load call would then
   * build its subscriber with a null handler unless the field is set afterwards.
   */
  public static HomePresenter newHomePresenter(HomeContract.Model model, HomeContract.View rootView) {
    return new HomePresenter(model, rootView);
  }
}
