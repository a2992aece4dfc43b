/*
 * Comment and like endpoints for a discovery item, all keyed by the same infoId placed in the {id}
 * path segment; the comment list is paged with pageNum and pageSize.
 */
package cn.welverex.basebiz.mvp.model.api;

import cn.welverex.discovery.entity.Comment;
import cn.welverex.lzm.common.service.entity.ListResponse;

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
 * 资讯
 */
public interface NewsService {
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/info/discoveries/{id}/comments")
    Observable<ListResponse<Comment>> getComments(@Path("id") int infoId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Posts to the same path as getComments, differing only by HTTP method, with the comment
     * content carried in the caller-built request body.
     */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/info/discoveries/{id}/comments")
    Observable<Map<String, Object>> addComment(@Path("id") int infoId, @Body RequestBody requestBody);

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/info/discoveries/{id}/like")
    Observable<Map<String, Object>> likeFeed(@Path("id") int infoId);

}
