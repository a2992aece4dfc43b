/*
 * Declares Retrofit endpoints for a news item's comments and likes: two paged comment lists on the
 * v2 and v1 paths, a like, and posting a comment whose RequestBody the caller builds and whose
 * created CommentEntity is returned.
 */
package cn.welverex.discovery.api;

import cn.welverex.commom.entity.comment.CommentEntity;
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

public interface NewsService {

    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/info/discoveries/{id}/comments")
    Observable<ListResponse<CommentEntity>> getCommentsV2(@Path("id") int newsId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The v1 list parses into this module's own Comment type, while getCommentsV2 yields the
     * shared CommentEntity, so results of the two lists are not interchangeable for callers.
     */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/info/discoveries/{id}/comments")
    Observable<ListResponse<Comment>> getComments(@Path("id") int newsId, @Query("pageNum") int pageNumber, @Query("pageSize") int pageSize);

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/info/discoveries/{id}/like")
    Observable<Map<String,Object>> likeFeed(@Path("id") int feedId);

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/info/discoveries/{id}/comments")
    Observable<CommentEntity> addComment(@Path("id") int newsId, @Body RequestBody body);

}
