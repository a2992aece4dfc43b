/*
 * Injects a BaseListFragment's presenter and error handler after the fragment has been created.
 * injectMembers first sets the presenter through the base fragment's injector, then sets
 * mErrorHandler through the static setter here. Each value is taken from its provider at the time
 * of injection. The type parameter T is carried only so the injector matches BaseListFragment<T>.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BaseListFragment_MembersInjector<T>
    implements MembersInjector<BaseListFragment<T>> {
  private final Provider<IPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BaseListFragment_MembersInjector(
      Provider<IPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static <T> MembersInjector<BaseListFragment<T>> create(
      Provider<IPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BaseListFragment_MembersInjector<T>(
        mPresenterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<T> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static <T> void injectMErrorHandler(
      BaseListFragment<T> instance, RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly. getList does not use this field; it takes its
    // handler from mAppComponent instead.
    instance.mErrorHandler = mErrorHandler;
  }
}
