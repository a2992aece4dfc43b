/*
 * Declares the object graph for list screens, both activity and fragment. The caller supplies the
 * list view and the app-wide component through the builder, and build() returns a component whose
 * inject methods fill the screen's fields.
 */
package cn.welverex.ec.di.baselist;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.ec.mvp.view.BaseListActivity;
import cn.welverex.ec.mvp.view.fragment.BaseListFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BaseListModule.class
        , dependencies = AppComponent.class)
public interface BaseListComponent {

    void inject(BaseListActivity activity);

    void inject(BaseListFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The given view becomes the only list view in this graph, and the presenter is built with
         * it.
         */
        @BindsInstance Builder view(BaseListContract.View view);

        Builder appComponent(AppComponent appComponent);

        BaseListComponent build();
    }
}
