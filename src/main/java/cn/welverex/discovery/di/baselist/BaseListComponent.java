/*
 * Declares the activity-scoped graph that fills a BaseListFragment. It draws on an AppComponent
 * and BaseListModule, and the list view is handed in through the builder before build.
 */
package cn.welverex.discovery.di.baselist;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.discovery.ui.fragment.BaseListFragment;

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
         * The supplied view becomes a binding of its own, so the presenter can receive it as a
         * constructor argument.
         */
        @BindsInstance
        BaseListComponent.Builder view(BaseListContract.View view);

        BaseListComponent.Builder appComponent(AppComponent appComponent);

        BaseListComponent build();
    }
}
