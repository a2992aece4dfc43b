/*
 * One row of the sent-parcel list: an order id, the courier's name and logo, when the order was
 * placed, and who receives it, exposed only through getters.
 */
package cn.welverex.lzm.express.mvp.model.entity;

/**
 * 寄件记录列表的一条
 */
public class ItemOrderBean {
    private int orderId;
    private String expressCompanyName;
    private String expressCompanyLogo;
    private long orderTime; // 下单时间（毫秒）
    private String receiverName;
    private String receiverContact;
    /**
     * The receiver address is a single string here, while MakeOrderRequest splits it into
     * province, city, area and detail.
     */
    private String receiverAddress;

    public int getOrderId() {
        return orderId;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressCompanyLogo() {
        return expressCompanyLogo;
    }

    public long getOrderTime() {
        return orderTime;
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
}
