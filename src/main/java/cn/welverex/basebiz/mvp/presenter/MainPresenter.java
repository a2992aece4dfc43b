/*
 * Loads three blocks of home-screen data for the MainContract view: notices, union services and
 * news. Each method takes an Observable from the model, caches it under a fixed key with a
 * cache-and-remote strategy and unwraps the cached result. It then runs the request on the io
 * scheduler and delivers on the main thread, bound to the view's lifecycle. Each subscriber turns
 * the payload into entities and calls the matching view callback with true, or with false, null
 * and the error message.
 */
package cn.welverex.basebiz.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.entity.NoticeEntity;
import cn.welverex.commom.entity.UnionServiceEntity;
import cn.welverex.basebiz.mvp.contract.MainContract;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.RxCacheManager;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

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

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> implements MainContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    /**
     * Shared by the notice and service subscribers to re-serialise untyped map entries into typed
     * entity lists.
     */
    private Gson gson = new Gson();

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void getNotices() {
        // "getNotices" is the cache key. With cacheAndRemote, cached data can reach onNext before
        // the remote response, so onNotices may fire more than once per call. The second
        // subscribeOn follows doOnSubscribe, so onRequesting runs on the main thread while the
        // model call subscribes on io.
        mModel.getNotices()
                .compose(RxCacheManager.get().transformObservable("getNotices", new TypeToken<Map<String, Object>>() {}.getType(), CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The "announcements" value arrives as untyped Gson maps and lists, so it
                        // is written back to JSON and parsed with a List<NoticeEntity> type. A
                        // missing key turns into the JSON text null and so into a null list.
                        List<NoticeEntity> noticeList = gson.fromJson(gson.toJson(map.get("announcements")), new TypeToken<List<NoticeEntity>>() {}.getType());
                        mRootView.onNotices(true, noticeList, "");
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        mRootView.onNotices(false, null, message);
                    }
                });
    }

    @Override
    public void getUnionService() {
        //用rxjava混合缓存
        mModel.getUnionService()
                .compose(RxCacheManager.get().transformObservable("getUnionService", new TypeToken<Map<String, Object>>() {}.getType(), CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // Same round trip as in getNotices, reading the "services" entry as a
                        // List<UnionServiceEntity>.
                        List<UnionServiceEntity> serviceBeans = gson.fromJson(gson.toJson(map.get("services")), new TypeToken<List<UnionServiceEntity>>() {}.getType());
                        mRootView.onUnionServices(true, serviceBeans, "");
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        mRootView.onUnionServices(false, null, message);
                    }
                });
    }

    @Override
    public void getNews() {
        // The arguments 1 and 3 are fixed, so the single cache key "getNews|index" serves every
        // call. The whole ListResponse is cached, but only its list reaches the view.
        mModel.getNews(1, 3)
                .compose(RxCacheManager.get().transformObservable("getNews|index", new TypeToken<ListResponse<FeedInfoEntity>>() {}.getType(), CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onRequesting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeWith(new LzmErrorHandleSubscriber<ListResponse<FeedInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<FeedInfoEntity> response) {
                        mRootView.onNews(true, response.getList(), "");
                    }

                    @Override
                    protected void onError(int code, int errCode, String message) {
                        mRootView.onNews(false, null, message);
                    }
                });
    }
}
