/*
 * Fills a BasePropertyAddActivity's injected fields. The constructor or create keeps a
 * PropertyPresenter provider and a Gson provider. Each injectMembers call takes one value from
 * each provider and stores it through the two base activity injectors.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasePropertyAddActivity_MembersInjector implements MembersInjector<BasePropertyAddActivity> {
  private final Provider<PropertyPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public BasePropertyAddActivity_MembersInjector(Provider<PropertyPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BasePropertyAddActivity> create(
      Provider<PropertyPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BasePropertyAddActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BasePropertyAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Fully qualified because this injector shares its simple name with the imported jess arms
    // one; it sets the Gson field of the common BaseActivity.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }

}
