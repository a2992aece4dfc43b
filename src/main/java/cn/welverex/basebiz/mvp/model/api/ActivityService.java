/*
 * Declares the activity endpoints as Retrofit methods, where each returns an Observable whose HTTP
 * call starts only when a caller subscribes. Path placeholders such as {id} are filled from the
 * matching @Path argument.
 */
package cn.welverex.basebiz.mvp.model.api;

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

/**
 * 活动相关
 */
public interface ActivityService {
    /**
     * Paged listing: pageNum and pageSize go into the query string unchanged, so the caller and
     * the server decide the paging convention.
     */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/act/infos")
    Observable<ListResponse<DiscoveryEntity>> getActivites(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/act/infos/{id}/details")
    Observable<ActDetailBean> getActDetail(@Path("id") int actId);

    /**
     * The body arrives as a prebuilt RequestBody, so the caller chooses its content and encoding.
     */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v2/act/interactives")
    Observable<Map<String, Object>> addInteractive(@Body RequestBody requestBody);

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/act/interactives/{id}/like")
    Observable<Map<String, Object>> likeInteractive(@Path("id") int id);

    /** 参加活动 */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v2/act/info/{id}/entry")
    Observable<Map<String, Object>> attendAct(@Path("id") int id);
}
