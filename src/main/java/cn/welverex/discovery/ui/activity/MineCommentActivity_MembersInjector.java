/*
 * Fills an activity's injected members from two providers: the presenter into the field set by the
 * jess arms base injector, and the Gson instance into the field set by the commom base injector.
 */
package cn.welverex.discovery.ui.activity;

import cn.welverex.discovery.mvp.presenter.NewCommentPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCommentActivity_MembersInjector implements MembersInjector<MineCommentActivity> {
  private final Provider<NewCommentPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public MineCommentActivity_MembersInjector(Provider<NewCommentPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MineCommentActivity> create(
      Provider<NewCommentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new MineCommentActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MineCommentActivity instance) {
    // Each injectMembers call asks both providers again, so each provider's own scoping decides
    // whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Fully qualified because both base injectors share one simple name.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
