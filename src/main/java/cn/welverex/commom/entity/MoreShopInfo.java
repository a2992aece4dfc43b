/*
 * Read-only description of one merchant in a list: its id, name, logo address and the goods shown
 * under it. goodsList reuses the shared goods entity type and stays null when the reply omits it.
 */
package cn.welverex.commom.entity;

import java.util.List;

import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

/**
 * "更多商家"列表中的一个商家及其展示的商品
 */
public class MoreShopInfo {

    private int shopId;
    private String shopName;
    private String logoImg;
    private List<GoodsInfoEntity> goodsList;

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public List<GoodsInfoEntity> getGoodsList() {
        return goodsList;
    }
}
