/*
 * Loads building addresses, loads the user's saved address and saves an address. Each does this by
 * subscribing to a model Observable on the io scheduler and reporting to the view on the main
 * thread with a success flag, the data and an error message. Every call is tied to the view's
 * lifecycle, and unlike ActivityPresenter, no onRequesting callback is made.
 */
package cn.welverex.basebiz.mvp.presenter;

import cn.welverex.basebiz.mvp.contract.AddressContract;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AddressPresenter extends BasePresenter<AddressContract.Model, AddressContract.View> implements AddressContract.Presenter {
    /**
     * Calls here use this injected field rather than the mModel passed to the constructor. It is
     * set only by field injection after construction, so it stays null for an instance built
     * without member injection.
     */
    @Inject
    AddressContract.Model model;
    @Inject
    RxErrorHandler mErrorHandler;


    @Inject
    public AddressPresenter(AddressContract.Model model, AddressContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void getBuildingInfo() {
        // The second subscribeOn does not change where the request runs, because the earlier io
        // one is closer to the source and there is no doOnSubscribe between them.
        model.getBuildingInfo()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<List<BuildingInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BuildingInfo> list) {
                        // Success passes an empty string as the message, so the message argument
                        // is never null on success.
                        mRootView.onBuildingInfo(true, list, "");
                    }

                    @Override
                    protected void onError(int errorLevel, int type, String errorMsg) {
                        // The three-argument onError supplies errorMsg, and the list argument is
                        // null on failure, so the view must check the flag first.
                        mRootView.onBuildingInfo(false, null, errorMsg);
                    }

                });
    }

    @Override
    public void getAddress() {
        model.getAddress()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<AddressInfo>(mErrorHandler) {
                    @Override
                    public void onNext(AddressInfo info) {
                        mRootView.onAddressInfo(true, info, "");
                    }

                    @Override
                    protected void onError(int errorLevel, int type, String errorMsg) {
                        mRootView.onAddressInfo(false, null, errorMsg);
                    }

                });
    }

    @Override
    public void saveAddress(AddressInfo address) {
        model.saveAddress(address)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> bean) {
                        mRootView.onAddressSaved(true, "");
                    }

                    @Override
                    protected void onError(int errorLevel, int type, String errorMsg) {
                        mRootView.onAddressSaved(false, errorMsg);
                    }

                });
    }
}
