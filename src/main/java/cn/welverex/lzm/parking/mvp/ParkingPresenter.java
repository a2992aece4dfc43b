/*
 * Runs each parking request by asking the model for an Observable, doing the network work on an IO
 * thread and delivering results on the main thread. Every outcome goes to the view through the
 * matching ParkingContract.View callback with an isOk flag. Every chain calls onRequesting when
 * subscribed and is tied to the view's lifecycle, so it stops when the view goes away. Errors go
 * through LzmErrorHandleSubscriber, which hands onError a code, a type and a message; only the
 * message reaches the view. The three injected fields are set by the component after the
 * constructor returns.
 */
package cn.welverex.lzm.parking.mvp;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.PayParameters;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.parking.entity.ParkingCardInfo;
import cn.welverex.lzm.parking.entity.ParkingCardRule;
import cn.welverex.lzm.parking.entity.ParkingPayHistory;
import cn.welverex.lzm.parking.entity.PaymentInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ParkingPresenter extends BasePresenter<ParkingContract.Model, ParkingContract.View> implements ParkingContract.Presenter {

    /**
     * Handed to each LzmErrorHandleSubscriber this class creates.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ParkingPresenter(ParkingContract.Model model, ParkingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops these two references after super.onDestroy(); mErrorHandler is left set.
        this.mAppManager = null;
        this.mApplication = null;
    }

    @Override
    public void getRules(String carType) {
        // A new Gson is made on each call; it turns the cardRules value back into JSON and then
        // into typed ParkingCardRule objects.
        Gson gson = new Gson();
        // The first subscribeOn puts the request on the IO pool. The later subscribeOn(mainThread)
        // makes the doOnSubscribe callback, which touches the view, run on the main thread.
        mModel.getRules(carType).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The map's values are generic structures, so the entry is serialised and
                        // parsed again with a TypeToken to get List<ParkingCardRule>. If cardRules
                        // is absent, map.get gives null, Gson writes it as "null", and rules
                        // arrives as null with isOk still true.
                        Object cardRules = map.get("cardRules");
                        String cardsJson = gson.toJson(cardRules);
                        List<ParkingCardRule> rules = gson.fromJson(cardsJson,new TypeToken<List<ParkingCardRule>>(){}.getType());
                        mRootView.onCardRules(true, rules,"");
                    }

                    @Override
                    protected void onError(int errorCode, int type, String message) {
                        mRootView.onCardRules(false,null,message);
                    }
                });

    }

    @Override
    public void charge(String carPlate, int cardId, int monthNum, int payAmount, String validityTime, int payType) {
        // onRequesting is called here before the chain starts and once more by doOnSubscribe.
        mRootView.onRequesting();
        mModel.charge(carPlate, cardId, monthNum, payAmount, validityTime, payType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<PayParameters>(mErrorHandler) {
                    @Override
                    public void onNext(PayParameters payParameters) {
                        // payType is the method argument, captured so the view sees the same value
                        // on success and on failure.
                        mRootView.onCarOrders(true,payParameters,payType,"");
                    }

                    @Override
                    protected void onError(int errorCode, int type, String message) {
                        // On failure the view gets null PayParameters together with the payType it
                        // asked for.
                        mRootView.onCarOrders(false,null,payType,message);
                    }
                });
    }

    @Override
    public void getCardInfo(String carPlate) {
        mRootView.onRequesting();
        // The same scheduling is repeated in the methods that follow; the lifecycle binding means
        // a reply arriving after the view is destroyed is not delivered to it.
        mModel.getCardInfo(carPlate).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ParkingCardInfo>(mErrorHandler) {
                    @Override
                    public void onNext(ParkingCardInfo parkingCardInfo) {
                        mRootView.onCardInfo(true,parkingCardInfo,"");
                    }

                    @Override
                    protected void onError(int errorCode, int type, String message) {
                        mRootView.onCardInfo(false,null,message);
                    }
                });
    }

    @Override
    public void getPaymentInfo(String inOrderNo) {
        mRootView.onRequesting();
        mModel.getPaymentInfo(inOrderNo).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<PaymentInfo>(mErrorHandler) {
                    @Override
                    public void onNext(PaymentInfo paymentInfo) {
                        mRootView.onPaymentInfo(true,paymentInfo,"");
                    }

                    @Override
                    protected void onError(int errorCode, int type, String message) {
                        mRootView.onPaymentInfo(false,null,message);
                    }
                });
    }

    @Override
    public void carOrder(String carPlate, int receivableAmount, String inTime, String thirdOrderNo, int parkingTime, int payType) {
        // Unlike charge, carOrder relies only on doOnSubscribe to signal that the request has
        // started.
        mModel.carOrder(carPlate,receivableAmount,inTime,thirdOrderNo,parkingTime,payType).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<PayParameters>(mErrorHandler) {
                    @Override
                    public void onNext(PayParameters payParameters) {
                        mRootView.onCarOrders(true,payParameters,payType,"");
                    }

                    @Override
                    protected void onError(int errorCode, int type, String message) {
                        mRootView.onCarOrders(false,null,payType,message);
                    }
                });
    }

    @Override
    public void getHistory(int pageNum, int pageSize) {
        // getHistory also signals only through doOnSubscribe, and passes the ListResponse to
        // onPayHistory as received.
        mModel.getHistory(pageNum, pageSize).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<ParkingPayHistory>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<ParkingPayHistory> listResponse) {
                        mRootView.onPayHistory(true,listResponse,"");
                    }

                    @Override
                    protected void onError(int errorCode, int type, String message) {
                        // A failed page gives null data, so the view must check isOk before
                        // reading it.
                        mRootView.onPayHistory(false,null,message);
                    }
                });
    }
}
