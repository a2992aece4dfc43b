/*
 * Fills an invite details activity's injected fields: the presenter is set through the arms
 * BaseActivity injector and the Gson instance through the common BaseActivity injector. Each
 * injectMembers call asks both providers for a value, so whether these are shared depends on the
 * providers' scope.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorInviteDetailsActivity_MembersInjector implements
        MembersInjector<VisitorInviteDetailsActivity> {
  private final Provider<UserAuthPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public VisitorInviteDetailsActivity_MembersInjector(
      Provider<UserAuthPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<VisitorInviteDetailsActivity> create(
      Provider<UserAuthPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new VisitorInviteDetailsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(VisitorInviteDetailsActivity instance) {
    // The two fields sit in different base classes, so each is set through its own base-class
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
