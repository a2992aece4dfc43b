/*
 * Fills the activity's injected members from two providers, a presenter and a Gson instance, each
 * set through a different base class helper. Every call to injectMembers asks the providers for
 * values, so the provider's scope decides whether instances are shared.
 */
package com.welverex.meetingroom.mvp.ui;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.meetingroom.mvp.presenter.MeetingRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingRoomReserveListActivity_MembersInjector
    implements MembersInjector<MeetingRoomReserveListActivity> {
  private final Provider<MeetingRoomPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public MeetingRoomReserveListActivity_MembersInjector(
      Provider<MeetingRoomPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MeetingRoomReserveListActivity> create(
      Provider<MeetingRoomPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new MeetingRoomReserveListActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MeetingRoomReserveListActivity instance) {
    // The presenter goes through the jess.arms base helper. Gson goes through the base activity
    // helper of the other package, which is written out in full because both helpers share a
    // simple name.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
