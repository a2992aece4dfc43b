/*
 * Model layer for meeting rooms. Each method obtains the MeetingRoomService Retrofit proxy from
 * the repository manager and returns its Observable unchanged, so the request is made when a
 * caller subscribes. createOrder builds a request body from its arguments, and payOrder puts the
 * order id into the URL path.
 */
package com.welverex.meetingroom.api;

import cn.welverex.commom.util.BodyBuilder;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welverex.meetingroom.mvp.contract.MeetingRoomContact;
import com.welverex.meetingroom.mvp.model.MeetingRoom;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MeetingRoomModel extends BaseModel implements MeetingRoomContact.Model {

    @Inject
    public MeetingRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String, Object>> getRoomList() {
        return mRepositoryManager.obtainRetrofitService(MeetingRoomService.class).getRoomList();
    }

    @Override
    public Observable<MeetingRoom> getRoomDetail(int roomId) {
        return mRepositoryManager.obtainRetrofitService(MeetingRoomService.class).getRoomDetail(roomId);
    }

    @Override
    public Observable<Map<String,Object>> createOrder(int roomId, String bookDate, int bookStartTime, int bookEndTime) {
        // Sends bookStartTime as "startAt" and bookEndTime as "endAt", with no minute fields,
        // unlike ReserveModel.createOrder.
        RequestBody requestBody = new BodyBuilder()
                .put("roomId",roomId)
                .put("bookDate",bookDate)
                .put("startAt",bookStartTime)
                .put("endAt",bookEndTime)
                .build();
        return mRepositoryManager.obtainRetrofitService(MeetingRoomService.class).createOrder(requestBody);
    }

    @Override
    public Observable<Map<String,Object>> payOrder(int mOrderId) {
        // The id fills the path segment. For example, 42 gives business/v1/meet/orders/42/pays.
        return mRepositoryManager.obtainRetrofitService(MeetingRoomService.class).payOrder(mOrderId);
    }

    @Override
    public Observable<Map<String, Object>> getOrderList() {
        return mRepositoryManager.obtainRetrofitService(MeetingRoomService.class).getOrderList();
    }
}
