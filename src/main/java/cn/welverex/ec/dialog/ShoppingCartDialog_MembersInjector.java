/*
 * Sets ShoppingCartDialog's presenter from a Provider. The dialog's component calls injectMembers,
 * which takes one presenter per call and writes the package-private field directly.
 */
package cn.welverex.ec.dialog;

import cn.welverex.ec.mvp.presenter.ShoppingCartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartDialog_MembersInjector implements MembersInjector<ShoppingCartDialog> {
  private final Provider<ShoppingCartPresenter> mShoppingCartPresenterProvider;

  public ShoppingCartDialog_MembersInjector(
      Provider<ShoppingCartPresenter> mShoppingCartPresenterProvider) {
    this.mShoppingCartPresenterProvider = mShoppingCartPresenterProvider;
  }

  public static MembersInjector<ShoppingCartDialog> create(
      Provider<ShoppingCartPresenter> mShoppingCartPresenterProvider) {
    return new ShoppingCartDialog_MembersInjector(mShoppingCartPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCartDialog instance) {
    // A new get() happens on each injection, so reuse across dialogs depends on the Provider's
    // scope.
    injectMShoppingCartPresenter(instance, mShoppingCartPresenterProvider.get());
  }

  public static void injectMShoppingCartPresenter(ShoppingCartDialog instance,
      ShoppingCartPresenter mShoppingCartPresenter) {
    instance.mShoppingCartPresenter = mShoppingCartPresenter;
  }
}
