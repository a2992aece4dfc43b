/*
 * Declares the Retrofit endpoints for property services: submitting a service, paging the service
 * list, fetching one service's details, scoring a service and loading the repair-item dictionary.
 * Each call carries the "Domain-Name: api_base_url" header and returns an RxJava Observable.
 */
package com.welverex.propertyservice.api;

import com.welverex.propertyservice.entity.PropertyDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Most responses come back as raw maps; only the detail call is typed.
 */
public interface PropertyService {


    /**
     * 提交物业服务信息
     */
    @POST("business/v2/prop/services")
    @Headers("Domain-Name: api_base_url")
    Observable<Map<String, Object>> add(@Body RequestBody requestBody);


    /**
     * 获取物业服务列表
     */
    @GET("business/v1/prop/services")
    @Headers("Domain-Name: api_base_url")
    Observable<Map<String, Object>> getList(@Query("pageNum") int page, @Query("pageSize") int pageSize);

    /**
     * 获取物业服务详情
     */
    @GET("business/v1/prop/services/{id}/details")
    @Headers("Domain-Name: api_base_url")
    Observable<PropertyDetailBean> propDetail(@Path("id") int id);

    /**
     * 评分
     */
    @POST("business/v1/prop/services/{id}/score")
    @Headers("Domain-Name: api_base_url")
    Observable<Map<String, Object>> propScore(@Path("id") int id, @Body RequestBody requestBody);


    /**
     * 获取报修内容
     */
    @GET("business/v1/dict/repairItem")
    @Headers("Domain-Name: api_base_url")
    Observable<Map<String, Object>> getRepairType();


}
