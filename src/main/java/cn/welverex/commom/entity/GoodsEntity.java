/*
 * Holds a recommended product's id, shop type, name, cover image, current price and original
 * price, readable only through getters.
 */
package cn.welverex.commom.entity;

/**
 * 首页推荐商品
 */
public class GoodsEntity {

    private int goodsId;
    private int shopType; // 1 商铺（大厅）, 2 商城
    private String goodsName;
    private String coverImg;
    /**
     * Going by the field comments, prices are in fen, so a value of 1999 means 19.99 yuan.
     */
    private float discountPrice; // 现价（分）
    private float salePrice; // 原价（分）

    public int getGoodsId() {
        return goodsId;
    }

    public int getShopType() {
        return shopType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }
}
