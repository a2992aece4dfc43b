/*
 * Supplies NewCommentPresenter instances through providers. get() pulls a model and a view, passes
 * them to the constructor, and only then writes the error handler through
 * NewCommentPresenter_MembersInjector. Construction therefore always happens before field
 * injection. create() only stores the three providers, and newNewCommentPresenter() builds through
 * the constructor alone.
 */
package cn.welverex.discovery.mvp.presenter;

import cn.welverex.discovery.mvp.contract.NewCommentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a NewCommentPresenter from model and view providers, then sets its error handler field.
 */
public final class NewCommentPresenter_Factory implements Factory<NewCommentPresenter> {
  private final Provider<NewCommentContract.Model> modelProvider;

  private final Provider<NewCommentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public NewCommentPresenter_Factory(
      Provider<NewCommentContract.Model> modelProvider,
      Provider<NewCommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Returns a new presenter on every call, since nothing is cached.
   */
  @Override
  public NewCommentPresenter get() {
    // Delegates to the static provideInstance, which reads each provider once per call, so every
    // call asks the model, view and handler providers again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static NewCommentPresenter provideInstance(
      Provider<NewCommentContract.Model> modelProvider,
      Provider<NewCommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    NewCommentPresenter instance =
        new NewCommentPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is written after the constructor returns, so code inside the NewCommentPresenter
    // constructor cannot see the injected handler.
    NewCommentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Nothing is pulled from the providers here; they are first read when get() is called.
   */
  public static NewCommentPresenter_Factory create(
      Provider<NewCommentContract.Model> modelProvider,
      Provider<NewCommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new NewCommentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler unset, because only the constructor runs.
   */
  public static NewCommentPresenter newNewCommentPresenter(
      NewCommentContract.Model model, NewCommentContract.View rootView) {
    return new NewCommentPresenter(model, rootView);
  }
}
