package com.welverex.meetingroom.mvp.model;

import java.util.List;

/**
 * 可预约的一天及其时间段。date is a date string as the server sends it.
 */
public class ReserveDateBean {

    private String date;
    private String dayOfWeek; // 星期几
    private List<ReserveTimeBean> timeList;

    public String getDate() {
        return date;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public List<ReserveTimeBean> getTimeList() {
        return timeList;
    }
}
