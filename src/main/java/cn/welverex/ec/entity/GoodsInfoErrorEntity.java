/*
 * Names one goods and sku pair the server rejected, so the user can be told by name and spec which
 * item is no longer available.
 */
package cn.welverex.ec.entity;

/**
 * 下单预览失败时服务器在 message 中返回的失效商品
 */
public class GoodsInfoErrorEntity {

    private int goodsId;
    private int skuId;
    private String goodsName;
    private String goodsSpecsDesc; // 规格描述

    public int getGoodsId() {
        return goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpecsDesc() {
        return goodsSpecsDesc;
    }
}
