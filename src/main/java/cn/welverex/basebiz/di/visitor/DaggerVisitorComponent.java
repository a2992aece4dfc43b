/*
 * Implements VisitorComponent for the visit verification screen. The builder takes an AppComponent
 * and a view, build refuses to proceed unless both are set, and the constructor copies them into
 * fields. Each inject call builds a new VisitorModel on the app's repository manager and creates a
 * VerifyVisitPresenter from it and the view. It fills the presenter's app manager, application and
 * Rx error handler, then stores the presenter and the app's Gson into the activity.
 */
package cn.welverex.basebiz.di.visitor;

import cn.welverex.basebiz.mvp.contract.VisitorContract;
import cn.welverex.basebiz.mvp.model.VisitorModel;
import cn.welverex.basebiz.mvp.presenter.VerifyVisitPresenter;
import cn.welverex.basebiz.mvp.presenter.VerifyVisitPresenter_Factory;
import cn.welverex.basebiz.mvp.presenter.VerifyVisitPresenter_MembersInjector;
import cn.welverex.basebiz.ui.activity.msg.VerifyVisitActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVisitorComponent implements VisitorComponent {
  // Held after build; all app-level objects are pulled from it during each inject rather than at
  // build time.
  private AppComponent appComponent;

  private VisitorContract.View view;

  private DaggerVisitorComponent(Builder builder) {
    initialize(builder);
  }

  public static VisitorComponent.Builder builder() {
    return new Builder();
  }

  private VisitorModel getVisitorModel() {
    return new VisitorModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  // Construction and field injection are separate steps: the presenter's three injected fields are
  // still null inside its constructor and are set just after it returns.
  private VerifyVisitPresenter getVerifyVisitPresenter() {
    return injectVerifyVisitPresenter(VerifyVisitPresenter_Factory.newVerifyVisitPresenter(getVisitorModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(VerifyVisitActivity activity) {
    injectVerifyVisitActivity(activity);
  }

  @CanIgnoreReturnValue
  private VerifyVisitPresenter injectVerifyVisitPresenter(VerifyVisitPresenter instance) {
    // Each getter result is null-checked; a null from the app component throws
    // NullPointerException with the given message.
    VerifyVisitPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    VerifyVisitPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    VerifyVisitPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private VerifyVisitActivity injectVerifyVisitActivity(VerifyVisitActivity instance) {
    // The presenter is built first, so if building it throws, the activity does not receive its
    // Gson either.
    BaseActivity_MembersInjector.injectMPresenter(instance, getVerifyVisitPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements VisitorComponent.Builder {
    private AppComponent appComponent;

    private VisitorContract.View view;

    @Override
    public Builder view(VisitorContract.View view) {
      // checkNotNull rejects a null view immediately, so build can only find it unset if this
      // method was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VisitorComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(VisitorContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVisitorComponent(this);
    }
  }
}
