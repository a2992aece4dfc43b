/*
 * Assigns a SelectPropertyRepairDialog its presenter: injectMembers takes a PropertyPresenter from
 * the provider and stores it in the dialog's package-visible presenter field through
 * injectPresenter. The static create and injectPresenter methods let a component build the
 * injector or write the field directly, which is why that field cannot be private.
 */
package com.welverex.propertyservice.mvp.ui.dialog;

import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPropertyRepairDialog_MembersInjector implements MembersInjector<SelectPropertyRepairDialog> {
  private final Provider<PropertyPresenter> presenterProvider;

  public SelectPropertyRepairDialog_MembersInjector(
      Provider<PropertyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectPropertyRepairDialog> create(
      Provider<PropertyPresenter> presenterProvider) {
    return new SelectPropertyRepairDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectPropertyRepairDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SelectPropertyRepairDialog instance, PropertyPresenter presenter) {
    instance.presenter = presenter;
  }
}
