/*
 * Declares the three roles of the release feature in an MVP split. The View receives results, the
 * Model returns RxJava Observables for each request, and the Presenter pairs each Model call with
 * one View callback. Each Presenter method has a Model method with the same name and parameters.
 * Its result reaches the View through the matching on-prefixed callback.
 */
package com.welverex.propertyservice.mvp.contract

import cn.welverex.lzm.common.service.entity.ListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.welverex.propertyservice.entity.release.ReleaseApplyEntity
import com.welverex.propertyservice.entity.release.ReleaseCheckEntity
import com.welverex.propertyservice.entity.release.ReleasePermissionEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordDetailEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordEntity
import com.welverex.propertyservice.entity.release.ReleaseSubmitSuccessEntity
import io.reactivex.Observable

interface ReleaseContract {

    /**
     * Every callback has an empty default body, so a screen that implements this overrides only
     * the results it uses. Each callback reports success as a flag; on failure the entity is null
     * and msg carries the error text.
     */
    interface View : IView {

        fun onReleasePermission(success: Boolean, entity: ReleasePermissionEntity?, msg: String?) {}

        fun onReleaseApplySubmit(success: Boolean, entity: ReleaseSubmitSuccessEntity?, msg: String?) {}

        fun onReleaseRecordList(success: Boolean, listResponse: ListResponse<ReleaseRecordEntity>?, msg: String?) {}

        /**
         * Unlike the other callbacks, this one also receives businessCode, so a screen can branch
         * on the server's business error code. On success the code passed is 0.
         */
        fun onReleaseCheckDetail(success: Boolean, entity: ReleaseRecordDetailEntity?, businessCode: Int, msg: String?) {}

        fun onReleaseRecordDetail(success: Boolean, entity: ReleaseRecordDetailEntity?, msg: String?) {}

        fun onReleaseCheckNode(success: Boolean, msg: String?) {}

    }

    interface Model : IModel {

        fun loadReleasePermission(): Observable<ReleasePermissionEntity>

        fun loadReleaseApplySubmit(entity: ReleaseApplyEntity): Observable<ReleaseSubmitSuccessEntity>

        fun loadReleaseRecordList(pageNum: Int, pageSize: Int): Observable<ListResponse<ReleaseRecordEntity>>

        fun loadReleaseRecordDetail(applicationId: Int): Observable<ReleaseRecordDetailEntity>

        fun loadReleaseCheckDetail(applicationId: Int): Observable<ReleaseRecordDetailEntity>

        fun loadReleaseCheckNode(entity: ReleaseCheckEntity): Observable<Map<String, Any>>

    }

    interface Presenter : IPresenter {

        fun loadReleasePermission()

        fun loadReleaseApplySubmit(entity: ReleaseApplyEntity)

        fun loadReleaseRecordList(pageNum: Int, pageSize: Int)

        fun loadReleaseRecordDetail(applicationId: Int)

        fun loadReleaseCheckDetail(applicationId: Int)

        fun loadReleaseCheckNode(entity: ReleaseCheckEntity)

    }

}
