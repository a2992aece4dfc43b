/*
 * Implements MallIndexComponent by wiring MallFragment's presenters by hand. The Builder collects
 * the AppComponent and three views, rejects nulls when they are set and missing values when it
 * builds, and then initialize copies them into this component. Nothing is created until
 * inject(MallFragment) runs. Each call to inject builds new models and presenters from the getters
 * below, and no instance is cached or shared between calls. Every model takes the AppComponent's
 * repository manager, and every presenter takes its model, its view, and services from the
 * AppComponent.
 */
package cn.welverex.ec.di;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.contract.ec.OnlineMallContract;
import cn.welverex.commom.mvp.model.BannerModel;
import cn.welverex.commom.mvp.model.OnlineMallModel;
import cn.welverex.commom.mvp.presenter.BannerPresenter;
import cn.welverex.commom.mvp.presenter.BannerPresenter_Factory;
import cn.welverex.commom.mvp.presenter.BannerPresenter_MembersInjector;
import cn.welverex.commom.mvp.presenter.OnlineMallPresenter;
import cn.welverex.commom.mvp.presenter.OnlineMallPresenter_Factory;
import cn.welverex.commom.mvp.presenter.OnlineMallPresenter_MembersInjector;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.model.CouponModel;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.presenter.CouponPresenter_Factory;
import cn.welverex.ec.mvp.presenter.CouponPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.fragment.MallFragment;
import cn.welverex.ec.mvp.view.fragment.MallFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerMallIndexComponent implements MallIndexComponent {
  /**
   * Source of the repository manager, error handler, app manager, application and Gson used by
   * every getter and injector. It is set once in initialize.
   */
  private AppComponent appComponent;

  /**
   * Views bound through the builder. Each one is handed to the presenter of the same contract and
   * is never created here.
   */
  private OnlineMallContract.View mallView;

  private CouponContract.View couponView;

  private BannerContract.View bannerView;

  /**
   * Private, so the only way in is Builder.build, which runs only after all four values pass its
   * null checks.
   */
  private DaggerMallIndexComponent(Builder builder) {
    initialize(builder);
  }

  public static MallIndexComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new model on each call. checkNotNull throws a NullPointerException with this message
   * if the AppComponent returns a null repository manager.
   */
  private OnlineMallModel getOnlineMallModel() {
    return new OnlineMallModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private OnlineMallPresenter getOnlineMallPresenter() {
    // The model is built first and goes into the factory with the view. Field injection then adds
    // the error handler, app manager and application.
    return injectOnlineMallPresenter(OnlineMallPresenter_Factory.newOnlineMallPresenter(getOnlineMallModel(), mallView));
  }

  private CouponModel getCouponModel() {
    return new CouponModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CouponPresenter getCouponPresenter() {
    // The coupon factory takes the view first and the model second, which is the reverse of the
    // mall and banner factories.
    return injectCouponPresenter(CouponPresenter_Factory.newCouponPresenter(couponView, getCouponModel()));
  }

  private BannerModel getBannerModel() {
    return new BannerModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BannerPresenter getBannerPresenter() {
    return injectBannerPresenter(BannerPresenter_Factory.newBannerPresenter(getBannerModel(), bannerView));
  }

  /**
   * Only copies the builder's fields, so the builder's checks are the only validation these values
   * get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.mallView = builder.mallView;
    this.couponView = builder.couponView;
    this.bannerView = builder.bannerView;
  }

  @Override
  public void inject(MallFragment fragment) {
    // Every call builds fresh presenters, so injecting the same fragment twice replaces the
    // presenters it held before.
    injectMallFragment(fragment);
  }

  @CanIgnoreReturnValue
  private OnlineMallPresenter injectOnlineMallPresenter(OnlineMallPresenter instance) {
    // Dependencies are checked one at a time. If one is null, a NullPointerException stops the
    // chain and the setters already run keep their values.
    OnlineMallPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    OnlineMallPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    OnlineMallPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CouponPresenter injectCouponPresenter(CouponPresenter instance) {
    CouponPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    CouponPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    CouponPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private BannerPresenter injectBannerPresenter(BannerPresenter instance) {
    // Besides the model and view given to the factory, the banner presenter also gets its model
    // and view set as fields. The model set here comes from a second getBannerModel call.
    BannerPresenter_MembersInjector.injectModel(instance, getBannerModel());
    BannerPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    BannerPresenter_MembersInjector.injectView(instance, bannerView);
    return instance;
  }

  @CanIgnoreReturnValue
  private MallFragment injectMallFragment(MallFragment instance) {
    // The fragment gets its base presenter first, then Gson, then the coupon and banner
    // presenters, each made new by its getter.
    BaseFragment_MembersInjector.injectMPresenter(instance, getOnlineMallPresenter());
    // Fully qualified because a second class with the same simple name, from the framework
    // package, is already imported.
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    MallFragment_MembersInjector.injectCouponPresenter(instance, getCouponPresenter());
    MallFragment_MembersInjector.injectPresenter(instance, getBannerPresenter());
    return instance;
  }

  private static final class Builder implements MallIndexComponent.Builder {
    private AppComponent appComponent;

    private OnlineMallContract.View mallView;

    private CouponContract.View couponView;

    private BannerContract.View bannerView;

    private Builder() {
    }

    @Override
    public MallIndexComponent build() {
      // Checks run in a fixed order: appComponent, bannerView, mallView, then couponView. For
      // example, a builder given only appComponent fails with a message naming
      // BannerContract.View.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (bannerView == null) {
        throw new IllegalStateException(BannerContract.View.class.getCanonicalName() + " must be set");
      }
      if (mallView == null) {
        throw new IllegalStateException(OnlineMallContract.View.class.getCanonicalName() + " must be set");
      }
      if (couponView == null) {
        throw new IllegalStateException(CouponContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallIndexComponent(this);
    }

    @Override
    public Builder bannerView(BannerContract.View view) {
      // Setters reject null at once with a NullPointerException, so build's checks only catch
      // setters that were never called. Calling a setter again keeps the last value.
      this.bannerView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder mallView(OnlineMallContract.View view) {
      this.mallView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder couponView(CouponContract.View view) {
      this.couponView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
