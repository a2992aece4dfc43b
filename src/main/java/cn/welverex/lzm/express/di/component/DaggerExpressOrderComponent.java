/*
 * Wires ExpressOrderActivity's dependencies for one activity scope. The Builder collects the
 * AppComponent and the view, and initialize turns AppComponent accessors into providers and
 * memoizes the model provider. Calling inject then builds a fresh ExpressOrderPresenter from the
 * shared model and the view, gives it the app's Rx error handler, and stores it plus the app Gson
 * in the activity. Every value read from AppComponent is null-checked, so a null there throws
 * NullPointerException when read.
 */
package cn.welverex.lzm.express.di.component;

import cn.welverex.lzm.express.mvp.contract.ExpressOrderContact;
import cn.welverex.lzm.express.mvp.model.ExpressOrderModel;
import cn.welverex.lzm.express.mvp.model.ExpressOrderModel_Factory;
import cn.welverex.lzm.express.mvp.presenter.ExpressOrderPresenter;
import cn.welverex.lzm.express.mvp.presenter.ExpressOrderPresenter_Factory;
import cn.welverex.lzm.express.mvp.presenter.ExpressOrderPresenter_MembersInjector;
import cn.welverex.lzm.express.mvp.ui.activity.ExpressOrderActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpressOrderComponent implements ExpressOrderComponent {
  /**
   * Kept to read rxErrorHandler and gson directly during member injection, apart from the provider
   * wrappers.
   */
  private AppComponent appComponent;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private Provider<ExpressOrderModel> expressOrderModelProvider;

  private ExpressOrderContact.View view;

  private DaggerExpressOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static ExpressOrderComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call makes a new presenter, though the model it receives is the same instance
   * every time.
   */
  private ExpressOrderPresenter getExpressOrderPresenter() {
    return injectExpressOrderPresenter(ExpressOrderPresenter_Factory.newExpressOrderPresenter(
        expressOrderModelProvider.get(), view));
  }

  /**
   * The two wrapper providers only store the AppComponent; its accessors are called each time
   * their get runs.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    // DoubleCheck memoizes the factory, so the model is created on first get and reused for every
    // later inject on this component.
    this.expressOrderModelProvider = DoubleCheck.provider(ExpressOrderModel_Factory.create(repositoryManagerProvider, gsonProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ExpressOrderActivity activity) {
    injectExpressOrderActivity(activity);
  }

  /**
   * Sets the presenter's mErrorHandler; checkNotNull throws NullPointerException with the given
   * message if AppComponent returns null.
   */
  @CanIgnoreReturnValue
  private ExpressOrderPresenter injectExpressOrderPresenter(ExpressOrderPresenter instance) {
    ExpressOrderPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ExpressOrderActivity injectExpressOrderActivity(ExpressOrderActivity instance) {
    // Presenter first, then Gson; each goes through a different BaseActivity injector, the arms
    // one for mPresenter and the module's common one for gson.
    BaseActivity_MembersInjector.injectMPresenter(instance, getExpressOrderPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; setters reject null at once with NullPointerException, and
   * build rejects any input never set.
   */
  private static final class Builder implements ExpressOrderComponent.Builder {
    private AppComponent appComponent;

    private ExpressOrderContact.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ExpressOrderContact.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ExpressOrderComponent build() {
      // An unset input is caught here with IllegalStateException naming the missing type, before
      // any provider is built.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ExpressOrderContact.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpressOrderComponent(this);
    }
  }

  /**
   * Adapts AppComponent.gson() to a Provider, calling it afresh on every get and rejecting a null
   * result.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for repositoryManager(), consumed by the model factory.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
