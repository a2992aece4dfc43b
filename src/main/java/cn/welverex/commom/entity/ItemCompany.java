package cn.welverex.commom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One company of the user's company list (source missing from the tree; rebuilt from
 * ItemCompany_, ItemCompanyCursor and the company/contact/rent callers). The list comes from the
 * server as JSON (Gson maps the fields by name) and is cached in the ObjectBox store by
 * PreferenceMgr.putCompanies. Parcelable because ApplyJoinCompanyActivity passes it as an intent
 * extra and reads it back with getParcelableExtra.
 */
@Entity
public class ItemCompany implements Parcelable {

    /**
     * 0 until stored; ObjectBox assigns the id on put.
     */
    @Id(assignable = true)
    private long id;

    private int companyId;
    private String companyName;
    private String buildingNames;  // 所在楼栋
    private int status;            // 认证状态 1 等待认证 2 已认证 3 认证失败
    private int isDefault;         // 1 = 默认单位

    public ItemCompany() {
    }

    protected ItemCompany(Parcel in) {
        id = in.readLong();
        companyId = in.readInt();
        companyName = in.readString();
        buildingNames = in.readString();
        status = in.readInt();
        isDefault = in.readInt();
    }

    public static final Creator<ItemCompany> CREATOR = new Creator<ItemCompany>() {
        @Override
        public ItemCompany createFromParcel(Parcel in) {
            return new ItemCompany(in);
        }

        @Override
        public ItemCompany[] newArray(int size) {
            return new ItemCompany[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(companyId);
        dest.writeString(companyName);
        dest.writeString(buildingNames);
        dest.writeInt(status);
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True when the company is certified (status 2).
     */
    public boolean isAuthened() {
        return status == 2;
    }

    /**
     * True when this is the user's default company (isDefault 1).
     */
    public boolean isDefault() {
        return isDefault == 1;
    }

    /**
     * The company name; ExpressDialog shows its items through toString.
     */
    @Override
    public String toString() {
        return companyName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBuildingNames() {
        return buildingNames;
    }

    public void setBuildingNames(String buildingNames) {
        this.buildingNames = buildingNames;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
