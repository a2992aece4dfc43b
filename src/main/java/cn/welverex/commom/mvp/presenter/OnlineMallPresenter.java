/*
 * Loads the online mall's group categories. loadGroup requests them from the model for a type and
 * an optional shopId. It passes the stream through RxCacheManager with a cache-and-remote
 * strategy, under a key built from those arguments, and delivers the result on the main thread.
 * The view is told through onRequesting that a request has started. It then receives
 * onCategoryData with a success flag, the typed list read from "groupList" and a message, possibly
 * once for a cached copy and again for the network result.
 */
package cn.welverex.commom.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.RxCacheManager;
import cn.welverex.commom.mvp.contract.ec.OnlineMallContract;
import cn.welverex.lzm.common.service.entity.GroupCategory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OnlineMallPresenter extends BasePresenter<OnlineMallContract.Model, OnlineMallContract.View>
        implements OnlineMallContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Set by field injection after the constructor, like mErrorHandler, so both this and
     * mAppManager are null while the constructor runs.
     */
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    private Gson gson;

    @Inject
    public OnlineMallPresenter(OnlineMallContract.Model model, OnlineMallContract.View rootView) {
        super(model, rootView);
        // One Gson instance is reused across results, all of which are observed on the main
        // thread.
        gson = new Gson();
    }

    @Override
    public void loadGroup(int type, Integer shopId) {
        // Type 2 with shopId 15 gives "loadGroup|type|shopId|2|15", and a null shopId gives
        // "loadGroup|type|2", so shop-specific and general results are cached apart.
        String key = null == shopId ? "loadGroup|type|" + type : "loadGroup|type|shopId|" + type + "|" + shopId;
        mModel.loadGroup(type, shopId)
                .compose(RxCacheManager.get().transformObservable(key,
                        new TypeToken<Map<String, Object>>() {
                        }.getType()
                        , CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the following subscribeOn(mainThread),
                    // while the request itself still starts on io.
                    mRootView.onRequesting();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The conversion and the view call are guarded, so a bad "groupList"
                        // payload or an exception from the view is printed instead of escaping.
                        // The view then receives no callback for that emission.
                        try {
                            List<GroupCategory> groupIntros = gson.fromJson(gson.toJson(map.get("groupList")), new TypeToken<List<GroupCategory>>() {
                            }.getType());
                            mRootView.onCategoryData(true, groupIntros, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode, String msg) {
                        try {
                            mRootView.onCategoryData(false, null, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
