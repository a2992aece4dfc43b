/*
 * Holds visitor-invitation settings as plain fields with getters and setters: whether invitations
 * are blocked, the reasons for a block, the floor numbers on offer, and seat details for each
 * floor.
 */
package cn.welverex.basebiz.bean;

import java.util.List;

public class VisitorInviteEntity {
    /**
     * An int, not a boolean: per its comment, 0 means invitations work normally and 1 means they
     * are forbidden.
     */
    private int is_blank;//是否禁止访客邀约，0正常，1禁止
    private List<String> causes;//访客邀约禁止原因
    private List<Integer> floorNumber;// [1,2,3,6]
    private List<VisitorInviteFloorInfo> floors;// [{ floor:"1",seats:"B1,B2,W1,Y1,Y2" },{ floor:"2",seats:"A1,A2,B1,B2,C1" }//座位样例]

    public int getIs_blank() {
        return is_blank;
    }

    public void setIs_blank(int is_blank) {
        this.is_blank = is_blank;
    }

    public List<String> getCauses() {
        return causes;
    }

    public void setCauses(List<String> causes) {
        this.causes = causes;
    }

    public List<Integer> getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(List<Integer> floorNumber) {
        this.floorNumber = floorNumber;
    }

    public List<VisitorInviteFloorInfo> getFloors() {
        return floors;
    }

    public void setFloors(List<VisitorInviteFloorInfo> floors) {
        this.floors = floors;
    }
}
