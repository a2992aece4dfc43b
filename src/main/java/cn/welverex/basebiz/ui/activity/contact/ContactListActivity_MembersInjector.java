/*
 * Fills the injected fields of ContactListActivity. The constructor and the static create keep a
 * presenter provider and a Gson provider; injectMembers takes one value from each and assigns the
 * presenter through the arms BaseActivity injector and Gson through the commom BaseActivity
 * injector.
 */
package cn.welverex.basebiz.ui.activity.contact;

import cn.welverex.basebiz.mvp.presenter.UserContactPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListActivity_MembersInjector implements MembersInjector<ContactListActivity> {
  private final Provider<UserContactPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ContactListActivity_MembersInjector(
      Provider<UserContactPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ContactListActivity> create(
      Provider<UserContactPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ContactListActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ContactListActivity instance) {
    // Each injection calls get() on both providers, so their scoping decides whether the presenter
    // instance is new or shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
