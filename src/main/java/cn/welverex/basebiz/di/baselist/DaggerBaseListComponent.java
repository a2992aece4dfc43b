/*
 * Implements BaseListComponent for a BaseListFragment. builder() returns a Builder that must
 * receive an AppComponent and a view before build() creates the component. Each inject call builds
 * a new BaseListModel from the AppComponent's repository manager and wraps it, with the stored
 * view, in a new BaseListPresenter. It then gives that presenter the error handler and sets the
 * presenter and a Gson instance on the fragment. The two fields are set once at construction and
 * are shared by every later injection.
 */
package cn.welverex.basebiz.di.baselist;

import cn.welverex.basebiz.fragment.BaseListFragment;
import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.model.BaseListModel;
import cn.welverex.commom.mvp.presenter.BaseListPresenter;
import cn.welverex.commom.mvp.presenter.BaseListPresenter_Factory;
import cn.welverex.commom.mvp.presenter.BaseListPresenter_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerBaseListComponent implements BaseListComponent {
    private AppComponent appComponent;

    private BaseListContract.View view;

    private DaggerBaseListComponent(Builder builder) {
        initialize(builder);
    }

    public static BaseListComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    /**
     * Not cached: each call constructs a new model, so each injected fragment gets its own. If the
     * AppComponent returns a null repository manager, the check throws NullPointerException with
     * the message shown.
     */
    private BaseListModel getBaseListModel() {
        return new BaseListModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Order matters here: the presenter is first constructed from model and view, and only then is
     * its error-handler field filled in before it is returned.
     */
    private BaseListPresenter getBaseListPresenter() {
        return injectBaseListPresenter(BaseListPresenter_Factory.newBaseListPresenter(getBaseListModel(),view));
    }

    @Override
    public void inject(BaseListFragment fragment) {
        injectBaseListFragment(fragment);
    }


    /**
     * The error handler is a field, so it is absent while the BaseListPresenter constructor runs
     * and is set only afterwards.
     */
    @CanIgnoreReturnValue
    private BaseListPresenter injectBaseListPresenter(BaseListPresenter instance) {
        BaseListPresenter_MembersInjector.injectMErrorHandler(instance,
                Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }
    @CanIgnoreReturnValue
    private BaseListFragment injectBaseListFragment(BaseListFragment instance) {
        // The presenter goes into the field declared by the framework's BaseFragment in
        // com.jess.arms.base. Gson goes into the app's own BaseFragment in cn.welverex.commom.ui;
        // the two injectors share a simple name but differ by package.
        BaseFragment_MembersInjector.injectMPresenter(instance, getBaseListPresenter());
        cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    /**
     * Collects the two required inputs: the setters reject null immediately, and build() rejects
     * any input that was never set.
     */
    private static final class Builder implements BaseListComponent.Builder {
        private AppComponent appComponent;

        private BaseListContract.View view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BaseListComponent build() {
            // Example: builder().view(v).build() without appComponent(...) throws
            // IllegalStateException naming AppComponent, so no component can exist with a missing
            // dependency.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(BaseListContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerBaseListComponent(this);
        }

        @Override
        public Builder view(BaseListContract.View view) {
            // A null view fails here with NullPointerException rather than later during injection.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
