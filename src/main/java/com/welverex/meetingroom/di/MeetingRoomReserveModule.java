/*
 * Makes ReserveModel the object supplied wherever ReserveContact.Model is requested.
 */
package com.welverex.meetingroom.di;

import com.welverex.meetingroom.api.ReserveModel;
import com.welverex.meetingroom.mvp.contract.ReserveContact;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MeetingRoomReserveModule {
    @Binds
    abstract ReserveContact.Model bindGoodsModel(ReserveModel model);
}
