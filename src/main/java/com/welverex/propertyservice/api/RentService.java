/*
 * Declares the Retrofit endpoints for leasing goods: paged goods and record lists, goods and
 * record details, and submitting a lease. Every call carries the "Domain-Name: api_base_url"
 * header and returns an RxJava Observable of a typed entity.
 */
package com.welverex.propertyservice.api;

import cn.welverex.lzm.common.service.entity.ListResponse;

import com.welverex.propertyservice.entity.rent.RentGoodsDetailEntity;
import com.welverex.propertyservice.entity.rent.RentGoodsEntity;
import com.welverex.propertyservice.entity.rent.RentRecordDetailEntity;
import com.welverex.propertyservice.entity.rent.RentRecordEntity;
import com.welverex.propertyservice.entity.rent.RentSuccessEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * List calls take pageNum and pageSize query values, detail calls put the id in the path, and the
 * submit call posts a prepared request body to the same records path that the record-list call
 * reads.
 */
public interface RentService {


    /**
     * 获取租赁物品列表
     */
    @GET("business/lease/v1/goods")
    @Headers("Domain-Name: api_base_url")
    Observable<ListResponse<RentGoodsEntity>> loadRentGoodsList(@Query("pageNum") int page, @Query("pageSize") int pageSize);

    /**
     * 获取租赁物品详情
     */
    @GET("business/lease/v1/goods/{goodsId}")
    @Headers("Domain-Name: api_base_url")
    Observable<RentGoodsDetailEntity> loadRentGoodsDetail(@Path("goodsId") int goodsId);

    /**
     * 获取租赁记录列表
     */
    @GET("business/lease/v1/records")
    @Headers("Domain-Name: api_base_url")
    Observable<ListResponse<RentRecordEntity>> loadRentRecodList(@Query("pageNum") int page, @Query("pageSize") int pageSize);


    /**
     * 获取租赁记录详情
     */
    @GET("business/lease/v1/records/{recordId}")
    @Headers("Domain-Name: api_base_url")
    Observable<RentRecordDetailEntity> loadRentRecodDetail(@Path("recordId") int recordId);


    /**
     * 租赁提交
     */
    @POST("business/lease/v1/records")
    @Headers("Domain-Name: api_base_url")
    Observable<RentSuccessEntity> loadRentSubmit(@Body RequestBody requestBody);

}
