/*
 * Wires AuthComponent for seven activities: user auth, three visitor-invite screens, and the login
 * and logout service screens. The Builder must receive both an AppComponent and a
 * UserAuthContract.View before build, and the component keeps only those two. Each inject call
 * then creates a new UserAuthModel and UserAuthPresenter, gives the presenter the RxJava error
 * handler, and sets that presenter and the app's Gson on the activity.
 */
package cn.welverex.basebiz.di.auth;

import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.model.UserAuthModel;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter_Factory;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter_MembersInjector;
import cn.welverex.basebiz.ui.activity.LoginServiceCodeActivity;
import cn.welverex.basebiz.ui.activity.LogoutServiceActivity;
import cn.welverex.basebiz.ui.activity.LogoutServiceErrorActivity;
import cn.welverex.basebiz.ui.activity.UserAuthActivity;
import cn.welverex.basebiz.ui.activity.VisitorInviteActivity;
import cn.welverex.basebiz.ui.activity.VisitorInviteDetailsActivity;
import cn.welverex.basebiz.ui.activity.VisitorInviteRecordActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerAuthComponent implements AuthComponent {
  /**
   * Set once in initialize; every model, presenter and Gson lookup goes through it.
   */
  private AppComponent appComponent;

  /**
   * Every presenter built by this component is given this same view, whichever activity it is for.
   */
  private UserAuthContract.View view;

  /**
   * Reachable only through Builder.build, which has already checked both fields for null.
   */
  private DaggerAuthComponent(Builder builder) {
    initialize(builder);
  }

  public static AuthComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new model on each call, with nothing cached. checkNotNull throws NullPointerException with
   * the given message if the AppComponent returns a null repository manager.
   */
  private UserAuthModel getUserAuthModel() {
    return new UserAuthModel(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The model is built first because it is a constructor argument. The error handler is set after
   * construction, so it is not yet available inside the presenter's constructor.
   */
  private UserAuthPresenter getUserAuthPresenter() {
    return injectUserAuthPresenter(
        UserAuthPresenter_Factory.newUserAuthPresenter(getUserAuthModel(), view));
  }

  private void initialize(
      final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  /**
   * Each inject overload hands off to the private injector for its own activity type.
   */
  @Override
  public void inject(
    UserAuthActivity activity) {
      injectUserAuthActivity(activity);
    }

  @Override
  public void inject(
    VisitorInviteActivity activity) {
      injectVisitorInviteActivity(activity);
    }

  @Override
  public void inject(
    VisitorInviteRecordActivity activity) {
      injectVisitorInviteRecordActivity(activity);
    }

  @Override
  public void inject(
    VisitorInviteDetailsActivity activity) {
      injectVisitorInviteDetailsActivity(activity);
    }

  @Override
  public void inject(
    LogoutServiceActivity activity) {
      injectLogoutServiceActivity(activity);
    }

  @Override
  public void inject(
    LoginServiceCodeActivity activity) {
      injectLoginServiceCodeActivity(activity);
    }

  @Override
  public void inject(
    LogoutServiceErrorActivity activity) {
      injectLogoutServiceErrorActivity(activity);
    }

  @CanIgnoreReturnValue
  private UserAuthPresenter injectUserAuthPresenter(UserAuthPresenter instance) {
    // Field injection happens after the constructor returns; a null handler from the AppComponent
    // fails here with NullPointerException.
    UserAuthPresenter_MembersInjector.injectMErrorHandler(instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private UserAuthActivity injectUserAuthActivity(UserAuthActivity instance) {
    // Two helpers from different packages run in turn: the first sets mPresenter, the second sets
    // gson.
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserAuthPresenter());
    // Because getUserAuthPresenter builds a new presenter each time, no two activities share one.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private VisitorInviteActivity injectVisitorInviteActivity(VisitorInviteActivity instance) {
    // Same steps as for UserAuthActivity: a fresh presenter, then Gson.
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserAuthPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private VisitorInviteRecordActivity injectVisitorInviteRecordActivity(
      VisitorInviteRecordActivity instance) {
    // Same steps: a new presenter, then Gson.
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserAuthPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private VisitorInviteDetailsActivity injectVisitorInviteDetailsActivity(
      VisitorInviteDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserAuthPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LogoutServiceActivity injectLogoutServiceActivity(LogoutServiceActivity instance) {
    // Same steps: a new presenter, then Gson.
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserAuthPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginServiceCodeActivity injectLoginServiceCodeActivity(LoginServiceCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserAuthPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LogoutServiceErrorActivity injectLogoutServiceErrorActivity(
      LogoutServiceErrorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserAuthPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; any setter may be called again to replace its value before
   * build.
   */
  private static final class Builder implements AuthComponent.Builder {
    private UserAuthContract.View view;

    private AppComponent appComponent;

    @Override
    public AuthComponent build() {
      // The check happens here rather than in the setters, because a setter only rejects a null
      // argument and cannot tell whether it was ever called. For example, calling build() after
      // only view(...) throws IllegalStateException naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserAuthContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthComponent(this);
    }

    @Override
    public Builder view(UserAuthContract.View view) {
      // A null argument throws NullPointerException at once, before build is ever reached.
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
