/*
 * Fills OrderProgressDialog's package-private presenter field with an OrderActionsPresenter taken
 * from a Provider, either through injectMembers or through the static injectPresenter.
 */
package cn.welverex.ec.dialog;

import cn.welverex.ec.mvp.presenter.OrderActionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderProgressDialog_MembersInjector implements MembersInjector<OrderProgressDialog> {
  private final Provider<OrderActionsPresenter> presenterProvider;

  public OrderProgressDialog_MembersInjector(Provider<OrderActionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderProgressDialog> create(
      Provider<OrderActionsPresenter> presenterProvider) {
    return new OrderProgressDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderProgressDialog instance) {
    // Each call takes a value from the provider; whether that is a new presenter depends on how
    // the provider was scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderProgressDialog instance,
      OrderActionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
