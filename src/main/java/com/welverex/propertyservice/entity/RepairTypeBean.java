/*
 * Pairs a repair area code with the name of its repair item; getters only.
 */
package com.welverex.propertyservice.entity;

/**
 * 报修类型。type: 1 公共区域, 2 公司内部.
 */
public class RepairTypeBean {

    private int type;
    private String item; // 报修项目

    public int getType() {
        return type;
    }

    public String getItem() {
        return item;
    }
}
