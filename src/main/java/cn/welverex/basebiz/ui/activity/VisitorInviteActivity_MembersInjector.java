/*
 * Fills an invite activity's injected fields: the presenter is set through the arms BaseActivity
 * injector and the Gson instance through the common BaseActivity injector. Each call to
 * injectMembers asks both providers for a value, so whether the instances are shared depends on
 * how the providers are scoped.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorInviteActivity_MembersInjector implements MembersInjector<VisitorInviteActivity> {
  private final Provider<UserAuthPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public VisitorInviteActivity_MembersInjector(Provider<UserAuthPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<VisitorInviteActivity> create(
      Provider<UserAuthPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new VisitorInviteActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(VisitorInviteActivity instance) {
    // The presenter is set first and Gson second, each through its own base-class injector,
    // because the two fields belong to different base classes.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
