package cn.welverex.lzm.parking.ui;

import cn.welverex.lzm.parking.mvp.ParkingPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter and Gson into the activity, taking both values from their providers at the
 * moment injectMembers runs.
 */
public final class PayDetailHistoryActivity_MembersInjector implements MembersInjector<PayDetailHistoryActivity> {
  private final Provider<ParkingPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public PayDetailHistoryActivity_MembersInjector(Provider<ParkingPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PayDetailHistoryActivity> create(Provider<ParkingPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new PayDetailHistoryActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PayDetailHistoryActivity instance) {
    // The presenter goes through the base injector in the arms library and Gson through the one in
    // cn.welverex.commom.ui. These are two base classes with the same simple name, hence the fully
    // qualified call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}
