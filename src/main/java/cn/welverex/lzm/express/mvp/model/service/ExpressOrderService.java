/*
 * Retrofit endpoints for an existing order, keyed by the orderId path segment: fetch typed
 * details, update the order with a JSON body, and request prepayment data.
 */
package cn.welverex.lzm.express.mvp.model.service;

import cn.welverex.lzm.express.mvp.model.entity.ExpressOrderDetail;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ExpressOrderService {

	@GET("business/v2/express/orders/{orderId}/details") @Headers("Domain-Name: api_base_url")
	Observable<ExpressOrderDetail> getOrderDetail(@Path("orderId") long orderId);

	/**
	 * The same PUT serves different order updates; what changes is decided by the request body the
	 * caller builds.
	 */
	@PUT("business/v1/express/orders/{orderId}") @Headers("Domain-Name: api_base_url")
	Observable<JsonObject> cancelOrder(@Path("orderId") long orderId, @Body RequestBody body);

    @POST("business/v1/express/orders/{orderId}/prepay") @Headers("Domain-Name: api_base_url")
	Observable<JsonObject> payOrder(@Path("orderId")long orderId);
}
