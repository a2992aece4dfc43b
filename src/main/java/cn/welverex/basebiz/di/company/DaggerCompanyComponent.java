/*
 * Implements CompanyComponent. builder() returns a Builder that needs an AppComponent and a
 * CertificationCompanyContract.View, and build() stores both in fields shared by every later
 * injection. Each of the four inject methods builds a new CompanyModel from the repository manager
 * and creates a new CompanyPresenter from that model and the stored view. It then fills in the
 * presenter's error handler, app manager and application, and sets that presenter and Gson on the
 * target. BaseMineFragment also receives its own error handler. A null returned by AppComponent
 * for any of these services throws NullPointerException at injection time.
 */
package cn.welverex.basebiz.di.company;

import cn.welverex.basebiz.fragment.BaseMineFragment;
import cn.welverex.basebiz.fragment.BaseMineFragment_MembersInjector;
import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;
import cn.welverex.basebiz.mvp.model.CompanyModel;
import cn.welverex.basebiz.mvp.presenter.CompanyPresenter;
import cn.welverex.basebiz.mvp.presenter.CompanyPresenter_Factory;
import cn.welverex.basebiz.mvp.presenter.CompanyPresenter_MembersInjector;
import cn.welverex.basebiz.ui.activity.ApplyJoinCompanyActivity;
import cn.welverex.basebiz.ui.activity.ChooseCompanyActivity;
import cn.welverex.basebiz.ui.activity.CompanyIdentifyActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerCompanyComponent implements CompanyComponent {
    private AppComponent appComponent;

    private CertificationCompanyContract.View view;

    private DaggerCompanyComponent(Builder builder) {
        initialize(builder);
    }

    public static CompanyComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    /**
     * A new model is made per call, so two targets injected from one component never share a
     * model, though they do share the view.
     */
    private CompanyModel getCompanyModel() {
        return new CompanyModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The constructor receives only model and view; the other three dependencies are set as fields
     * afterwards, so they are not available inside the CompanyPresenter constructor.
     */
    private CompanyPresenter getCompanyPresenter() {
        return injectCompanyPresenter(CompanyPresenter_Factory.newCompanyPresenter(getCompanyModel(), view));
    }

    @Override
    public void inject(ApplyJoinCompanyActivity activity) {
        injectApplyJoinCompanyActivity(activity);
    }

    @Override
    public void inject(ChooseCompanyActivity activity) {
        injectChooseCompanyActivity(activity);
    }

    @Override
    public void inject(CompanyIdentifyActivity activity) {
        injectCompanyIdentifyActivity(activity);
    }

    @Override
    public void inject(BaseMineFragment fragment) {
        injectBaseMineFragment(fragment);
    }


    /**
     * Sets error handler, app manager and application in that order. Each lookup is checked, so a
     * null service stops injection with the message shown instead of leaving a null field.
     */
    @CanIgnoreReturnValue
    private CompanyPresenter injectCompanyPresenter(CompanyPresenter instance) {
        CompanyPresenter_MembersInjector.injectMErrorHandler(instance,
                Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        CompanyPresenter_MembersInjector.injectMAppManager(instance,
                Preconditions.checkNotNull(appComponent.appManager(),
                        "Cannot return null from a non-@Nullable component method"));
        CompanyPresenter_MembersInjector.injectMApplication(instance,
                Preconditions.checkNotNull(appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Activities take the presenter through the framework's BaseActivity in com.jess.arms.base and
     * Gson through the app's BaseActivity in cn.welverex.commom.ui; the two injectors share a
     * simple name but differ by package.
     */
    @CanIgnoreReturnValue
    private ApplyJoinCompanyActivity injectApplyJoinCompanyActivity(ApplyJoinCompanyActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getCompanyPresenter());
        cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same steps as injectApplyJoinCompanyActivity, and this call still builds its own presenter
     * and model.
     */
    @CanIgnoreReturnValue
    private ChooseCompanyActivity injectChooseCompanyActivity(ChooseCompanyActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getCompanyPresenter());
        cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same steps again, with a presenter created just for this activity.
     */
    @CanIgnoreReturnValue
    private CompanyIdentifyActivity injectCompanyIdentifyActivity(CompanyIdentifyActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getCompanyPresenter());
        cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Unlike the activities, the fragment uses the BaseFragment injectors and then gets a third
     * field, an error handler declared on BaseMineFragment.
     */
    @CanIgnoreReturnValue
    private BaseMineFragment injectBaseMineFragment(BaseMineFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getCompanyPresenter());
        cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        // Filled last; a null from rxErrorHandler() fails here after the presenter and Gson fields
        // have already been set.
        BaseMineFragment_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    /**
     * Holds the inputs until build(): null arguments are rejected at the setter, and missing ones
     * at build().
     */
    private static final class Builder implements CompanyComponent.Builder {
        private AppComponent appComponent;

        private CertificationCompanyContract.View view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CompanyComponent build() {
            // appComponent is checked first, so if neither input was set, the exception names
            // AppComponent, not the view.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(CertificationCompanyContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerCompanyComponent(this);
        }

        @Override
        public Builder view(CertificationCompanyContract.View view) {
            // The interface method carries no nullable marker, so a null view is refused here with
            // NullPointerException.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
