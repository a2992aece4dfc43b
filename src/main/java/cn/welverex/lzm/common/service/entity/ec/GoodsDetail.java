/*
 * Read-only model of one goods item together with the shop that sells it, exposed through getters
 * and no setters. The GoodsInfoEntity(GoodsDetail) constructor copies the goods fields, shopId and
 * type from it; shopName, the logo, status, opening hours and the fees are not carried over.
 */
package cn.welverex.lzm.common.service.entity.ec;

/**
 * 商品详情。
 * type: 1 商铺（大厅）, 2 商城; shopStatus: 1 营业中, 2 暂停营业. Prices and fees are in fen.
 * bannerImg and detailImg are comma-separated image urls.
 */
public class GoodsDetail {

    private int goodsId;
    private String goodsName;
    private String description;
    private String bannerImg;
    private String detailImg;
    /**
     * Both prices are floats holding fen, e.g. 1250.0 for 12.50 yuan; GoodsInfoEntity copies them
     * unchanged.
     */
    private float discountPrice; // 现价
    private float salePrice; // 原价
    private int sales; // 销量
    private int stock; // 库存
    private int limitNum; // 每人限购，0 为不限
    private boolean hasMultiSpecs; // 是否有多规格

    private int shopId;
    /**
     * type uses the same codes as GoodsInfoEntity.shopType, which the copy constructor fills from
     * it, so a detail with type 2 yields shopType 2.
     */
    private int type;
    private String shopName;
    private String shopLogoImg;
    private int shopStatus;
    private int totalGoodsNum; // 店铺商品总数
    private String openingDuring; // 营业时间
    /**
     * startExpressAmount and deliveryFee are also fen floats, e.g. 2000.0 for a 20-yuan minimum
     * order.
     */
    private float startExpressAmount; // 起送金额
    private float deliveryFee; // 配送费

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getDescription() {
        return description;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public int getSales() {
        return sales;
    }

    public int getStock() {
        return stock;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public boolean isHasMultiSpecs() {
        return hasMultiSpecs;
    }

    public int getShopId() {
        return shopId;
    }

    public int getType() {
        return type;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogoImg() {
        return shopLogoImg;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public String getOpeningDuring() {
        return openingDuring;
    }

    public float getStartExpressAmount() {
        return startExpressAmount;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }
}
