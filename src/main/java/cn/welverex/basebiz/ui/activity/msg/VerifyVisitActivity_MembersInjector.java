/*
 * Fills a VerifyVisitActivity's presenter and Gson fields: create or the constructor keeps two
 * providers, and each injectMembers call asks both for a value and hands them to two different
 * BaseActivity injectors.
 */
package cn.welverex.basebiz.ui.activity.msg;

import cn.welverex.basebiz.mvp.presenter.VerifyVisitPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyVisitActivity_MembersInjector
    implements MembersInjector<VerifyVisitActivity> {
  private final Provider<VerifyVisitPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public VerifyVisitActivity_MembersInjector(
      Provider<VerifyVisitPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<VerifyVisitActivity> create(
      Provider<VerifyVisitPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new VerifyVisitActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(VerifyVisitActivity instance) {
    // The presenter goes through the library base activity's injector and Gson through the app's
    // own BaseActivity injector, since each class declares one of these fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
