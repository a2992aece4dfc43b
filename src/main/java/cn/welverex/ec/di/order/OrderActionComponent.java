/*
 * Declares the Dagger component that injects an OrderProgressDialog, drawing shared objects from
 * AppComponent and taking the action view as a bound instance from its builder.
 */
package cn.welverex.ec.di.order;

import cn.welverex.ec.dialog.OrderProgressDialog;
import cn.welverex.ec.mvp.contract.OrderActionContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = OrderActionModule.class
)
public interface OrderActionComponent {
    void inject(OrderProgressDialog orderProgressDialog);

    @Component.Builder
    interface Builder {
        /**
         * build fails with IllegalStateException if this is never called.
         */
        @BindsInstance
        Builder view(OrderActionContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderActionComponent build();

    }
}
