/*
 * Declares the Dagger component that fills a GoodsBalanceActivity with its order and address
 * collaborators. Shared app-wide objects come from AppComponent, and the two view instances come
 * from its builder.
 */
package cn.welverex.ec.di.order;

import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.view.GoodsBalanceActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = BalanceModule.class
)
public interface BalanceComponent {
    void inject(GoodsBalanceActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Both views are bound as instances, so the caller must pass each one before build.
         */
        @BindsInstance
        Builder addressView(AddressContract.View addressView);

        @BindsInstance
        Builder view(OrderContract.View view);

        /**
         * AppComponent is a component dependency, not a bound instance; its exposed methods supply
         * the repository manager, Gson and the error handling objects.
         */
        Builder appComponent(AppComponent appComponent);

        BalanceComponent build();

    }
}
