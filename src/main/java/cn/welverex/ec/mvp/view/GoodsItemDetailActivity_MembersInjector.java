/*
 * Fills a GoodsItemDetailActivity's injected members: the goods detail presenter on the arms base
 * class, a Gson instance on the common base class, and a coupon presenter on the activity's own
 * field. Each injectMembers call asks every provider for a value in that order.
 */
package cn.welverex.ec.mvp.view;

import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.presenter.GoodsDetailPresenter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsItemDetailActivity_MembersInjector implements MembersInjector<GoodsItemDetailActivity> {
  private final Provider<GoodsDetailPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CouponPresenter> couponPresenterProvider;

  public GoodsItemDetailActivity_MembersInjector(
      Provider<GoodsDetailPresenter> mPresenterProvider, Provider<Gson> gsonProvider,
      Provider<CouponPresenter> couponPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
    this.couponPresenterProvider = couponPresenterProvider;
  }

  public static MembersInjector<GoodsItemDetailActivity> create(
      Provider<GoodsDetailPresenter> mPresenterProvider, Provider<Gson> gsonProvider,
      Provider<CouponPresenter> couponPresenterProvider) {
    return new GoodsItemDetailActivity_MembersInjector(
        mPresenterProvider, gsonProvider, couponPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsItemDetailActivity instance) {
    // Base-class members are set before the activity's own coupon presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    injectCouponPresenter(instance, couponPresenterProvider.get());
  }

  /**
   * Sets the couponPresenter field directly, so that field must stay visible to this package.
   */
  public static void injectCouponPresenter(
      GoodsItemDetailActivity instance, CouponPresenter couponPresenter) {
    instance.couponPresenter = couponPresenter;
  }
}
