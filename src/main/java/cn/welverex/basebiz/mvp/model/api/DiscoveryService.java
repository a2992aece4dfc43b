/*
 * Feed endpoints for Retrofit: a paged list request and a detail request for a single item, both
 * returning Observables whose request runs on subscription.
 */
package cn.welverex.basebiz.mvp.model.api;

import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 广场资讯相关接口
 */
public interface DiscoveryService {
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/info/discoveries")
    Observable<ListResponse<FeedInfoEntity>> getFeedList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The int id fills the {id} segment of the path.
     */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/info/discoveries/{id}/details")
    Observable<FeedInfoEntity> getFeedDetail(@Path("id") int id);
}
