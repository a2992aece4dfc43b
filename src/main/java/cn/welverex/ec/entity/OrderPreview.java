/*
 * Holds the server's quote for an order before it is placed. It has getters only, so nothing here
 * can be changed after parsing.
 */
package cn.welverex.ec.entity;

import java.util.List;

/**
 * 下单预览：商品、运费、可用优惠券（及默认选中的一张）和应付金额。Amounts are in fen.
 */
public class OrderPreview {

    private String shopName;
    private List<OrderDetail> orderDetails;
    private float deliveryFee;
    private float discountAmount; // 优惠金额
    /**
     * In fen, e.g. 1990 means ¥19.90.
     */
    private float payAmount; // 应付金额
    private List<Coupon> coupons; // 可用优惠券
    /**
     * Check it before reading its fields; coupons may still list choices when it is absent.
     */
    private Coupon defaultCoupon; // 默认使用的优惠券，可为空

    public String getShopName() {
        return shopName;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public Coupon getDefaultCoupon() {
        return defaultCoupon;
    }
}
