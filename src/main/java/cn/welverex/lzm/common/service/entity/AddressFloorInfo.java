/*
 * One floor in an address hierarchy, holding its id, its name, the doorplates on it and a mutable
 * selection flag. Through IAddressInfo it reports floorName as its text and floorId as its id, so
 * code written against that interface can handle floors the same way as BuildingInfo and
 * Doorplate.
 */
package cn.welverex.lzm.common.service.entity;

import java.util.List;

public class AddressFloorInfo implements IAddressInfo {
    private int floorId;
    private String floorName;
    /**
     * Child level of the hierarchy. It stays null until set, and callers must handle null.
     */
    private List<Doorplate> doorplateList;
    /**
     * The only IAddressInfo value with a setter outside the name and id pair; it starts false.
     */
    private boolean isSelected;

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public List<Doorplate> getDoorplateList() {
        return doorplateList;
    }

    public void setDoorplateList(List<Doorplate> doorplateList) {
        this.doorplateList = doorplateList;
    }

    @Override
    public String getText() {
        return floorName;
    }

    @Override
    public int getId() {
        return floorId;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
