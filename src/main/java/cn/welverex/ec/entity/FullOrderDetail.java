/*
 * Holds one order as the server sends it, and MyOrderList pages are made of these. orderStatus is
 * the only field with a setter, so it is the only value the app can change after parsing. Every
 * other field is read-only.
 */
package cn.welverex.ec.entity;

import java.util.List;

/**
 * 订单（列表项和详情共用）。
 * type: 1 商铺（大厅）, 2 商城. orderStatus: 1 待付款 ... (see BaseOrderDetailActivity).
 * Amounts are in fen; orderTime and serverTime are in milliseconds, payTimeout in seconds.
 */
public class FullOrderDetail {

    private int orderId;
    private String orderSn; // 订单号
    private int orderStatus;
    private int type;
    private int shopId;
    private String shopName;
    private String contact; // 商家电话
    private List<OrderDetail> orderDetails; // 商品
    private float deliveryFee; // 配送费
    private float orderDiscount; // 优惠金额
    private String couponDes; // 优惠券说明
    /**
     * In fen like the other amounts, e.g. 1250 means ¥12.50, so divide by 100 before display.
     */
    private float payAmount; // 实付金额
    private String receiverName;
    private String receiverContact;
    private String receiverAddress;
    private String customerRemark; // 买家备注
    private String merchantRejectRemark; // 商家拒单原因
    private String expressOrderSn; // 快递单号
    private String expressCompanyName;
    private long orderTime; // 下单时间
    private long serverTime; // 服务器当前时间
    /**
     * payTimeout is in seconds while the times are in milliseconds, so a deadline needs a factor
     * of 1000. For example, orderTime 1,000,000 with payTimeout 900 gives a deadline of 1,900,000.
     * With serverTime 1,300,000 that leaves 600,000 ms, which is ten minutes.
     */
    private long payTimeout; // 支付时限（秒）

    public int getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getType() {
        return type;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getContact() {
        return contact;
    }

    /**
     * Has no default, so it is null unless the parsed data supplies it.
     */
    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public float getOrderDiscount() {
        return orderDiscount;
    }

    public String getCouponDes() {
        return couponDes;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverContact() {
        return receiverContact;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public String getMerchantRejectRemark() {
        return merchantRejectRemark;
    }

    public String getExpressOrderSn() {
        return expressOrderSn;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getPayTimeout() {
        return payTimeout;
    }
}
