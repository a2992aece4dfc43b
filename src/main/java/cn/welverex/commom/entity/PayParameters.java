package cn.welverex.commom.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 支付参数。
 * 支付宝只用 sign（整串订单信息）；微信用 appid、partnerid、prepayid、noncestr、timestamp、pkg 和 sign。
 * paytype is filled in by the client after paying ("10" 微信, "20" 支付宝), the server does not send
 * it.
 */
public class PayParameters {

    private String orderSn; // 订单号
    private String sign;
    private String jumpUrl; // H5 支付完成后要打开的地址
    private String paytype;

    // 微信支付
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    /**
     * WeChat calls this field "package", which is a Java keyword.
     */
    @SerializedName(value = "pkg", alternate = {"package"})
    private String pkg;

    public PayParameters() {
    }

    /**
     * Only the sign, as an Alipay order string.
     */
    public PayParameters(String sign) {
        this.sign = sign;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }
}
