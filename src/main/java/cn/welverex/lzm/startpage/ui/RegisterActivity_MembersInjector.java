/*
 * Fills RegisterActivity's injected fields. On each injectMembers call it takes a UserPresenter
 * and a Gson from its providers and passes them to the base-class injectors that set them on the
 * instance.
 */
package cn.welverex.lzm.startpage.ui;

import cn.welverex.lzm.startpage.mvp.UserPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final Provider<UserPresenter> mPresenterProvider;
  private final Provider<Gson> gsonProvider;

  public RegisterActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<UserPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The presenter goes through the jess arms BaseActivity injector and the Gson through the
    // app's own BaseActivity injector, presenter first. get is called on every injection, so
    // whether instances are shared depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
