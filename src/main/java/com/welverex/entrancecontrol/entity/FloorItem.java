/*
 * A serializable floor entry that pairs a floor number with a display name and is compared by
 * value.
 */
package com.welverex.entrancecontrol.entity;

import java.io.Serializable;

public class FloorItem implements Serializable {

    private int actualFloorNo;
    private String floorName;

    public FloorItem() {
    }

    public FloorItem(int actualFloorNo, String floorName) {
        this.actualFloorNo = actualFloorNo;
        this.floorName = floorName;
    }

    public int getActualFloorNo() {
        return actualFloorNo;
    }

    public void setActualFloorNo(int actualFloorNo) {
        this.actualFloorNo = actualFloorNo;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    /**
     * Two items are equal only when both the number and the name match. Two null names count as
     * equal, but a null and a non-null name do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FloorItem floorItem = (FloorItem) o;

        if (actualFloorNo != floorItem.actualFloorNo) return false;
        return floorName != null ? floorName.equals(floorItem.floorName) : floorItem.floorName == null;

    }

    /**
     * Agrees with equals; for example, floor 3 with a null name hashes to 31 * 3 + 0 = 93.
     */
    @Override
    public int hashCode() {
        int result = actualFloorNo;
        result = 31 * result + (floorName != null ? floorName.hashCode() : 0);
        return result;
    }
}
