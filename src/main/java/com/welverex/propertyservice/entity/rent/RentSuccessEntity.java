/*
 * Reply to a rental booking: the new record's id, its status and its time, with getters only.
 */
package com.welverex.propertyservice.entity.rent;

/**
 * 预约租借成功后返回的记录：记录 id、状态和预约时间
 */
public class RentSuccessEntity {

    private int id;
    private int status;
    private long reservationTime;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getReservationTime() {
        return reservationTime;
    }
}
