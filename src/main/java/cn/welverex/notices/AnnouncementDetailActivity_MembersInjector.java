/*
 * Supplies an AnnouncementDetailActivity with its dependencies. The presenter and Gson providers
 * are stored at construction, and each injectMembers call pulls one instance from each. Those
 * instances go to the static setters of the two BaseActivity layers, one for mPresenter and one
 * for the Gson field.
 */
package cn.welverex.notices;

import cn.welverex.notices.mvp.AnnouncementPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AnnouncementDetailActivity_MembersInjector implements MembersInjector<AnnouncementDetailActivity> {
  private final Provider<AnnouncementPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public AnnouncementDetailActivity_MembersInjector(
      Provider<AnnouncementPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AnnouncementDetailActivity> create(
      Provider<AnnouncementPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new AnnouncementDetailActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(AnnouncementDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The fully qualified name separates the app's own BaseActivity injector, which sets Gson,
    // from the imported one of the same simple name.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
