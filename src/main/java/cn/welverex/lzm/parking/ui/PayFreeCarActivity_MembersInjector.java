/*
 * Fills a PayFreeCarActivity's injected fields from two providers, one for the presenter and one
 * for a Gson instance. `create` and the constructor only store the providers. Each `injectMembers`
 * call asks both providers for values and passes them to the two base-class injectors.
 */
package cn.welverex.lzm.parking.ui;

import cn.welverex.lzm.parking.mvp.ParkingPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayFreeCarActivity_MembersInjector
    implements MembersInjector<PayFreeCarActivity> {
  private final Provider<ParkingPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public PayFreeCarActivity_MembersInjector(
      Provider<ParkingPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PayFreeCarActivity> create(
      Provider<ParkingPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new PayFreeCarActivity_MembersInjector(mPresenterProvider, gsonProvider);}

  @Override
  public void injectMembers(PayFreeCarActivity instance) {
    // Each call takes a new `get()` from the provider, so whether the presenter is shared depends
    // on that provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Written in full because the imported class with the same simple name is the framework's;
    // this one sets the Gson field of the app's own base activity.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
