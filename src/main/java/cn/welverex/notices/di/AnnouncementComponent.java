/*
 * Declares the activity-scoped injector for the announcement screens. A builder takes the app-wide
 * component and the screen's view, and the resulting component fills the fields of either
 * announcement activity.
 */
package cn.welverex.notices.di;

import cn.welverex.notices.AnnouncementActivity;
import cn.welverex.notices.AnnouncementDetailActivity;
import cn.welverex.notices.mvp.AnnouncementContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AnnouncementModule.class)
public interface AnnouncementComponent {
    void inject(AnnouncementActivity activity);

    void inject(AnnouncementDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as a ready instance rather than constructed, so it must be handed to
         * the builder before build.
         */
        @BindsInstance
        Builder announcementView(AnnouncementContract.View view);

        Builder appComponent(AppComponent component);

        AnnouncementComponent build();
    }
}
