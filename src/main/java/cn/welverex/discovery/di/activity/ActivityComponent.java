/*
 * Dagger component under @ActivityScope that injects three screens using ActivityModule plus the
 * app-wide AppComponent. Its builder must receive both the ActivityContract.View and the
 * AppComponent before build.
 */
package cn.welverex.discovery.di.activity;

import cn.welverex.discovery.mvp.contract.ActivityContract;
import cn.welverex.discovery.ui.activity.ActAttendDetailActivity;
import cn.welverex.discovery.ui.activity.AddInteractiveActivity;
import cn.welverex.discovery.ui.activity.TopicListActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ActivityModule.class, dependencies = AppComponent.class)
public interface ActivityComponent {

    void inject(ActAttendDetailActivity actAttendDetailActivity);

    void inject(AddInteractiveActivity addInteractiveActivity);

    void inject(TopicListActivity topicListActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        ActivityComponent build();
    }
}
