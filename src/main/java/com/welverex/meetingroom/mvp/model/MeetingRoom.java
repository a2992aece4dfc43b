package com.welverex.meetingroom.mvp.model;

import java.io.Serializable;

/**
 * 会议室。price is in fen per time unit, 0 means free; cover may hold several comma-separated
 * image urls. Serializable, because the detail and reserve pages receive it as the
 * "meeting_room" extra.
 */
public class MeetingRoom implements Serializable {

    private int roomId;
    private String roomName;
    private int size; // 容纳人数
    private int price;
    private String cover;
    private String detail; // 会议室介绍

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getSize() {
        return size;
    }

    public int getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }

    public String getDetail() {
        return detail;
    }
}
