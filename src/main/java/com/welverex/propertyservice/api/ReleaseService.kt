/*
 * Declares the Retrofit endpoints for release applications: submit one, check permission to apply,
 * page through records, fetch a record's detail or audit details, and post an audit node. Each
 * method returns an RxJava Observable of the parsed response, and every request carries the same
 * Domain-Name header.
 */
package com.welverex.propertyservice.api

import cn.welverex.lzm.common.service.entity.ListResponse
import com.welverex.propertyservice.entity.release.ReleasePermissionEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordDetailEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordEntity
import com.welverex.propertyservice.entity.release.ReleaseSubmitSuccessEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReleaseService {
    @Headers("Domain-Name: api_base_url")
    @POST("business/release/v1/applications")
    fun loadReleaseApplySubmit(@Body requestBody: RequestBody): Observable<ReleaseSubmitSuccessEntity>

    @Headers("Domain-Name: api_base_url")
    @GET("business/release/v1/permissions")
    fun loadReleasePermission(): Observable<ReleasePermissionEntity>

    /**
     * Both paging values go out as query parameters, and records come back wrapped in
     * ListResponse.
     */
    @Headers("Domain-Name: api_base_url")
    @GET("business/release/v1/applications")
    fun loadReleaseRecordList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ListResponse<ReleaseRecordEntity>>

    @Headers("Domain-Name: api_base_url")
    @GET("business/release/v1/applications/{applicationId}")
    fun loadReleaseRecordDetail(@Path("applicationId") applicationId: Int): Observable<ReleaseRecordDetailEntity>

    /**
     * Shares the path variable and response type with loadReleaseRecordDetail; only the
     * audit_details suffix differs.
     */
    @Headers("Domain-Name: api_base_url")
    @GET("business/release/v1/applications/{applicationId}/audit_details")
    fun loadReleaseCheckDetail(@Path("applicationId") applicationId: Int): Observable<ReleaseRecordDetailEntity>

    /**
     * The response is an untyped map, so callers must look up keys and cast values themselves.
     */
    @Headers("Domain-Name: api_base_url")
    @POST("business/release/v1/nodes")
    fun loadReleaseCheckNode(@Body body: RequestBody): Observable<Map<String, Any>>
}
