package cn.welverex.ec.mvp.view.fragment;

import cn.welverex.commom.mvp.presenter.GoodsPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both base-class fields of GoodsFragment. Each field gets one get() from its provider on
 * every injection.
 */
public final class GoodsFragment_MembersInjector implements MembersInjector<GoodsFragment> {
  private final Provider<GoodsPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public GoodsFragment_MembersInjector(
      Provider<GoodsPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GoodsFragment> create(
      Provider<GoodsPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new GoodsFragment_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(GoodsFragment instance) {
    // The two helpers share a simple name but live in different packages: the presenter goes to
    // the jess.arms base, Gson to the cn.welverex.commom.ui base.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
