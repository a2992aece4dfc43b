/*
 * The leaf of the address hierarchy, holding a doorplate's id and name and a selection flag.
 * Through IAddressInfo it reports doorplateName as its text and doorplateId as its id.
 */
package cn.welverex.lzm.common.service.entity;

public class Doorplate implements IAddressInfo {
    private int doorplateId;
    private String doorplateName;
    /**
     * Starts false; unlike the other entities, this class has no child list.
     */
    private boolean isSelected;

    public String getDoorplateName() {
        return doorplateName;
    }

    public void setDoorplateName(String doorplateName) {
        this.doorplateName = doorplateName;
    }

    public int getDoorplateId() {
        return doorplateId;
    }

    public void setDoorplateId(int doorplateId) {
        this.doorplateId = doorplateId;
    }

    @Override
    public String getText() {
        return doorplateName;
    }

    @Override
    public int getId() {
        return doorplateId;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
