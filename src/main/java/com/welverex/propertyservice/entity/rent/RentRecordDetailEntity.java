/*
 * Holds the full view of one rental reservation as parsed from the server: who booked it (name,
 * phone, company), when and how many, and the borrowed item's name, cover, deposit, lender,
 * contact, and pickup and return notes. Only getters exist, so a screen can read it but not change
 * it.
 */
package com.welverex.propertyservice.entity.rent;

/**
 * 租借记录详情：预约人信息和所借物品。status as RentStatus reads it; deposit is in fen.
 */
public class RentRecordDetailEntity {

    private int status;
    /**
     * A long timestamp, the same kind of value that RentRecordEntity and RentSuccessEntity carry.
     */
    private long reservationTime; // 预约时间
    /**
     * A count of units, kept apart from the per-item deposit.
     */
    private int reservationNumber; // 预约数量
    private String userName;
    private String phone;
    private String company;
    private String goodsName;
    private String coverImg;
    private int deposit; // 押金
    private String renter; // 出借方
    private String contact; // 联系电话
    private String receivePosition; // 领取地点
    private String receiveTimeDesc; // 领取时间说明
    private String revertTimeDesc; // 归还时间说明

    public int getStatus() {
        return status;
    }

    public long getReservationTime() {
        return reservationTime;
    }

    public int getReservationNumber() {
        return reservationNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompany() {
        return company;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getDeposit() {
        return deposit;
    }

    public String getRenter() {
        return renter;
    }

    public String getContact() {
        return contact;
    }

    public String getReceivePosition() {
        return receivePosition;
    }

    public String getReceiveTimeDesc() {
        return receiveTimeDesc;
    }

    public String getRevertTimeDesc() {
        return revertTimeDesc;
    }
}
