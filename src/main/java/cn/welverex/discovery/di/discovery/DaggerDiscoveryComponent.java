/*
 * Wires the discovery presenter into FeedDetailActivity. The builder demands an app component and
 * a discovery view. inject() then creates a DiscoveryModel from the repository manager and passes
 * view and model to the presenter factory. It sets the presenter's error handler, app manager and
 * application before setting the activity's presenter and Gson. This presenter takes the view
 * before the model and receives three members from the app component, each checked for null.
 */
package cn.welverex.discovery.di.discovery;

import cn.welverex.discovery.mvp.contract.DiscoveryContract;
import cn.welverex.discovery.mvp.model.DiscoveryModel;
import cn.welverex.discovery.mvp.presenter.DiscoveryPresenter;
import cn.welverex.discovery.mvp.presenter.DiscoveryPresenter_Factory;
import cn.welverex.discovery.mvp.presenter.DiscoveryPresenter_MembersInjector;
import cn.welverex.discovery.ui.activity.FeedDetailActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Dagger-generated implementation of {@link DiscoveryComponent}.
 */
public final class DaggerDiscoveryComponent implements DiscoveryComponent {
    private AppComponent appComponent;
    private DiscoveryContract.View view;

    private DaggerDiscoveryComponent(DaggerDiscoveryComponent.Builder builder) {
        initialize(builder);
    }

    public static DiscoveryComponent.Builder builder() {
        return new DaggerDiscoveryComponent.Builder();
    }

    /**
     * Makes a new model on each call; repositoryManager() is asked each time, and a null result
     * throws before the model is built.
     */
    private DiscoveryModel getDiscoveryModel() {
        return new DiscoveryModel(Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private DiscoveryPresenter getDiscoveryPresenter() {
        // The view precedes the model, which is the order the discovery presenter factory takes.
        return injectDiscoveryPresenter(DiscoveryPresenter_Factory.newDiscoveryPresenter(view, getDiscoveryModel()));
    }

    private void initialize(DaggerDiscoveryComponent.Builder builder) {
        // The order of these copies does not matter, because both fields are read only when
        // injection runs.
        view = builder.view;
        appComponent = builder.appComponent;
    }

    @Override
    public void inject(FeedDetailActivity activity) {
        injectFeedDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    private DiscoveryPresenter injectDiscoveryPresenter(DiscoveryPresenter presenter) {
        // The three members are set in sequence after construction, so the presenter's constructor
        // cannot use them; a null getter aborts midway and leaves the earlier members set.
        DiscoveryPresenter_MembersInjector.injectMErrorHandler(presenter,
                Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method"));
        DiscoveryPresenter_MembersInjector.injectMAppManager(presenter,
                Preconditions.checkNotNull(appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method"));
        DiscoveryPresenter_MembersInjector.injectMApplication(presenter,
                Preconditions.checkNotNull(appComponent.application(),
                "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    @CanIgnoreReturnValue
    private FeedDetailActivity injectFeedDetailActivity(FeedDetailActivity activity) {
        // The presenter is fully injected before it reaches the activity. Gson is set afterwards
        // through the app's own base-activity injector, written fully qualified to avoid a clash
        // with the framework import.
        BaseActivity_MembersInjector.injectMPresenter(activity, getDiscoveryPresenter());
        cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(activity,
                Preconditions.checkNotNull(appComponent.gson(),
                "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    private static final class Builder implements DiscoveryComponent.Builder {
        private AppComponent appComponent;
        private DiscoveryContract.View view;

        @Override
        public DiscoveryComponent build() {
            // Missing pieces surface here rather than during injection; the app component is
            // checked first.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(DiscoveryContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerDiscoveryComponent(this);
        }

        @Override
        public DaggerDiscoveryComponent.Builder view(DiscoveryContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerDiscoveryComponent.Builder appComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
