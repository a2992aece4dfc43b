package cn.welverex.lzm.express.mvp.model.entity;

import java.util.List;

/**
 * 寄件订单详情。
 * status: 1 待取件 ... 4; payStatus 1 待支付. orderType as in MakeOrderRequest (1 寄付现结,
 * 2 企业月结). payAmount is null until the courier has priced the parcel. Amounts are in fen,
 * times in milliseconds.
 */
public class ExpressOrderDetail {
    private int status;
    private int payStatus;
    private int orderType;
    private String expressOrderSn; // 快递单号
    private String expressCompanyName;
    private String expressCompanyLogo;
    private String senderName;
    private String senderContact;
    private String senderAddress;
    private String receiverName;
    private String receiverContact;
    private String receiverAddress;
    private String itemType; // 物品类型
    private String remark;
    private long orderTime;
    private long payTime;
    private int anticipatedPrice; // 预估运费
    private Integer payAmount; // 实际运费
    private List<ActionsBean> actions; // 物流轨迹

    public int getStatus() {
        return status;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * True for 寄付现结 (orderType 1): the sender pays the order in the app.
     */
    public boolean isPayNow() {
        return orderType == 1;
    }

    public String getExpressOrderSn() {
        return expressOrderSn;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressCompanyLogo() {
        return expressCompanyLogo;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderContact() {
        return senderContact;
    }

    public String getSenderAddress() {
        return senderAddress;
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

    public String getItemType() {
        return itemType;
    }

    public String getRemark() {
        return remark;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getAnticipatedPrice() {
        return anticipatedPrice;
    }

    public Integer getPayAmount() {
        return payAmount;
    }

    public List<ActionsBean> getActions() {
        return actions;
    }
}
