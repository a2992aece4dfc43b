/*
 * Assigns a PropertyScoreDialog its presenter: injectMembers asks the provider for a
 * PropertyPresenter and writes it into the dialog's package-visible presenter field through
 * injectPresenter. The static create and injectPresenter methods let a component build the
 * injector or set the field without holding an instance of this class.
 */
package com.welverex.propertyservice.mvp.ui.dialog;

import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyScoreDialog_MembersInjector implements MembersInjector<PropertyScoreDialog> {
  private final Provider<PropertyPresenter> presenterProvider;

  public PropertyScoreDialog_MembersInjector(Provider<PropertyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PropertyScoreDialog> create(
      Provider<PropertyPresenter> presenterProvider) {
    return new PropertyScoreDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PropertyScoreDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PropertyScoreDialog instance, PropertyPresenter presenter) {
    instance.presenter = presenter;
  }
}
