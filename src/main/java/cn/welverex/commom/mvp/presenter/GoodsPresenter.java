/*
 * Requests one page of goods for a given type through the model and hands either the typed page or
 * the failure message to the view's onGoodsList. The view is told onRequesting when the
 * subscription starts. The network work runs on the IO scheduler, results arrive on the main
 * thread, and the subscription is tied to the view's lifecycle.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.mvp.contract.ec.GoodsContract;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 分组下商品列表的 Presenter
 */
public class GoodsPresenter extends BasePresenter<GoodsContract.Model, GoodsContract.View>
        implements GoodsContract.Presenter {
    /**
     * Filled in by direct field assignment after construction, so it must stay non-private and is
     * used only once loadGoods subscribes.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public GoodsPresenter(GoodsContract.Model model, GoodsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * onRequesting runs on the main thread before the request; the page (or the error message)
     * comes back through onGoodsList.
     */
    @Override
    public void loadGoods(int type, int page, int pageSize) {
        // The subscribeOn closest to the source decides where the model call runs, so it stays on
        // IO. The later subscribeOn(mainThread) only moves the doOnSubscribe callback onto the
        // main thread, which the view needs to show its loading state.
        mModel.loadGoods(type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<GoodsInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<GoodsInfoEntity> response) {
                        if (mRootView != null) {
                            mRootView.onGoodsList(true, response, "");
                        }
                    }

                    @Override
                    protected void onError(int httpCode, int businessCode, String msg) {
                        if (mRootView != null) {
                            // Failure sends null data with the handler's message, so the view's
                            // onGoodsList must accept a null page when the flag is false.
                            mRootView.onGoodsList(false, null, msg);
                        }
                    }
                });
    }
}
