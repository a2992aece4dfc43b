/*
 * Sets MeetingRoomPresenter's three @Inject fields, either from stored providers through
 * injectMembers or from supplied values through the static inject methods. The static setters
 * assign the package-private fields directly, so this class has to live in the presenter's
 * package. The factory calls those setters right after it constructs a presenter.
 */
package com.welverex.meetingroom.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeetingRoomPresenter_MembersInjector implements MembersInjector<MeetingRoomPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MeetingRoomPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // The providers are only stored here; they are called later, when injectMembers runs.
  public static MembersInjector<MeetingRoomPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new MeetingRoomPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  // Each provider is read once per call, so injecting the same instance again replaces its fields
  // with whatever the providers return then.
  @Override
  public void injectMembers(MeetingRoomPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Plain assignment with no null check; a null argument leaves the field null.
  public static void injectMErrorHandler(MeetingRoomPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(MeetingRoomPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(MeetingRoomPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
