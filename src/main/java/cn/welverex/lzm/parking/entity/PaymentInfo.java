/*
 * Holds one parking payment's details as plain fields with getters and setters; because it is
 * Serializable, it can be carried in an Intent or a Bundle.
 */
package cn.welverex.lzm.parking.entity;

import java.io.Serializable;

public class PaymentInfo implements Serializable {

    /**
     * The field types line up with carOrder's parameters: thirdOrderNo and inTime are strings, and
     * elapsedTime and payAmount are ints, like parkingTime and receivableAmount.
     */
    private String thirdOrderNo; // 第三方订单编号
    private String inTime; // 进场时间
    private int elapsedTime; // 停车时长
    private String inImgUrl; // 进场图
    /**
     * Unset int fields read as 0, not null, so a missing amount cannot be told apart from a zero
     * one.
     */
    private int payAmount; // 支付金额
    private int delayTime; // 缴费超时时长
    private String outTime; // 出场时间

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getInImgUrl() {
        return inImgUrl;
    }

    public void setInImgUrl(String inImgUrl) {
        this.inImgUrl = inImgUrl;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
