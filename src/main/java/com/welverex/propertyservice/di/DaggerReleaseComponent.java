/*
 * Wires the five release screens to a presenter. A Builder collects an AppComponent and a
 * ReleaseContract.View, checks both in build, and the component copies them into its own fields.
 * Each inject overload hands its activity to a matching private method, which sets the activity's
 * presenter and then its Gson. The presenter is made from a model over the AppComponent's
 * repository manager plus the stored view, and then receives the AppComponent's error handler.
 * Every value taken from the AppComponent is null-checked when an activity is injected, not when
 * the component is built.
 */
package com.welverex.propertyservice.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welverex.propertyservice.mvp.contract.ReleaseContract;
import com.welverex.propertyservice.mvp.model.ReleaseModel;
import com.welverex.propertyservice.mvp.presenter.ReleasePresenter;
import com.welverex.propertyservice.mvp.presenter.ReleasePresenter_Factory;
import com.welverex.propertyservice.mvp.presenter.ReleasePresenter_MembersInjector;
import com.welverex.propertyservice.ui.release.property.PropertyReleaseCheckActivity;
import com.welverex.propertyservice.ui.release.property.PropertyReleaseCheckOperateActivity;
import com.welverex.propertyservice.ui.release.user.ReleaseApplyActivity;
import com.welverex.propertyservice.ui.release.user.ReleaseApplyRecordActivity;
import com.welverex.propertyservice.ui.release.user.ReleaseApplyRecordDetailActivity;

import dagger.internal.Preconditions;

/**
 * Builds the release screens' presenter from an AppComponent and a single ReleaseContract.View.
 * Each inject call creates a new ReleaseModel and ReleasePresenter, so nothing is shared between
 * screens.
 */
@SuppressWarnings("unchecked")
public final class DaggerReleaseComponent implements ReleaseComponent {
  /**
   * Source of the repository manager, error handler and Gson; each is asked for again on every
   * injection, not cached here.
   */
  private AppComponent appComponent;

  /**
   * All presenters from this component are bound to this one view.
   */
  private ReleaseContract.View view;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerReleaseComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Returns a new Builder on each call; view and appComponent must both be set before build.
   */
  public static ReleaseComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Throws a NullPointerException with the message below if the AppComponent returns no repository
   * manager.
   */
  private ReleaseModel getReleaseModel() {
    return new ReleaseModel(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The model is built before the presenter, so a null repository manager fails before any
   * presenter exists.
   */
  private ReleasePresenter getReleasePresenter() {
    return injectReleasePresenter(
        ReleasePresenter_Factory.newReleasePresenter(getReleaseModel(), this.view));
  }

  /**
   * Only copies references and asks the AppComponent for nothing, so a bad AppComponent shows up
   * at the first inject call, not at build.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;

    this.view = builder.view;
  }

  /**
   * Java picks the overload by the argument's static type, so each activity class reaches its own
   * private injector.
   */
  @Override
  public void inject(ReleaseApplyActivity activity) {
    injectReleaseApplyActivity(activity);
  }

  @Override
  public void inject(ReleaseApplyRecordActivity activity) {
    injectReleaseApplyRecordActivity(activity);
  }

  @Override
  public void inject(ReleaseApplyRecordDetailActivity activity) {
    injectReleaseApplyRecordDetailActivity(activity);
  }

  @Override
  public void inject(PropertyReleaseCheckActivity activity) {
    injectPropertyReleaseCheckActivity(activity);
  }

  @Override
  public void inject(PropertyReleaseCheckOperateActivity activity) {
    injectPropertyReleaseCheckOperateActivity(activity);
  }

  /**
   * Only the error handler is set here, after construction.
   */
  @CanIgnoreReturnValue
  private ReleasePresenter injectReleasePresenter(ReleasePresenter instance) {
    // Set by field injection after the constructor has returned, so the handler is not yet set
    // while ReleasePresenter's constructor runs.
    ReleasePresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ReleaseApplyActivity injectReleaseApplyActivity(ReleaseApplyActivity instance) {
    // The presenter comes through the base activity injector and Gson through the cn.welverex base
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, getReleasePresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ReleaseApplyRecordActivity injectReleaseApplyRecordActivity(
      ReleaseApplyRecordActivity instance) {
    // Presenter first, then Gson: if gson() returns null, the NullPointerException comes after the
    // presenter has already been set on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, getReleasePresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ReleaseApplyRecordDetailActivity injectReleaseApplyRecordDetailActivity(
      ReleaseApplyRecordDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getReleasePresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PropertyReleaseCheckActivity injectPropertyReleaseCheckActivity(
      PropertyReleaseCheckActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getReleasePresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PropertyReleaseCheckOperateActivity injectPropertyReleaseCheckOperateActivity(
      PropertyReleaseCheckOperateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getReleasePresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the two inputs until build; calling a setter again replaces the earlier value.
   */
  private static final class Builder implements ReleaseComponent.Builder {
    private AppComponent appComponent;

    private ReleaseContract.View view;

    /**
     * Null is rejected at once. build throws IllegalStateException if either the view or the
     * AppComponent was never set.
     */
    @Override
    public Builder view(ReleaseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here at once, as in view.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReleaseComponent build() {
      // appComponent is checked first, so when neither is set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            ReleaseContract.View.class.getCanonicalName() + " must be set");
      }
      // The component reads both fields in initialize and keeps no reference to this Builder
      // afterwards.
      return new DaggerReleaseComponent(this);
    }
  }
}
