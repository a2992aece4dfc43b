/*
 * Injects any BaseCommitActivity subclass with its presenter of type T and a Gson instance, each
 * taken from its provider on every injectMembers call. The presenter goes in through the arms base
 * injector and Gson through the commom one, in that order.
 */
package cn.welverex.basebiz.ui.activity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCommitActivity_MembersInjector<T extends IPresenter> implements MembersInjector<BaseCommitActivity<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public BaseCommitActivity_MembersInjector(Provider<T> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Generic factory so callers get an injector typed for their own presenter.
   */
  public static <T extends IPresenter> MembersInjector<BaseCommitActivity<T>> create(
      Provider<T> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BaseCommitActivity_MembersInjector<T>(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseCommitActivity<T> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
