/*
 * Fills a PayVipCarActivity's presenter and Gson fields from stored providers. Each
 * `injectMembers` call takes one value from each provider and passes them to the framework and app
 * base-activity injectors.
 */
package cn.welverex.lzm.parking.ui;

import cn.welverex.lzm.parking.mvp.ParkingPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayVipCarActivity_MembersInjector
    implements MembersInjector<PayVipCarActivity> {
  private final Provider<ParkingPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public PayVipCarActivity_MembersInjector(
      Provider<ParkingPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PayVipCarActivity> create(
      Provider<ParkingPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new PayVipCarActivity_MembersInjector(mPresenterProvider, gsonProvider);}

  @Override
  public void injectMembers(PayVipCarActivity instance) {
    // A new `get()` per call, so sharing of the presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Named in full because its simple name clashes with the imported framework injector.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
