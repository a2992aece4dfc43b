/*
 * Collects the values for placing a parcel order through setters only, with no getters, so it is
 * filled field by field and then used as a whole. Sender, courier, receiver and parcel fields are
 * independent; no setter checks or combines another field. Any field whose setter is never called
 * keeps Java's default: null for strings, 0 for ints.
 */
package cn.welverex.lzm.express.mvp.model.entity;

/**
 * 寄件下单的请求体。orderType: 1 寄付现结, 2 企业月结. Weight and price are as the weight option
 * and the estimate give them (price in fen).
 */
public class MakeOrderRequest {
    // 寄件人
    private String senderName;
    private String senderContact;
    private String senderAddress;
    // 快递公司
    private String expressCompanyCode;
    /**
     * The courier code, name and logo are set separately, so a caller must keep all three taken
     * from the same company.
     */
    private String expressCompanyName;
    private String expressCompanyLogo;
    // 收件人
    private String receiverName;
    private String receiverContact;
    /**
     * The receiver's region is split into province, city and area, with receiverAddress holding
     * the rest, unlike senderAddress, which is one string.
     */
    private String receiverProvince;
    private String receiverCity;
    private String receiverArea;
    private String receiverAddress;

    private String itemType; // 物品类型
    private String remark;
    /**
     * Both estimates are ints; anticipatedPrice is in fen, so an estimate of 12.50 yuan is sent as
     * 1250.
     */
    private int anticipatedWeight; // 预估重量
    private int anticipatedPrice; // 预估运费
    /**
     * orderType stays 0 when setOrderType is never called, which is neither of the two documented
     * values.
     */
    private int orderType;

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderContact(String senderContact) {
        this.senderContact = senderContact;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        this.expressCompanyLogo = expressCompanyLogo;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverContact(String receiverContact) {
        this.receiverContact = receiverContact;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAnticipatedWeight(int anticipatedWeight) {
        this.anticipatedWeight = anticipatedWeight;
    }

    public void setAnticipatedPrice(int anticipatedPrice) {
        this.anticipatedPrice = anticipatedPrice;
    }

    /**
     * Accepts any int; only 1 and 2 carry a meaning per the class comment.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
