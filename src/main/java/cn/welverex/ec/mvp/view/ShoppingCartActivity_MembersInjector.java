/*
 * Fills in the dependencies of a ShoppingCartActivity from two providers: the presenter through
 * the arms base injector and a Gson instance through the commom base injector.
 * setupActivityComponent calls it through the component's inject call.
 */
package cn.welverex.ec.mvp.view;

import cn.welverex.ec.mvp.presenter.ShoppingCartPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartActivity_MembersInjector implements MembersInjector<ShoppingCartActivity> {
  private final Provider<ShoppingCartPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ShoppingCartActivity_MembersInjector(Provider<ShoppingCartPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ShoppingCartActivity> create(
      Provider<ShoppingCartPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ShoppingCartActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ShoppingCartActivity instance) {
    // Each call takes fresh values from the providers; the presenter is set first, then Gson.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
