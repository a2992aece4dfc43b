/*
 * Loads guard authorization status and floor data through the model under a cache-and-remote
 * strategy. It hands each result to the view on the main thread while the view's lifecycle lasts.
 * Both loads also write the latest value into the GuardMemoryBean singleton. mStatus and
 * mLLingDoor hold the values last delivered and can be seeded by setInitialize. mStatus decides
 * whether a new status is passed on to the view.
 */
package com.welverex.entrancecontrol.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.RxCacheManager;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;
import com.welverex.entrancecontrol.entity.GuardMemoryBean;
import com.welverex.entrancecontrol.entity.GuardStatus;
import com.welverex.entrancecontrol.entity.LLingDoor;
import com.welverex.entrancecontrol.mvp.contract.EntranceControlContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EntranceControlPresenter extends BasePresenter<EntranceControlContract.Model, EntranceControlContract.View> implements EntranceControlContract.Presenter, IPresenter {


    /**
     * Set by the members injector after the constructor runs, so it is null inside the
     * constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Last status passed to the view; each new emission is compared against it to drop repeats.
     */
    private GuardStatus mStatus;
    private LLingDoor mLLingDoor;

    /**
     * Seeds the last-known values; fetched floor data replaces them.
     */
    public void setInitialize(GuardStatus status, LLingDoor lLingDoor) {
        // If this runs before loadGuardAuthInfo, a first emission equal to the seed reaches the
        // view only when it is authenticated.
        mStatus = status;
        mLLingDoor = lLingDoor;
    }

    @Inject
    public EntranceControlPresenter(EntranceControlContract.View rootView, EntranceControlContract.Model model) {
        super(model, rootView);
    }

    @Override
    public void loadGuardAuthInfo() {
        // MapFunc unwraps each CacheResult to its data, so the subscriber sees plain GuardStatus
        // values cached under the key loadGuardAuthInfo.
        mModel.getGuardAuthInfo()
                .compose(RxCacheManager.get().transformObservable("loadGuardAuthInfo", GuardStatus.class, CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<GuardStatus>())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<GuardStatus>(mErrorHandler) {
                    @Override
                    public void onNext(GuardStatus status) {
                        // Stored before the null check, so the shared bean also records a null
                        // status.
                        GuardMemoryBean.getInstance().setStatus(status);
                        if (status == null) {
                            mRootView.onGuardStatus(false, null, null);
                            return;
                        }

                        if (mStatus == null) {
                            mStatus = status;
                            mRootView.onGuardStatus(true, status, null);
                        } else {
                            // Example: cached status A then remote A again: the second reaches the
                            // view only if A.isAuthened(). A differing remote B replaces mStatus
                            // and is always shown.
                            if (!mStatus.equals(status)) {
                                mStatus = status;
                                mRootView.onGuardStatus(true, status, null);
                            } else {
                                // 状态一致，授权提示一直授权中，防止多次刷新页面，所以终止执行
                                if (status.isAuthened()) {
                                    // The values are already equal, so this only swaps in the
                                    // newer object.
                                    mStatus = status;
                                    mRootView.onGuardStatus(true, status, null);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, int subCode, String msg) {
                        // mStatus is left unchanged, so the next success is still compared against
                        // the old value.
                        mRootView.onGuardStatus(false, null, msg);
                    }
                });
    }

    @Override
    public void loadFloorInfo() {
        // Same cache-then-remote chain as the status load, under the key getFloorInfo.
        mModel.getFloorInfo()
                .compose(RxCacheManager.get().transformObservable("getFloorInfo", LLingDoor.class, CacheStrategy.cacheAndRemote()))
                .map(new CacheResult.MapFunc<LLingDoor>())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(lLingDoor -> {
                    // The shared bean receives each floor value before the view does.
                    GuardMemoryBean.getInstance().setlLingDoor(lLingDoor);
                    return Observable.fromCallable(() -> {
                        GuardMemoryBean.getInstance().setlLingDoor(lLingDoor);
                        return lLingDoor;
                    });
                })
                .subscribe(new LzmErrorHandleSubscriber<LLingDoor>(mErrorHandler) {
                    @Override
                    public void onNext(LLingDoor data) {
                        // Each emission, such as a remote value after a cached one, replaces the last.
                        mLLingDoor = data;

                        mRootView.onFloorInfo(true, mLLingDoor, null);

                    }

                    @Override
                    protected void onError(int code, int subCode, String msg) {
                        // mLLingDoor keeps its previous value on failure.
                        mRootView.onFloorInfo(false, null, msg);
                    }
                });
    }
}
