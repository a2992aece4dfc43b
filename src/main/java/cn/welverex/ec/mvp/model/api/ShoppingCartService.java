/*
 * Declares one Retrofit call that POSTs a body built by the caller to the goods preview path and
 * emits the cart preview entity as an Observable.
 */
package cn.welverex.ec.mvp.model.api;

import cn.welverex.ec.entity.ShopCartPreviewEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShoppingCartService {

    /**
     * 获取购物车商品列表
     *
     * @param body
     * @return
     */
    @Headers("Domain-Name: api_base_url")
    @POST("ec/v1/product/goods/preview")
    Observable<ShopCartPreviewEntity> loadShoppingCartPreview(@Body RequestBody body);

}
