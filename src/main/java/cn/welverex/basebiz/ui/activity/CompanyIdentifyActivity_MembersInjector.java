/*
 * Injects a CompanyIdentifyActivity with a CompanyPresenter and a Gson taken from the two
 * providers passed in at creation. Each injectMembers call calls get() once on each provider. The
 * two values are written through different base-class injectors, one per inherited field.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.mvp.presenter.CompanyPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyIdentifyActivity_MembersInjector implements MembersInjector<CompanyIdentifyActivity> {
  private final Provider<CompanyPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public CompanyIdentifyActivity_MembersInjector(Provider<CompanyPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Same as the constructor. The providers are only stored here and are not called until
   * injectMembers.
   */
  public static MembersInjector<CompanyIdentifyActivity> create(Provider<CompanyPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new CompanyIdentifyActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(CompanyIdentifyActivity instance) {
    // mPresenter is set through the com.jess.arms.base injector and Gson through
    // cn.welverex.commom.ui's injector, which is why the second call uses the fully qualified
    // name.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
