/*
 * Wires the lease screens to their presenter. A Builder must be given both the AppComponent and
 * the RentContract.View before build, or build throws. Each inject call builds a new model from
 * the repository manager and a new presenter from that model and the stored view, sets only the
 * presenter's error handler, then gives the activity that presenter plus Gson.
 */
package com.welverex.propertyservice.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welverex.propertyservice.mvp.contract.RentContract;
import com.welverex.propertyservice.mvp.model.RentModel;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;
import com.welverex.propertyservice.mvp.presenter.RentPresenter_Factory;
import com.welverex.propertyservice.mvp.presenter.RentPresenter_MembersInjector;
import com.welverex.propertyservice.ui.rent.RentConfirmActivity;
import com.welverex.propertyservice.ui.rent.RentGoodsDetailActivity;
import com.welverex.propertyservice.ui.rent.RentGoodsListActivity;
import com.welverex.propertyservice.ui.rent.RentRecordDetailActivity;
import com.welverex.propertyservice.ui.rent.RentRecordListActivity;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerRentComponent implements RentComponent {
  /**
   * Supplies the repository manager, error handler and Gson; each is null-checked when used and
   * throws NullPointerException with the given message if the app component returns null.
   */
  private AppComponent appComponent;

  /**
   * The same view is passed to every presenter this component creates.
   */
  private RentContract.View view;

  /**
   * Only built through Builder.build, after both inputs have been checked.
   */
  private DaggerRentComponent(Builder builder) {
    initialize(builder);

  }

  public static RentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new model on each call.
   */
  private RentModel getRentModel() {
    return new RentModel(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call gives a separate model and presenter, so injected activities do not share a
   * presenter.
   */
  private RentPresenter getRentPresenter() {
    return injectRentPresenter(
        RentPresenter_Factory.newRentPresenter(getRentModel(), this.view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;

    this.view = builder.view;
  }

  /**
   * Each of the five inject entries delegates to a matching private method with the same
   * presenter-plus-Gson steps.
   */
  @Override
  public void inject(RentGoodsListActivity activity) {
    injectRentGoodsListActivity(activity);
  }

  @Override
  public void inject(RentGoodsDetailActivity activity) {
    injectRentGoodsDetailActivity(activity);
  }

  @Override
  public void inject(RentRecordListActivity activity) {
    injectRentRecordListActivity(activity);
  }

  @Override
  public void inject(RentRecordDetailActivity activity) {
    injectRentRecordDetailActivity(activity);
  }

  @Override
  public void inject(RentConfirmActivity activity) {
    injectRentConfirmActivity(activity);
  }

  /**
   * Only the error handler is injected here, after construction, so it is unset inside the
   * presenter's constructor.
   */
  @CanIgnoreReturnValue
  private RentPresenter injectRentPresenter(RentPresenter instance) {
    RentPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RentGoodsListActivity injectRentGoodsListActivity(RentGoodsListActivity instance) {
    // The presenter comes through the base activity injector and Gson through the cn.welverex base
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, getRentPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RentGoodsDetailActivity injectRentGoodsDetailActivity(
      RentGoodsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRentPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RentRecordListActivity injectRentRecordListActivity(RentRecordListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRentPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RentRecordDetailActivity injectRentRecordDetailActivity(
      RentRecordDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRentPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RentConfirmActivity injectRentConfirmActivity(RentConfirmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRentPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters throw NullPointerException on null, while build throws IllegalStateException for
   * a setter that was never called.
   */
  private static final class Builder implements RentComponent.Builder {
    private AppComponent appComponent;

    private RentContract.View view;

    @Override
    public Builder view(RentContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks appComponent before view, so when both are missing the message names AppComponent.
     */
    @Override
    public RentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RentContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentComponent(this);
    }
  }
}
