/*
 * Implements StartPageComponent by wiring the four start-page activities to a UserPresenter, built
 * from objects taken out of a parent AppComponent and the view passed to the builder. Construction
 * goes builder, build, then initialize, which sets up the providers once. Each inject call then
 * builds a fresh presenter, fills its three injected fields from AppComponent, and hands it to the
 * activity along with a Gson instance. The one UserModel, cached by DoubleCheck, is shared by
 * every presenter this component instance creates.
 */
package cn.welverex.lzm.startpage.di;

import cn.welverex.lzm.startpage.mvp.UserContract;
import cn.welverex.lzm.startpage.mvp.UserModel;
import cn.welverex.lzm.startpage.mvp.UserModel_Factory;
import cn.welverex.lzm.startpage.mvp.UserPresenter;
import cn.welverex.lzm.startpage.mvp.UserPresenter_Factory;
import cn.welverex.lzm.startpage.mvp.UserPresenter_MembersInjector;
import cn.welverex.lzm.startpage.ui.BaseLoginActivity;
import cn.welverex.lzm.startpage.ui.ForgetPwActivity;
import cn.welverex.lzm.startpage.ui.RegisterActivity;
import cn.welverex.lzm.startpage.ui.RegisterNextActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStartPageComponent implements StartPageComponent {
  /**
   * Kept so the inject methods can fetch the error handler, app manager, application and Gson at
   * injection time rather than at build time.
   */
  private AppComponent appComponent;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the UserModel and later calls return that
   * same instance for the life of this component.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * The view bound through the builder; every presenter created by this component receives this
   * same view.
   */
  private UserContract.View view;

  private DaggerStartPageComponent(Builder builder) {
    initialize(builder);
  }

  public static StartPageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call, so two inject calls yield two presenters that share one
   * model and one view. The constructor-only instance is completed by injectUserPresenter before
   * it is returned.
   */
  private UserPresenter getUserPresenter() {
    return injectUserPresenter(
        UserPresenter_Factory.newUserPresenter(userModelProvider.get(), view));
  }

  /**
   * Order matters: the repository manager provider must exist before the model factory that wraps
   * it is created, or that factory would hold a null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.userModelProvider =
        DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BaseLoginActivity activity) {
    injectBaseLoginActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(RegisterNextActivity activity) {
    injectRegisterNextActivity(activity);
  }

  @Override
  public void inject(ForgetPwActivity activity) {
    injectForgetPwActivity(activity);
  }

  @CanIgnoreReturnValue
  private UserPresenter injectUserPresenter(UserPresenter instance) {
    // Each AppComponent value is checked for null here, so a parent that returns null fails with a
    // NullPointerException during injection instead of leaving a null field in the presenter.
    UserPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    UserPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    UserPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private BaseLoginActivity injectBaseLoginActivity(BaseLoginActivity instance) {
    // The presenter is set through the com.jess.arms BaseActivity injector and Gson through the
    // one in cn.welverex.commom.ui. The other three activity inject methods repeat this same
    // two-step pattern.
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RegisterNextActivity injectRegisterNextActivity(RegisterNextActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ForgetPwActivity injectForgetPwActivity(ForgetPwActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider, calling it on every get and rejecting a
   * null result.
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

  /**
   * Collects the two required inputs. Both setters reject null at once, and build rejects any
   * input that was never set.
   */
  private static final class Builder implements StartPageComponent.Builder {
    private AppComponent appComponent;

    private UserContract.View view;

    @Override
    public StartPageComponent build() {
      // Example: calling build after only view(...) stops here with an IllegalStateException
      // naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartPageComponent(this);
    }

    @Override
    public Builder view(UserContract.View view) {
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
