/*
 * Fills MineMsgActivity's injected fields from two providers. injectMembers takes a value from
 * each provider. It passes the presenter to the arms-library base injector and the Gson instance
 * to the common-module base injector. create builds the same object as the constructor does. Each
 * injectMembers call asks both providers again, so whether the same presenter comes back depends
 * on the provider.
 */
package cn.welverex.discovery.ui.activity;

import cn.welverex.discovery.mvp.presenter.NewCommentPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMsgActivity_MembersInjector implements MembersInjector<MineMsgActivity> {
  private final Provider<NewCommentPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public MineMsgActivity_MembersInjector(
      Provider<NewCommentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MineMsgActivity> create(
      Provider<NewCommentPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new MineMsgActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MineMsgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
