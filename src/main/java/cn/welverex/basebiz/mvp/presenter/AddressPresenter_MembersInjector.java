/*
 * Fills the injectable fields of an already constructed AddressPresenter, namely model and
 * mErrorHandler. The instance method pulls values from its stored providers, and the static
 * setters let AddressPresenter_Factory write the same fields directly.
 */
package cn.welverex.basebiz.mvp.presenter;

import cn.welverex.basebiz.mvp.contract.AddressContract;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressPresenter_MembersInjector implements MembersInjector<AddressPresenter> {
  private final Provider<AddressContract.Model> modelProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AddressPresenter_MembersInjector(
      Provider<AddressContract.Model> modelProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AddressPresenter> create(
      Provider<AddressContract.Model> modelProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AddressPresenter_MembersInjector(modelProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AddressPresenter instance) {
    // Each provider is queried once per call, in a fixed order: the model first, then the error
    // handler.
    injectModel(instance, modelProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * A plain field write with no null check, so a null model is stored as given.
   */
  public static void injectModel(AddressPresenter instance, AddressContract.Model model) {
    instance.model = model;
  }

  public static void injectMErrorHandler(AddressPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
