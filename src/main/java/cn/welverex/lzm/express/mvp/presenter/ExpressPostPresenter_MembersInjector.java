/*
 * Fills the error handler and Gson fields of an ExpressPostPresenter that already exists.
 * injectMembers reads one value from each provider and hands it to the static setters, which the
 * factory also calls right after construction. The setters write the presenter's fields directly,
 * so they rely on package access to ExpressPostPresenter.
 */
package cn.welverex.lzm.express.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExpressPostPresenter_MembersInjector
    implements MembersInjector<ExpressPostPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public ExpressPostPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ExpressPostPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new ExpressPostPresenter_MembersInjector(mErrorHandlerProvider, gsonProvider);
  }

  /**
   * The error handler is set before Gson; if a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ExpressPostPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(
      ExpressPostPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGson(ExpressPostPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
