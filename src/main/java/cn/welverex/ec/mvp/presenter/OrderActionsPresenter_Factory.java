/*
 * Builds OrderActionsPresenter instances from five providers. get and provideInstance construct
 * the presenter from the model and view providers. They then set its error handler, app manager
 * and application fields through the static setters of OrderActionsPresenter_MembersInjector.
 * create wraps the providers, and newOrderActionsPresenter builds a presenter without those
 * fields.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.ec.mvp.contract.OrderActionContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderActionsPresenter_Factory implements Factory<OrderActionsPresenter> {
  private final Provider<OrderActionContract.Model> modelProvider;

  private final Provider<OrderActionContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderActionsPresenter_Factory(
      Provider<OrderActionContract.Model> modelProvider,
      Provider<OrderActionContract.View> viewProvider,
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
  public OrderActionsPresenter get() {
    // Each call builds a new presenter from a fresh value of every provider. Whether two
    // presenters share a dependency depends on how the providers are scoped.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static OrderActionsPresenter provideInstance(
      Provider<OrderActionContract.Model> modelProvider,
      Provider<OrderActionContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor has to run before the setters, which need an existing instance. The three
    // fields stay null until the lines below assign them.
    OrderActionsPresenter instance = new OrderActionsPresenter(modelProvider.get(), viewProvider.get());
    OrderActionsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OrderActionsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OrderActionsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderActionsPresenter_Factory create(
      Provider<OrderActionContract.Model> modelProvider,
      Provider<OrderActionContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; nothing is fetched until get is called.
    return new OrderActionsPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mErrorHandler, mAppManager and mApplication remain null. They must
   * be set before getActions runs, because getActions passes mErrorHandler to its subscriber.
   */
  public static OrderActionsPresenter newOrderActionsPresenter(OrderActionContract.Model model, OrderActionContract.View rootView) {
    return new OrderActionsPresenter(model, rootView);
  }
}
