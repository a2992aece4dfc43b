/*
 * Dagger member injector for ShopIndexActivity. It stores three providers, and on injectMembers it
 * fills the presenter and Gson fields declared in the two base activity classes and then the
 * activity's own couponPresenter field.
 */
package cn.welverex.ec.mvp.view;

import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.presenter.ShopPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopIndexActivity_MembersInjector implements MembersInjector<ShopIndexActivity> {
  private final Provider<ShopPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CouponPresenter> couponPresenterProvider;

  public ShopIndexActivity_MembersInjector(Provider<ShopPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider, Provider<CouponPresenter> couponPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
    this.couponPresenterProvider = couponPresenterProvider;
  }

  /**
   * Factory used in place of the constructor; it only wraps the three providers.
   */
  public static MembersInjector<ShopIndexActivity> create(
      Provider<ShopPresenter> mPresenterProvider, Provider<Gson> gsonProvider,
      Provider<CouponPresenter> couponPresenterProvider) {
    return new ShopIndexActivity_MembersInjector(mPresenterProvider, gsonProvider,
        couponPresenterProvider);
  }

  @Override
  public void injectMembers(ShopIndexActivity instance) {
    // Each injection calls get() on every provider, and the base-class setters run before the
    // subclass field is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    injectCouponPresenter(instance, couponPresenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so whatever the provider returned is stored as
   * is.
   */
  public static void injectCouponPresenter(ShopIndexActivity instance,
      CouponPresenter couponPresenter) {
    instance.couponPresenter = couponPresenter;
  }
}
