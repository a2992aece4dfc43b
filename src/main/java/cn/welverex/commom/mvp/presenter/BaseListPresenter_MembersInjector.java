package cn.welverex.commom.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the presenter's error handler by direct field assignment, so the field must stay
 * non-private and visible from this package.
 */
public final class BaseListPresenter_MembersInjector implements MembersInjector<BaseListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BaseListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<BaseListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BaseListPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(BaseListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(BaseListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
