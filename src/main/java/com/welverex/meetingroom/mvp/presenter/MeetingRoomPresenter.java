/*
 * Drives the meeting-room screen. Each public method starts one Model request, tells the View it
 * has started, and turns the single response into one View callback. Every request does its work
 * on the io scheduler, delivers on the Android main thread and is bound to the View's lifecycle
 * through RxLifecycleUtils. Map responses are unpacked by key, with list values re-parsed through
 * the shared Gson instance. LzmErrorHandleSubscriber routes failures to onError, which becomes a
 * callback with success false and the message it receives.
 */
package com.welverex.meetingroom.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welverex.meetingroom.mvp.contract.MeetingRoomContact;
import com.welverex.meetingroom.mvp.model.MeetingRoom;
import com.welverex.meetingroom.mvp.model.MeetingRoomOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MeetingRoomPresenter extends BasePresenter<MeetingRoomContact.Model, MeetingRoomContact.View> implements MeetingRoomContact.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * A single Gson instance shared by every onNext callback to convert untyped list values into
     * model classes.
     */
    private Gson gson = new Gson();

    @Inject
    public MeetingRoomPresenter(MeetingRoomContact.Model model, MeetingRoomContact.View rootView) {
        super(model, rootView);
    }

    @Override
    public void getRoomList() {
        // subscribeOn(mainThread) is applied downstream of doOnSubscribe, so onRequesting runs on
        // the main thread. The earlier subscribeOn(io) still moves the Model's source onto the io
        // scheduler.
        mModel.getRoomList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The "list" value is untyped map data, so it is written back to JSON and
                        // parsed again with a TypeToken to get typed MeetingRoom objects; two room
                        // entries yield a List of two MeetingRoom. If the key is absent, toJson
                        // gives "null" and the View receives a null list with success true.
                        List<MeetingRoom> list = gson.fromJson(gson.toJson(map.get("list")), new TypeToken<List<MeetingRoom>>(){}.getType());
                        mRootView.onRoomList(true, list, "");
                    }

                    @Override
                    protected void onError(int code, int status, String message) {
                        // The message is whatever LzmErrorHandleSubscriber passes to onError; code
                        // and status are dropped here.
                        mRootView.onRoomList(false, null, message);
                    }
                });
    }

    @Override
    public void getRoomDetail(int roomId) {
        // The Model already emits a typed MeetingRoom, so no Gson conversion is needed before it
        // reaches the View.
        mModel.getRoomDetail(roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<MeetingRoom>(mErrorHandler) {
                    @Override
                    public void onNext(MeetingRoom room) {
                        mRootView.onRoomDetail(true, room, "");
                    }

                    @Override
                    protected void onError(int code, int status, String message) {
                        mRootView.onRoomDetail(false, null, message);
                    }
                });
    }

    @Override
    public void getOrderList() {
        mModel.getOrderList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // Same JSON round trip as the room list, with the target type here being
                        // MeetingRoomOrder.
                        List<MeetingRoomOrder> list = gson.fromJson(gson.toJson(map.get("list")), new TypeToken<List<MeetingRoomOrder>>(){}.getType());
                        mRootView.onOrderList(true, list, "");
                    }

                    @Override
                    protected void onError(int code, int status, String message) {
                        mRootView.onOrderList(false, null, message);
                    }
                });
    }

    @Override
    public void createOrder(int roomId, String title, int startTime, int endTime) {
        mModel.createOrder(roomId, title, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The value is cast to Integer and unboxed, so the Model's map must hold
                        // orderId as an Integer.
                        int orderId = (Integer) map.get("orderId");
                        mRootView.onOrderCreated(true, orderId, "");
                    }

                    @Override
                    protected void onError(int code, int status, String message) {
                        // 0 marks the absence of an order here, whereas ReservePresenter reports
                        // -1 in the same situation.
                        mRootView.onOrderCreated(false, 0, message);
                    }
                });
    }

    @Override
    public void payOrder(int orderId) {
        mModel.payOrder(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {

                    @Override
                    protected void onError(int code, int status, String message) {
                        // onError is declared before onNext, but the declaration order has no
                        // effect on which one runs.
                        mRootView.onPaySn(false, null, message);
                    }

                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The sign string is passed to the View unchanged, with no decoding.
                        String sign = (String) map.get("sign");
                        mRootView.onPaySn(true, sign, "");
                    }
                });
    }
}
