/*
 * Runs each release request from the Model and routes its outcome to the View. Every method
 * follows the same chain. It subscribes on the io scheduler so network work stays off the main
 * thread, and observes on the Android main thread so View callbacks can touch the UI. It then
 * wraps the result in an LzmErrorHandleSubscriber built on the injected RxErrorHandler. Success
 * calls the View with true, the value and an empty message; failure calls it with false and null.
 * The View is reached through mRootView with a safe call, so results arriving while it is null are
 * dropped.
 */
package com.welverex.propertyservice.mvp.presenter

import cn.welverex.commom.core.LzmErrorHandleSubscriber
import cn.welverex.lzm.common.service.entity.ListResponse
import com.jess.arms.mvp.BasePresenter
import com.welverex.propertyservice.entity.release.ReleaseApplyEntity
import com.welverex.propertyservice.entity.release.ReleaseCheckEntity
import com.welverex.propertyservice.entity.release.ReleasePermissionEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordDetailEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordEntity
import com.welverex.propertyservice.entity.release.ReleaseSubmitSuccessEntity
import com.welverex.propertyservice.mvp.contract.ReleaseContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class ReleasePresenter @Inject constructor(val model: ReleaseContract.Model, val view: ReleaseContract.View) : BasePresenter<ReleaseContract.Model, ReleaseContract.View>(model, view), ReleaseContract.Presenter {

    /**
     * This field is injected after construction and is lateinit. Calling any load method before
     * injection throws UninitializedPropertyAccessException when the subscriber is built.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    override fun loadReleasePermission() {
        mModel.loadReleasePermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : LzmErrorHandleSubscriber<ReleasePermissionEntity>(mErrorHandler) {
                    override fun onNext(t: ReleasePermissionEntity) {
                        mRootView?.onReleasePermission(true, t, "")
                    }

                    // Of the three values this error override receives, only msg is forwarded;
                    // code and businessCode are dropped.
                    override fun onError(code: Int, businessCode: Int, msg: String?) {
                        mRootView?.onReleasePermission(false, null, msg)
                    }

                })
    }

    override fun loadReleaseApplySubmit(entity: ReleaseApplyEntity) {
        mModel.loadReleaseApplySubmit(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : LzmErrorHandleSubscriber<ReleaseSubmitSuccessEntity>(mErrorHandler) {
                    override fun onNext(t: ReleaseSubmitSuccessEntity) {
                        mRootView?.onReleaseApplySubmit(true, t, "")
                    }

                    override fun onError(code: Int, businessCode: Int, msg: String?) {
                        mRootView?.onReleaseApplySubmit(false, null, msg)
                    }

                })
    }

    /**
     * pageNum and pageSize go to the Model unchanged, so any paging bounds are set by the caller
     * and the server.
     */
    override fun loadReleaseRecordList(pageNum: Int, pageSize: Int) {
        mModel.loadReleaseRecordList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : LzmErrorHandleSubscriber<ListResponse<ReleaseRecordEntity>>(mErrorHandler) {
                    override fun onNext(t: ListResponse<ReleaseRecordEntity>) {
                        mRootView?.onReleaseRecordList(true, t, "")
                    }

                    override fun onError(code: Int, businessCode: Int, msg: String?) {
                        mRootView?.onReleaseRecordList(false, null, msg)
                    }

                })
    }

    /**
     * Uses the record-detail endpoint. loadReleaseCheckDetail below fetches the same entity type
     * from the check-detail endpoint and reports through a different callback.
     */
    override fun loadReleaseRecordDetail(applicationId: Int) {
        mModel.loadReleaseRecordDetail(applicationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : LzmErrorHandleSubscriber<ReleaseRecordDetailEntity>(mErrorHandler) {
                    override fun onNext(t: ReleaseRecordDetailEntity) {
                        mRootView?.onReleaseRecordDetail(true, t, "")
                    }

                    override fun onError(code: Int, businessCode: Int, msg: String?) {
                        mRootView?.onReleaseRecordDetail(false, null, msg)
                    }

                })
    }

    override fun loadReleaseCheckDetail(applicationId: Int) {
        mModel.loadReleaseCheckDetail(applicationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : LzmErrorHandleSubscriber<ReleaseRecordDetailEntity>(mErrorHandler,false) {
                    override fun onNext(t: ReleaseRecordDetailEntity) {
                        mRootView?.onReleaseCheckDetail(true, t, 0, "")
                    }

                    // Only this request forwards businessCode on error, so the View can react to
                    // the server's business error code. The success path above sends a fixed 0
                    // instead.
                    override fun onError(code: Int, businessCode: Int, msg: String?) {
                        mRootView?.onReleaseCheckDetail(false, null, businessCode, msg)
                    }

                })
    }

    override fun loadReleaseCheckNode(entity: ReleaseCheckEntity) {
        mModel.loadReleaseCheckNode(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : LzmErrorHandleSubscriber<Map<String, Any>>(mErrorHandler) {
                    // The returned map is not read. The arrival of any value counts as success,
                    // and the View receives only the flag.
                    override fun onNext(t: Map<String, Any>) {
                        mRootView?.onReleaseCheckNode(true, "")
                    }

                    override fun onError(code: Int, businessCode: Int, msg: String?) {
                        mRootView?.onReleaseCheckNode(false, "")
                    }

                })
    }

}
