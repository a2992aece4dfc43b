/*
 * Dagger member injector for BaseFragment. It holds providers for the presenter and for Gson, and
 * injectMembers fetches one of each, setting the presenter through the framework's fragment
 * injector and Gson through injectGson. injectGson writes the public gson field directly and is
 * public and static, so it can be called without an injector instance.
 */
package cn.welverex.commom.ui;

import com.google.gson.Gson;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends IPresenter> implements
    MembersInjector<BaseFragment<P>> {
  private final Provider<P> mPresenterProvider;
  private final Provider<Gson> gsonProvider;

  public BaseFragment_MembersInjector(Provider<P> mPresenterProvider,
                                      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BaseFragment_MembersInjector<P>(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static <P extends IPresenter> void injectGson(BaseFragment<P> instance, Gson gson) {
    instance.gson = gson;
  }
}
