/*
 * Model for the booking flow. It fetches the bookable dates of a room, creates an order, and
 * starts payment through either the v1 or the v2 endpoint. Each method obtains MeetingRoomService
 * from the repository manager and returns the Observable without transforming it.
 */
package com.welverex.meetingroom.api;

import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.util.BodyBuilder;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welverex.meetingroom.mvp.contract.ReserveContact;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ReserveModel extends BaseModel implements ReserveContact.Model {

    @Inject
    public ReserveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Map<String,Object>> getBookDates(int roomId) {
        return mRepositoryManager.obtainRetrofitService(MeetingRoomService.class).getBookDates(roomId);
    }

    @Override
    public Observable<Map<String,Object>> createOrder(int mMeetingRoomId, String selectedDate, int bookStartTime, int startMinute, int bookEndTime, int endMinute) {
        // Sends the start and the end as two numbers each: startAt with startMinute, and endAt
        // with endMinute. MeetingRoomModel.createOrder sends only startAt and endAt to the same
        // endpoint.
        RequestBody requestBody = new BodyBuilder()
                .put("roomId",mMeetingRoomId)
                .put("bookDate",selectedDate)
                .put("startAt",bookStartTime)
                .put("startMinute",startMinute)
                .put("endAt",bookEndTime)
                .put("endMinute",endMinute)
                .build();
        return mRepositoryManager.obtainRetrofitService(MeetingRoomService.class).createOrder(requestBody);
    }

    @Override
    public Observable<Map<String,Object>> payOrder(int mOrderId) {
        // The v1 call sends only the order id, as a path segment, with no body.
        return mRepositoryManager.obtainRetrofitService(MeetingRoomService.class).payOrder(mOrderId);
    }

    @Override
    public Observable<PayParameters> payOrderV2(int mOrderId, int payType) {
        // The order id goes into the body here and also into the URL path of the v2 call below.
        RequestBody requestBody = new BodyBuilder()
                .put("orderId", mOrderId)
                .put("payType", payType)
                .build();
        return mRepositoryManager.obtainRetrofitService(MeetingRoomService.class).payOrderV2(mOrderId, requestBody);
    }
}
