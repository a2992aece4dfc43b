/*
 * Fills UserAuthActivity's injected fields. Each injectMembers call takes a presenter and a Gson
 * from the providers given at construction and hands them to the static injectors of the two base
 * activity classes.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAuthActivity_MembersInjector implements MembersInjector<UserAuthActivity> {
  private final Provider<UserAuthPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public UserAuthActivity_MembersInjector(
      Provider<UserAuthPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UserAuthActivity> create(
      Provider<UserAuthPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new UserAuthActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(UserAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Two classes named BaseActivity_MembersInjector are used, so this one is written with its
    // full package name.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
