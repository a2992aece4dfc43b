/*
 * Implements the announcement component by wiring each dependency directly. The builder checks
 * that both the app component and the view were given, and the component keeps them in two fields.
 * Each inject call then builds a fresh model and presenter from those fields and the app
 * component's services. The presenter is constructed with the model, view and error handler, then
 * its error-handler field is set before it is stored in the activity. Nothing is cached, so two
 * inject calls produce two distinct presenters.
 */
package cn.welverex.notices.di;

import cn.welverex.notices.AnnouncementActivity;
import cn.welverex.notices.AnnouncementDetailActivity;
import cn.welverex.notices.mvp.AnnouncementContract;
import cn.welverex.notices.mvp.AnnouncementModel;
import cn.welverex.notices.mvp.AnnouncementPresenter;
import cn.welverex.notices.mvp.AnnouncementPresenter_Factory;
import cn.welverex.notices.mvp.AnnouncementPresenter_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "ProtoFieldName",
  "PublicConstructor",
  "deprecation"
})
public final class DaggerAnnouncementComponent implements AnnouncementComponent {
  private AnnouncementContract.View announcementView;

  private AppComponent appComponent;

  private DaggerAnnouncementComponent(Builder builder) {
    initialize(builder);
  }

  public static AnnouncementComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new model on each call. A null repository manager from the app component throws a
  // NullPointerException here rather than failing later inside the model.
  private AnnouncementModel getAnnouncementModel() {
    return new AnnouncementModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  // The error handler is fetched twice: once for the constructor and once by the members injector,
  // which is what actually stores it in the presenter's field.
  private AnnouncementPresenter getAnnouncementPresenter() {
    return injectAnnouncementPresenter(AnnouncementPresenter_Factory.newAnnouncementPresenter(getAnnouncementModel(), announcementView, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method")));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.announcementView = builder.announcementView;
  }

  @Override
  public void inject(AnnouncementActivity activity) {
    injectAnnouncementActivity(activity);
  }

  @Override
  public void inject(AnnouncementDetailActivity activity) {
    injectAnnouncementDetailActivity(activity);
  }

  @CanIgnoreReturnValue
  private AnnouncementPresenter injectAnnouncementPresenter(AnnouncementPresenter instance) {
    AnnouncementPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private AnnouncementActivity injectAnnouncementActivity(AnnouncementActivity instance) {
    // Sets the presenter on the framework base activity, then the Gson on the app's own base
    // activity; both injector classes share a simple name, so the second must be fully qualified.
    BaseActivity_MembersInjector.injectMPresenter(instance, getAnnouncementPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private AnnouncementDetailActivity injectAnnouncementDetailActivity(
      AnnouncementDetailActivity instance) {
    // Same two steps as for AnnouncementActivity; each call still creates its own presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, getAnnouncementPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements AnnouncementComponent.Builder {
    private AnnouncementContract.View announcementView;

    private AppComponent appComponent;

    @Override
    public AnnouncementComponent build() {
      // Checking both dependencies at build time makes a missing one fail with the type's name
      // instead of a null dereference later during inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (announcementView == null) {
        throw new IllegalStateException(AnnouncementContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnnouncementComponent(this);
    }

    @Override
    public Builder announcementView(AnnouncementContract.View view) {
      // Nulls are rejected immediately, so the null checks in build only catch a setter that was
      // never called.
      this.announcementView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
