/*
 * Dagger member injector for BaseCommitActivity. It keeps providers for the presenter and for
 * Gson, and injectMembers takes one value from each, setting the presenter through the framework's
 * activity injector and Gson through this package's BaseActivity injector. This class adds nothing
 * of its own to inject.
 */
package cn.welverex.commom.ui;

import com.google.gson.Gson;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCommitActivity_MembersInjector<T extends IPresenter> implements
    MembersInjector<BaseCommitActivity<T>> {
  private final Provider<T> mPresenterProvider;
  private final Provider<Gson> gsonProvider;

  public BaseCommitActivity_MembersInjector(Provider<T> mPresenterProvider,
                                            Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static <T extends IPresenter> MembersInjector<BaseCommitActivity<T>> create(
      Provider<T> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BaseCommitActivity_MembersInjector<T>(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseCommitActivity<T> instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
