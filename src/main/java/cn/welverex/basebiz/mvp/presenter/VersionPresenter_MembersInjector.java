/*
 * Fills the AppManager and Application fields of an existing VersionPresenter. injectMembers asks
 * each provider once per call and passes the values to static setters that write the
 * package-visible fields. There is no error handler setter, because the presenter builds that
 * handler itself.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionPresenter_MembersInjector
    implements MembersInjector<VersionPresenter> {
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public VersionPresenter_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VersionPresenter> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new VersionPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VersionPresenter instance) {
    // Same order the factory uses: AppManager first, then Application. Running injection again
    // replaces both fields with the providers' current values.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMAppManager(VersionPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(VersionPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
