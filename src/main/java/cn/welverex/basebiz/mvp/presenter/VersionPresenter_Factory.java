/*
 * Dagger factory for VersionPresenter. get() creates a new presenter on each call from a model, a
 * Context and a view, then sets the AppManager and Application fields through the members
 * injector. No RxErrorHandler provider is held, because the presenter builds its own handler from
 * the Context.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;
import android.content.Context;

import cn.welverex.basebiz.mvp.contract.VersionContract;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final Provider<VersionContract.Model> modelProvider;

  /**
   * Supplies the Context the presenter's constructor uses to build its error handler.
   */
  private final Provider<Context> contextProvider;

  private final Provider<VersionContract.View> viewProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public VersionPresenter_Factory(
      Provider<VersionContract.Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<VersionContract.View> viewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VersionPresenter get() {
    return provideInstance(
        modelProvider, contextProvider, viewProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static VersionPresenter provideInstance(
      Provider<VersionContract.Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<VersionContract.View> viewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Arguments are evaluated left to right: model, then context, then view. The error handler
    // exists once the constructor returns, even before any field is injected.
    VersionPresenter instance =
        new VersionPresenter(modelProvider.get(), contextProvider.get(), viewProvider.get());
    // AppManager is set before Application, and both only after construction.
    VersionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    VersionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VersionPresenter_Factory create(
      Provider<VersionContract.Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<VersionContract.View> viewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new VersionPresenter_Factory(
        modelProvider,
        contextProvider,
        viewProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Only runs the constructor. The error handler is still built, but AppManager and Application
   * stay unset until the injector's setters are called.
   */
  public static VersionPresenter newVersionPresenter(
      VersionContract.Model model, Context context, VersionContract.View rootView) {
    return new VersionPresenter(model, context, rootView);
  }
}
