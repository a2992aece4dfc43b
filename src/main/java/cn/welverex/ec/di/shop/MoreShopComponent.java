/*
 * Declares an activity-scoped component that injects MoreShopFragment. It takes its model binding
 * from MoreShopModule and its shared services from AppComponent.
 */
package cn.welverex.ec.di.shop;

import cn.welverex.ec.mvp.contract.MoreShopContract;
import cn.welverex.ec.mvp.view.fragment.MoreShopFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MoreShopModule.class, dependencies = AppComponent.class)
public interface MoreShopComponent {
    void inject(MoreShopFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MoreShopContract.View view);

        Builder appComponent(AppComponent appComponent);

        MoreShopComponent build();
    }
}
