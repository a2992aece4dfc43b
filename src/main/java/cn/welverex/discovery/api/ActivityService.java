/*
 * Declares Retrofit endpoints for listing activities, fetching one activity's details, joining it,
 * and posting or liking its interactive entries. Every method returns an RxJava Observable that
 * performs the HTTP call when subscribed, and every request carries a Domain-Name header of
 * api_base_url.
 */
package cn.welverex.discovery.api;

import cn.welverex.discovery.entity.ActDetailBean;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ActivityService {

    /**
     * pageNum and pageSize become query parameters, so asking for page 2 with size 10 requests
     * business/v2/act/infos?pageNum=2&pageSize=10.
     */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/act/infos")
    Observable<ListResponse<DiscoveryEntity>> getActivites(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/act/infos/{id}/details")
    Observable<ActDetailBean> getActDetail(@Path("id")int actId);

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v2/act/info/{id}/entry")
    Observable<Map<String,Object>> attendAct(@Path("id") int actId);

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v2/act/interactives")
    Observable<Map<String,Object>> addInteractive(@Body RequestBody body);


    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/act/interactives/{id}/like")
    Observable<Map<String,Object>> likeInteractive(@Path("id") int id);
}
