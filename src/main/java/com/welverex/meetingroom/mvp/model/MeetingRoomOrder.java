package com.welverex.meetingroom.mvp.model;

/**
 * 一条会议室预约记录。payStatus: 2 已支付, 3 已退款. The booked period runs from
 * startAt:startMinute to endAt:endMinute (hour and minute) on bookDate. payAmount is in fen.
 */
public class MeetingRoomOrder {

    private String roomName;
    private long bookDate; // 预约日期
    private int startAt;
    private int startMinute;
    private int endAt;
    private int endMinute;
    private int payStatus;
    private int payAmount;
    private long payTime;

    public String getRoomName() {
        return roomName;
    }

    public long getBookDate() {
        return bookDate;
    }

    public int getStartAt() {
        return startAt;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndAt() {
        return endAt;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public long getPayTime() {
        return payTime;
    }
}
