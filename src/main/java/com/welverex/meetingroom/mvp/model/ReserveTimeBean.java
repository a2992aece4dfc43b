package com.welverex.meetingroom.mvp.model;

/**
 * 一个可预约的时间段 startAt:startMinute - endAt:endMinute. enable is false when it is already
 * booked; selected is only the screen's pick state.
 */
public class ReserveTimeBean {

    private int startAt;
    private int startMinute;
    private int endAt;
    private int endMinute;
    private boolean enable;
    private boolean selected;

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

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
