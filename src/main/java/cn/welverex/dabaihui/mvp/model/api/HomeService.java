/*
 * Declares two Retrofit GET endpoints for the home screen: menu groups filtered by groupType, and
 * the landscape list. Both return untyped Maps that callers unpack by key.
 */
package cn.welverex.dabaihui.mvp.model.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface HomeService {

    // 首页菜单(groupType，10：首页，20：服务)
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v2/server/menus")
    Observable<Map<String, Object>> getMenus(@Query("groupType") int groupType);

    // 获取云建筑列表
    @Headers({"Domain-Name:api_base_url"})
    @GET("business/v1/union/enterprises/landscape")
    Observable<Map<String, Object>> getLandscape();
}
