/*
 * One row of the platform service news list. infoId identifies the item; the row carries title,
 * cover and time but no body.
 */
package cn.welverex.dabaihui.entity;

/**
 * 平台服务动态列表的一条
 */
public class ServiceNewsEntity {

    private int infoId;
    private String title;
    private String coverImg;
    private long publishTime;

    public int getInfoId() {
        return infoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
