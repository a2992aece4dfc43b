/*
 * Supplies a BaseReserveRoomActivity with its presenter and a Gson instance. Each injectMembers
 * call asks both providers for a value. It then passes each value to the static setter of one of
 * the two BaseActivity injectors, which writes the field.
 */
package com.welverex.meetingroom.mvp.ui;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.meetingroom.mvp.presenter.ReservePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseReserveRoomActivity_MembersInjector implements MembersInjector<BaseReserveRoomActivity> {
  private final Provider<ReservePresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public BaseReserveRoomActivity_MembersInjector(Provider<ReservePresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseReserveRoomActivity> create(
      Provider<ReservePresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BaseReserveRoomActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseReserveRoomActivity instance) {
    // The framework's BaseActivity injector sets the presenter and the app's own BaseActivity
    // injector sets Gson. Neither write depends on the other.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
