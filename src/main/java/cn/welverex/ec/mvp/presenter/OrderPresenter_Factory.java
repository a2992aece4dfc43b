/*
 * Builds OrderPresenter instances for dependency injection through Dagger's Factory and Provider
 * types. get() hands the five stored providers to the static provideInstance. provideInstance
 * creates the presenter through its two-argument constructor, then sets the error handler, app
 * manager and application through the static setters of OrderPresenter_MembersInjector. Because
 * field injection comes after construction, those three fields are still null while the
 * OrderPresenter constructor runs.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.ec.mvp.contract.OrderContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  // Providers are stored, not resolved, so nothing is fetched until get() is called.
  private final Provider<OrderContract.Model> modelProvider;

  private final Provider<OrderContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderPresenter_Factory(Provider<OrderContract.Model> modelProvider,
      Provider<OrderContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderPresenter get() {
    // Each call asks every provider again and constructs a new presenter, so two calls never
    // return the same OrderPresenter object.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static OrderPresenter provideInstance(Provider<OrderContract.Model> modelProvider,
      Provider<OrderContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    // The model and view are fetched first because they are constructor arguments; the three field
    // values can only be set once the object exists.
    OrderPresenter instance = new OrderPresenter(modelProvider.get(), viewProvider.get());
    // Setting the fields through OrderPresenter_MembersInjector keeps a single place that knows
    // which fields are written.
    OrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OrderPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OrderPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Returns a fresh factory each time; no provider is resolved here.
  public static OrderPresenter_Factory create(Provider<OrderContract.Model> modelProvider,
      Provider<OrderContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    return new OrderPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  // A presenter made this way has mErrorHandler, mAppManager and mApplication unset until a caller
  // passes it to the injector's static setters.
  public static OrderPresenter newOrderPresenter(OrderContract.Model model,
      OrderContract.View rootView) {
    return new OrderPresenter(model, rootView);
  }
}
