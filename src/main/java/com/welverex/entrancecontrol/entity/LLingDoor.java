/*
 * A serializable container for the floor response, holding the init settings and a list of
 * FloorInfo groups. Both are null until they are set directly or filled by Gson.
 */
package com.welverex.entrancecontrol.entity;

import java.io.Serializable;
import java.util.List;

public class LLingDoor implements Serializable {

    private InitDataBean initData;
    private List<FloorInfo> groupList;

    public InitDataBean getInitData() {
        return initData;
    }

    public void setInitData(InitDataBean initData) {
        this.initData = initData;
    }

    public List<FloorInfo> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<FloorInfo> groupList) {
        this.groupList = groupList;
    }
}
