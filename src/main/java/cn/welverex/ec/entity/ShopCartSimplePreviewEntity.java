/*
 * Wraps a list of ShopCartSimpleEntity items in shopCarts, which stays null until setShopCarts
 * runs.
 */
package cn.welverex.ec.entity;

import java.util.List;

public class ShopCartSimplePreviewEntity {

    List<ShopCartSimpleEntity> shopCarts;

    public List<ShopCartSimpleEntity> getShopCarts() {
        return shopCarts;
    }

    public void setShopCarts(List<ShopCartSimpleEntity> shopCarts) {
        this.shopCarts = shopCarts;
    }
}
