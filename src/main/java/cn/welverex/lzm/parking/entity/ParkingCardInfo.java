package cn.welverex.lzm.parking.entity;

import java.io.Serializable;

/**
 * 包月卡信息。Serializable, because the renewal page receives it as the "cardInfo" extra.
 * The times are date strings as the server sends them.
 */
public class ParkingCardInfo implements Serializable {

    private int cardId;
    private String startTime; // 开始日期
    private String endTime; // 到期日期

    public int getCardId() {
        return cardId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
