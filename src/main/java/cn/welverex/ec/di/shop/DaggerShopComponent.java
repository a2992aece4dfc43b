/*
 * Builds the object graphs for ShopIndexActivity and OnlineHallShopFragment from an AppComponent,
 * a ShopContract.View and a CouponContract.View given to the builder. Each inject call makes its
 * own ShopModel and ShopPresenter from the repository manager and the shop view. The activity also
 * receives a CouponPresenter built from the coupon view and a new CouponModel. No instance is
 * cached, so the activity and the fragment each get a separate ShopPresenter even when they are
 * injected from the same component.
 */
package cn.welverex.ec.di.shop;

import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.ShopContract;
import cn.welverex.ec.mvp.model.CouponModel;
import cn.welverex.ec.mvp.model.ShopModel;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.presenter.CouponPresenter_Factory;
import cn.welverex.ec.mvp.presenter.CouponPresenter_MembersInjector;
import cn.welverex.ec.mvp.presenter.ShopPresenter;
import cn.welverex.ec.mvp.presenter.ShopPresenter_Factory;
import cn.welverex.ec.mvp.presenter.ShopPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.ShopIndexActivity;
import cn.welverex.ec.mvp.view.ShopIndexActivity_MembersInjector;
import cn.welverex.ec.mvp.view.fragment.OnlineHallShopFragment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerShopComponent implements ShopComponent {
  private AppComponent appComponent;

  /**
   * Both views must be bound before build(). The fragment injection never uses couponView, but
   * build() still requires it.
   */
  private ShopContract.View shopView;

  private CouponContract.View couponView;

  private DaggerShopComponent(Builder builder) {
    initialize(builder);
  }

  public static ShopComponent.Builder builder() {
    return new Builder();
  }

  private ShopModel getShopModel() {
    return new ShopModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike the coupon presenter, this presenter receives only the error handler after
   * construction.
   */
  private ShopPresenter getShopPresenter() {
    return injectShopPresenter(ShopPresenter_Factory.newShopPresenter(getShopModel(), shopView));
  }

  private CouponModel getCouponModel() {
    return new CouponModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CouponPresenter getCouponPresenter() {
    // The coupon factory takes the view before the model, which is the reverse of the shop
    // presenter factory's argument order.
    return injectCouponPresenter(CouponPresenter_Factory.newCouponPresenter(couponView, getCouponModel()));
  }

  /**
   * The references are copied once here, so later setter calls on a kept builder do not affect
   * this component.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.shopView = builder.shopView;
    this.couponView = builder.couponView;
  }

  @Override
  public void inject(ShopIndexActivity shopIndexActivity) {
    injectShopIndexActivity(shopIndexActivity);
  }

  @Override
  public void inject(OnlineHallShopFragment onlineHallShopFragment) {
    injectOnlineHallShopFragment(onlineHallShopFragment);
  }

  @CanIgnoreReturnValue
  private ShopPresenter injectShopPresenter(ShopPresenter instance) {
    ShopPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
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
  private ShopIndexActivity injectShopIndexActivity(ShopIndexActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getShopPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    ShopIndexActivity_MembersInjector.injectCouponPresenter(instance, getCouponPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OnlineHallShopFragment injectOnlineHallShopFragment(OnlineHallShopFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getShopPresenter());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements ShopComponent.Builder {
    private AppComponent appComponent;

    private ShopContract.View shopView;

    private CouponContract.View couponView;

    /**
     * The checks run in the order appComponent, shopView, couponView. When several values are
     * missing, the exception names only the first; for example, if nothing was set, it names
     * AppComponent.
     */
    @Override
    public ShopComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (shopView == null) {
        throw new IllegalStateException(ShopContract.View.class.getCanonicalName() + " must be set");
      }
      if (couponView == null) {
        throw new IllegalStateException(CouponContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopComponent(this);
    }

    @Override
    public Builder shopView(ShopContract.View view) {
      this.shopView = Preconditions.checkNotNull(view);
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
