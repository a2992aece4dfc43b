/*
 * Declares the activity-scoped graph for FeedDetailActivity, combining an AppComponent with
 * DiscoveryModule; the builder must receive both the discovery view and the app component before
 * build.
 */
package cn.welverex.discovery.di.discovery;

import cn.welverex.discovery.mvp.contract.DiscoveryContract;
import cn.welverex.discovery.ui.activity.FeedDetailActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DiscoveryModule.class)
public interface DiscoveryComponent {

    void inject(FeedDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Bound as given, so the presenter receives this exact view.
         */
        @BindsInstance
        Builder view(DiscoveryContract.View view);

        Builder appComponent(AppComponent appComponent);

        DiscoveryComponent build();
    }
}
