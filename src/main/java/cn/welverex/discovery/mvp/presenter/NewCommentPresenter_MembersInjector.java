/*
 * Writes an RxErrorHandler into an already constructed NewCommentPresenter. injectMembers takes
 * one handler from the stored provider per call and hands it to the static injectMErrorHandler.
 * The factory calls that same method directly with a handler it obtained itself.
 */
package cn.welverex.discovery.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the single injected field mErrorHandler. The direct field write needs that field to be
 * non-private and in this package.
 */
public final class NewCommentPresenter_MembersInjector
    implements MembersInjector<NewCommentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public NewCommentPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<NewCommentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new NewCommentPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(NewCommentPresenter instance) {
    // Each call overwrites whatever handler the instance held before.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      NewCommentPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
