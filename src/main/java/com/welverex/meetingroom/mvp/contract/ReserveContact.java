/*
 * Declares the reservation flow's contract. The Model creates orders, fetches bookable dates and
 * produces payment parameters, while the View receives the dates, the new order id and the
 * prepayment result. Payment has two routes, payOrder and payOrderV2, and the presenter reports
 * both through onPrePayOrder with a type value that tells them apart.
 */
package com.welverex.meetingroom.mvp.contract;

import cn.welverex.commom.entity.PayParameters;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.welverex.meetingroom.mvp.model.ReserveDateBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ReserveContact {
    interface Model extends IModel {
        Observable<Map<String, Object>> createOrder(int roomId, String title, int date, int startTime, int endTime, int nums);

        /**
         * getBookDates has no matching Presenter method here; ReservePresenter exposes it as a
         * public method of its own.
         */
        Observable<Map<String, Object>> getBookDates(int roomId);

        Observable<PayParameters> payOrderV2(int orderId, int payType);

        Observable<Map<String, Object>> payOrder(int orderId);
    }

    interface View extends IView {
        void onGetDates(boolean success, List<ReserveDateBean> dates, String message);
        void onOrderCreated(boolean success, int orderId, String message);

        void onRequesting();

        /**
         * type carries the payType given to payOrderV2, or the fixed value 20 for the payOrder
         * route, on both success and failure.
         */
        void onPrePayOrder(boolean success, PayParameters parameters, int type, String message);
    }

    interface Presenter extends IPresenter {
        void createOrder(int roomId, String title, int date, int startTime, int endTime, int nums);
        void payOrderV2(int orderId, int payType);

        void payOrder(int orderId);
    }
}
