/*
 * Dagger component that wires the goods detail screen: it builds models from the app component's
 * repository manager, wraps them in presenters, and injects those presenters plus the app-wide
 * Gson into a GoodsItemDetailActivity or a SelectFormatDialog. The Builder must receive the app
 * component, the goods detail view and the coupon view before build, and the component copies
 * those three into its fields once. Nothing is cached: each inject call creates new models and
 * presenters, so an activity and a dialog injected by the same component get different
 * GoodsDetailPresenter instances.
 */
package cn.welverex.ec.di;

import cn.welverex.ec.dialog.SelectFormatDialog;
import cn.welverex.ec.dialog.SelectFormatDialog_MembersInjector;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.GoodsDetailContract;
import cn.welverex.ec.mvp.model.CouponModel;
import cn.welverex.ec.mvp.model.GoodsDetailModel;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.presenter.CouponPresenter_Factory;
import cn.welverex.ec.mvp.presenter.CouponPresenter_MembersInjector;
import cn.welverex.ec.mvp.presenter.GoodsDetailPresenter;
import cn.welverex.ec.mvp.presenter.GoodsDetailPresenter_Factory;
import cn.welverex.ec.mvp.presenter.GoodsDetailPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.GoodsItemDetailActivity;
import cn.welverex.ec.mvp.view.GoodsItemDetailActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerGoodsDetailComponent implements GoodsDetailComponent {
  /**
   * Passed to every GoodsDetailPresenter this component creates; set once from the Builder.
   */
  private GoodsDetailContract.View view;

  private AppComponent appComponent;

  /**
   * Passed to every CouponPresenter; build still requires it even when only the dialog is
   * injected.
   */
  private CouponContract.View couponView;

  private DaggerGoodsDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static GoodsDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new model on each call; Preconditions.checkNotNull throws NullPointerException with
   * the given message if the app component returns no repository manager.
   */
  private GoodsDetailModel getGoodsDetailModel() {
    return new GoodsDetailModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructor injection comes first, with model and view, then field injection sets the error
   * handler, app manager and application.
   */
  private GoodsDetailPresenter getGoodsDetailPresenter() {
    return injectGoodsDetailPresenter(
        GoodsDetailPresenter_Factory.newGoodsDetailPresenter(getGoodsDetailModel(), view));
  }

  private CouponModel getCouponModel() {
    return new CouponModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private CouponPresenter getCouponPresenter() {
    // Unlike the goods detail factory, this one takes the view before the model.
    return injectCouponPresenter(CouponPresenter_Factory.newCouponPresenter(couponView, getCouponModel()));
  }

  /**
   * Copies the builder's values; build has already checked that all three are non-null.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    this.couponView = builder.couponView;
  }

  @Override
  public void inject(GoodsItemDetailActivity activity) {
    injectGoodsItemDetailActivity(activity);
  }

  @Override
  public void inject(SelectFormatDialog dialog) {
    injectSelectFormatDialog(dialog);
  }

  @CanIgnoreReturnValue
  private GoodsDetailPresenter injectGoodsDetailPresenter(GoodsDetailPresenter instance) {
    GoodsDetailPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    GoodsDetailPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    GoodsDetailPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CouponPresenter injectCouponPresenter(CouponPresenter instance) {
    CouponPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    CouponPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    CouponPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }


  @CanIgnoreReturnValue
  private GoodsItemDetailActivity injectGoodsItemDetailActivity(GoodsItemDetailActivity instance) {
    // Order: the base presenter field, then Gson through the common BaseActivity injector, then a
    // separate coupon presenter, each newly created.
    BaseActivity_MembersInjector.injectMPresenter(instance, getGoodsDetailPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    GoodsItemDetailActivity_MembersInjector.injectCouponPresenter(instance, getCouponPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectFormatDialog injectSelectFormatDialog(SelectFormatDialog instance) {
    // The dialog gets its own new GoodsDetailPresenter, not the one injected into the activity.
    SelectFormatDialog_MembersInjector.injectMGoodsDetailPresenter(instance, getGoodsDetailPresenter());
    return instance;
  }

  private static final class Builder implements GoodsDetailComponent.Builder {
    private AppComponent appComponent;

    private GoodsDetailContract.View view;

    private CouponContract.View couponView;

    @Override
    public Builder view(GoodsDetailContract.View view) {
      // Rejects null at once, so a missing value at build time can only mean this setter was never
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder couponView(CouponContract.View couponView) {
      this.couponView = Preconditions.checkNotNull(couponView);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public GoodsDetailComponent build() {
      // Checks run in this order, so with several values unset the exception names the app
      // component first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(GoodsDetailContract.View.class.getCanonicalName() + " must be set");
      }
      if (couponView == null) {
        throw new IllegalStateException(CouponContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsDetailComponent(this);
    }
  }
}
