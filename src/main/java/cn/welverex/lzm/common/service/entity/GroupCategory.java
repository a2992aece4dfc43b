/*
 * A read-only tab description with no public constructor. Outside its package and subclasses, a
 * parcelled copy is rebuilt only through CREATOR. writeToParcel and the Parcel constructor move
 * its three fields in one fixed order.
 */
package cn.welverex.lzm.common.service.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商城/商铺首页的一个商品分组（tab）。contentKind 1 为商品列表, 2 为商家列表。
 * Parcelable, because the goods page receives it as the "category" argument.
 */
public class GroupCategory implements Parcelable {

    private int groupId;
    private String groupName;
    private int contentKind;

    /**
     * Reads groupId, groupName and contentKind in the same order writeToParcel writes them, so the
     * two must change together.
     */
    protected GroupCategory(Parcel in) {
        groupId = in.readInt();
        groupName = in.readString();
        contentKind = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeString(groupName);
        dest.writeInt(contentKind);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupCategory> CREATOR = new Creator<GroupCategory>() {
        @Override
        public GroupCategory createFromParcel(Parcel in) {
            return new GroupCategory(in);
        }

        @Override
        public GroupCategory[] newArray(int size) {
            return new GroupCategory[size];
        }
    };

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getContentKind() {
        return contentKind;
    }
}
