/*
 * Declares an activity-scoped component that can inject either ShopIndexActivity or
 * OnlineHallShopFragment. It uses ShopModule's model bindings and AppComponent's shared services.
 */
package cn.welverex.ec.di.shop;

import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.ShopContract;
import cn.welverex.ec.mvp.view.ShopIndexActivity;
import cn.welverex.ec.mvp.view.fragment.OnlineHallShopFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShopModule.class, dependencies = AppComponent.class)
public interface ShopComponent {
    void inject(ShopIndexActivity activity);

    void inject(OnlineHallShopFragment onlineHallShopFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder shopView(ShopContract.View view);

        @BindsInstance
        Builder couponView(CouponContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShopComponent build();
    }
}
