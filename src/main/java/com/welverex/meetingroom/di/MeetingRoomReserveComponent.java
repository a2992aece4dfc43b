/*
 * Declares the activity-scoped injector for BaseReserveRoomActivity, using AppComponent for
 * app-wide objects and MeetingRoomReserveModule for the model binding.
 */
package com.welverex.meetingroom.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welverex.meetingroom.mvp.contract.ReserveContact;
import com.welverex.meetingroom.mvp.ui.BaseReserveRoomActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {MeetingRoomReserveModule.class}, dependencies = {AppComponent.class})
public interface MeetingRoomReserveComponent {
    //注入
    void inject(BaseReserveRoomActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the reservation view given at build time so the presenter can receive it.
         */
        @BindsInstance
        Builder view(ReserveContact.View view);

        Builder appComponent(AppComponent appComponent);

        MeetingRoomReserveComponent build();
    }
}
