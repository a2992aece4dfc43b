/*
 * Fills an ExpressOrderActivity's fields from two providers. The presenter is set through the
 * framework base activity's injector, and a Gson instance through the common base activity's
 * injector.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import cn.welverex.lzm.express.mvp.presenter.ExpressOrderPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressOrderActivity_MembersInjector
    implements MembersInjector<ExpressOrderActivity> {
  private final Provider<ExpressOrderPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ExpressOrderActivity_MembersInjector(
      Provider<ExpressOrderPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ExpressOrderActivity> create(
      Provider<ExpressOrderPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ExpressOrderActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ExpressOrderActivity instance) {
    // Each call fetches a value from each provider, so whether instances are shared depends on how
    // the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
