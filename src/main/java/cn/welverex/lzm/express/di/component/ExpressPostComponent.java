/*
 * Declares the activity-scoped injector for ExpressPostActivity, drawing on ExpressPostModule and
 * the app-wide AppComponent.
 */
package cn.welverex.lzm.express.di.component;

import cn.welverex.lzm.express.di.module.ExpressPostModule;
import cn.welverex.lzm.express.mvp.contract.ExpressPostContact;
import cn.welverex.lzm.express.mvp.ui.activity.ExpressPostActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExpressPostModule.class, dependencies = AppComponent.class)
public interface ExpressPostComponent {
    void inject(ExpressPostActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph as-is, making it available to the presenter's
         * constructor.
         */
        @BindsInstance
        Builder view(ExpressPostContact.View view);

        /**
         * Must be set before build, which otherwise throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        ExpressPostComponent build();
    }

}
