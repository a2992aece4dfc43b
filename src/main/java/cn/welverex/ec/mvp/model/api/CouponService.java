/*
 * Declares the Retrofit coupon calls as RxJava Observables: a paged platform-wide list, a per-shop
 * list, claiming one coupon by id through a POST, and checking whether the user holds any coupon.
 * Every method sends the same Domain-Name header, with value api_base_url, alongside its relative
 * path.
 */
package cn.welverex.ec.mvp.model.api;

import cn.welverex.ec.entity.Coupon;
import cn.welverex.lzm.common.service.entity.ListResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only the paged list comes wrapped in ListResponse. The shop list is a plain List, and the claim
 * and check calls return untyped maps that callers read by key, as CouponPresenter does with
 * haveCoupons.
 */
public interface CouponService {
    /**
     * 平台端优惠券列表
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @return
     */
    @GET("ec/v1/promotion/coupons")
    @Headers("Domain-Name: api_base_url")
    Observable<ListResponse<Coupon>> getAllCoupons(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 获取店铺优惠券列表
     *
     * @param shopId
     * @return
     */
    @GET("ec/v1/promotion/coupons/shops/{shopId}")
    @Headers("Domain-Name: api_base_url")
    Observable<List<Coupon>> getShopCoupons(@Path("shopId") int shopId);

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券ID
     * @return
     */
    @Headers("Domain-Name: api_base_url")
    @POST("ec/v1/promotion/coupons/{couponId}/record")
    Observable<Map<String, Object>> getCoupon(@Path("couponId") int couponId);

    /**
     * 查询用户是否有优惠券
     *
     * @return {haveCoupons}
     */
    @GET("ec/v1/promotion/haveCoupons")
    @Headers("Domain-Name: api_base_url")
    Observable<Map<String, Object>> hasCoupon();
}
