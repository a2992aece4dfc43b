/*
 * Has setters but no getters. The caller fills goodsId, skuId and goodsNum, and the object travels
 * inside a ShopCartSimpleEntity's goodsList.
 */
package cn.welverex.ec.entity;

/**
 * 购物车预览请求中的一个商品：商品、规格和数量
 */
public class GoodsInfoSimpleEntity {

    private int goodsId;
    private int skuId;
    private int goodsNum;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
