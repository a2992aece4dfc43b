/*
 * Fills a BaseMineFragment's injected fields from three providers: the presenter through the arms
 * BaseFragment injector, Gson through the commom BaseFragment injector, and the error handler by
 * direct assignment.
 */
package cn.welverex.basebiz.fragment;

import cn.welverex.basebiz.mvp.presenter.CompanyPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BaseMineFragment_MembersInjector implements MembersInjector<BaseMineFragment> {
  /**
   * Held as given; none is queried until injectMembers runs.
   */
  private final Provider<CompanyPresenter> mPresenterProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BaseMineFragment_MembersInjector(
      Provider<CompanyPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<BaseMineFragment> create(
      Provider<CompanyPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BaseMineFragment_MembersInjector(
        mPresenterProvider, gsonProvider, mErrorHandlerProvider);
  }

  /**
   * Calls get() on each provider once per fragment, so whether instances are shared depends on how
   * each provider is scoped.
   */
  @Override
  public void injectMembers(BaseMineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, so mErrorHandler in BaseMineFragment must stay non-private.
   */
  public static void injectMErrorHandler(
      BaseMineFragment instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
