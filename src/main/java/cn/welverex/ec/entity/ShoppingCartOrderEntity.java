/*
 * Groups one shop's cart items with the shop's id, name and type, a whole-shop selection flag and
 * delivery terms. The fields are independent plain values, so nothing here recomputes one field
 * from another.
 */
package cn.welverex.ec.entity;

import cn.welverex.commom.entity.ShopCartItem;

import java.util.List;

/**
 * Description  购物车中每个商户商品的信息
 */

public class ShoppingCartOrderEntity {
    private int shopId;
    private String shopName;
    /**
     * The flag is stored, not derived from goodsList; a caller that changes item selection must
     * update it too.
     */
    private boolean isAllSelected;
    private int shopType;  // 商家类型（0自营1商户 2智能店）

    /**
     * The free-shipping threshold and fee are floats, so comparing a float total against
     * startExpressAmount can be affected by rounding.
     */
    private float startExpressAmount;  // 满多少免邮
    private float deliveryFee;   // 快递费
    /**
     * The list is stored and returned by reference, and it is null until setGoodsList runs.
     */
    private List<ShopCartItem> goodsList;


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


    public boolean isAllSelected() {
        return isAllSelected;
    }

    /**
     * The boolean accessors are named isAllSelected and setAllSelected, not getIsAllSelected.
     */
    public void setAllSelected(boolean allSelected) {
        isAllSelected = allSelected;
    }

    public List<ShopCartItem> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ShopCartItem> goodsList) {
        this.goodsList = goodsList;
    }


    public float getStartExpressAmount() {
        return startExpressAmount;
    }

    public void setStartExpressAmount(float startExpressAmount) {
        this.startExpressAmount = startExpressAmount;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(float deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
