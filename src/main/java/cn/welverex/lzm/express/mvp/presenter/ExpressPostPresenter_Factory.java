/*
 * Builds ExpressPostPresenter instances for Dagger. get() pulls a model and a view from their
 * providers and passes them to the constructor. It then sets the error handler and Gson fields
 * through ExpressPostPresenter_MembersInjector, so those two fields are still unset while the
 * constructor runs. create wraps the four providers in a factory, while newExpressPostPresenter
 * makes a bare instance with no field injection.
 */
package cn.welverex.lzm.express.mvp.presenter;

import cn.welverex.lzm.express.mvp.contract.ExpressPostContact;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpressPostPresenter_Factory implements Factory<ExpressPostPresenter> {
  private final Provider<ExpressPostContact.Model> modelProvider;

  private final Provider<ExpressPostContact.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public ExpressPostPresenter_Factory(
      Provider<ExpressPostContact.Model> modelProvider,
      Provider<ExpressPostContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExpressPostPresenter get() {
    // Each call asks all four providers again, so whether the presenter gets fresh collaborators
    // depends on how those providers are scoped.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static ExpressPostPresenter provideInstance(
      Provider<ExpressPostContact.Model> modelProvider,
      Provider<ExpressPostContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    ExpressPostPresenter instance =
        new ExpressPostPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection happens only after construction: the error handler is set first, then Gson.
    ExpressPostPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ExpressPostPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public static ExpressPostPresenter_Factory create(
      Provider<ExpressPostContact.Model> modelProvider,
      Provider<ExpressPostContact.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new ExpressPostPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * Constructs only, so mErrorHandler and gson stay unset unless something injects them
   * afterwards.
   */
  public static ExpressPostPresenter newExpressPostPresenter(
      ExpressPostContact.Model model, ExpressPostContact.View rootView) {
    return new ExpressPostPresenter(model, rootView);
  }
}
