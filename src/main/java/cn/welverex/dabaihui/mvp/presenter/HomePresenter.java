/*
 * Loads the home screen's menus, news, discoveries and landscapes. Each method passes one model
 * request through RxCacheManager, using a key built from the method name and its arguments and a
 * cache-and-remote strategy, then unwraps the cache result, runs the call on the IO scheduler and
 * shows loading on the main thread. Results go to one view callback with a success flag, and map
 * payloads are turned into typed lists through a Gson round trip. Subscriptions end with the
 * view's lifecycle.
 */
package cn.welverex.dabaihui.mvp.presenter;

import android.app.Application;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.RxCacheManager;
import cn.welverex.commom.entity.LandscapeEntity;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.dabaihui.mvp.contract.HomeContract;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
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

/**
 * Description: 首页-PresenterImpl
 */
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> implements HomeContract.Presenter {

    /**
     * 菜单类型：首页
     */
    public static final int TYPE_INDEX = 10;
    /**
     * 菜单类型：服务
     */
    public static final int TYPE_SERVICE = 20;

    /**
     * The three injected fields are written after construction, so the constructor must not use
     * any of them.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Shared by the onNext callbacks for the map-to-list conversions.
     */
    private Gson gson = new Gson();

    /**
     * Unlike AnnouncementPresenter, this constructor takes no error handler; mErrorHandler arrives
     * only by field injection.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View view) {
        super(model, view);
    }

    /**
     * groupType selects both the cache key and the view callback that gets the menus: TYPE_INDEX
     * goes to onMenuGroup, TYPE_SERVICE goes to onMenuGroupAll, and any other value produces no
     * success callback at all.
     */
    @Override
    public void getMenus(int groupType) {
        // The cache key embeds groupType, so the two menu kinds are cached separately: 10 gives
        // getMenus|groupType|10 and 20 gives getMenus|groupType|20. With cacheAndRemote, a stored
        // copy and the fresh response can each reach onNext, so the view may be called twice for
        // one request. MapFunc strips the CacheResult wrapper before the threading steps.
        mModel.getMenus(groupType)
                .compose(RxCacheManager.get().transformObservable("getMenus|groupType|" + groupType,
                        new TypeToken<Map<String, Object>>() {
                        }.getType(),
                        CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<Map<String, Object>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // Both menu kinds read the list key. A missing key converts to a null
                        // list, and the view still sees success.
                        Object list = map.get("list");
                        if (groupType == TYPE_INDEX) {
                            List<MenuGroup> mHomeMenus = gson.fromJson(gson.toJson(list), new TypeToken<List<MenuGroup>>() {
                            }.getType());
                            mRootView.onMenuGroup(true, mHomeMenus, "");
                        } else if (groupType == TYPE_SERVICE) {
                            List<MenuGroup> menuGroups = gson.fromJson(gson.toJson(list), new TypeToken<List<MenuGroup>>() {
                            }.getType());
                            mRootView.onMenuGroupAll(true, menuGroups, "");
                        }
                    }

                    @Override
                    protected void onError(int code, int errorType, String errorMessage) {
                        // Errors for any groupType are reported through onMenuGroup with the
                        // handler's message, so onMenuGroupAll receives only successes.
                        mRootView.onMenuGroup(false, null, errorMessage);
                    }
                });
    }

    @Override
    public void getNews(int pageNumber, int pageSize) {
        // The key includes the page number and size, so each page is cached on its own: page 2
        // with size 20 becomes getNews|pageNum|pageSize|2|20. The ListResponse arrives typed and
        // goes to onNewsList without unpacking.
        mModel.getNews(pageNumber, pageSize)
                .compose(RxCacheManager.get().transformObservable("getNews|pageNum|pageSize|" + pageNumber + "|" + pageSize,
                        new TypeToken<ListResponse<FeedInfoEntity>>() {
                        }.getType(),
                        CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<ListResponse<FeedInfoEntity>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<FeedInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<FeedInfoEntity> feedInfoList) {
                        mRootView.onNewsList(true, feedInfoList, "");
                    }

                    @Override
                    protected void onError(int code, int errorType, String errorMessage) {
                        // Failures here pass the handler's errorMessage to the view, whereas the
                        // announcement screen receives an empty string.
                        mRootView.onNewsList(false, null, errorMessage);
                    }
                });
    }

    @Override
    public void getDiscoveries(int pageNumber, int pageSize) {
        // Uses the same caching and threading as getNews, under the key prefix getDiscoveries, and
        // delivers the discovery page through onActivitiesList.
        mModel.getDiscoveries(pageNumber, pageSize).compose(RxCacheManager.get().transformObservable("getDiscoveries|pageNum|pageSize|" + pageNumber + "|" + pageSize,
                new TypeToken<ListResponse<DiscoveryEntity>>() {
                }.getType(),
                CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<ListResponse<DiscoveryEntity>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<DiscoveryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<DiscoveryEntity> discoveryEntityListResponse) {
                        mRootView.onActivitiesList(true, discoveryEntityListResponse, "");
                    }


                    @Override
                    protected void onError(int code, int errorType, String errorMessage) {
                        mRootView.onActivitiesList(false, null, errorMessage);
                    }
                });
    }

    @Override
    public void getLandscape() {
        // The key has no arguments, so a single cached landscape list serves every call.
        mModel.getLandscape()
                .compose(RxCacheManager.get().transformObservable("getLandscape", new TypeToken<Map<String, Object>>() {
                        }.getType(),
                        CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<Map<String, Object>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // Landscapes sit under the landscapes key and are rebuilt as
                        // LandscapeEntity objects. If the key is absent, onLandscapes gets success
                        // with a null list.
                        Object list = map.get("landscapes");
                        List<LandscapeEntity> menuGroups = gson.fromJson(gson.toJson(list), new TypeToken<List<LandscapeEntity>>() {
                        }.getType());
                        mRootView.onLandscapes(true, menuGroups, "");
                    }

                    @Override
                    protected void onError(int code, int errorType, String errorMessage) {
                        mRootView.onLandscapes(false, null, errorMessage);
                    }
                });
    }
}
