/*
 * Creates UserAuthPresenter instances from three providers. The constructor receives the model and
 * view, and the error handler is then set through UserAuthPresenter_MembersInjector. get returns a
 * new presenter on each call, while newUserAuthPresenter builds one without that field injection.
 */
package cn.welverex.basebiz.mvp.presenter;

import cn.welverex.basebiz.mvp.contract.UserAuthContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAuthPresenter_Factory implements Factory<UserAuthPresenter> {
  private final Provider<UserAuthContract.Model> modelProvider;

  private final Provider<UserAuthContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserAuthPresenter_Factory(
      Provider<UserAuthContract.Model> modelProvider,
      Provider<UserAuthContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public UserAuthPresenter get() {
    // Each call asks all three providers for values and returns a new presenter.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static UserAuthPresenter provideInstance(
      Provider<UserAuthContract.Model> modelProvider,
      Provider<UserAuthContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The presenter must exist before its mErrorHandler field can be written, so construction
    // comes before the injector call.
    UserAuthPresenter instance = new UserAuthPresenter(modelProvider.get(), viewProvider.get());
    UserAuthPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static UserAuthPresenter_Factory create(
      Provider<UserAuthContract.Model> modelProvider,
      Provider<UserAuthContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserAuthPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static UserAuthPresenter newUserAuthPresenter(UserAuthContract.Model model,
      UserAuthContract.View rootView) {
    // mErrorHandler stays null on this path until it is set elsewhere, and subscribers built by
    // the request methods would receive that null.
    return new UserAuthPresenter(model, rootView);
  }
}
