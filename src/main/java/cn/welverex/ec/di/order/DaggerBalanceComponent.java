/*
 * Implements BalanceComponent. The builder collects the AppComponent and the two views, rejects
 * any that is missing, and passes them to the component, which keeps them in fields. Each inject
 * call builds a fresh order presenter and a fresh address presenter, each over its own new model,
 * from those fields and from objects fetched from AppComponent. It then writes both presenters and
 * a Gson instance into the activity. Nothing is cached between calls, so injecting twice yields
 * two distinct pairs of presenters.
 */
package cn.welverex.ec.di.order;

import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.commom.mvp.model.AddressModel;
import cn.welverex.commom.mvp.model.AddressModel_Factory;
import cn.welverex.commom.mvp.model.AddressModel_MembersInjector;
import cn.welverex.commom.mvp.presenter.AddressPresenter;
import cn.welverex.commom.mvp.presenter.AddressPresenter_Factory;
import cn.welverex.commom.mvp.presenter.AddressPresenter_MembersInjector;
import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.model.OrderModel;
import cn.welverex.ec.mvp.presenter.OrderPresenter;
import cn.welverex.ec.mvp.presenter.OrderPresenter_Factory;
import cn.welverex.ec.mvp.presenter.OrderPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.GoodsBalanceActivity;
import cn.welverex.ec.mvp.view.GoodsBalanceActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerBalanceComponent implements BalanceComponent {
  /**
   * Copied from the builder once in initialize and read by every getter and injector afterwards;
   * none is null, because build refuses to run without all three.
   */
  private AppComponent appComponent;

  private OrderContract.View view;

  private AddressContract.View addressView;

  /**
   * Private, so instances come only through builder().build(), which has already checked the
   * inputs.
   */
  private DaggerBalanceComponent(Builder builder) {
    initialize(builder);
  }

  public static BalanceComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private OrderModel getOrderModel() {
    // The repository manager is fetched on every call; if AppComponent returns null, checkNotNull
    // throws NullPointerException here, before any model exists.
    return new OrderModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
    
  }

  @SuppressWarnings("unchecked")
  private OrderPresenter getOrderPresenter() {
    // Builds the model first, constructs the presenter with it and the order view, then fills the
    // presenter's remaining fields before returning it.
    return injectOrderPresenter(
        OrderPresenter_Factory.newOrderPresenter(getOrderModel(), view));
  }

  @SuppressWarnings("unchecked")
  private AddressModel getAddressModel() {
    // Unlike OrderModel, AddressModel also gets member injection after construction, which
    // supplies its Gson.
    return injectAddressModel(
        AddressModel_Factory.newAddressModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  @SuppressWarnings("unchecked")
  private AddressPresenter getAddressPresenter() {
    // Pairs a new AddressModel with the address view that was bound through the builder.
    return injectAddressPresenter(
        AddressPresenter_Factory.newAddressPresenter(getAddressModel(), addressView));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    this.addressView = builder.addressView;
  }

  @Override
  public void inject(GoodsBalanceActivity activity) {
    injectGoodsBalanceActivity(activity);
  }

  @CanIgnoreReturnValue
  @SuppressWarnings("unchecked")
  private OrderPresenter injectOrderPresenter(OrderPresenter instance) {
    // The constructor takes only the model and view; the error handler, app manager and
    // application are set afterwards from AppComponent, each null-checked.
    OrderPresenter_MembersInjector.injectMErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    OrderPresenter_MembersInjector.injectMAppManager(
        instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    OrderPresenter_MembersInjector.injectMApplication(
        instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  @SuppressWarnings("unchecked")
  private AddressModel injectAddressModel(AddressModel instance) {
    AddressModel_MembersInjector.injectGson(
        instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  @SuppressWarnings("unchecked")
  private AddressPresenter injectAddressPresenter(AddressPresenter instance) {
    // The address presenter receives only the error handler and the app manager, not the
    // application.
    AddressPresenter_MembersInjector.injectMErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    AddressPresenter_MembersInjector.injectMAppManager(
        instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  @SuppressWarnings("unchecked")
  private GoodsBalanceActivity injectGoodsBalanceActivity(GoodsBalanceActivity instance) {
    // The steps run in order: the order presenter goes into the arms base mPresenter field, then
    // Gson through the project's own base-activity injector, then the address presenter into the
    // activity's own field. If a later step throws, the fields set by earlier steps stay set.
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    GoodsBalanceActivity_MembersInjector.injectAddressPresenter(instance, getAddressPresenter());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated; the last value wins.
   */
  private static final class Builder implements BalanceComponent.Builder {
    private AppComponent appComponent;

    private OrderContract.View view;

    private AddressContract.View addressView;

    @Override
    public BalanceComponent build() {
      // The checks run as appComponent, then view, then addressView. For example, with only view
      // set, the message names AppComponent, even though addressView is also missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OrderContract.View.class.getCanonicalName() + " must be set");
      }
      if (addressView == null) {
        throw new IllegalStateException(AddressContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBalanceComponent(this);
    }

    @Override
    public Builder view(OrderContract.View view) {
      // A null argument fails here at once with NullPointerException, rather than later in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }


    @Override
    public Builder addressView(AddressContract.View view) {
      this.addressView = Preconditions.checkNotNull(view);
      return this;
    }


    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
