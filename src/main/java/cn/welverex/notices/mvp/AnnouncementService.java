/*
 * Declares the three HTTP GET endpoints for announcements as Retrofit methods returning RxJava
 * observables, each tagged with a Domain-Name header. Titles and the paged list come back as
 * untyped maps, while details are parsed directly into an entity.
 */
package cn.welverex.notices.mvp;

import cn.welverex.commom.entity.AnnouncementEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnnouncementService {
    /**
     * 公告标题列表
     */
    @Headers("Domain-Name: api_base_url")
    @GET("business/v2/notice/announcements/titles")
    Observable<Map<String, Object>> getAnnouncementTitles();

    /**
     * 全部公告消息列表
     */
    @Headers("Domain-Name: api_base_url")
    @GET("business/v2/notice/announcements/")
    Observable<Map<String, Object>> getAnnouncementList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 单个公告消息详情
     */
    @Headers("Domain-Name: api_base_url")
    @GET("business/v2/notice/announcements/{announcementId}/details")
    Observable<AnnouncementEntity> getAnnouncementDetails(@Path("announcementId") int announcementId);
}
