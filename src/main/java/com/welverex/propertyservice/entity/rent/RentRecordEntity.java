/*
 * One row of the rental record list: the record id, the item's name and cover, the reservation
 * time and a status code, with getters only.
 */
package com.welverex.propertyservice.entity.rent;

/**
 * 租借记录列表的一条。status as RentStatus reads it.
 */
public class RentRecordEntity {

    private int id;
    private String goodsName;
    private String coverImg;
    private long reservationTime; // 预约时间
    private int status;

    public int getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getReservationTime() {
        return reservationTime;
    }

    public int getStatus() {
        return status;
    }
}
