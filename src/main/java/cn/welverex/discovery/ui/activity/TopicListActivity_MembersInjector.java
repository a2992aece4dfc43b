/*
 * Fills TopicListActivity's injected fields from two providers. injectMembers takes a value from
 * each provider. It passes the presenter to the arms-library base injector and the Gson instance
 * to the common-module base injector. create builds the same object as the constructor does. Each
 * injectMembers call asks both providers again, so whether the same presenter comes back depends
 * on the provider.
 */
package cn.welverex.discovery.ui.activity;

import cn.welverex.discovery.mvp.presenter.ActivityPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicListActivity_MembersInjector implements MembersInjector<TopicListActivity> {
  private final Provider<ActivityPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public TopicListActivity_MembersInjector(
      Provider<ActivityPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TopicListActivity> create(
      Provider<ActivityPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new TopicListActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(TopicListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
