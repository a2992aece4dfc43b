/*
 * Implements the list component by wiring the fragment's graph step by step. The builder checks
 * that both the app component and the view were given, and the constructor copies them into
 * fields. inject() then builds a fresh BaseListModel and passes it with the view to the presenter
 * factory. It sets the presenter's error handler, then the fragment's presenter and Gson. Every
 * shared object is fetched from the AppComponent at injection time, and a null from any of its
 * getters stops injection with an exception.
 */
package cn.welverex.discovery.di.baselist;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.model.BaseListModel;
import cn.welverex.commom.mvp.presenter.BaseListPresenter;
import cn.welverex.commom.mvp.presenter.BaseListPresenter_Factory;
import cn.welverex.commom.mvp.presenter.BaseListPresenter_MembersInjector;
import cn.welverex.discovery.ui.fragment.BaseListFragment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Dagger-generated implementation of {@link BaseListComponent}.
 */
public final class DaggerBaseListComponent implements BaseListComponent {
    private AppComponent appComponent;
    private BaseListContract.View view;

    private DaggerBaseListComponent(DaggerBaseListComponent.Builder builder) {
        initialize(builder);
    }

    public static BaseListComponent.Builder builder() {
        return new DaggerBaseListComponent.Builder();
    }

    /**
     * Asks the app component for its repository manager on every call, so each injection gets its
     * own model; a null manager throws here instead of reaching the model constructor.
     */
    private BaseListModel getBaseListModel() {
        return new BaseListModel(Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The model is built before the presenter, and the view comes from the builder; the error
     * handler is set after construction because it is a member, not a constructor argument.
     */
    private BaseListPresenter getBaseListPresenter() {
        return injectBaseListPresenter(BaseListPresenter_Factory.newBaseListPresenter(getBaseListModel(), view));
    }

    private void initialize(DaggerBaseListComponent.Builder builder) {
        appComponent = builder.appComponent;
        view = builder.view;
    }

    @Override
    public void inject(BaseListFragment fragment) {
        injectBaseListFragment(fragment);
    }

    @CanIgnoreReturnValue
    private BaseListPresenter injectBaseListPresenter(BaseListPresenter presenter) {
        BaseListPresenter_MembersInjector.injectMErrorHandler(presenter,
                Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method"));
        return presenter;
    }

    @CanIgnoreReturnValue
    private BaseListFragment injectBaseListFragment(BaseListFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, getBaseListPresenter());
        // Fully qualified because the app's own BaseFragment_MembersInjector, which sets Gson,
        // shares its simple name with the imported framework injector.
        cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(fragment,
                Preconditions.checkNotNull(appComponent.gson(),
                "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    private static final class Builder implements BaseListComponent.Builder {
        private AppComponent appComponent;
        private BaseListContract.View view;

        @Override
        public BaseListComponent build() {
            // Both setters must run before build; whichever is missing is named in the exception,
            // and the app component is checked first.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(BaseListContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerBaseListComponent(this);
        }

        @Override
        public DaggerBaseListComponent.Builder view(BaseListContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerBaseListComponent.Builder appComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
