/*
 * Drives the delivery-address screen: it reads the user's address, saves an edited address and
 * loads building addresses through the model's Observables. Each outcome goes to the view as a
 * success flag, the data and a message. The two reads show a loading state and retry. The save
 * does neither. Every chain is bound to the view's lifecycle with RxLifecycleUtils, so results
 * stop arriving once the view ends. The @Inject fields are filled only after the constructor
 * returns.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;

import com.google.gson.JsonObject;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 收货地址
 * <p>
 * ================================================
 */
public class AddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View> implements AddressContract.Presenter {
    /**
     * Package-visible, so AddressPresenter_MembersInjector can assign it directly. Every
     * subscriber below takes it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddressPresenter(AddressContract.Model model, AddressContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void getAddress() {
        // The request subscribes on io and retries up to 3 times with 2 s between tries, so a call
        // that keeps failing runs 4 times over about 6 s before the error arrives. doOnSubscribe
        // sits above subscribeOn(mainThread), so showLoading runs on the main thread. doFinally
        // hides the loading state after success, error or disposal.
        mModel.getAddress().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new LzmErrorHandleSubscriber<AddressInfo>(mErrorHandler) {
            @Override
            public void onNext(AddressInfo addressInfo) {
                // A null value is reported as a failure with a generic network message. Stream
                // errors are left to LzmErrorHandleSubscriber, because onError is not overridden
                // here.
                if (addressInfo == null) {
                    mRootView.onAddressInfo(false, null, "网络异常，请重试");
                } else {
                    mRootView.onAddressInfo(true, addressInfo, "");
                }
            }
        });
    }

    @Override
    public void saveAddress(AddressInfo addressInfo) {
        // Runs without retry and without a loading indicator. The io subscribeOn sits closest to
        // the source, so the request runs on io.
        mModel.saveAddress(addressInfo)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mRootView.onAddressSaved(true, "");
                    }

                    // Every error, whatever its code, reaches the view as the same fixed message,
                    // and the server's msg is dropped.
                    @Override
                    protected void onError(int code, int subCode, String msg) {
                        mRootView.onAddressSaved(false, "地址保存失败，请重试");
                    }
                });
    }

    @Override
    public void getBuildingInfo() {
        // RetryWithDelay(1, 1) allows a single retry after 1 s.
        mModel.getBuildingInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<List<BuildingInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BuildingInfo> list) {
                        // As in getAddress, a null list is reported as a failure, and a non-null
                        // list, even an empty one, as success.
                        if (list == null) {
                            mRootView.onBuildingInfo(false, null, "网络异常，请重试");
                        } else {
                            mRootView.onBuildingInfo(true, list, "");
                        }
                    }
                });
    }
}
