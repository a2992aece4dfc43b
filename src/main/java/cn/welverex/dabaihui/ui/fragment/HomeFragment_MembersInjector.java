/*
 * Dagger member injector for HomeFragment. It holds four providers, and injectMembers takes one
 * value from each and writes it into the fragment. The presenter and Gson go in through the two
 * base-fragment injectors, and the menu and announcement presenters go in through the static
 * helpers here.
 */
package cn.welverex.dabaihui.ui.fragment;

import cn.welverex.commom.mvp.presenter.BannerPresenter;
import cn.welverex.dabaihui.mvp.presenter.AnnouncementPresenter;
import cn.welverex.dabaihui.mvp.presenter.HomePresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<BannerPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HomePresenter> menuPresenterProvider;

  private final Provider<AnnouncementPresenter> mAnnouncementPresenterProvider;

  public HomeFragment_MembersInjector(
      Provider<BannerPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider,
      Provider<HomePresenter> menuPresenterProvider,
      Provider<AnnouncementPresenter> mAnnouncementPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
    this.menuPresenterProvider = menuPresenterProvider;
    this.mAnnouncementPresenterProvider = mAnnouncementPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with these four providers.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<BannerPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider,
      Provider<HomePresenter> menuPresenterProvider,
      Provider<AnnouncementPresenter> mAnnouncementPresenterProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider, gsonProvider, menuPresenterProvider, mAnnouncementPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The fragment's base presenter field is filled from the BannerPresenter provider. Base-class
    // members are injected before the fragment's own fields.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Gson goes through the common module's BaseFragment injector. That is a different class from
    // the one named on the line above, which is why the full package is written out.
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectMenuPresenter(instance, menuPresenterProvider.get());
    injectMAnnouncementPresenter(instance, mAnnouncementPresenterProvider.get());
  }

  /**
   * These helpers assign HomeFragment's fields directly, so those fields must stay visible to this
   * package and must not be private.
   */
  public static void injectMenuPresenter(HomeFragment instance, HomePresenter menuPresenter) {
    instance.menuPresenter = menuPresenter;
  }

  public static void injectMAnnouncementPresenter(HomeFragment instance,
      AnnouncementPresenter mAnnouncementPresenter) {
    instance.mAnnouncementPresenter = mAnnouncementPresenter;
  }
}
