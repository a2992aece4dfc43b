/*
 * Route-registered user service that sends a logout request and a one-time report of a client id.
 * init must run first, because both requests obtain their Retrofit service through the stored
 * context. Each request is retried twice, one second apart, and its results are delivered on the
 * main thread. reportCid keeps a preference flag so that it reports only until one request
 * succeeds.
 */
package cn.welverex.lzm.startpage.component.service;

import android.content.Context;
import android.text.TextUtils;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.common.service.iservice.IUserService;
import cn.welverex.lzm.startpage.mvp.api.UserService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

@Route(name = "用户服务", path = "/start/service/AddressService")
public class UserServiceImpl implements IUserService {
    /**
     * Set in init from the app component. logout hands it to its subscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Null until init runs.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
        // Set directly from the app component, so the field holds a value even when no injector
        // has run.
        mErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
    }

    @Override
    public void logout() {
        // The first subscribeOn, nearest the source, decides the thread the request runs on, so
        // the call runs on the io scheduler and the later subscribeOn has no effect on it.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(UserService.class)
                .logout()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    // The response body is ignored, and failures go to mErrorHandler.
                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                    }
                });
    }

    @Override
    public void reportCid(String cid) {
        // Null or empty ids are skipped without touching the flag.
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        // cid 只需上报一次
        boolean isReportCid = (boolean) PreferenceMgr.get("report_cid", false);
        // The flag is set only by a successful report, so later calls stop here.
        if (isReportCid) {
            return;
        }

        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(UserService.class)
                .reportCid(cid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(
                        RxErrorHandler.builder()
                                .with(mContext)
                                .responseErrorListener(new ResponseErrorListener() {
                                    // Failures are swallowed here, so the flag stays false and the
                                    // next call tries the report again.
                                    @Override
                                    public void handleResponseError(Context context, Throwable t) { }
                                })
                                .build()) {
                    @Override
                    public void onNext(Map<String, Object> stringResultEntity) {
                        // Marks the id as reported so future calls return early.
                        PreferenceMgr.put("report_cid", true);
                    }
                });
    }
}
