/*
 * Defines the contract between the meeting-room screen, its presenter and its data layer. The
 * presenter calls a Model method, which returns an RxJava Observable, and reports the outcome
 * through one View callback for each request. Each result callback carries a success flag, plus
 * either the parsed result or an error message, and onRequesting signals that a request has
 * started.
 */
package com.welverex.meetingroom.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.welverex.meetingroom.mvp.model.MeetingRoom;
import com.welverex.meetingroom.mvp.model.MeetingRoomOrder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MeetingRoomContact {
    interface Model extends IModel {
        Observable<Map<String, Object>> getOrderList();
        Observable<Map<String, Object>> createOrder(int roomId, String title, int startTime, int endTime);
        Observable<Map<String, Object>> getRoomList();
        Observable<MeetingRoom> getRoomDetail(int roomId);

        Observable<Map<String, Object>> payOrder(int orderId);
    }

    interface View extends IView {
        /**
         * On failure, the presenter passes a null room with success false, so the View must check
         * success before reading the room.
         */
        void onRoomDetail(boolean success, MeetingRoom room, String message);
        void onRoomList(boolean success, List<MeetingRoom> list, String message);
        /**
         * The orderId is meaningful only when success is true; MeetingRoomPresenter passes 0 on
         * failure.
         */
        void onOrderCreated(boolean success, int orderId, String message);
        void onOrderList(boolean success, List<MeetingRoomOrder> orderList, String message);
        /**
         * sign is the string read from the "sign" key of the payOrder response, or null when
         * success is false.
         */
        void onPaySn(boolean success, String sign, String message);
        void onRequesting();
    }

    interface Presenter extends IPresenter {
        void getRoomDetail(int roomId);
        void createOrder(int roomId, String title, int startTime, int endTime);
        void getRoomList();
        void getOrderList();

        void payOrder(int orderId);
    }
}
