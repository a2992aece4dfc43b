/*
 * Dagger injector for the post screen: each injectMembers call takes a presenter and a Gson from
 * their providers and sets them through the two base activity injectors.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import cn.welverex.lzm.express.mvp.presenter.ExpressPostPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressPostActivity_MembersInjector
    implements MembersInjector<ExpressPostActivity> {
  private final Provider<ExpressPostPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ExpressPostActivity_MembersInjector(
      Provider<ExpressPostPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ExpressPostActivity> create(
      Provider<ExpressPostPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ExpressPostActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ExpressPostActivity instance) {
    // The presenter goes through the framework's base injector, and Gson through the app's own
    // BaseActivity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
