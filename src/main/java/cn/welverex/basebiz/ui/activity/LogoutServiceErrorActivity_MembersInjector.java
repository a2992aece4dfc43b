/*
 * Puts this activity's two dependencies in from their providers: the UserAuthPresenter through the
 * base framework's injector and the Gson instance through the common module's injector. Each
 * injectMembers call asks both providers again, so whether instances are shared depends on how the
 * providers are scoped.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutServiceErrorActivity_MembersInjector implements MembersInjector<LogoutServiceErrorActivity> {
  private final Provider<UserAuthPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public LogoutServiceErrorActivity_MembersInjector(Provider<UserAuthPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that matches the constructor, for callers that need a MembersInjector without
   * naming this class.
   */
  public static MembersInjector<LogoutServiceErrorActivity> create(
      Provider<UserAuthPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new LogoutServiceErrorActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LogoutServiceErrorActivity instance) {
    // The two setters are independent of each other, so the presenter-then-Gson order carries no
    // dependency.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
