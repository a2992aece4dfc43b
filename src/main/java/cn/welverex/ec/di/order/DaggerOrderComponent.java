/*
 * Implements OrderComponent, one component that can inject both the order detail activity and the
 * order list fragment. The builder supplies an AppComponent and an order view, and build refuses
 * to run without either. Each inject call builds a new OrderPresenter over a new OrderModel and
 * the stored view, then sets that presenter and a Gson instance on the target. If one component
 * instance injects both an activity and a fragment, they get separate presenters and share only
 * the view.
 */
package cn.welverex.ec.di.order;

import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.model.OrderModel;
import cn.welverex.ec.mvp.presenter.OrderPresenter;
import cn.welverex.ec.mvp.presenter.OrderPresenter_Factory;
import cn.welverex.ec.mvp.presenter.OrderPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.BaseOrderDetailActivity;
import cn.welverex.ec.mvp.view.fragment.OrderListFragment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerOrderComponent implements OrderComponent {
  /**
   * Both fields are set once from the builder in initialize and read by every getter and injector.
   */
  private AppComponent appComponent;

  private OrderContract.View view;

  private DaggerOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static OrderComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private OrderModel getOrderModel() {
    // A fresh model for every presenter; the repository manager is fetched and null-checked on
    // each call.
    return new OrderModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
    
  }

  @SuppressWarnings("unchecked")
  private OrderPresenter getOrderPresenter() {
    // Nothing is cached, so each call returns a distinct presenter.
    return injectOrderPresenter(
        OrderPresenter_Factory.newOrderPresenter(getOrderModel(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(BaseOrderDetailActivity activity) {
    // Delegates to the private injector and discards its return value.
    injectBaseOrderDetailActivity(activity);
  }

  @Override
  public void inject(OrderListFragment fragment) {
    injectOrderListFragment(fragment);
  }

  @CanIgnoreReturnValue
  @SuppressWarnings("unchecked")
  private OrderPresenter injectOrderPresenter(OrderPresenter instance) {
    OrderPresenter_MembersInjector.injectMErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    OrderPresenter_MembersInjector.injectMAppManager(
        instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    // The application comes last; like the other two values, a null from AppComponent stops
    // injection with NullPointerException.
    OrderPresenter_MembersInjector.injectMApplication(
        instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  @SuppressWarnings("unchecked")
  private BaseOrderDetailActivity injectBaseOrderDetailActivity(BaseOrderDetailActivity instance) {
    // The activity fills mPresenter through the arms BaseActivity injector. gson comes through the
    // separate cn.welverex.commom.ui base injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  @SuppressWarnings("unchecked")
  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    // The fragment path mirrors the activity path through BaseFragment injectors: first the
    // presenter through the arms injector, then Gson through the project's own.
    BaseFragment_MembersInjector.injectMPresenter(instance, getOrderPresenter());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(
        instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements OrderComponent.Builder {
    private AppComponent appComponent;

    private OrderContract.View view;

    @Override
    public OrderComponent build() {
      // The checks run AppComponent first, then view, so the first missing one named is always
      // AppComponent when both are absent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OrderContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComponent(this);
    }

    @Override
    public Builder view(OrderContract.View view) {
      // A null here throws NullPointerException at once, before build is reached.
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
