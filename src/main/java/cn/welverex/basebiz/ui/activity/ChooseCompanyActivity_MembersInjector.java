/*
 * Injects a ChooseCompanyActivity with a CompanyPresenter and a Gson taken from the two providers
 * passed in at creation. Each injectMembers call calls get() once on each provider. The results
 * are written through two different base-class injectors, so both inherited fields are set.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.mvp.presenter.CompanyPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCompanyActivity_MembersInjector implements MembersInjector<ChooseCompanyActivity> {
  private final Provider<CompanyPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ChooseCompanyActivity_MembersInjector(Provider<CompanyPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Same as the constructor. The providers are only stored here and are not called until
   * injectMembers.
   */
  public static MembersInjector<ChooseCompanyActivity> create(Provider<CompanyPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ChooseCompanyActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ChooseCompanyActivity instance) {
    // mPresenter is set through the com.jess.arms.base injector and Gson through
    // cn.welverex.commom.ui's injector, which is why the second call uses the fully qualified
    // name.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
