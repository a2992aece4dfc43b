/*
 * Dagger member injector for RegisterNextActivity. It keeps one provider for the UserPresenter and
 * one for Gson. On injectMembers it takes one instance from each provider and hands them to the
 * two base-activity injectors, which write them into the activity's inherited fields.
 */
package cn.welverex.lzm.startpage.ui;

import cn.welverex.lzm.startpage.mvp.UserPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNextActivity_MembersInjector implements MembersInjector<RegisterNextActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public RegisterNextActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that the Dagger component calls with its own providers.
   */
  public static MembersInjector<RegisterNextActivity> create(
      Provider<UserPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new RegisterNextActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RegisterNextActivity instance) {
    // There are two different BaseActivity injectors here: the framework one receives mPresenter,
    // and the common one receives gson.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
