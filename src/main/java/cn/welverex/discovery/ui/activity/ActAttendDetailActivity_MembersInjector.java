/*
 * Holds the two providers passed to create or the constructor; each injectMembers call takes one
 * value from each provider and writes them into the given activity, presenter first and Gson
 * second.
 */
package cn.welverex.discovery.ui.activity;

import cn.welverex.discovery.mvp.presenter.ActivityPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter through the jess.arms base injector and Gson through the cn.welverex.commom
 * base injector.
 */
public final class ActAttendDetailActivity_MembersInjector implements MembersInjector<ActAttendDetailActivity> {
  private final Provider<ActivityPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ActAttendDetailActivity_MembersInjector(
      Provider<ActivityPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ActAttendDetailActivity> create(
      Provider<ActivityPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ActAttendDetailActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  /**
   * Values are fetched only when an activity is injected, not when the injector is built.
   */
  @Override
  public void injectMembers(ActAttendDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
