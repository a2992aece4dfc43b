/*
 * Holds an announcement's id, title, HTML body and publish time in milliseconds behind getters
 * only; nothing here sets the fields.
 */
package cn.welverex.commom.entity;

/**
 * 公告：列表项和详情共用
 */
public class AnnouncementEntity {

    private int announcementId;
    private String title;
    private String content; // 详情的 html 内容
    private long publishTime; // 发布时间（毫秒）

    public int getAnnouncementId() {
        return announcementId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
