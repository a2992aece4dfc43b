package cn.welverex.commom.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * A recently used parking plate, kept by CarPlateNumberManager (source missing from the tree;
 * rebuilt from CarPlateNumber_, CarPlateNumberCursor and the parking callers). A plate is split
 * into the province character, the region letter and the remaining number. Serializable because
 * PayFreeCarActivity passes it as an intent extra.
 */
@Entity
public class CarPlateNumber implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 0 until stored; ObjectBox assigns the id on put.
     */
    @Id
    private long id;

    private String province;      // 省份简称, e.g. "粤"
    private String abbreviation;  // 字母, e.g. "B"
    private String number;        // 其余号码
    private long createdAt;       // 保存时间, newest first in the list
    private boolean isSelected;   // 当前选中的车牌

    public CarPlateNumber() {
    }

    public CarPlateNumber(String province, String abbreviation, String number, long createdAt) {
        this.province = province;
        this.abbreviation = abbreviation;
        this.number = number;
        this.createdAt = createdAt;
    }

    /**
     * The whole plate, province + letter + number, e.g. "粤B12345". A null part counts as empty.
     */
    public String getShowStr() {
        return nonNull(province) + getStrWithOutProvince();
    }

    /**
     * The plate without its province character, e.g. "B12345".
     */
    public String getStrWithOutProvince() {
        return nonNull(abbreviation) + nonNull(number);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
