/*
 * Summarises one rentable item for a list row: id, name, cover image and deposit, with getters
 * only, so values come only from parsing.
 */
package com.welverex.propertyservice.entity.rent;

/**
 * 可租借物品列表的一项。deposit is in fen, 0 means free.
 */
public class RentGoodsEntity {

    private int goodsId;
    private String goodsName;
    private String coverImg;
    private int deposit; // 押金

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
}
