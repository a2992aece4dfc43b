/*
 * Fills a ServiceNewsActivity's injectable members from two providers. The
 * PlatformServicePresenter goes into the presenter field handled by the arms base activity's
 * injector, and the Gson instance goes into the field handled by the commom base activity's
 * injector.
 */
package cn.welverex.dabaihui.ui.activity;

import cn.welverex.dabaihui.mvp.presenter.PlatformServicePresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceNewsActivity_MembersInjector implements MembersInjector<ServiceNewsActivity> {
  private final Provider<PlatformServicePresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ServiceNewsActivity_MembersInjector(
      Provider<PlatformServicePresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ServiceNewsActivity> create(
      Provider<PlatformServicePresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ServiceNewsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ServiceNewsActivity instance) {
    // Each injection calls get() on its provider anew, so whether instances are shared depends on
    // how the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
