/*
 * Content of one platform service menu: title, HTML body and publish time. It holds the same
 * fields as the news detail, minus the cover.
 */
package cn.welverex.dabaihui.entity;

/**
 * 平台服务详情（菜单内容）：标题、html 内容和发布时间
 */
public class SimpleContentEntity {

    private String title;
    private String content; // html
    private long publishTime;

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
