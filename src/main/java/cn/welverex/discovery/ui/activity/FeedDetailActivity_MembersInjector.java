/*
 * Dagger members injector for FeedDetailActivity. It holds providers for the presenter and a Gson
 * instance, and injectMembers sets each value through the base-class injectors.
 */
package cn.welverex.discovery.ui.activity;

import cn.welverex.discovery.mvp.presenter.DiscoveryPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedDetailActivity_MembersInjector implements MembersInjector<FeedDetailActivity> {
  private final Provider<DiscoveryPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public FeedDetailActivity_MembersInjector(
      Provider<DiscoveryPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FeedDetailActivity> create(
      Provider<DiscoveryPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new FeedDetailActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(FeedDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
