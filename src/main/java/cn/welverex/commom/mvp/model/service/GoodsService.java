/*
 * Declares goods endpoints: a paged goods list for a group, attribute lookup for selected value
 * ids, and goods details. Ids are filled into path segments, and paging values go in the query
 * string.
 */
package cn.welverex.commom.mvp.model.service;

import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsDetail;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * loadGoods calls the v1 groups path. OnlineMallService.onLoadGoodsList calls v2 with the same
 * parameters.
 */
public interface GoodsService {
    /**
     * 获取商品列表
     *
     * @param groupId  分组ID
     * @param pageNum  页号
     * @param pageSize 分页大小
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("ec/v1/product/groups/{groupId}/goods")
    Observable<ListResponse<GoodsInfoEntity>> loadGoods(@Path("groupId") int groupId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * valueIds travels as one preformatted string, so the caller must build it; a null value drops
     * the query parameter.
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("ec/v1/product/goods/{goodsId}/attributes")
    Observable<GoodsInfoEntity> loadGoodsFormat(@Path("goodsId") int goodsId, @Query("valueIds") String valueIds);

    /**
     * 获取商品详情
     *
     * @param goodsId 商品ID
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("ec/v2/product/goods/{goodsId}/details")
    Observable<GoodsDetail> loadItemInfo(@Path("goodsId") int goodsId);
}
