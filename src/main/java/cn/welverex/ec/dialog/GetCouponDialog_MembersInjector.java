/*
 * Fills GetCouponDialog's presenter field from a Provider. The field is package-private, which
 * lets this same-package class assign it directly.
 */
package cn.welverex.ec.dialog;

import cn.welverex.ec.mvp.presenter.CouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCouponDialog_MembersInjector implements MembersInjector<GetCouponDialog> {
  private final Provider<CouponPresenter> presenterProvider;

  public GetCouponDialog_MembersInjector(Provider<CouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GetCouponDialog> create(
      Provider<CouponPresenter> presenterProvider) {
    return new GetCouponDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GetCouponDialog instance) {
    // Pulls a value from the provider on every injectMembers call, so injecting twice asks the
    // provider twice.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GetCouponDialog instance, CouponPresenter presenter) {
    instance.presenter = presenter;
  }
}
