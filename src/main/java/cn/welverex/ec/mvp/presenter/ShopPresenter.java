/*
 * Loads one shop's details and a page of that shop's goods, and passes the outcome to the view.
 * Each method takes an Rx stream from the model and subscribes it on the io scheduler. It delivers
 * results on the Android main thread and ties the subscription to the view's lifecycle. The view
 * is then called with a flag: true plus the data, or false plus null. mErrorHandler must be set
 * before either method runs, because each subscriber is built with it.
 */
package cn.welverex.ec.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.ec.ShopInfoEntity;
import cn.welverex.ec.mvp.contract.ShopContract;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShopPresenter extends BasePresenter<ShopContract.Model, ShopContract.View> implements ShopContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ShopPresenter(ShopContract.Model model, ShopContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Each call starts an independent request; overlapping calls can reach onShopInfo in either
     * order.
     */
    @Override
    public void getShopInfo(int shopStoreId) {
        // Of the two subscribeOn calls, the one nearest the source (io) decides where the model's
        // request is subscribed.
        mModel.loadShop(shopStoreId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ShopInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ShopInfoEntity response) {
                        mRootView.onShopInfo(true, response);
                    }

                    // The code, errorCode and msg values are dropped; the view only learns that
                    // the call failed, receiving false and null.
                    @Override
                    protected void onError(int code, int errorCode, String msg) {
                        mRootView.onShopInfo(false, null);
                    }
                });
    }

    @Override
    public void loadGoodsList(int shopStoreId, int page, int limit) {
        mModel.loadGoodsList(shopStoreId, page, limit)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<GoodsInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<GoodsInfoEntity> response) {
                        mRootView.onGoodsList(true, response);
                    }

                    @Override
                    protected void onError(int code, int errorCode, String msg) {
                        mRootView.onGoodsList(false, null);
                    }
                });
    }
}
