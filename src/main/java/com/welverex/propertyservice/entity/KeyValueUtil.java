/*
 * Turns the numeric status, type and subtype codes of property service records into Chinese
 * display labels through fixed switch and if branches.
 */
package com.welverex.propertyservice.entity;

public class KeyValueUtil {

    /**
     * 处理状态：1、待处理；2、处理中；其他、已处理
     */
    public static String getStrStatus(int status) {
        switch (status) {
            case 1:
                return "待处理";
            case 2:
                return "处理中";
            // Any unlisted code, such as 0 or 7, falls through to the handled label.
            default:
                return "已处理";
        }
    }

    /**
     * 类型：1、咨询求助；2、报修；其他、投诉建议
     */
    public static String getStrType(int type) {
        switch (type) {
            case 1:
                return "咨询求助";
            case 2:
                return "报修";
            default:
                return "投诉建议";
        }
    }

    /**
     * 子类型：投诉建议下 1投诉、2建议；报修下 1公共区域报修、2企业报修
     */
    public static String getSubType(int type, int subType) {
        if (type == 3) {
            if (subType == 1) {
                return "投诉";
            } else if (subType == 2) {
                return "建议";
            }
        } else if (type == 2) {
            if (subType == 1) {
                return "公共区域报修";
            } else if (subType == 2) {
                return "企业报修";
            }
        }
        // Any other pair, for example type 1 with subtype 1 or type 2 with subtype 3, yields an
        // empty label.
        return "";
    }


}
