/*
 * Drives the order screens: previewing, creating, updating and paying for an order, and loading
 * one order or a page of orders. Each public method runs one model request through the same
 * pipeline. That pipeline calls onRequesting on the main thread when subscribing, runs the request
 * on an io thread and delivers the result on the main thread, bound to the view's lifecycle. It
 * ends in one view callback that takes a success flag, a payload or placeholder, and an error
 * message. previewOrder also reads a 20401 error to remove the rejected item from the shopping
 * cart. payOrder converts the returned payment parameters into PayParameters.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.PayParameters;
import cn.welverex.ec.entity.FullOrderDetail;
import cn.welverex.ec.entity.GoodsInfoErrorEntity;
import cn.welverex.ec.entity.MyOrderList;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.entity.OrderPreview;
import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.util.ShopCartManager;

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

/**
 * 订单功能的Presenter
 */

public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> implements OrderContract.Presenter {


    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    /**
     * One instance is shared by previewOrder and payOrder to turn JSON text and map entries into
     * typed objects.
     */
    private Gson gson = new Gson();
    /**
     * Holds the error entity last parsed in previewOrder. It is overwritten on each 20401 error
     * and read only inside that same callback.
     */
    private GoodsInfoErrorEntity mGoodsInfoErrorEntity;

    @Inject
    public OrderPresenter(OrderContract.Model model, OrderContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void previewOrder(List<OrderDetail> orderDetailList) {
        // The first subscribeOn picks io for the request. The second subscribeOn makes
        // onRequesting run on the main thread.
        mModel.preview(orderDetailList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<OrderPreview>(mErrorHandler) {
                    @Override
                    public void onNext(OrderPreview orderPreview) {
                        mRootView.onOrderPreview(true, orderPreview, "");
                    }

                    @Override
                    protected void onError(int codeType, int code, String message) {
                        // 204_01 is the int literal 20401. For that code the message is parsed as
                        // a JSON GoodsInfoErrorEntity rather than shown as text. For any other
                        // code the message goes straight to the view.
                        if (code == 204_01) {//商品id不存在或者skuID不合法,清除购物车中被删除的商品
                            mGoodsInfoErrorEntity = gson.fromJson(message, new TypeToken<GoodsInfoErrorEntity>() {
                            }.getType());

                            // If parsing yields null, the view gets the raw message instead of the
                            // composed text.
                            if (mGoodsInfoErrorEntity != null) {
                                // The goods id and sku id taken from the error select the cart
                                // entry to remove, and this happens before the view is told about
                                // the failure.
                                ShopCartManager.removeShopCartItem(mGoodsInfoErrorEntity.getGoodsId(), mGoodsInfoErrorEntity.getSkuId());
                                // The shown text joins the goods name, its specs description and a
                                // fixed suffix with no separator. A null name or description
                                // appears as the text null.
                                String error = mGoodsInfoErrorEntity.getGoodsName() + mGoodsInfoErrorEntity.getGoodsSpecsDesc() + "\u4e0d\u5b58\u5728";

                                mRootView.onOrderPreview(false, null, error);

                            } else {
                                mRootView.onOrderPreview(false, null, message);
                            }

                        } else {
                            mRootView.onOrderPreview(false, null, message);
                        }
                    }
                });
    }

    @Override
    public void createOrder(String userId, String addressId, String remark, String couponId, int payType, List<OrderDetail> orderDetailList) {
        mModel.create(userId, addressId, remark, couponId, payType, orderDetailList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> integer) {
                        // The order id is read as a Double from the map and truncated to int, so
                        // 1052.0 becomes 1052. On failure the view gets -1 in its place.
                        double orderIdDouble = (Double) integer.get("orderId");
                        int orderId = (int) orderIdDouble;
                        mRootView.onOrderCreated(true, orderId, "");
                    }

                    @Override
                    protected void onError(int codeType, int code, String message) {
                        mRootView.onOrderCreated(false, -1, message);
                    }
                });
    }

    @Override
    public void updateOrder(int orderId, int type) {
        mModel.update(orderId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The view receives the requested type rather than the server's map, so it
                        // can tell which update succeeded or failed.
                        mRootView.onOrderUpdated(true, type, "");
                    }

                    @Override
                    protected void onError(int codeType, int code, String message) {
                        mRootView.onOrderUpdated(false, type, message);
                    }
                });
    }

    @Override
    public void payOrder(int orderId, int payType) {
        mModel.payOrder(orderId, payType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {

                        // Serialising the payParameters entry and parsing it again turns the
                        // untyped map value into a PayParameters object. payType is passed back to
                        // the view in both outcomes.
                        String jsonString = gson.toJson(map.get("payParameters"));
                        PayParameters payParameters = gson.fromJson(jsonString, PayParameters.class);
                        mRootView.onPrePayOrder(true, payParameters, payType, "");

                    }

                    @Override
                    protected void onError(int codeType, int code, String message) {
                        mRootView.onPrePayOrder(false, null, payType, message);
                    }
                });
    }

    @Override
    public void getOrder(int orderId) {
        // The model's detail goes to the view unchanged; on failure the view gets null and the
        // message.
        mModel.getDetail(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<FullOrderDetail>(mErrorHandler) {
                    @Override
                    public void onNext(FullOrderDetail fullOrderDetail) {
                        mRootView.onOrderDetail(true, fullOrderDetail, "");
                    }

                    @Override
                    protected void onError(int codeType, int code, String message) {
                        mRootView.onOrderDetail(false, null, message);
                    }
                });
    }

    @Override
    public void getOrderList(String memberId, int orderType, int page) {
        // memberId, orderType and page are passed to the model as given, and the returned page
        // object goes to the view unchanged.
        mModel.getOrderList(memberId, orderType, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<MyOrderList>(mErrorHandler) {
                    @Override
                    public void onNext(MyOrderList myOrderList) {
                        mRootView.onOrderList(true, myOrderList, "");
                    }

                    @Override
                    protected void onError(int codeType, int code, String message) {
                        mRootView.onOrderList(false, null, message);
                    }
                });
    }
}
