/*
 * Declares the two Retrofit GET endpoints for the discovery feed: a paged list keyed by pageNum
 * and pageSize, and one feed item's details fetched by putting its id into the path; both return
 * Observables of FeedInfoEntity data.
 */
package cn.welverex.discovery.api;

import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DiscoveryService {

    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/info/discoveries")
    Observable<ListResponse<FeedInfoEntity>> getFeedList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/info/discoveries/{id}/details")
    Observable<FeedInfoEntity> getFeedDetail(@Path("id") int id);
}
