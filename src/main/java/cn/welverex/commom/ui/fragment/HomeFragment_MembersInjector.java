/*
 * Dagger members injector for HomeFragment: it keeps providers for the presenter and for Gson, and
 * injectMembers takes one instance from each and passes them to the static setters of the two
 * base-fragment injectors.
 */
package cn.welverex.commom.ui.fragment;

import cn.welverex.commom.mvp.presenter.HomePresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Two different BaseFragment_MembersInjector classes are used: the library's one sets the
    // presenter and the app package's one sets Gson.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
