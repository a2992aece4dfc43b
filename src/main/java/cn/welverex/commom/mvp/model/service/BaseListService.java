/*
 * Offers one generic list loader for any endpoint, plus a fixed call to
 * business/v1/note/replies/unread.
 */
package cn.welverex.commom.mvp.model.service;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BaseListService {
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET()
    Observable<Map<String, Object>> load(@Url String url, @QueryMap Map<String, Object> params);

    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v1/note/replies/unread")
    Observable<Map<String, Object>> loadUnReadMsg();
}
