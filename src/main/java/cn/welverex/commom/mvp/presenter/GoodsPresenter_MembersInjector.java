package cn.welverex.commom.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the presenter's error handler by direct field assignment, so the field must stay
 * non-private and visible from this package.
 */
public final class GoodsPresenter_MembersInjector implements MembersInjector<GoodsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public GoodsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<GoodsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new GoodsPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(GoodsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(GoodsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
