/*
 * Declares the Retrofit endpoints for company announcements: the titles, a paged list and one
 * announcement's details, each returned as an RxJava Observable. The titles and list calls yield
 * an untyped Map that the caller must unpack by key, while details are bound straight to
 * AnnouncementEntity, with the id filling the {announcementId} path segment.
 */
package cn.welverex.dabaihui.mvp.model.api;

import cn.welverex.commom.entity.AnnouncementEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnnouncementService {

    /**
     * 获取公司公告标题
     *
     */
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v2/notice/announcements/titles")
    Observable<Map<String, Object>> getAnnouncementTitles();

    /**
     * 获取公司公告列表
     *
     * @param pageSize 每页条数
     * @param pageNum  页码
     */
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v2/notice/announcements/")
    Observable<Map<String, Object>> getAnnouncementList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 获取公司公告详情
     *
     * @param announcementId 公告Id
     */
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v2/notice/announcements/{announcementId}/details")
    Observable<AnnouncementEntity> getAnnouncementDetails(@Path("announcementId") int announcementId);
}
