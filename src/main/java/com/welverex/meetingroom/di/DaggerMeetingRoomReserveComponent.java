/*
 * Supplies the presenter and Gson to BaseReserveRoomActivity. A Builder takes the reservation view
 * and AppComponent, checks that both were set, and copies them in. Each injection makes a new
 * ReserveModel on the app's repository manager and a new ReservePresenter from model and view. It
 * fills the presenter's error handler, app manager and application from AppComponent, then sets
 * presenter and Gson on the activity.
 */
package com.welverex.meetingroom.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welverex.meetingroom.api.ReserveModel;
import com.welverex.meetingroom.mvp.contract.ReserveContact;
import com.welverex.meetingroom.mvp.presenter.ReservePresenter;
import com.welverex.meetingroom.mvp.presenter.ReservePresenter_Factory;
import com.welverex.meetingroom.mvp.presenter.ReservePresenter_MembersInjector;
import com.welverex.meetingroom.mvp.ui.BaseReserveRoomActivity;

import dagger.internal.Preconditions;

public final class DaggerMeetingRoomReserveComponent implements MeetingRoomReserveComponent {
  /**
   * Reservation view shared by every presenter this component creates.
   */
  private ReserveContact.View view;

  private AppComponent appComponent;

  private DaggerMeetingRoomReserveComponent(Builder builder) {
    initialize(builder);
  }

  public static MeetingRoomReserveComponent.Builder builder() {
    return new Builder();
  }

  private ReserveModel getReserveModel() {
    // A new model per presenter; a null repository manager throws NullPointerException here.
    return new ReserveModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ReservePresenter getReservePresenter() {
    // Construction comes before member injection, so injected fields are unset inside the
    // presenter's constructor.
    return injectReservePresenter(ReservePresenter_Factory.newReservePresenter(getReserveModel(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BaseReserveRoomActivity activity) {
    injectBaseReserveRoomActivity(activity);
  }

  @CanIgnoreReturnValue
  private ReservePresenter injectReservePresenter(ReservePresenter instance) {
    ReservePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    ReservePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    ReservePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private BaseReserveRoomActivity injectBaseReserveRoomActivity(BaseReserveRoomActivity instance) {
    // The presenter is created fresh on each inject call and is not kept by this component.
    BaseActivity_MembersInjector.injectMPresenter(instance, getReservePresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements MeetingRoomReserveComponent.Builder {
    private ReserveContact.View view;

    private AppComponent appComponent;

    @Override
    public MeetingRoomReserveComponent build() {
      // Fails with IllegalStateException naming the first missing dependency, AppComponent before
      // the view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ReserveContact.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeetingRoomReserveComponent(this);
    }

    @Override
    public Builder view(ReserveContact.View view) {
      // A null view throws at once, so build() only catches a view that was never supplied.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
