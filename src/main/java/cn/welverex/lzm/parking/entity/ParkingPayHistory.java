/*
 * Holds one parking payment, either a temporary stay or a monthly renewal, and carries it between
 * screens by Java serialization. parkingTime and the start and end times describe a stay, and
 * monthNum describes a renewal. Every field except produceTime has a getter and a setter, and no
 * setter validates its value.
 */
package cn.welverex.lzm.parking.entity;

import java.io.Serializable;

/**
 * 一条缴费记录。type: 1 临时车（停车缴费）, 2 包月车（续费）. payType: "10" 微信, "20" 支付宝.
 * payAmount is in fen, parkingTime in minutes, the times in milliseconds.
 * Serializable, because the detail page receives it as the "history" extra.
 */
public class ParkingPayHistory implements Serializable {

    /**
     * type is stored as given; setType does not check it against 1 or 2.
     */
    private int type;
    private String carPlate;
    private String orderSn;
    /**
     * payType is a string code, so compare it with equals("10"), not with ==.
     */
    private String payType;
    /**
     * payAmount is an int in fen, e.g. 850 for 8.50 yuan.
     */
    private int payAmount;
    private long payTime;
    /**
     * produceTime has a getter but no setter, so a record built through setters leaves it 0.
     */
    private long produceTime; // 记录生成时间
    private long startTime;
    private long endTime;
    /**
     * parkingTime counts minutes, e.g. 135 for 2 h 15 min; it is kept on its own and not computed
     * from startTime and endTime.
     */
    private int parkingTime; // 停车时长
    private int monthNum; // 续费月数

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getProduceTime() {
        return produceTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(int parkingTime) {
        this.parkingTime = parkingTime;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }
}
