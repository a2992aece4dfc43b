/*
 * Injects an EntranceGuardFragment from three providers: injectMembers takes one value from each,
 * sets the presenter and Gson through the base fragment injectors, then sets the banner presenter
 * directly. The providers are fixed at construction, through create or the constructor, and each
 * injectMembers call asks them again.
 */
package com.welverex.entrancecontrol.mvp.ui;

import cn.welverex.commom.mvp.presenter.BannerPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welverex.entrancecontrol.mvp.presenter.EntranceControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntranceGuardFragment_MembersInjector implements MembersInjector<EntranceGuardFragment> {
  private final Provider<EntranceControlPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BannerPresenter> mBannerPresenterProvider;

  public EntranceGuardFragment_MembersInjector(
      Provider<EntranceControlPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
    this.mBannerPresenterProvider = mBannerPresenterProvider;
  }

  public static MembersInjector<EntranceGuardFragment> create(
      Provider<EntranceControlPresenter> mPresenterProvider, Provider<Gson> gsonProvider,
      Provider<BannerPresenter> mBannerPresenterProvider) {
    return new EntranceGuardFragment_MembersInjector(mPresenterProvider, gsonProvider, mBannerPresenterProvider);
  }

  @Override
  public void injectMembers(EntranceGuardFragment instance) {
    // The presenter and Gson fields belong to the two base fragment classes, so their own static
    // injectors set them.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectMBannerPresenter(instance, mBannerPresenterProvider.get());
  }

  public static void injectMBannerPresenter(EntranceGuardFragment instance,
      BannerPresenter mBannerPresenter) {
    // Direct assignment works because mBannerPresenter is package-private and this class shares
    // the fragment's package.
    instance.mBannerPresenter = mBannerPresenter;
  }
}
