/*
 * Declares an activity-scoped Dagger component that injects a BaseListFragment. It takes shared
 * services from AppComponent and gets the list model binding from BaseListModule. Its builder must
 * receive both the view and the AppComponent before build().
 */
package cn.welverex.basebiz.di.baselist;

import cn.welverex.basebiz.fragment.BaseListFragment;
import cn.welverex.commom.mvp.contract.BaseListContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BaseListModule.class)
public interface BaseListComponent {
    void inject(BaseListFragment fragment);


    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, so the presenter can be constructed with it.
         */
        @BindsInstance
        Builder view(BaseListContract.View view);

        Builder appComponent(AppComponent appComponent);

        BaseListComponent build();
    }
}
