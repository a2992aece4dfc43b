/*
 * Dagger members injector for PlatformServiceNewActivity. It holds providers for the presenter and
 * for Gson, and injectMembers writes a value from each into the activity through the base-class
 * injectors.
 */
package cn.welverex.dabaihui.ui.activity;

import cn.welverex.dabaihui.mvp.presenter.PlatformServicePresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A class that injects dependencies into instances of {@link
 * PlatformServiceNewActivity}.
 */
public final class PlatformServiceNewActivity_MembersInjector implements MembersInjector<PlatformServiceNewActivity> {
  private final Provider<PlatformServicePresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public PlatformServiceNewActivity_MembersInjector(
      Provider<PlatformServicePresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PlatformServiceNewActivity> create(
      Provider<PlatformServicePresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new PlatformServiceNewActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PlatformServiceNewActivity instance) {
    // Each call asks both providers again, so whether instances are shared depends on how the
    // providers are scoped. The presenter goes through the framework's base injector, and Gson
    // through the app's own BaseActivity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
