/*
 * Implements ActivityComponent for three screens. The static builder collects the AppComponent and
 * view. Each inject call builds a new ActivityModel from the app's repository manager and wraps it
 * with the view in a new ActivityPresenter. It then fills the presenter's error handler, app
 * manager and application, and sets that presenter and the app's Gson on the screen. Nothing is
 * cached, so every inject call produces its own model and presenter. A null from any AppComponent
 * provision method fails at once with NullPointerException.
 */
package cn.welverex.discovery.di.activity;

import cn.welverex.discovery.mvp.contract.ActivityContract;
import cn.welverex.discovery.mvp.model.ActivityModel;
import cn.welverex.discovery.mvp.presenter.ActivityPresenter;
import cn.welverex.discovery.mvp.presenter.ActivityPresenter_Factory;
import cn.welverex.discovery.mvp.presenter.ActivityPresenter_MembersInjector;
import cn.welverex.discovery.ui.activity.ActAttendDetailActivity;
import cn.welverex.discovery.ui.activity.AddInteractiveActivity;
import cn.welverex.discovery.ui.activity.TopicListActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Copied from the builder in initialize and read on every inject call to supply the repository
   * manager, error handler, app manager, application and Gson.
   */
  private AppComponent appComponent;

  private ActivityContract.View view;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static ActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh model on each call; the checkNotNull message is what is thrown if
   * repositoryManager() returns null.
   */
  private ActivityModel getActivityModel() {
    return new ActivityModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ActivityPresenter getActivityPresenter() {
    // Construction comes first and member injection second, so the presenter's constructor cannot
    // rely on mErrorHandler, mAppManager or mApplication being set yet.
    return injectActivityPresenter(ActivityPresenter_Factory.newActivityPresenter(getActivityModel(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(ActAttendDetailActivity actAttendDetailActivity) {
    injectActAttendDetailActivity(actAttendDetailActivity);
  }

  @Override
  public void inject(TopicListActivity topicListActivity) {
    injectTopicListActivity(topicListActivity);
  }

  @Override
  public void inject(AddInteractiveActivity addInteractiveActivity) {
    injectAddInteractiveActivity(addInteractiveActivity);
  }

  @CanIgnoreReturnValue
  private ActivityPresenter injectActivityPresenter(ActivityPresenter instance) {
    ActivityPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    ActivityPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    ActivityPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ActAttendDetailActivity injectActAttendDetailActivity(ActAttendDetailActivity instance) {
    // Each call to getActivityPresenter builds a new presenter, so injecting the same screen twice
    // replaces its presenter with a different instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, getActivityPresenter());
    // Two BaseActivity_MembersInjector classes are in play, one from com.jess.arms.base and one
    // from cn.welverex.commom.ui, which is why this one is fully qualified.
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private TopicListActivity injectTopicListActivity(TopicListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getActivityPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private AddInteractiveActivity injectAddInteractiveActivity(AddInteractiveActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getActivityPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Kept private, so callers reach it only through builder(), typed as ActivityComponent.Builder.
   */
  private static final class Builder implements ActivityComponent.Builder {
    private AppComponent appComponent;

    private ActivityContract.View view;

    @Override
    public Builder view(ActivityContract.View view) {
      // Rejects null immediately with NullPointerException, so the null checks in build only catch
      // a setter that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // For a missing AppComponent the message reads com.jess.arms.di.component.AppComponent must
      // be set; a missing view gives cn.welverex.discovery.mvp.contract.ActivityContract.View must
      // be set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ActivityContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  }
}
