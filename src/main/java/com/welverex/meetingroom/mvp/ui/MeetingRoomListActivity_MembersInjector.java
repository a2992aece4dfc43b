/*
 * Supplies a MeetingRoomListActivity with its presenter and a Gson instance, in the same way as
 * BaseReserveRoomActivity_MembersInjector. Each injectMembers call asks both providers for a value
 * and passes it to the static setter of the matching BaseActivity injector, which writes the
 * field.
 */
package com.welverex.meetingroom.mvp.ui;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.meetingroom.mvp.presenter.MeetingRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingRoomListActivity_MembersInjector implements MembersInjector<MeetingRoomListActivity> {
  private final Provider<MeetingRoomPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public MeetingRoomListActivity_MembersInjector(Provider<MeetingRoomPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MeetingRoomListActivity> create(
      Provider<MeetingRoomPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new MeetingRoomListActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MeetingRoomListActivity instance) {
    // The presenter is set first, then Gson, and each provider is asked once per call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
