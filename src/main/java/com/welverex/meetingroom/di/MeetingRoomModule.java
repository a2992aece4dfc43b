/*
 * Makes MeetingRoomModel the object supplied wherever MeetingRoomContact.Model is requested.
 */
package com.welverex.meetingroom.di;

import com.welverex.meetingroom.api.MeetingRoomModel;
import com.welverex.meetingroom.mvp.contract.MeetingRoomContact;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MeetingRoomModule {
    @Binds
    abstract MeetingRoomContact.Model bindGoodsModel(MeetingRoomModel model);
}
