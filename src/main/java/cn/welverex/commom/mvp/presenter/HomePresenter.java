/*
 * Drives the home screen. Each load method asks the model for one section: menu groups,
 * recommended goods, notices, announcement titles, news, discoveries, landscapes, union services
 * or banners. The request runs on the io scheduler and results reach the view on the Android main
 * thread. All but loadAnnouncementTitles first pass the model stream through RxCacheManager with a
 * cache-and-remote strategy, under a key built from the method's arguments, and then unwrap the
 * CacheResult. Map-shaped responses become typed lists by a Gson round trip through JSON. Each
 * section reports to its own view callback with a success flag, the data and a message, and each
 * subscriber is built with the injected error handler, so that handler must be set before any load
 * method runs.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.RxCacheManager;
import cn.welverex.commom.entity.GroupCategoryEntity;
import cn.welverex.commom.entity.LandscapeEntity;
import cn.welverex.commom.entity.MenuGroup;
import cn.welverex.commom.entity.NoticeEntity;
import cn.welverex.commom.entity.UnionServiceEntity;
import cn.welverex.commom.mvp.contract.home.HomeContract;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View>
        implements HomeContract.Presenter {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor. Each load method reads it at the moment it creates its
     * LzmErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * One instance serves every onNext below. All of them run on the main thread, where results
     * are observed, and use it to re-serialize loosely typed map values into typed lists.
     */
    private Gson mGson = new Gson();

    /**
     * Model and view come from the injector; the error handler is assigned separately afterwards
     * through HomePresenter_MembersInjector.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void loadHomeData(int groupType) {
        // The cache key embeds groupType: groupType 3 gives "getMenus|groupType|3", so each group
        // type keeps its own cached copy. With cacheAndRemote the stream can emit a cached value
        // and then the network value, so onNext, and with it the view callback, may run twice per
        // call. The first subscribeOn(io) sits nearest the source and so decides where the request
        // runs. The later subscribeOn(mainThread) only moves the subscription, and with it
        // doOnSubscribe, onto the main thread.
        mModel.loadHomeData(groupType)
                .compose(RxCacheManager.get().<Map<String, Object>>transformObservable("getMenus|groupType|" + groupType,
                        new TypeToken<Map<String, Object>>() {
                        }.getType()
                        , CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<Map<String, Object>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the downstream subscribeOn(mainThread),
                    // so the view may be touched here; the request itself still starts on io.
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The menu groups sit under "list" as untyped Gson structures. Writing
                        // them back to JSON and reading them with a List<MenuGroup> type yields
                        // typed objects. A missing key gives null, which Gson writes as "null" and
                        // reads back as a null list, still reported as success.
                        Object list = map.get("list");
                        mRootView.onHomeMenuGroupList(true, mGson.fromJson(mGson.toJson(list), new TypeToken<List<MenuGroup>>() {
                        }.getType()), "");
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode,String msg) {
                        // Failure passes null data and the handler's message; errorCode and
                        // subErrorCode are not forwarded to the view.
                        mRootView.onHomeMenuGroupList(false, null, msg);
                    }
                });
    }


    @Override
    public void loadGoodsRecommend(int type, Integer shopId) {
        // The key separates the shopId case: type 2 with shopId 15 gives
        // "loadGroup|type|shopId|2|15", while a null shopId gives "loadGroup|type|2". It is built
        // the same way as in OnlineMallPresenter.loadGroup for the same arguments.
        String key = null == shopId ? "loadGroup|type|" + type : "loadGroup|type|shopId|" + type + "|" + shopId;
        mModel.loadGoodsRecommend(type, shopId)
                .compose(RxCacheManager.get().transformObservable(key,
                        new TypeToken<Map<String, Object>>() {
                        }.getType()
                        , CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Shows the loading state on the main thread, as in loadHomeData.
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The catch keeps a malformed "groups" payload, or an exception thrown by
                        // the view, from leaving onNext. In that case the view gets no callback
                        // for that emission and the stack trace is only printed.
                        try {
                            List<GroupCategoryEntity> list = mGson.fromJson(mGson.toJson(map.get("groups")),
                                    new TypeToken<List<GroupCategoryEntity>>() {
                                    }.getType());
                            mRootView.onGoodsRecommendList(true, list, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode, String msg) {
                        try {
                            // Wrapped for the same reason as onNext, so an exception from the view
                            // while it reports the failure is printed instead of thrown.
                            mRootView.onGoodsRecommendList(false, null, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void loadNoticeList() {
        // Uses the single fixed key "getNotices", so notices are cached as one entry with no
        // parameters.
        mModel.loadNoticeList()
                .compose(RxCacheManager.get().transformObservable("getNotices",
                        new TypeToken<Map<String, Object>>() {
                        }.getType()
                        , CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // Notices arrive under "announcements" and become NoticeEntity objects
                        // through the same JSON round trip.
                        List<NoticeEntity> list = mGson.fromJson(mGson.toJson(map.get("announcements")),
                                new TypeToken<List<NoticeEntity>>() {
                                }.getType());
                        mRootView.onNoticeList(true, list, "");
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode,String msg) {
                        mRootView.onNoticeList(false, null, msg);
                    }
                });

    }

    @Override
    public void loadAnnouncementTitles() {
        // Unlike the other loaders, this chain has no cache step, so no cached value is emitted
        // first and only the network result reaches onNext.
        mModel.loadAnnouncementTitles()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        // The "titles" value becomes a List<String> through the JSON round trip.
                        Object titles = map.get("titles");
                        List<String> titleList = mGson.fromJson(mGson.toJson(titles), new TypeToken<List<String>>() {
                        }.getType());
                        mRootView.onAnnouncementTitles(true, titleList, "");
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode,String msg) {
                        // This failure path reports an empty message rather than msg.
                        mRootView.onAnnouncementTitles(false, null, "");
                    }
                });
    }

    @Override
    public void loadNews(int pageNum, int pageSize) {
        // Each page has its own cache entry: pageNum 2 with pageSize 20 gives
        // "getNews|pageNum|pageSize|2|20". The response is already a typed ListResponse, so onNext
        // needs no Gson conversion.
        mModel.loadNews(pageNum, pageSize)
                .compose(RxCacheManager.get().<ListResponse<FeedInfoEntity>>transformObservable("getNews|pageNum|pageSize|" + pageNum + "|" + pageSize,
                        new TypeToken<ListResponse<FeedInfoEntity>>() {
                        }.getType()
                        , CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<ListResponse<FeedInfoEntity>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<FeedInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<FeedInfoEntity> newsListResponse) {
                        // The whole ListResponse goes to the view, paging data included; a cached
                        // page and then the fresh page may both arrive.
                        mRootView.onNewsList(true, newsListResponse, "");
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode,String msg) {
                        mRootView.onNewsList(false, null, msg);
                    }
                });
    }

    @Override
    public void loadDiscoveries(int pageNum, int pageSize) {
        // Paging and keying work as in loadNews: page 1 of size 10 gives
        // "getDiscoveries|pageNum|pageSize|1|10". Results go to onActivitiesList.
        mModel.loadDiscoveries(pageNum, pageSize)
                .compose(RxCacheManager.get().<ListResponse<DiscoveryEntity>>transformObservable("getDiscoveries|pageNum|pageSize|" + pageNum + "|" + pageSize,
                        new TypeToken<ListResponse<DiscoveryEntity>>() {
                        }.getType()
                        , CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<ListResponse<DiscoveryEntity>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<DiscoveryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<DiscoveryEntity> endPointEntityListResponse) {
                        mRootView.onActivitiesList(true, endPointEntityListResponse, "");
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode,String msg) {
                        mRootView.onActivitiesList(false, null, msg);
                    }
                });
    }

    @Override
    public void loadLandscape() {
        // Cached under the single fixed key "getLandscape"; the list is read from the "landscapes"
        // entry below.
        mModel.loadLandScape()
                .compose(RxCacheManager.get().<Map<String, Object>>transformObservable("getLandscape",
                        new TypeToken<Map<String, Object>>() {
                        }.getType()
                        , CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<Map<String, Object>>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        Object landscapes = map.get("landscapes");
                        List<LandscapeEntity> list = mGson.fromJson(mGson.toJson(landscapes),
                                new TypeToken<List<LandscapeEntity>>() {
                                }.getType());
                        mRootView.onLandscapes(true, list, "");
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode,String msg) {
                        mRootView.onLandscapes(false, null, msg);
                    }
                });

    }

    @Override
    public void loadUnionService() {
        // Cached under the single fixed key "getUnionService"; the list is read from the
        // "services" entry below.
        mModel.loadUnionService()
                .compose(RxCacheManager.get().transformObservable("getUnionService",
                        new TypeToken<Map<String, Object>>() {
                        }.getType()
                        , CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        List<UnionServiceEntity> list = mGson.fromJson(mGson.toJson(map.get("services")),
                                new TypeToken<List<UnionServiceEntity>>() {
                                }.getType());
                        mRootView.onUnionService(true, list, "");
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode,String msg) {
                        mRootView.onUnionService(false, null, msg);
                    }
                });

    }

    @Override
    public void loadBanner(int type) {

        // Banners are cached per type: type 1 gives "loadBanner|type|1". This chain has no
        // doOnSubscribe, so no loading state is shown. It also has no lifecycle binding, so
        // results can arrive after the view is gone. The two subscribeOn calls still leave the
        // request itself on io.
        mModel.loadBanner(type)
                .compose(RxCacheManager.get().<List<BannerInfoEntity>>transformObservable("loadBanner|type|" + type,
                        new TypeToken<List<BannerInfoEntity>>() {
                        }.getType()
                        , CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<List<BannerInfoEntity>>())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<List<BannerInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BannerInfoEntity> list) {
                        // This guard is needed because the subscription is not tied to the view's
                        // lifecycle, so a result can arrive when mRootView is null.
                        if (null != mRootView) {
                            mRootView.onBannerList(true, list, "");
                        }
                    }

                    @Override
                    protected void onError(int errorCode, int subErrorCode,String msg) {
                        // Same null guard on the failure path.
                        if (null != mRootView) {
                            mRootView.onBannerList(false, null, msg);
                        }
                    }
                });
    }


}
