/*
 * Wires ExpressPostActivity's dependencies for one activity scope. The Builder supplies the
 * AppComponent and the view, initialize wraps AppComponent accessors as providers and memoizes the
 * ExpressPostModel provider, and inject builds a new ExpressPostPresenter from that model and the
 * view. Unlike the order component, the presenter receives both the Rx error handler and Gson
 * before being stored in the activity along with Gson. Any null returned by AppComponent throws
 * NullPointerException at the point it is read.
 */
package cn.welverex.lzm.express.di.component;

import cn.welverex.lzm.express.mvp.contract.ExpressPostContact;
import cn.welverex.lzm.express.mvp.model.ExpressPostModel;
import cn.welverex.lzm.express.mvp.model.ExpressPostModel_Factory;
import cn.welverex.lzm.express.mvp.presenter.ExpressPostPresenter;
import cn.welverex.lzm.express.mvp.presenter.ExpressPostPresenter_Factory;
import cn.welverex.lzm.express.mvp.presenter.ExpressPostPresenter_MembersInjector;
import cn.welverex.lzm.express.mvp.ui.activity.ExpressPostActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpressPostComponent implements ExpressPostComponent {
  /**
   * Held so member injection can read rxErrorHandler and gson directly.
   */
  private AppComponent appComponent;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private Provider<ExpressPostModel> expressPostModelProvider;

  private ExpressPostContact.View view;

  private DaggerExpressPostComponent(Builder builder) {
    initialize(builder);
  }

  public static ExpressPostComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter per call; only the model behind it is shared across calls.
   */
  private ExpressPostPresenter getExpressPostPresenter() {
    return injectExpressPostPresenter(ExpressPostPresenter_Factory.newExpressPostPresenter(
        expressPostModelProvider.get(), view));
  }

  /**
   * Order matters only in that the gson and repository providers exist before the model factory
   * that takes them is created.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    // DoubleCheck caches the first model produced, so repeated injects on one component see the
    // same ExpressPostModel.
    this.expressPostModelProvider = DoubleCheck.provider(ExpressPostModel_Factory.create(repositoryManagerProvider, gsonProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ExpressPostActivity activity) {
    injectExpressPostActivity(activity);
  }

  @CanIgnoreReturnValue
  private ExpressPostPresenter injectExpressPostPresenter(ExpressPostPresenter instance) {
    ExpressPostPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    ExpressPostPresenter_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ExpressPostActivity injectExpressPostActivity(ExpressPostActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getExpressPostPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters null-check their argument immediately, and build refuses to proceed until both the
   * AppComponent and the view have been given.
   */
  private static final class Builder implements ExpressPostComponent.Builder {
    private AppComponent appComponent;

    private ExpressPostContact.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ExpressPostContact.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ExpressPostComponent build() {
      // Throws IllegalStateException with the missing type's canonical name rather than building a
      // component with an unset input.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ExpressPostContact.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpressPostComponent(this);
    }
  }

  /**
   * Forwards to AppComponent.gson() on every get, throwing NullPointerException on a null result.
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
   * Forwards to AppComponent.repositoryManager() on every get under the same null check.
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
