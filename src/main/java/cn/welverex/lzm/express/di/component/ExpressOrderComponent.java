/*
 * Declares the activity-scoped injector for ExpressOrderActivity, built from ExpressOrderModule
 * and the app-wide AppComponent.
 */
package cn.welverex.lzm.express.di.component;

import cn.welverex.lzm.express.di.module.ExpressOrderModule;
import cn.welverex.lzm.express.mvp.contract.ExpressOrderContact;
import cn.welverex.lzm.express.mvp.ui.activity.ExpressOrderActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExpressOrderModule.class, dependencies = AppComponent.class)
public interface ExpressOrderComponent {
    void inject(ExpressOrderActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance straight into the graph, so the presenter can receive it without
         * a module method.
         */
        @BindsInstance
        Builder view(ExpressOrderContact.View view);

        /**
         * Required; build fails if this is never called.
         */
        Builder appComponent(AppComponent appComponent);

        ExpressOrderComponent build();
    }

}
