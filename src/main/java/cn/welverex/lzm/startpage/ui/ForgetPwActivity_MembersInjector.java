/*
 * Fills a ForgetPwActivity's injected members from two providers. The presenter goes into the
 * framework base activity's field and Gson into the app base activity's field. injectMembers asks
 * each provider afresh on every call.
 */
package cn.welverex.lzm.startpage.ui;

import cn.welverex.lzm.startpage.mvp.UserPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwActivity_MembersInjector implements MembersInjector<ForgetPwActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ForgetPwActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ForgetPwActivity> create(Provider<UserPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ForgetPwActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ForgetPwActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // This is fully qualified because both base activities have an injector class with the same
    // simple name.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
