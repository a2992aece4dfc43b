/*
 * Implements the release Model by forwarding each request to the Retrofit ReleaseService obtained
 * from the injected repository manager. Each method returns the service's Observable as is,
 * without subscribing, so threading and error handling are left to the caller. Requests that take
 * an entity argument are converted to a request body first. Ids and paging numbers are passed
 * straight through.
 */
package com.welverex.propertyservice.mvp.model

import cn.welverex.commom.util.BodyBuilder
import cn.welverex.lzm.common.service.entity.ListResponse
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welverex.propertyservice.api.ReleaseService
import com.welverex.propertyservice.entity.release.ReleaseApplyEntity
import com.welverex.propertyservice.entity.release.ReleaseCheckEntity
import com.welverex.propertyservice.entity.release.ReleasePermissionEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordDetailEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordEntity
import com.welverex.propertyservice.entity.release.ReleaseSubmitSuccessEntity
import com.welverex.propertyservice.mvp.contract.ReleaseContract
import io.reactivex.Observable
import javax.inject.Inject

class ReleaseModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ReleaseContract.Model {

    override fun loadReleasePermission(): Observable<ReleasePermissionEntity> {
        // The service is looked up on every call rather than kept in a field, and each method
        // repeats this step before issuing its request.
        val service = mRepositoryManager.obtainRetrofitService(ReleaseService::class.java)
        return service.loadReleasePermission()
    }

    override fun loadReleaseApplySubmit(entity: ReleaseApplyEntity): Observable<ReleaseSubmitSuccessEntity> {
        val service = mRepositoryManager.obtainRetrofitService(ReleaseService::class.java)
        // BodyBuilder.build turns the application entity into the body the submit endpoint takes,
        // so the entity's fields decide what is sent.
        val body = BodyBuilder.build(entity)
        return service.loadReleaseApplySubmit(body)
    }

    override fun loadReleaseRecordList(pageNum: Int, pageSize: Int): Observable<ListResponse<ReleaseRecordEntity>> {
        val service = mRepositoryManager.obtainRetrofitService(ReleaseService::class.java)
        return service.loadReleaseRecordList(pageNum, pageSize)
    }

    override fun loadReleaseRecordDetail(applicationId: Int): Observable<ReleaseRecordDetailEntity> {
        val service = mRepositoryManager.obtainRetrofitService(ReleaseService::class.java)
        return service.loadReleaseRecordDetail(applicationId)
    }

    override fun loadReleaseCheckDetail(applicationId: Int): Observable<ReleaseRecordDetailEntity> {
        val service = mRepositoryManager.obtainRetrofitService(ReleaseService::class.java)
        return service.loadReleaseCheckDetail(applicationId)
    }

    override fun loadReleaseCheckNode(entity: ReleaseCheckEntity): Observable<Map<String, Any>> {
        val service = mRepositoryManager.obtainRetrofitService(ReleaseService::class.java)
        // This is the same conversion as for the submit request. The response is typed as a
        // generic map because the presenter only checks that a value arrived.
        val body = BodyBuilder.build(entity)
        return service.loadReleaseCheckNode(body)
    }

}
