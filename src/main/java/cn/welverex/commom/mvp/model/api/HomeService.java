/*
 * Declares Retrofit GET endpoints that feed the home screen: menus, union services, group
 * recommendations, notices, landscape and announcement titles. Each method sends the same
 * Domain-Name header and returns the JSON body as an untyped Map<String, Object>, so callers must
 * read fields by key.
 */
package cn.welverex.commom.mvp.model.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface HomeService {
    /**
     * groupType is always sent, because an int query value can never be null.
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v2/server/menus")
    Observable<Map<String, Object>> getHomeData(@Query("groupType") int type);

    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v1/union/services")
    Observable<Map<String, Object>> getUnionService();

    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("ec/v1/aggregation/groups")
    Observable<Map<String, Object>> getGroupRecommend(@Query("type") int goodsType, @Query("shopId") Integer shopId);

    /**
     * 获取公告列表
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v1/notice/announcements")
    Observable<Map<String, Object>> getNoticeList();

    /**
     * 获取数据域景
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v1/union/enterprises/landscape")
    Observable<Map<String, Object>> getLandscape();

    /**
     * 获取公告列表
     * 2.0版
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v2/notice/announcements/titles")
    Observable<Map<String, Object>> getAnnouncementTitles();
}
