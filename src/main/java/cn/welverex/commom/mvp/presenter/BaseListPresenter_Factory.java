/*
 * Assembles BaseListPresenter in two steps. The constructor receives the model and view from their
 * providers, then the error handler is set through the members injector. get() and provideInstance
 * share that path, and create only wraps the three providers. newBaseListPresenter runs the
 * constructor alone and leaves injection to the caller.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.mvp.contract.BaseListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds BaseListPresenter from the list model, the view and the error handler. Each get()
 * creates a new instance.
 */
public final class BaseListPresenter_Factory implements Factory<BaseListPresenter> {
  private final Provider<BaseListContract.Model> modelProvider;

  private final Provider<BaseListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BaseListPresenter_Factory(
      Provider<BaseListContract.Model> modelProvider,
      Provider<BaseListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public BaseListPresenter get() {
    // Delegates to the static path, so instances from get() and from provideInstance are built
    // identically.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static BaseListPresenter provideInstance(
      Provider<BaseListContract.Model> modelProvider,
      Provider<BaseListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The providers are queried on every call, so each presenter gets whatever model and view they
    // supply at that moment.
    BaseListPresenter instance = new BaseListPresenter(modelProvider.get(), rootViewProvider.get());
    // This step must follow construction, because the error handler is a field and not a
    // constructor parameter. Each list subscription passes that field to its subscriber.
    BaseListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no presenter is built until get() is called.
   */
  public static BaseListPresenter_Factory create(
      Provider<BaseListContract.Model> modelProvider,
      Provider<BaseListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BaseListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Calls only the constructor; mErrorHandler stays null until injected.
   */
  public static BaseListPresenter newBaseListPresenter(
      BaseListContract.Model model, BaseListContract.View rootView) {
    return new BaseListPresenter(model, rootView);
  }
}
