/*
 * Read-only title and body pair; both stay null if the reply omits them.
 */
package cn.welverex.commom.entity;

/**
 * 首页滚动公告的一条，点击后弹出标题和内容
 */
public class NoticeEntity {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
