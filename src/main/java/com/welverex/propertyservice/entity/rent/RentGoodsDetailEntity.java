package com.welverex.propertyservice.entity.rent;

import java.io.Serializable;

/**
 * 可租借物品详情。deposit is in fen, 0 means free; reservationStatus 1 means it can be reserved.
 * Serializable, because the confirm page receives it as an extra.
 */
public class RentGoodsDetailEntity implements Serializable {

    private int goodsId;
    private String goodsName;
    private String coverImg;
    private int deposit; // 押金
    private String renter; // 出借方
    private String contact; // 联系电话
    private String receivePosition; // 领取地点
    private String receiveTimeDesc; // 领取时间说明
    private String revertTimeDesc; // 归还时间说明
    private int reservationStatus;

    public int getGoodsId() {
        return goodsId;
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

    public int getReservationStatus() {
        return reservationStatus;
    }
}
