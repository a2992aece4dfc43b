/*
 * Drives the reservation screen: loading bookable dates, creating an order and requesting payment
 * parameters. Each is one Model request whose start is reported through onRequesting and whose
 * outcome becomes one View callback. Requests run on the io scheduler, deliver on the main thread
 * and are tied to the View's lifecycle. Both payment routes end in onPrePayOrder, and the View
 * tells them apart by the type argument: the caller's payType for payOrderV2, or 20 for payOrder.
 */
package com.welverex.meetingroom.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.PayParameters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welverex.meetingroom.mvp.contract.ReserveContact;
import com.welverex.meetingroom.mvp.model.ReserveDateBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ReservePresenter extends BasePresenter<ReserveContact.Model, ReserveContact.View> implements ReserveContact.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * A single Gson instance used to convert the untyped date list into ReserveDateBean objects.
     */
    private Gson gson = new Gson();

    @Inject
    public ReservePresenter(ReserveContact.Model model, ReserveContact.View rootView) {
        super(model, rootView);
    }

    /**
     * This method is not part of ReserveContact.Presenter, so a caller needs a reference of the
     * concrete ReservePresenter type to use it.
     */
    public void getBookDates(int roomId) {
        mModel.getBookDates(roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        // The "list" value is written back to JSON and parsed with a TypeToken
                        // into typed ReserveDateBean entries. If the key is absent, this yields a
                        // null list with success true.
                        List<ReserveDateBean> list = gson.fromJson(gson.toJson(stringObjectMap.get("list")), new TypeToken<List<ReserveDateBean>>(){}.getType());
                        mRootView.onGetDates(true, list, "");
                    }

                    @Override
                    protected void onError(int code, int status, String message) {
                        mRootView.onGetDates(false, null, message);
                    }
                });
    }

    @Override
    public void createOrder(int roomId, String title, int date, int startTime, int endTime, int attendeeNum) {
        mModel.createOrder(roomId, title, date, startTime, endTime, attendeeNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // orderId is read as a Double and truncated by the int cast, so 1024.0
                        // becomes 1024.
                        int orderId = (int) ((Double) map.get("orderId")).doubleValue();
                        mRootView.onOrderCreated(true, orderId, "");
                    }

                    @Override
                    protected void onError(int code, int status, String message) {
                        // -1 marks the absence of an order on failure, whereas
                        // MeetingRoomPresenter uses 0 for the same case.
                        mRootView.onOrderCreated(false, -1, message);
                    }
                });
    }

    @Override
    public void payOrderV2(int orderId, int payType) {
        // The Model emits typed PayParameters, which reach the View unchanged.
        mModel.payOrderV2(orderId, payType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<PayParameters>(mErrorHandler) {

                    @Override
                    protected void onError(int code, int status, String message) {
                        // payType is captured from the method argument, so the View learns which
                        // payment route failed even though no parameters came back.
                        mRootView.onPrePayOrder(false, null, payType, message);
                    }

                    @Override
                    public void onNext(PayParameters payParameters) {
                        mRootView.onPrePayOrder(true, payParameters, payType, "");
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
                        // The fixed type 20 identifies this route to the View in place of a
                        // caller-supplied payType.
                        mRootView.onPrePayOrder(false, null, 20, message);
                    }

                    @Override
                    public void onNext(Map<String, Object> map) {
                        String payParam = (String) map.get("sign");
                        // The sign string is wrapped in PayParameters so that both payment routes
                        // hand the View the same type.
                        mRootView.onPrePayOrder(true, new PayParameters(payParam), 20, "");
                    }
                });
    }
}
