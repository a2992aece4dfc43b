/*
 * Builds AddressPresenter instances for Dagger from three providers: the model, the view and the
 * RxErrorHandler. get() and the static provideInstance share one path: construct the presenter
 * with a model and a view, then set its model and mErrorHandler fields through
 * AddressPresenter_MembersInjector. create() wraps the providers in a reusable factory, while
 * newAddressPresenter only constructs and leaves both injected fields unset.
 */
package cn.welverex.basebiz.mvp.presenter;

import cn.welverex.basebiz.mvp.contract.AddressContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<AddressContract.Model> modelProvider;

  private final Provider<AddressContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AddressPresenter_Factory(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AddressPresenter get() {
    // Each call builds a new presenter, because get() does no caching of its own.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static AddressPresenter provideInstance(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The model provider is queried here for the constructor and again on the next line for the
    // field, so the two refer to the same object only if that provider returns a shared instance.
    AddressPresenter instance = new AddressPresenter(modelProvider.get(), viewProvider.get());
    // The fields are set only after the constructor returns, so the constructor cannot read the
    // injected model field or the error handler.
    AddressPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    AddressPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AddressPresenter_Factory create(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AddressPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, so a caller must set model and mErrorHandler before the presenter uses
   * them.
   */
  public static AddressPresenter newAddressPresenter(AddressContract.Model model, AddressContract.View rootView) {
    return new AddressPresenter(model, rootView);
  }
}
