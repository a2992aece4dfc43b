package com.welverex.entrancecontrol.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一组电梯（楼层组）：可去的楼层、梯控设备的 key 和权限等级，后两者用来生成梯控二维码。
 * groupType 12 shows the switch-back-floor button. Serializable, because the floor page receives
 * it as the "FloorInfo" argument and LLingDoor holds a list of them.
 */
public class FloorInfo implements Serializable {

    private int groupId;
    private String groupName;
    private int groupType;
    private List<FloorItem> floorList; // 可选楼层
    private List<String> deviceKeyList; // 梯控设备 key
    private int authLevel; // 权限等级

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public List<FloorItem> getFloorList() {
        return floorList;
    }

    public List<String> getDeviceKeyList() {
        return deviceKeyList;
    }

    public int getAuthLevel() {
        return authLevel;
    }
}
