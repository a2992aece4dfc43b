/*
 * Declares mall endpoints: a list of shops, product groups filtered by type and optional shop, a
 * paged goods list per group, and a shop's home page. loadGroup returns an untyped Map, while the
 * other methods map to entity classes.
 */
package cn.welverex.commom.mvp.model.service;

import cn.welverex.commom.entity.MoreShopInfo;
import cn.welverex.commom.entity.ec.ShopInfoEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * In loadGroup a null shopId leaves out the shopId query. The pageNum and pageSize values of
 * onLoadGoodsList are sent unchecked, so paging limits are the server's concern.
 */
public interface OnlineMallService {

    /**
     * 获取商圈店铺
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("ec/v1/merchant/shops")
    Observable<List<MoreShopInfo>> getMoreShop();

    /**
     * 请求商家分组
     *
     * @param groupType 分组类型
     * @param shopId    商家id
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("ec/v1/product/groups")
    Observable<Map<String, Object>> loadGroup(@Query("type") int groupType, @Query("shopId") Integer shopId);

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
    @GET("ec/v2/product/groups/{groupId}/goods")
    Observable<ListResponse<GoodsInfoEntity>> onLoadGoodsList(@Path("groupId") int groupId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取商家详情
     *
     * @param shopId 商家id
     * @return Observable<ShopInfoEntity>
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("ec/v2/merchant/shops/{shopId}/homePage")
    Observable<ShopInfoEntity> onLoadShopDetail(@Path("shopId") int shopId);
}
