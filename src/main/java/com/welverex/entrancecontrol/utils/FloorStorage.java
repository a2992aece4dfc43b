/*
 * Stores the floor-selection state through PreferenceMgr under keys built with String.format. It
 * covers the selected group, the current and previous floor id for each group, and the current and
 * previous floor name for each group and floor pair. Missing ids read back as DEFAULT_NONE and
 * missing names as an empty string. Current and previous values use different key patterns, so
 * saving one never overwrites the other.
 */
package com.welverex.entrancecontrol.utils;

import cn.welverex.commom.util.PreferenceMgr;

public class FloorStorage {

    private static final String SELECTED_GROUP = "selected_group";
    /**
     * With groupId 5, the key becomes "5_group_floor", and the previous-floor pattern below
     * becomes "5_group_floor_pre".
     */
    private static final String SELECTED_FOOLR = "%s_group_floor";
    private static final String SELECTED_FOOLR_PRE = "%s_group_floor_pre";
    /**
     * Takes the group first and then the floor. For example, 5 and 12 give "group_5_floor_12", and
     * the pre pattern gives "pre_group_5_floor_12".
     */
    private static final String FLOOR_NAME = "group_%s_floor_%s";
    private static final String FLOOR_NAME_PRE = "pre_group_%s_floor_%s";
    /**
     * Returned by every int getter when no value is stored under the key.
     */
    public static final int DEFAULT_NONE = -3000;

    public static int getSelectedGroup() {
        // The int cast requires the stored value to be an Integer, as setSelectedGroup writes.
        return (int) PreferenceMgr.get(SELECTED_GROUP, DEFAULT_NONE);
    }

    public static void setSelectedGroup(int groupId) {
        PreferenceMgr.put(SELECTED_GROUP, groupId);
    }

    public static int getFloorId(int groupId) {
        return (int) PreferenceMgr.get(String.format(SELECTED_FOOLR, groupId), DEFAULT_NONE);
    }

    public static void setFloorId(int groupId, int floorId) {
        PreferenceMgr.put(String.format(SELECTED_FOOLR, groupId), floorId);
    }

    public static int getPreFloorId(int groupId) {
        return (int) PreferenceMgr.get(String.format(SELECTED_FOOLR_PRE, groupId), DEFAULT_NONE);
    }

    public static void setPreFloorId(int groupId, int floorId) {
        PreferenceMgr.put(String.format(SELECTED_FOOLR_PRE, groupId), floorId);
    }

    public static void setFloorName(int groupId, int floorId, String floorName) {
        PreferenceMgr.put(String.format(FLOOR_NAME, groupId, floorId), floorName);
    }

    public static String getFloorName(int groupId, int floorId) {
        // Returns an empty string when no name was stored for this group and floor pair.
        return  (String) PreferenceMgr.get(String.format(FLOOR_NAME, groupId, floorId), "");
    }

    public static void setPreFloorName(int groupId, int floorId, String floorName) {
        PreferenceMgr.put(String.format(FLOOR_NAME_PRE, groupId, floorId), floorName);
    }

    public static String getPreFloorName(int groupId, int floorId) {
        return  (String) PreferenceMgr.get(String.format(FLOOR_NAME_PRE, groupId, floorId), "");
    }
}
