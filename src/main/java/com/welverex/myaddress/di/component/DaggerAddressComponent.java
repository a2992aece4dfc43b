/*
 * Dagger-generated implementation of AddressComponent that fills an EditAddressActivity. Its
 * builder needs the app component and the view, and build fails if either is missing. Injecting an
 * activity builds a model from the repository manager and Gson, combines it with the view in a new
 * presenter that also receives the error handler and app manager, then sets that presenter and
 * Gson on the activity. Every inject call creates a fresh model and presenter.
 */
package com.welverex.myaddress.di.component;

import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.commom.mvp.model.AddressModel;
import cn.welverex.commom.mvp.model.AddressModel_Factory;
import cn.welverex.commom.mvp.model.AddressModel_MembersInjector;
import cn.welverex.commom.mvp.presenter.AddressPresenter;
import cn.welverex.commom.mvp.presenter.AddressPresenter_Factory;
import cn.welverex.commom.mvp.presenter.AddressPresenter_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welverex.myaddress.mvp.ui.activity.EditAddressActivity;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAddressComponent implements AddressComponent {
  private AppComponent appComponent;

  private AddressContract.View view;

  // Only reachable through build, which has already checked that both values are present.
  private DaggerAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static AddressComponent.Builder builder() {
    return new Builder();
  }

  private AddressModel getAddressModel() {
    // Each app-component getter result is checked, so a null repository manager fails here with
    // the given message rather than later inside the model.
    return injectAddressModel(AddressModel_Factory.newAddressModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  private AddressPresenter getAddressPresenter() {
    // The model is built first because the presenter's constructor takes it together with the
    // view.
    return injectAddressPresenter(AddressPresenter_Factory.newAddressPresenter(getAddressModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(EditAddressActivity activity) {
    injectEditAddressActivity(activity);
  }

  @CanIgnoreReturnValue
  private AddressModel injectAddressModel(AddressModel instance) {
    AddressModel_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private AddressPresenter injectAddressPresenter(AddressPresenter instance) {
    AddressPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    AddressPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
    // The presenter is created during this call, so its model and injected fields are ready before
    // the activity receives it.
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddressPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements AddressComponent.Builder {
    private AppComponent appComponent;

    private AddressContract.View view;

    @Override
    public AddressComponent build() {
      // Both checks run at build time, so a missing dependency fails with an IllegalStateException
      // naming the type instead of a null during injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AddressContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressComponent(this);
    }

    @Override
    public Builder view(AddressContract.View view) {
      // Passing null throws right away, before build is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
