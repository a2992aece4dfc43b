/*
 * Declares the Dagger component shared by the order detail activity and the order list fragment.
 * Both get their collaborators from AppComponent, plus one order view bound through the builder.
 */
package cn.welverex.ec.di.order;

import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.view.BaseOrderDetailActivity;
import cn.welverex.ec.mvp.view.fragment.OrderListFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = OrderModule.class
)
public interface OrderComponent {
    /**
     * There are two inject overloads; the argument's static type picks which one runs.
     */
    void inject(BaseOrderDetailActivity activity);

    void inject(OrderListFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(OrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderComponent build();

    }
}
