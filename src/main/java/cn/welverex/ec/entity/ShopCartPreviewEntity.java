/*
 * Wraps the list of per-shop cart entries returned for the cart; shopCarts is null until set.
 */
package cn.welverex.ec.entity;

import java.util.List;

/**
 * Description  获取购物车商品返回实体类
 */

public class ShopCartPreviewEntity {

    List<ShoppingCartOrderEntity> shopCarts;

    public List<ShoppingCartOrderEntity> getShopCarts() {
        return shopCarts;
    }

    public void setShopCarts(List<ShoppingCartOrderEntity> shopCarts) {
        this.shopCarts = shopCarts;
    }
}
