/*
 * Supplies AddInteractiveActivity with its presenter and Gson instance. injectMembers takes one
 * value from each provider per call, setting the presenter through the arms BaseActivity injector
 * and Gson through the commom BaseActivity injector.
 */
package cn.welverex.discovery.ui.activity;

import cn.welverex.discovery.mvp.presenter.ActivityPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInteractiveActivity_MembersInjector implements MembersInjector<AddInteractiveActivity> {
  private final Provider<ActivityPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public AddInteractiveActivity_MembersInjector(Provider<ActivityPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AddInteractiveActivity> create(Provider<ActivityPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
      return new AddInteractiveActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AddInteractiveActivity instance) {
    // Two BaseActivity_MembersInjector classes share a simple name, so the second is written fully
    // qualified.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
