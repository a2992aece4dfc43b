/*
 * Runs coupon requests through the model and reports each outcome to the view as a success flag
 * plus a payload. Each of the four methods follows the same chain. The request runs on an io
 * thread, onRequesting fires on the main thread at subscription, and results arrive on the main
 * thread. On success the view receives true and the data. On error, LzmErrorHandleSubscriber
 * routes to onError, and the view receives false with an empty value. Three of the chains are also
 * bound to the view lifecycle through RxLifecycleUtils.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.ec.entity.Coupon;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CouponPresenter extends BasePresenter<CouponContract.Model, CouponContract.View>
        implements CouponContract.Presenter {

    /**
     * These fields are filled in by field injection after the constructor returns, so they cannot
     * be used inside the constructor. mErrorHandler is handed to every subscriber below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Takes the view first and the model second, but passes them to super in the order model,
     * view.
     */
    @Inject
    public CouponPresenter(CouponContract.View view, CouponContract.Model model) {
        super(model, view);
    }


    /**
     * 获取平台端优惠券列表
     */
    @Override
    public void couponsList(int page, int size) {
        // The first subscribeOn(io), nearest the source, decides where the request runs. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, which puts onRequesting on the
        // main thread.
        mModel.couponsList(page, size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> super.mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<Coupon>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<Coupon> response) {
                        mRootView.onPromotionCoupons(true, response);
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        // On failure the view gets null in place of the response, so its handler
                        // must accept null.
                        mRootView.onPromotionCoupons(false, null);
                    }
                });
    }

    /**
     * 查询店铺优惠券
     *
     * @param shopId
     */
    @Override
    public void shopCoupons(int shopId) {
        mModel.shopCoupons(shopId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> super.mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<List<Coupon>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Coupon> list) {
                        mRootView.onShopCoupons(true, list);
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onShopCoupons(false, null);
                    }
                });
    }

    /**
     * 领取优惠券
     *
     * @param coupon
     */
    @Override
    public void getCoupon(Coupon coupon) {
        // coupon must be non-null, because its id is read before anything subscribes. The same
        // coupon object goes back to the view on both paths.
        mModel.getCoupon(coupon.getCouponId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> super.mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // On success the sub-code is always 0. On failure it is the subCode given
                        // to onError.
                        mRootView.onGetCoupons(true, coupon, 0);
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onGetCoupons(false, coupon, subCode);
                    }
                });
    }

    @Override
    public void hasCoupons() {
        mModel.hasCoupons()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> super.mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        // The count is cast to Double and truncated to int, and any count of 1 or
                        // more means true. For example, 2.0 gives 2 and reports true, while 0.0
                        // gives 0 and reports false. A non-Double value makes the cast throw.
                        int count = (int) ((Double) stringObjectMap.get("haveCoupons")).doubleValue();

                        mRootView.onHasCoupons(true, count >= 1);
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        // On failure both flags are false. The first flag is what separates this
                        // from a successful answer of no coupons.
                        mRootView.onHasCoupons(false, false);
                    }
                });
    }

}
