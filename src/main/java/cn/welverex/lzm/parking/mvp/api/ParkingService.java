/*
 * Declares the parking HTTP endpoints as a Retrofit interface whose calls return RxJava
 * Observables. Card rules, card info and payment info are looked up by plate, and payment history
 * is fetched by page. Recharge and order creation post a caller-built body and return
 * PayParameters. Every method carries the same Domain-Name header value, api_base_url.
 */
package cn.welverex.lzm.parking.mvp.api;

import cn.welverex.commom.entity.PayParameters;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.parking.entity.ParkingCardInfo;
import cn.welverex.lzm.parking.entity.ParkingPayHistory;
import cn.welverex.lzm.parking.entity.PaymentInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ParkingService {
    @Headers("Domain-Name: api_base_url")
    @GET("business/v1/park/cardRules")
    Observable<Map<String,Object>> cardRules(@Query("carPlate") String carPlate);

    @Headers("Domain-Name: api_base_url")
    @GET("business/v1/park/carCardInfo")
    Observable<ParkingCardInfo> cardInfo(@Query("carPlate") String carPlate);


    @Headers("Domain-Name: api_base_url")
    @GET("business/v1/park/carOrders")
    Observable<ListResponse<ParkingPayHistory>> getPayHistory(@Query("pageNum") int start, @Query("pageSize") int pageSize);
    
    /**
     * The body is sent as given, so the caller chooses its content and media type.
     */
    @Headers("Domain-Name: api_base_url")
    @POST("business/v2/park/carRecharges")
    Observable<PayParameters> cardCharge(@Body RequestBody body);


    @GET("business/v1/park/carOrders/paymentInfo")
    @Headers("Domain-Name: api_base_url")
    Observable<PaymentInfo> paymentInfo(@Query("carPlate") String carPlate);


    @Headers("Domain-Name: api_base_url")
    @POST("business/v2/park/carOrders")
    Observable<PayParameters> carOrders(@Body RequestBody body);

    
}
