/*
 * Wires property-service screens and dialogs to their presenter. A Builder must receive both the
 * AppComponent and the PropertyContract.View before build, or build throws. Each inject call
 * creates a fresh model and presenter from the stored app component and view, sets the presenter's
 * error handler, app manager and application, and hands the presenter to the target. Activities
 * also receive Gson, while the dialogs receive only the presenter.
 */
package com.welverex.propertyservice.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welverex.propertyservice.mvp.contract.PropertyContract;
import com.welverex.propertyservice.mvp.model.PropertyModel;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter_Factory;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter_MembersInjector;
import com.welverex.propertyservice.mvp.ui.activity.BasePropertyAddActivity;
import com.welverex.propertyservice.mvp.ui.activity.PropertyDetailActivity;
import com.welverex.propertyservice.mvp.ui.activity.PropertyFormActivity;
import com.welverex.propertyservice.mvp.ui.activity.ServiceRecordActivity;
import com.welverex.propertyservice.mvp.ui.dialog.PropertyScoreDialog;
import com.welverex.propertyservice.mvp.ui.dialog.PropertyScoreDialog_MembersInjector;
import com.welverex.propertyservice.mvp.ui.dialog.SelectPropertyRepairDialog;
import com.welverex.propertyservice.mvp.ui.dialog.SelectPropertyRepairDialog_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerPropertyComponent implements PropertyComponent {
  /**
   * Source of the repository manager, error handler, app manager, application and Gson; each is
   * null-checked at the moment it is used.
   */
  private AppComponent appComponent;

  /**
   * A single view shared by every presenter this component creates.
   */
  private PropertyContract.View view;

  /**
   * Only reachable through Builder.build, which has already checked both inputs.
   */
  private DaggerPropertyComponent(Builder builder) {
    initialize(builder);

  }

  public static PropertyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new model on each call; a null repository manager throws NullPointerException with
   * the given message.
   */
  private PropertyModel getPropertyModel() {
    return new PropertyModel(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call yields a separate model and presenter, so two injected targets never share one
   * presenter.
   */
  private PropertyPresenter getPropertyPresenter() {
    return injectPropertyPresenter(
        PropertyPresenter_Factory.newPropertyPresenter(getPropertyModel(), this.view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;

    this.view = builder.view;
  }

  @Override
  public void inject(BasePropertyAddActivity activity) {
    injectBasePropertyAddActivity(activity);
  }

  @Override
  public void inject(PropertyDetailActivity activity) {
    injectPropertyDetailActivity(activity);
  }

  @Override
  public void inject(PropertyFormActivity activity) {
    injectPropertyFormActivity(activity);
  }

  @Override
  public void inject(PropertyScoreDialog dialog) {
    injectPropertyScoreDialog(dialog);
  }

  @Override
  public void inject(SelectPropertyRepairDialog dialog) {
    injectSelectPropertyRepairDialog(dialog);
  }

  @Override
  public void inject(ServiceRecordActivity activity) {
    injectServiceRecordActivity(activity);
  }

  /**
   * Field injection on the presenter happens after construction, so these three members are unset
   * inside the presenter's constructor.
   */
  @CanIgnoreReturnValue
  private PropertyPresenter injectPropertyPresenter(PropertyPresenter instance) {
    PropertyPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    PropertyPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    PropertyPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each activity inject method follows this same two-step pattern.
   */
  @CanIgnoreReturnValue
  private BasePropertyAddActivity injectBasePropertyAddActivity(BasePropertyAddActivity instance) {
    // The presenter comes through the base activity injector and Gson through the separate
    // cn.welverex base injector. Both must run for these activities.
    BaseActivity_MembersInjector.injectMPresenter(instance, getPropertyPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PropertyDetailActivity injectPropertyDetailActivity(PropertyDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPropertyPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PropertyFormActivity injectPropertyFormActivity(PropertyFormActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPropertyPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Dialogs get a presenter but no Gson.
   */
  @CanIgnoreReturnValue
  private PropertyScoreDialog injectPropertyScoreDialog(PropertyScoreDialog instance) {
    PropertyScoreDialog_MembersInjector.injectPresenter(instance, getPropertyPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectPropertyRepairDialog injectSelectPropertyRepairDialog(
      SelectPropertyRepairDialog instance) {
    SelectPropertyRepairDialog_MembersInjector.injectPresenter(
        instance, getPropertyPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ServiceRecordActivity injectServiceRecordActivity(ServiceRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPropertyPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null right away with NullPointerException, while build reports a setter
   * that was never called with IllegalStateException.
   */
  private static final class Builder implements PropertyComponent.Builder {
    private AppComponent appComponent;

    private PropertyContract.View view;

    @Override
    public Builder view(PropertyContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks appComponent first, so when both are missing the message names AppComponent.
     */
    @Override
    public PropertyComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PropertyContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPropertyComponent(this);
    }
  }
}
