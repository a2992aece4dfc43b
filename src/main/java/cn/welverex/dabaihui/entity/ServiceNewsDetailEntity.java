/*
 * Detail of one platform service news item: title, HTML body, cover image and publish time. The
 * class is read-only, with no setters.
 */
package cn.welverex.dabaihui.entity;

/**
 * 平台服务动态详情
 */
public class ServiceNewsDetailEntity {

    private String title;
    private String content; // html
    private String coverImg;
    private long publishTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
