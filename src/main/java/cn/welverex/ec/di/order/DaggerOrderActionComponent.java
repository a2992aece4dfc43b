/*
 * Implements OrderActionComponent for the order progress dialog. The builder takes an AppComponent
 * and an OrderActionContract.View, build checks that both are present, and the component keeps
 * them in fields. Each inject call creates an OrderActionModel over the app's repository manager
 * and an OrderActionsPresenter over that model and the view. It fills the presenter's error
 * handler, app manager and application, then stores the presenter in the dialog. Nothing is
 * cached, so every inject yields a new presenter and model.
 */
package cn.welverex.ec.di.order;

import cn.welverex.ec.dialog.OrderProgressDialog;
import cn.welverex.ec.dialog.OrderProgressDialog_MembersInjector;
import cn.welverex.ec.mvp.contract.OrderActionContract;
import cn.welverex.ec.mvp.model.OrderActionModel;
import cn.welverex.ec.mvp.presenter.OrderActionsPresenter;
import cn.welverex.ec.mvp.presenter.OrderActionsPresenter_Factory;
import cn.welverex.ec.mvp.presenter.OrderActionsPresenter_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerOrderActionComponent implements OrderActionComponent {
    /**
     * Assigned once in initialize from the builder and never null afterwards, because build
     * rejects a missing value.
     */
    private AppComponent appComponent;

    private OrderActionContract.View view;

    private DaggerOrderActionComponent(Builder builder) {
        initialize(builder);
    }

    public static OrderActionComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private OrderActionModel getOrderActionModel() {
        // The repository manager is requested anew for each model; a null result throws
        // NullPointerException before the model is built.
        return new OrderActionModel(
                Preconditions.checkNotNull(
                        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));

    }

    @SuppressWarnings("unchecked")
    private OrderActionsPresenter getOrderActionsPresenter() {
        // The model is made first because the presenter's constructor needs it together with the
        // view.
        return injectOrderActionsPresenter(
                OrderActionsPresenter_Factory.newOrderActionsPresenter(getOrderActionModel(), view));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.view = builder.view;
    }

    @Override
    public void inject(OrderProgressDialog orderProgressDialog) {
        injectOrderProgressDialog(orderProgressDialog);
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("unchecked")
    private OrderActionsPresenter injectOrderActionsPresenter(
            OrderActionsPresenter instance) {
        // Three fields are filled after construction, in this order: error handler, app manager,
        // application; each value is null-checked as it is fetched.
        OrderActionsPresenter_MembersInjector.injectMErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        OrderActionsPresenter_MembersInjector.injectMAppManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        OrderActionsPresenter_MembersInjector.injectMApplication(
                instance,
                Preconditions.checkNotNull(
                        appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("unchecked")
    private OrderProgressDialog injectOrderProgressDialog(OrderProgressDialog instance) {
        // The dialog receives only the presenter; unlike the activity injectors, no Gson is set
        // here.
        OrderProgressDialog_MembersInjector.injectPresenter(instance, getOrderActionsPresenter());
        return instance;
    }

    private static final class Builder implements OrderActionComponent.Builder {
        private AppComponent appComponent;

        private OrderActionContract.View view;

        @Override
        public OrderActionComponent build() {
            // AppComponent is checked before the view, so if both are missing the exception names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(OrderActionContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderActionComponent(this);
        }

        @Override
        public Builder view(OrderActionContract.View view) {
            // Rejects null immediately with NullPointerException; a missing view surfaces only in
            // build as IllegalStateException.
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
