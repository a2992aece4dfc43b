/*
 * Fills ApplyJoinCompanyActivity's injected members: the CompanyPresenter goes into mPresenter
 * through the arms base injector, then Gson through the commom base injector. Every injectMembers
 * call asks each provider once, so whether instances are shared depends on the providers.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.mvp.presenter.CompanyPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyJoinCompanyActivity_MembersInjector implements MembersInjector<ApplyJoinCompanyActivity> {
  private final Provider<CompanyPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ApplyJoinCompanyActivity_MembersInjector(Provider<CompanyPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ApplyJoinCompanyActivity> create(
      Provider<CompanyPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ApplyJoinCompanyActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ApplyJoinCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The commom injector is named by full path because the arms BaseActivity_MembersInjector
    // import already takes the simple name.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
