/*
 * Carries an address in both directions: every field has a getter and a setter, so the picker can
 * fill one in and a form can edit it.
 */
package cn.welverex.lzm.common.service.entity;

import java.io.Serializable;

/**
 * 用户的收货/寄件地址：联系人、电话、详细地址，以及所选的楼宇、楼层、门牌。
 * Serializable, because the address picker returns it as the "address" extra.
 */
public class AddressInfo implements Serializable {

    private String userName; // 联系人
    private String userTel; // 联系电话
    private String address; // 详细地址
    /**
     * Plain ints default to 0 when never set, so an address without a building or floor reads back
     * 0 rather than null.
     */
    private int buildingId;
    private int floorId;
    /**
     * Unlike buildingId and floorId, this is a String, so code that compares or parses it must not
     * treat it as a number.
     */
    private String doorplateId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public String getDoorplateId() {
        return doorplateId;
    }

    public void setDoorplateId(String doorplateId) {
        this.doorplateId = doorplateId;
    }
}
