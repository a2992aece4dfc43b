/*
 * Dagger factory for UserContactPresenter. get() builds a new presenter on every call by taking a
 * model and a view from their providers. It then sets the error handler field through the members
 * injector. Construction always comes before field injection, so mErrorHandler is still null
 * inside the constructor.
 */
package cn.welverex.basebiz.mvp.presenter;

import cn.welverex.basebiz.mvp.contract.ContactContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserContactPresenter_Factory implements Factory<UserContactPresenter> {
  private final Provider<ContactContract.Model> modelProvider;

  private final Provider<ContactContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserContactPresenter_Factory(
      Provider<ContactContract.Model> modelProvider,
      Provider<ContactContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public UserContactPresenter get() {
    // No caching: two get() calls give two separate presenters, and each one pulls its own values
    // from all three providers.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static UserContactPresenter provideInstance(
      Provider<ContactContract.Model> modelProvider,
      Provider<ContactContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The arguments are evaluated left to right, so the model provider is called before the view
    // provider. The error handler provider is called only after the constructor returns.
    UserContactPresenter instance =
        new UserContactPresenter(modelProvider.get(), viewProvider.get());
    UserContactPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static UserContactPresenter_Factory create(
      Provider<ContactContract.Model> modelProvider,
      Provider<ContactContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserContactPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Only runs the constructor. The returned presenter has mErrorHandler unset until
   * injectMErrorHandler is called on it.
   */
  public static UserContactPresenter newUserContactPresenter(
      ContactContract.Model model, ContactContract.View rootView) {
    return new UserContactPresenter(model, rootView);
  }
}
