/*
 * Builds MeetingRoomPresenter instances for Dagger from five providers: two feed the constructor
 * and three fill the injected fields. get() delegates to provideInstance, which reads each
 * provider once, constructs the presenter and then sets the error handler, app manager and
 * application through MeetingRoomPresenter_MembersInjector. create() wraps the providers into a
 * factory, and newMeetingRoomPresenter builds a presenter whose fields are left unset.
 */
package com.welverex.meetingroom.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.welverex.meetingroom.mvp.contract.MeetingRoomContact;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeetingRoomPresenter_Factory implements Factory<MeetingRoomPresenter> {
  private final Provider<MeetingRoomContact.Model> modelProvider;

  private final Provider<MeetingRoomContact.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MeetingRoomPresenter_Factory(
      Provider<MeetingRoomContact.Model> modelProvider,
      Provider<MeetingRoomContact.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Each call produces a new presenter; this class does not cache instances.
  @Override
  public MeetingRoomPresenter get() {
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  public static MeetingRoomPresenter provideInstance(
      Provider<MeetingRoomContact.Model> modelProvider,
      Provider<MeetingRoomContact.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the three field setters can run. Because the fields are set
    // only after construction, the constructor must not rely on them.
    MeetingRoomPresenter instance = new MeetingRoomPresenter(modelProvider.get(), viewProvider.get());
    // These three assignments must all happen before any request method runs, because each
    // subscriber is built with mErrorHandler.
    MeetingRoomPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MeetingRoomPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MeetingRoomPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MeetingRoomPresenter_Factory create(
      Provider<MeetingRoomContact.Model> modelProvider,
      Provider<MeetingRoomContact.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    // Stores the providers without calling them; nothing is built until get() runs.
    return new MeetingRoomPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  // Only the model and view are supplied here, so the caller must set the three injected fields
  // before the presenter issues requests.
  public static MeetingRoomPresenter newMeetingRoomPresenter(MeetingRoomContact.Model model,
      MeetingRoomContact.View rootView) {
    return new MeetingRoomPresenter(model, rootView);
  }
}
