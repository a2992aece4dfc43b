/*
 * Declares the Retrofit endpoints behind the service pages: menus by group type, one menu's
 * content, the paged enterprise-style and per-menu news lists, and one news item's details. Menus
 * come back as an untyped Map, the paged lists as ListResponse wrappers of typed entities, and
 * single items as typed entities. Path ids fill {menuId} and {infoId}, while pageNum and pageSize
 * go into the query string.
 */
package cn.welverex.dabaihui.mvp.model.api;

import cn.welverex.dabaihui.entity.CompanyStyleMenuEntity;
import cn.welverex.dabaihui.entity.ServiceNewsDetailEntity;
import cn.welverex.dabaihui.entity.ServiceNewsEntity;
import cn.welverex.dabaihui.entity.SimpleContentEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getMenus uses the same path and query as HomeService.getMenus, so for a given groupType both
 * return the same payload. The paged methods here take pageNum before pageSize, which is the
 * reverse of AnnouncementService.getAnnouncementList, so callers must watch the argument order.
 */
public interface PlatformServiceService {

    // 获取服务菜单
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v2/server/menus")
    Observable<Map<String, Object>> getMenus(@Query("groupType") int groupType);

    // 获取服务详情
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v1/server/menus/{menuId}/content")
    Observable<SimpleContentEntity> getServiceContent(@Path("menuId") int menuId);

    // 企业风采
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v1/server/landscapes")
    Observable<ListResponse<CompanyStyleMenuEntity>> loadCompanyStyleList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 服务资讯
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v1/server/{menuId}/infos")
    Observable<ListResponse<ServiceNewsEntity>> loadServiceNews(@Path("menuId") int menuId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 获取服务资讯详情
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v1/server/infos/{infoId}/details")
    Observable<ServiceNewsDetailEntity> loadServiceNewsDetail(@Path("infoId") int infoId);
}
