package cn.welverex.commom.entity;

import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One shopping-cart row (source missing from the tree; rebuilt from ShopCartItem_,
 * ShopCartItemCursor and the ec callers). ShopCartManager keeps the rows in the ObjectBox store,
 * one set per user phone; the cart preview reply also carries them as JSON (Gson maps the fields
 * by name).
 */
@Entity
public class ShopCartItem {

    /**
     * 0 until stored; ObjectBox assigns the id on put.
     */
    @Id
    private long id;

    private String phone; // 所属用户手机号, the cart queries filter on it
    private long timeStamp; // 加入/更新时间, orders rows within a shop
    private int shopId;
    private String shopName;
    private int shopType;
    private int groupId;
    private int goodsId;
    private int skuId; // 规格 id
    private String goodsSpecsDesc; // 规格描述
    private String attributeValue;
    private int goodsNum; // 购买数量
    private int stock; // 库存
    private int limitNum; // 限购数量
    private String goodsName;
    private float discountPrice; // 现价 (分)
    private float salePrice; // 原价 (分)
    private String coverImg;
    private float deliveryFee; // 配送费
    private float startExpressAmount; // 起送金额
    private int status; // 2 可购买, 4 库存不足 (set by the cart screens)
    private boolean isSelected;

    public ShopCartItem() {
    }

    /**
     * A new, not yet stored row for the goods (and SKU) in info, owned by the current user: the
     * goods fields are copied and phone is PreferenceMgr.getUserPhone(), which every cart query
     * filters on. The caller sets the count, shop name and time stamp.
     */
    public ShopCartItem(GoodsInfoEntity info) {
        this.phone = PreferenceMgr.getUserPhone();
        this.shopId = info.getShopId();
        this.shopType = info.getShopType();
        this.goodsId = info.getGoodsId();
        this.skuId = info.getSkuId();
        this.goodsSpecsDesc = info.getGoodsSpecsDesc();
        this.goodsName = info.getGoodsName();
        this.coverImg = info.getCoverImg();
        this.discountPrice = info.getDiscountPrice();
        this.salePrice = info.getSalePrice();
        this.stock = info.getStock();
        this.limitNum = info.getLimitNum();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getGoodsSpecsDesc() {
        return goodsSpecsDesc;
    }

    public void setGoodsSpecsDesc(String goodsSpecsDesc) {
        this.goodsSpecsDesc = goodsSpecsDesc;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(float deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public float getStartExpressAmount() {
        return startExpressAmount;
    }

    public void setStartExpressAmount(float startExpressAmount) {
        this.startExpressAmount = startExpressAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
