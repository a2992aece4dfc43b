/*
 * Drives rental screens. Five load methods fetch the goods list, goods detail, rental records,
 * record detail and a submission by id, and getCompanies fetches the company list. Each runs the
 * model's request on io and delivers on the main thread. Each reports through a view callback with
 * a success flag, the typed result (null on failure) and a message ("" on success). The five load
 * methods skip the callback when mRootView is null and use no lifecycle binding or onRequesting.
 * getCompanies binds to the view's lifecycle and caches a non-null list in PreferenceMgr before
 * notifying the view.
 */
package com.welverex.propertyservice.mvp.presenter;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.welverex.propertyservice.entity.rent.RentGoodsDetailEntity;
import com.welverex.propertyservice.entity.rent.RentGoodsEntity;
import com.welverex.propertyservice.entity.rent.RentRecordDetailEntity;
import com.welverex.propertyservice.entity.rent.RentRecordEntity;
import com.welverex.propertyservice.entity.rent.RentSuccessEntity;
import com.welverex.propertyservice.mvp.contract.RentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RentPresenter extends BasePresenter<RentContract.Model, RentContract.View> implements RentContract.Presenter {

    /**
     * Used by every subscriber below. It is set after construction, so the constructor cannot use
     * it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Model and view go to BasePresenter and are read back as mModel and mRootView.
     */
    @Inject
    public RentPresenter(RentContract.Model model, RentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void loadRentGoodsList(int page, int pageSize) {
        // The model already returns a typed ListResponse, so no conversion is needed. Page and
        // pageSize are forwarded unchanged.
        mModel.loadRentGoodsList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<RentGoodsEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<RentGoodsEntity> listResponse) {
                        // When mRootView is null the result is dropped, so a late response cannot
                        // throw on a missing view.
                        if (mRootView != null) {
                            mRootView.onRentGoodsList(true, listResponse, "");
                        }
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        // The same null guard applies to failures. Only the message is passed on,
                        // and code and subCode are discarded.
                        if (mRootView != null) {
                            mRootView.onRentGoodsList(false, null, message);
                        }
                    }
                });
    }

    @Override
    public void loadRentGoodsDetail(int id) {
        // The id is passed unchanged, and the typed detail entity goes straight to the view.
        mModel.loadRentGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<RentGoodsDetailEntity>(mErrorHandler) {
                    @Override
                    public void onNext(RentGoodsDetailEntity responseBody) {
                        if (mRootView != null) {
                            mRootView.onRentGoodsDetail(true, responseBody, "");
                        }
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        if (mRootView != null) {
                            mRootView.onRentGoodsDetail(false, null, message);
                        }
                    }
                });
    }

    @Override
    public void loadRentRecordList(int page, int pageSize) {
        // Same pattern as the goods list, with rental-record entities instead of goods.
        mModel.loadRentRecordList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<ListResponse<RentRecordEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<RentRecordEntity> listResponse) {
                        if (mRootView != null) {
                            mRootView.onRentRecordList(true, listResponse, "");
                        }
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        if (mRootView != null) {
                            mRootView.onRentRecordList(false, null, message);
                        }
                    }
                });
    }

    @Override
    public void loadRentRecordDetail(int id) {
        // Same pattern as the goods detail, keyed by id.
        mModel.loadRentRecordDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<RentRecordDetailEntity>(mErrorHandler) {
                    @Override
                    public void onNext(RentRecordDetailEntity rentRecordDetailEntity) {
                        if (mRootView != null) {
                            mRootView.onRentRecordDetail(true, rentRecordDetailEntity, "");
                        }
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        if (mRootView != null) {
                            mRootView.onRentRecordDetail(false, null, message);
                        }
                    }
                });

    }

    @Override
    public void loadRentSubmit(int id) {
        // Passes the id to the model's submit request; on success the returned RentSuccessEntity
        // is handed to onRentSubmit.
        mModel.loadRentSubmit(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LzmErrorHandleSubscriber<RentSuccessEntity>(mErrorHandler) {
                    @Override
                    public void onNext(RentSuccessEntity rentSuccessEntity) {
                        if (mRootView != null) {
                            mRootView.onRentSubmit(true, rentSuccessEntity, "");
                        }
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        if (mRootView != null) {
                            mRootView.onRentSubmit(false, null, message);
                        }
                    }
                });
    }

    @Override
    public void getCompanies() {
        // Unlike the load methods, this chain is always bound to the view's lifecycle through
        // RxLifecycleUtils, and neither callback checks mRootView for null.
        mModel.getCompanies()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LzmErrorHandleSubscriber<List<ItemCompany>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ItemCompany> list) {
                        // A non-null list is cached before the view is notified, so the cache
                        // already holds it when onCompanyStatus runs. A null list skips the cache
                        // but still reports success.
                        if (null != list) PreferenceMgr.putCompanies(list);
                        mRootView.onCompanyStatus(true, list, "");
                    }

                    @Override
                    protected void onError(int code, int subCode, String message) {
                        // Failure writes nothing to PreferenceMgr, so any previously cached
                        // companies remain.
                        mRootView.onCompanyStatus(false, null, message);
                    }
                });
    }

}
