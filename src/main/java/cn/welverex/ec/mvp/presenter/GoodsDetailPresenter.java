/*
 * Loads a goods item's detail and its format for a chosen set of standard ids through the model,
 * then hands each result to the view with a success flag and a message. The detail load shows a
 * requesting state and is bound to the view lifecycle. The format load does neither, and instead
 * checks the view for null before each callback.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.ec.mvp.contract.GoodsDetailContract;
import cn.welverex.lzm.common.service.entity.ec.GoodsDetail;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 商品详情
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.Model, GoodsDetailContract.View>
        implements GoodsDetailContract.Presenter {

    /**
     * These fields are filled in by field injection after construction. Only mErrorHandler is read
     * in this class, by the subscribers.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Unlike CouponPresenter, the constructor takes the model first, matching the argument order
     * of super.
     */
    @Inject
    public GoodsDetailPresenter(GoodsDetailContract.Model model, GoodsDetailContract.View view) {
        super(model, view);
    }

    /**
     * 加载商品详情
     *
     * @param goodsId 商品ID
     */
    @Override
    public void getGoodsDetail(int goodsId) {
        // The io subscribeOn runs the request. The later mainThread subscribeOn puts onRequesting
        // on the main thread.
        mModel.loadItemInfo(goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> super.mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<GoodsDetail>(mErrorHandler) {

                    @Override
                    public void onNext(GoodsDetail goodsInfoEntity) {
                        // Success passes an empty message. Failure passes null data together with
                        // the error's message.
                        mRootView.onResult(true, goodsInfoEntity, "");
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        mRootView.onResult(false, null, message);
                    }
                });
    }

    /**
     * 获取商品规格格式
     *
     * @param goodsId
     * @param standardIds 规格ID集合
     */
    @Override
    public void loadGoodsFormat(int goodsId, List<Integer> standardIds) {
        // This chain skips onRequesting and lifecycle binding, so the view sees no loading state
        // for it, and results can arrive at any point after the call.
        mModel.loadGoodsFormat(goodsId, standardIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<GoodsInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsInfoEntity entity) {
                        // mRootView is checked for null on both paths before it is used.
                        if (null != mRootView) {
                            mRootView.onGoodsFormat(true, entity, "");
                        }
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        if (null != mRootView) {
                            mRootView.onGoodsFormat(false, null, message);
                        }
                    }
                });
    }

    /**
     * Overrides onStart with an empty body, so nothing of its own runs when the presenter starts.
     */
    @Override
    public void onStart() {
    }
}
