/*
 * Pairs one GoodsInfoEntity with a cart quantity that starts at 0 and changes only through
 * setShopCartNum, with no bounds check on the value.
 */
package cn.welverex.ec.entity;

import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

public class GoodsItem {

    private GoodsInfoEntity goodsInfo;

    private int shopCartNum;

    public GoodsItem(GoodsInfoEntity goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public GoodsInfoEntity getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoEntity goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public int getShopCartNum() {
        return shopCartNum;
    }

    public void setShopCartNum(int shopCartNum) {
        this.shopCartNum = shopCartNum;
    }
}
