/*
 * Supplies the presenter and Gson to the meeting room list screen and the reservation list screen.
 * A Builder collects the screen's view and the app-wide AppComponent, refuses to build if either
 * is missing, and copies both here. Each inject call makes a new MeetingRoomModel around the app's
 * repository manager and a new MeetingRoomPresenter from that model and the view. It then fills
 * the presenter's error handler, app manager and application from AppComponent and sets the
 * presenter and Gson on the activity. Nothing is cached between calls.
 */
package com.welverex.meetingroom.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welverex.meetingroom.api.MeetingRoomModel;
import com.welverex.meetingroom.mvp.contract.MeetingRoomContact;
import com.welverex.meetingroom.mvp.presenter.MeetingRoomPresenter;
import com.welverex.meetingroom.mvp.presenter.MeetingRoomPresenter_Factory;
import com.welverex.meetingroom.mvp.presenter.MeetingRoomPresenter_MembersInjector;
import com.welverex.meetingroom.mvp.ui.MeetingRoomListActivity;
import com.welverex.meetingroom.mvp.ui.MeetingRoomReserveListActivity;

import dagger.internal.Preconditions;

public final class DaggerMeetingRoomComponent implements MeetingRoomComponent {
  /**
   * View fixed at build time; every presenter made by this component receives this same view.
   */
  private MeetingRoomContact.View view;

  /**
   * Source of the shared app-level objects: repository manager, error handler, app manager,
   * application and Gson.
   */
  private AppComponent appComponent;

  private DaggerMeetingRoomComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set both view and appComponent before build(), or build() throws
   * IllegalStateException.
   */
  public static MeetingRoomComponent.Builder builder() {
    return new Builder();
  }

  private MeetingRoomModel getMeetingRoomModel() {
    // Creates a new model on every call; a null repository manager fails here with
    // NullPointerException instead of inside the model.
    return new MeetingRoomModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MeetingRoomPresenter getMeetingRoomPresenter() {
    // The presenter is built with model and view first and then has its fields set, so each
    // activity injected gets its own presenter.
    return injectMeetingRoomPresenter(MeetingRoomPresenter_Factory.newMeetingRoomPresenter(getMeetingRoomModel(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MeetingRoomListActivity activity) {
    injectMeetingRoomListActivity(activity);
  }

  @Override
  public void inject(MeetingRoomReserveListActivity activity) {
    injectMeetingRoomReserveListActivity(activity);
  }

  @CanIgnoreReturnValue
  private MeetingRoomPresenter injectMeetingRoomPresenter(MeetingRoomPresenter instance) {
    // These fields are set after the constructor returns, so the presenter cannot rely on them
    // inside its constructor.
    MeetingRoomPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    MeetingRoomPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    MeetingRoomPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private MeetingRoomListActivity injectMeetingRoomListActivity(MeetingRoomListActivity instance) {
    // The presenter goes in through the base activity's injector and Gson through the module's own
    // base activity injector; both must run before the activity uses them.
    BaseActivity_MembersInjector.injectMPresenter(instance, getMeetingRoomPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private MeetingRoomReserveListActivity injectMeetingRoomReserveListActivity(
      MeetingRoomReserveListActivity instance) {
    // Same steps as the list activity, with its own freshly made presenter and model.
    BaseActivity_MembersInjector.injectMPresenter(instance, getMeetingRoomPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements MeetingRoomComponent.Builder {
    private MeetingRoomContact.View view;

    private AppComponent appComponent;

    @Override
    public MeetingRoomComponent build() {
      // AppComponent is checked before the view, so when both are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MeetingRoomContact.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeetingRoomComponent(this);
    }

    @Override
    public Builder view(MeetingRoomContact.View view) {
      // Null is rejected here at once, so build() only reports a view that was never set, not one
      // set to null.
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
