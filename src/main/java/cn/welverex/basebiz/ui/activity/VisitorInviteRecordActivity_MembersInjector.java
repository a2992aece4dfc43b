/*
 * Fills the injected fields of VisitorInviteRecordActivity. The constructor and the static create
 * keep a presenter provider and a Gson provider; injectMembers takes one value from each and
 * assigns the presenter through the arms BaseActivity injector and Gson through the commom
 * BaseActivity injector.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorInviteRecordActivity_MembersInjector implements MembersInjector<VisitorInviteRecordActivity> {
  private final Provider<UserAuthPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public VisitorInviteRecordActivity_MembersInjector(Provider<UserAuthPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<VisitorInviteRecordActivity> create(
      Provider<UserAuthPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new VisitorInviteRecordActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(VisitorInviteRecordActivity instance) {
    // Every injection calls get() on both providers, so their scoping decides whether the activity
    // receives a new presenter or a shared one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
