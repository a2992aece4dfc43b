/*
 * Injects the presenter and Gson into PayCarFareActivity by calling two base-class injectors. The
 * framework's BaseActivity_MembersInjector sets mPresenter, and the commom package's class of the
 * same name sets gson. Each injectMembers call takes a fresh value from both providers.
 */
package cn.welverex.lzm.parking.ui;

import cn.welverex.lzm.parking.mvp.ParkingPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCarFareActivity_MembersInjector
    implements MembersInjector<PayCarFareActivity> {
  private final Provider<ParkingPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public PayCarFareActivity_MembersInjector(
      Provider<ParkingPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PayCarFareActivity> create(
      Provider<ParkingPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new PayCarFareActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PayCarFareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Written fully qualified because the two BaseActivity_MembersInjector classes share a simple
    // name and only one can be imported.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
