/*
 * Loads the list of more shops through the model and reports the result to the view. getShop first
 * tells the view a request has started. It then runs the model's request on an io thread and, on
 * the main thread, calls onShopList with true and the list, or with false, null and the error
 * message. The subscription is bound to the view's lifecycle.
 */
package cn.welverex.ec.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.MoreShopInfo;
import cn.welverex.ec.mvp.contract.MoreShopContract;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 更多门店
 */
public class MoreShopPresenter extends BasePresenter<MoreShopContract.Model, MoreShopContract.View> implements MoreShopContract.Presenter {


    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public MoreShopPresenter(MoreShopContract.Model model, MoreShopContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void getShop() {
        // The first subscribeOn is nearest the source, so it puts the model's request on an io
        // thread. The later subscribeOn only moves the doOnSubscribe callback onto the main
        // thread, which lets onRequesting touch the UI safely.
        mModel.loadMoreShop()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<List<MoreShopInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MoreShopInfo> moreShopInfos) {
                        mRootView.onShopList(true, moreShopInfos, "");
                    }

                    @Override
                    protected void onError(int codeType, int code, String message) {
                        mRootView.onShopList(false, null, message);
                    }
                });
    }
}
