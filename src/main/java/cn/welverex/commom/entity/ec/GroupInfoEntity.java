/*
 * Holds one product group in a shop, its numeric id and display name, exposed only through
 * getters.
 */
package cn.welverex.commom.entity.ec;

/**
 * 店铺内的一个商品分组
 */
public class GroupInfoEntity {

    private int groupId;
    private String groupName;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
