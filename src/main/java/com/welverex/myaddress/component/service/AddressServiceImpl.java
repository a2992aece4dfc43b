/*
 * Fetches the user's address and the building list from the AddressService Retrofit API and hands
 * each result to other parts of the app by posting it on the EventBus under a string tag. init
 * stores the context that both fetches use to build their request and error handler, so it must be
 * called before either fetch. Each fetch runs the request on the io scheduler, retries failed
 * attempts, and delivers results and errors on the main thread, where errors appear as a snackbar.
 */
package com.welverex.myaddress.component.service;

import android.content.Context;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.mvp.model.api.AddressService;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;
import cn.welverex.lzm.common.service.iservice.IAddressService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;

/**
 * 获取用户地址信息
 */
@Route(path = "/address/service/AddressService", name = "获取地址信息服务")
public class AddressServiceImpl implements IAddressService {

    /**
     * Set only by init and null until then.
     */
    private Context mContext;

    /** 获取最新的用户地址信息*/
    @Override
    public void getAddressInfo() {
        // RetryWithDelay(2, 1) below resubscribes a failed request up to two more times, one
        // second apart, before the error reaches the subscriber.
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(AddressService.class)
                .getAddressInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<AddressInfo>(
                        RxErrorHandler
                                .builder()
                                .with(mContext)
                                .responseErrorListener(new ResponseErrorListener() {
                                    @Override
                                    public void handleResponseError(Context context, Throwable t) {
                                        // Shows the throwable's message as snackbar text; nothing
                                        // is posted on the bus for a failure, so listeners only
                                        // ever see successful results.
                                        ArmsUtils.snackbarText(t.getMessage());
                                    }
                                }).build()) {
                    @Override
                    public void onNext(AddressInfo addressInfo) {
                        // Subscribers receive the address only if they listen for this exact tag
                        // string, double slash included.
                        EventBus.getDefault().post(addressInfo, "app/address//info");
                    }
                });
    }

    @Override
    public void getBuildingInfo() {
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(AddressService.class)
                .getBuildingInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<List<BuildingInfo>>(
                        RxErrorHandler
                                .builder()
                                .with(mContext)
                                .responseErrorListener(new ResponseErrorListener() {
                                    @Override
                                    public void handleResponseError(Context context, Throwable t) {
                                        ArmsUtils.snackbarText(t.getMessage());
                                    }
                                }).build()) {
                    @Override
                    public void onNext(List<BuildingInfo> buildingInfos) {
                        // Same delivery as the address fetch but under its own tag; the whole list
                        // is posted as a single event.
                        EventBus.getDefault().post(buildingInfos, "app/base_biz//building");
                    }
                });
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
    }
}
