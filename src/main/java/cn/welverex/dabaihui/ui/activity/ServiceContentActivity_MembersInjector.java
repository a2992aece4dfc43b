/*
 * Dagger members injector for ServiceContentActivity. It injects the presenter and Gson from its
 * two providers into the activity's base-class fields.
 */
package cn.welverex.dabaihui.ui.activity;

import cn.welverex.dabaihui.mvp.presenter.PlatformServicePresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A class that injects dependencies into instances of {@link
 * ServiceContentActivity}.
 */
public final class ServiceContentActivity_MembersInjector implements MembersInjector<ServiceContentActivity> {
  private final Provider<PlatformServicePresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ServiceContentActivity_MembersInjector(
      Provider<PlatformServicePresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ServiceContentActivity> create(
      Provider<PlatformServicePresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new ServiceContentActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ServiceContentActivity instance) {
    // Each injection calls get on both providers. The presenter is set through the framework's
    // base injector and Gson through the app's own BaseActivity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
