/*
 * Builds a UserPresenter from five providers. The model and view go to the constructor, and the
 * error handler, app manager and application are then set through UserPresenter_MembersInjector.
 * get runs provideInstance on every call, so it returns a new presenter each time with no caching.
 * newUserPresenter only calls the constructor, leaving the three injected fields null until the
 * caller sets them, as DaggerStartPageComponent does in its own injectUserPresenter.
 */
package cn.welverex.lzm.startpage.mvp;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserContract.Model> modelProvider;

  private final Provider<UserContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public UserPresenter_Factory(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserPresenter get() {
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static UserPresenter provideInstance(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Each provider's get is called once per presenter: first the constructor arguments, then the
    // fields in declaration order.
    UserPresenter instance = new UserPresenter(modelProvider.get(), viewProvider.get());
    UserPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    UserPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no presenter is created until get is called.
   */
  public static UserPresenter_Factory create(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new UserPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static UserPresenter newUserPresenter(UserContract.Model model, UserContract.View rootView) {
    return new UserPresenter(model, rootView);
  }
}
