/*
 * Serializable settings that come with the floor data: an id, a count, a duration and a base floor
 * number. The accessors read and write them with no checks. Unset numbers default to zero and the
 * id defaults to null.
 */
package com.welverex.entrancecontrol.entity;

import java.io.Serializable;

public class InitDataBean implements Serializable {

    private String linglingId;      //LinglingId
    private int validCount;         //有效次数
    private int validTime;          //有效时长
    private int baseFloor;          //基础楼层（实际楼层）

    public String getLinglingId() {
        return linglingId;
    }

    public void setLinglingId(String linglingId) {
        this.linglingId = linglingId;
    }

    public int getValidCount() {
        return validCount;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public int getBaseFloor() {
        return baseFloor;
    }

    public void setBaseFloor(int baseFloor) {
        this.baseFloor = baseFloor;
    }
}
