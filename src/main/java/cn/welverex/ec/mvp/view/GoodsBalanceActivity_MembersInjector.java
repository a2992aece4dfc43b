/*
 * Fills a GoodsBalanceActivity's injected members from three providers: the order presenter on the
 * arms base class, a Gson instance on the common base class, and the address presenter on the
 * activity itself. Each injectMembers call asks every provider for a value in that order.
 */
package cn.welverex.ec.mvp.view;

import cn.welverex.commom.mvp.presenter.AddressPresenter;
import cn.welverex.ec.mvp.presenter.OrderPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsBalanceActivity_MembersInjector implements MembersInjector<GoodsBalanceActivity> {
  /**
   * Supplies the activity's main presenter, written through the arms base class injector.
   */
  private final Provider<OrderPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AddressPresenter> addressPresenterProvider;

  public GoodsBalanceActivity_MembersInjector(
      Provider<OrderPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider,
      Provider<AddressPresenter> addressPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
    this.addressPresenterProvider = addressPresenterProvider;
  }

  public static MembersInjector<GoodsBalanceActivity> create(
      Provider<OrderPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider,
      Provider<AddressPresenter> addressPresenterProvider) {
    return new GoodsBalanceActivity_MembersInjector(
        mPresenterProvider, gsonProvider, addressPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsBalanceActivity instance) {
    // Base-class members are set before the activity's own field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    injectAddressPresenter(instance, addressPresenterProvider.get());
  }

  /**
   * Writes the package-visible addressPresenter field directly, which is why that field is not
   * private in the activity.
   */
  public static void injectAddressPresenter(
      GoodsBalanceActivity instance, AddressPresenter addressPresenter) {
    instance.addressPresenter = addressPresenter;
  }
}
