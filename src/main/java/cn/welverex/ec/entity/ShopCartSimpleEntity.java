/*
 * Groups a shop id with its GoodsInfoSimpleEntity items. Like those items, it has setters only and
 * is filled in by the caller.
 */
package cn.welverex.ec.entity;

import java.util.List;

/**
 * 购物车预览请求中的一个商家及其商品
 */
public class ShopCartSimpleEntity {

    private int shopId;
    private List<GoodsInfoSimpleEntity> goodsList;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setGoodsList(List<GoodsInfoSimpleEntity> goodsList) {
        this.goodsList = goodsList;
    }
}
