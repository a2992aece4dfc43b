/*
 * Declares the activity-scoped injector for the meeting room list and reservation list screens,
 * drawing app-wide objects from AppComponent and the model binding from MeetingRoomModule.
 */
package com.welverex.meetingroom.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welverex.meetingroom.mvp.contract.MeetingRoomContact;
import com.welverex.meetingroom.mvp.ui.MeetingRoomListActivity;
import com.welverex.meetingroom.mvp.ui.MeetingRoomReserveListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {MeetingRoomModule.class}, dependencies = {AppComponent.class})
public interface MeetingRoomComponent {
    //注入
    void inject(MeetingRoomListActivity activity);
    void inject(MeetingRoomReserveListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is handed in as an instance at build time, so it can be injected wherever
         * MeetingRoomContact.View is needed.
         */
        @BindsInstance
        Builder view(MeetingRoomContact.View view);

        Builder appComponent(AppComponent appComponent);

        MeetingRoomComponent build();
    }
}
