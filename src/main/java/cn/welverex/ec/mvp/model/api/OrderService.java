package cn.welverex.ec.mvp.model.api;

import cn.welverex.ec.entity.FullOrderDetail;
import cn.welverex.ec.entity.MyOrderList;
import cn.welverex.ec.entity.OrderAction;
import cn.welverex.ec.entity.OrderPreview;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoint versions differ: create and preview use v3, getDetail uses v2, and the rest use v1.
 * Bodies are sent as the RequestBody the caller built, unchanged, so the caller sets the content
 * and its media type. create, update and payOrder return untyped maps, so callers must read keys
 * and cast values themselves. orderStatus is sent as a free string.
 */
public interface OrderService {

    /**
     * 加载订单列表
     *
     * @param status    OrderStatus  状态
     * @param pageNum
     * @param pageSize
     * @return MyOrderList
     */
    @GET("ec/v1/transaction/orders")
    @Headers("Domain-Name: api_base_url")
    Observable<MyOrderList> getOrderList(
            @Query("orderStatus") String status,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * Get Order Info and order Items
     *
     * @param orderId
     * @return FullOrderDetail
     */
    @GET("ec/v2/transaction/orders/{orderId}/details")
    @Headers("Domain-Name: api_base_url")
    Observable<FullOrderDetail> getDetail(@Path("orderId") int orderId);

    /**
     * 创建订单
     *
     * @param body
     * @return json object
     */
    @Headers("Domain-Name: api_base_url")
    @POST("ec/v3/transaction/orders")
    Observable<Map<String, Object>> create(@Body RequestBody body);

    /**
     * 用户订单预览
     *
     * @param body
     * @return - OrderPreview
     */
    @Headers("Domain-Name: api_base_url")
    @POST("ec/v3/transaction/orders/preview")
    Observable<OrderPreview> preview(@Body RequestBody body);

    /**
     * 更新订单
     *
     * @param body
     * @return json object
     */
    @Headers("Domain-Name: api_base_url")
    @PUT("ec/v1/transaction/orders/{orderId}")
    Observable<Map<String, Object>> update(@Path("orderId") int orderId, @Body RequestBody body);

    /**
     * 获取订单日志
     *
     * @param orderId
     * @return json list
     */
    @GET("ec/v1/transaction/orders/{orderId}/actions")
    @Headers("Domain-Name: api_base_url")
    Observable<List<OrderAction>> getOrderActions(@Path("orderId") int orderId);

    /**
     * 获取支付参数
     *
     * @param body
     * @param orderId
     * @return json object
     */
    @Headers("Domain-Name: api_base_url")
    @POST("ec/v1/transaction/orders/{orderId}/prepay")
    Observable<Map<String, Object>> payOrder(@Path("orderId") int orderId, @Body RequestBody body);
}
