/*
 * Retrofit interface for the meeting-room endpoints. Every method carries the same Domain-Name
 * header and a path relative to the base URL. Methods with {roomId} or {orderId} fill that segment
 * from their int @Path argument. Most responses come back as Map<String,Object>. getRoomDetail
 * returns a MeetingRoom and payOrderV2 returns PayParameters.
 */
package com.welverex.meetingroom.api;

import cn.welverex.commom.entity.PayParameters;

import com.welverex.meetingroom.mvp.model.MeetingRoom;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getRoomDetail(7) requests GET business/v1/meet/rooms/7. payOrder sends no body, while payOrderV2
 * posts to the v2 path with a request body as well. getBookDates is used by ReserveModel.
 */
public interface MeetingRoomService {

    /** 获取会议室列表
     *
     * @return
     */
    @GET("business/v1/meet/rooms")
    @Headers({"Domain-Name: api_base_url"})
    Observable<Map<String,Object>> getRoomList();

    /** 获取会议室详情
     *
     * @param roomId
     * @return
     */
    @GET("business/v1/meet/rooms/{roomId}")
    @Headers({"Domain-Name: api_base_url"})
    Observable<MeetingRoom> getRoomDetail(@Path("roomId") int roomId);

    /** 创建预定订单
     *
     * @param requestBody
     * @return
     */
    @POST("business/v1/meet/orders")
    @Headers({"Domain-Name: api_base_url"})
    Observable<Map<String,Object>> createOrder(@Body RequestBody requestBody);

    /** 发起支付
     *
     * @param orderId
     * @return
     */
    @POST("business/v1/meet/orders/{orderId}/pays")
    @Headers({"Domain-Name: api_base_url"})
    Observable<Map<String,Object>> payOrder(@Path("orderId")int orderId);

    /** 获取预定列表
     *
     * @return
     */
    @GET("business/v1/meet/orders")
    @Headers({"Domain-Name: api_base_url"})
    Observable<Map<String,Object>> getOrderList();

    /** 查看预约日期
     *
     * @param roomId
     * @return
     */
    @GET("business/v1/meet/rooms/{roomId}/dates")
    @Headers({"Domain-Name: api_base_url"})
    Observable<Map<String,Object>> getBookDates(@Path("roomId") int roomId);


    /** 发起支付 v2版本
     *
     * @param orderId
     * @param requestBody
     * @return
     */
    @POST("business/v2/meet/orders/{orderId}/pays")
    @Headers({"Domain-Name: api_base_url"})
    Observable<PayParameters> payOrderV2(@Path("orderId")int orderId, @Body RequestBody requestBody);
}
