/*
 * Wires the platform service screens to their presenter. A Builder collects the app-wide
 * AppComponent and one view, and build checks that both are present. Each inject call then makes a
 * model from the app's repository manager and a presenter from that model and the stored view. The
 * activity receives that presenter plus the app's Gson. Nothing is cached, so two inject calls
 * yield two presenters and two models. Each value taken from AppComponent is null-checked when
 * inject runs, not when build runs.
 */
package cn.welverex.dabaihui.di.service;

import cn.welverex.dabaihui.mvp.contract.PlatformServiceContract;
import cn.welverex.dabaihui.mvp.model.PlatformServiceModel;
import cn.welverex.dabaihui.mvp.presenter.PlatformServicePresenter;
import cn.welverex.dabaihui.mvp.presenter.PlatformServicePresenter_Factory;
import cn.welverex.dabaihui.mvp.presenter.PlatformServicePresenter_MembersInjector;
import cn.welverex.dabaihui.ui.activity.PlatformServiceNewActivity;
import cn.welverex.dabaihui.ui.activity.ServiceContentActivity;
import cn.welverex.dabaihui.ui.activity.ServiceNewsActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Dagger-generated implementation of {@link PlatformServiceComponent}. Each inject call builds a
 * new PlatformServiceModel and PlatformServicePresenter.
 */
public final class DaggerPlatformServiceComponent implements PlatformServiceComponent {
  /**
   * Source of the repository manager, RxErrorHandler and Gson; it is asked again on every inject
   * call rather than once at build.
   */
  private AppComponent appComponent;

  /**
   * The one view given to the builder; every presenter this component makes gets this same view,
   * whichever activity the inject call was for.
   */
  private PlatformServiceContract.View menuView;

  /**
   * Only Builder.build calls this, and only after both builder fields passed their null checks, so
   * neither copied field is null.
   */
  private DaggerPlatformServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static PlatformServiceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A null repository manager from the app component throws NullPointerException with this
   * message.
   */
  private PlatformServiceModel getPlatformServiceModel() {
    return new PlatformServiceModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PlatformServicePresenter getPlatformServicePresenter() {
    // Construction comes before members injection, so the presenter's error handler is still unset
    // while its constructor runs and is set only in injectPlatformServicePresenter.
    return injectPlatformServicePresenter(PlatformServicePresenter_Factory.newPlatformServicePresenter(
        getPlatformServiceModel(), menuView));
  }

  private void initialize(final Builder builder) {
    // Both values are copied once here; later changes to the builder do not reach an already built
    // component.
    this.appComponent = builder.appComponent;
    this.menuView = builder.menuView;
  }

  @Override
  public void inject(PlatformServiceNewActivity activity) {
    // Each inject overload delegates to its own helper, which builds a fresh presenter for that
    // activity.
    injectPlatformServiceNewActivity(activity);
  }

  @Override
  public void inject(ServiceContentActivity activity) {
    injectServiceContentActivity(activity);
  }

  @Override
  public void inject(ServiceNewsActivity activity) {
    injectServiceNewsActivity(activity);
  }

  @CanIgnoreReturnValue
  private PlatformServicePresenter injectPlatformServicePresenter(PlatformServicePresenter instance) {
    // Throws NullPointerException with the message shown if the app component returns no error
    // handler.
    PlatformServicePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PlatformServiceNewActivity injectPlatformServiceNewActivity(
      PlatformServiceNewActivity instance) {
    // The presenter goes in through the arms base injector, Gson through the common one.
    BaseActivity_MembersInjector.injectMPresenter(instance, getPlatformServicePresenter());
    // Gson comes from the app component on each call; a null result throws NullPointerException
    // before the activity is returned.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ServiceContentActivity injectServiceContentActivity(ServiceContentActivity instance) {
    // Same steps as for PlatformServiceNewActivity: a new presenter bound to menuView, then the
    // app's Gson.
    BaseActivity_MembersInjector.injectMPresenter(instance, getPlatformServicePresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ServiceNewsActivity injectServiceNewsActivity(ServiceNewsActivity instance) {
    // Same steps again; this screen's presenter also reports to the builder's menuView.
    BaseActivity_MembersInjector.injectMPresenter(instance, getPlatformServicePresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the two inputs until build; a Builder is made only through the static builder method.
   */
  private static final class Builder implements PlatformServiceComponent.Builder {
    private AppComponent appComponent;

    private PlatformServiceContract.View menuView;

    private Builder() {
    }

    @Override
    public PlatformServiceComponent build() {
      // AppComponent is checked first, so when neither setter was called the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only when appComponent is set; catches a builder whose menuView setter was never
      // called.
      if (menuView == null) {
        throw new IllegalStateException(
            PlatformServiceContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlatformServiceComponent(this);
    }

    @Override
    public Builder menuView(PlatformServiceContract.View view) {
      // A null view fails right here with NullPointerException, so the check in build only catches
      // a setter that was never called.
      this.menuView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same as menuView: a null throws at once and never reaches build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
