/*
 * Declares Retrofit endpoints for comment threads: listing comments, reply notifications and their
 * unread state, plus like, delete, detail, reply and reply-list calls. Each of these comes as a
 * news variant under business/v1/info and an activity variant under business/v1/act. The two
 * variants of a pair take the same arguments and return the same type, so callers pick one by the
 * kind of item the comment belongs to.
 */
package cn.welverex.discovery.api;

import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.entity.comment.MineCommentEntity;
import cn.welverex.commom.entity.comment.MineMsgEntity;
import cn.welverex.commom.entity.comment.ReplyEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsCommentService {

    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/aggregation/comments")
    Observable<ListResponse<MineCommentEntity>> loadMineCommentList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/note/replies")
    Observable<ListResponse<MineMsgEntity>> loadUnReadMsgList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A bodiless PUT with no parameters; like the other calls typed as Map, the reply is a loose
     * key-value map, so callers must look up fields by name.
     */
    @Headers({"Domain-Name: api_base_url"})
    @PUT("business/v1/note/replies/setRead")
    Observable<Map<String,Object>> loadUnReadMsgSetRead();

    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/note/replies/unread")
    Observable<Map<String,Object>> loadUnReadMsg();

    //点赞

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/info/comments/{id}/like")
    Observable<Map<String,Object>> loadNewsCommentLike(@Path("id") int id);

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/info/replies/{id}/like")
    Observable<Map<String,Object>> loadNewsReplyLike(@Path("id") int id);

    /**
     * Same path as ActivityService.likeInteractive, so liking an activity comment through either
     * interface sends an identical request.
     */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/act/interactives/{id}/like")
    Observable<Map<String,Object>> loadActCommentLike(@Path("id") int id);

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/act/replies/{id}/like")
    Observable<Map<String,Object>> loadActReplyLike(@Path("id") int id);


    //删除评论


    @Headers({"Domain-Name: api_base_url"})
    @PUT("business/v1/info/discoveries/comments/{id}")
    Observable<Map<String,Object>> loadNewsCommentDelete(@Path("id") int id);

    /**
     * Deletion is sent as PUT, not DELETE, with only the id in the path; a reply is addressed
     * under comments/replies rather than under its parent comment's id.
     */
    @Headers({"Domain-Name: api_base_url"})
    @PUT("business/v1/info/discoveries/comments/replies/{id}")
    Observable<Map<String,Object>> loadNewsReplyDelete(@Path("id") int id);

    @Headers({"Domain-Name: api_base_url"})
    @PUT("business/v1/act/interactives/{id}")
    Observable<Map<String,Object>> loadActCommentDelete(@Path("id") int id);

    @Headers({"Domain-Name: api_base_url"})
    @PUT("business/v1/act/interactives/replies/{id}")
    Observable<Map<String,Object>> loadActReplyDelete(@Path("id") int id);


    //评论详情
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/info/comments/{id}/detail")
    Observable<CommentEntity> loadNewsCommentDetail(@Path("id") int id);

    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/act/interactives/{id}/detail")
    Observable<CommentEntity> loadActCommentDetail(@Path("id") int id);

    //评论回复
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/info/discoveries/comments/{id}/replies")
    Observable<ReplyEntity> loadNewsReplied(@Path("id") int id, @Body RequestBody body);

    /**
     * This path uses the singular interactive, unlike the plural interactives in the activity
     * detail, like and delete calls; the reply content travels in the RequestBody.
     */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/act/interactive/{id}/replies")
    Observable<ReplyEntity> loadActReplied(@Path("id") int id,@Body RequestBody body);

    //回复列表
    @GET("business/v1/info/comments/{id}/replies")
    @Headers({"Domain-Name: api_base_url"})
    Observable<ListResponse<ReplyEntity>> loadNewsReplyList(@Path("id") int id, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The {id} segment is followed by replies, and the usual pageNum and pageSize query parameters
     * page through the result.
     */
    @GET("business/v1/act/interactives/{id}/replies")
    @Headers({"Domain-Name: api_base_url"})
    Observable<ListResponse<ReplyEntity>> loadActReplyList(@Path("id") int id, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

}
