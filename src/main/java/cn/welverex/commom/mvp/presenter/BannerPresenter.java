/*
 * Loads banner ads for a given type through the model. The request is wrapped in an RxCache
 * cache-and-remote strategy, so the view can receive a cached list first and then the network
 * list. Results reach the view through view.onBannerData. The class keeps its own injected model
 * and view fields next to the base class references. loadBanner uses only these fields, and
 * onDestroy clears view so that late results are ignored.
 */
package cn.welverex.commom.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.RxCacheManager;
import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IPresenter;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Banner 的Presenter
 */

public class BannerPresenter extends BasePresenter<BannerContract.Model, BannerContract.View> implements BannerContract.Presenter, IPresenter {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Injected separately from the base-class model, by a second get() on the same provider.
     * loadBanner reads this field.
     */
    @Inject
    BannerContract.Model model;
    /**
     * Set to null in onDestroy. Both callbacks in loadBanner check it before use.
     */
    @Inject
    BannerContract.View view;

    @Inject
    public BannerPresenter(BannerContract.Model model, BannerContract.View view) {
        super(model, view);
    }

    /**
     * Leaves every field null, so model and mErrorHandler must be assigned before loadBanner is
     * called.
     */
    public BannerPresenter() {

    }

    /**
     * Clears only this class's view field. loadBanner has no lifecycle binding, so a request that
     * is still running is muted by the null checks, not cancelled.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onStart() {
    }

    /**
     * The cache key includes the type, so each type is cached separately; type 2, for example,
     * gives "loadBanner|type|2". The TypeToken gives the generic List type needed to restore
     * cached JSON. MapFunc unwraps each CacheResult to its data. Under cacheAndRemote, onNext can
     * fire twice.
     */
    @Override
    public void loadBanner(int type) {
        //获取banner缓存
        model.loadBanner(type)
                .compose(RxCacheManager.get().transformObservable("loadBanner|type|" + type, new TypeToken<List<BannerInfoEntity>>() {//设置数据类型
                }.getType(), CacheStrategy.cacheAndRemote())).map(new CacheResult.MapFunc<>()).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<List<BannerInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BannerInfoEntity> list) {
                        if (view != null) {
                            view.onBannerData(true, list, "");
                        }
                    }

                    // Unlike the address save, this passes the server's msg through to the view.
                    @Override
                    protected void onError(int code, int subCode, String msg) {
                        if (view != null) {
                            view.onBannerData(false, null, msg);
                        }
                    }
                });
    }
}
