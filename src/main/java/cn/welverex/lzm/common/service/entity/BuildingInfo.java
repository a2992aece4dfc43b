/*
 * One building at the top of the address hierarchy, holding its id, its name, its floors and a
 * selection flag. Through IAddressInfo it exposes buildingName as its text and buildingId as its
 * id.
 */
package cn.welverex.lzm.common.service.entity;

import java.util.List;

public class BuildingInfo implements IAddressInfo {
    private int buildingId;
    private String buildingName;
    /**
     * The next level down; each AddressFloorInfo in turn holds its own doorplates. It is null
     * until set.
     */
    private List<AddressFloorInfo> floorList;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean isSelected;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public List<AddressFloorInfo> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<AddressFloorInfo> floorList) {
        this.floorList = floorList;
    }

    @Override
    public String getText() {
        return buildingName;
    }

    @Override
    public int getId() {
        return buildingId;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
