/*
 * Injects a BaseListFragment's presenter and Gson from the two providers given at creation; create
 * is a static shortcut for the constructor.
 */
package cn.welverex.basebiz.fragment;

import cn.welverex.commom.mvp.presenter.BaseListPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseListFragment_MembersInjector implements MembersInjector<BaseListFragment> {
  private final Provider<BaseListPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public BaseListFragment_MembersInjector(Provider<BaseListPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseListFragment> create(
      Provider<BaseListPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new BaseListFragment_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseListFragment instance) {
    // Each provider is queried on every injectMembers call, so whether instances are shared
    // depends on the providers; the presenter is set before Gson.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
