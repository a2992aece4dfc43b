/*
 * Read-only share request; scene is passed on as the share target, and thumbUrl may be empty, so a
 * sender must cope with no thumbnail.
 */
package cn.welverex.commom.entity;

/**
 * 分享到微信的网页内容，由 H5 通过 JS 传入。scene 是微信的分享场景（0 会话, 1 朋友圈）。
 */
public class ShareContent {

    private String title;
    private String description;
    private String shareUrl;
    private String thumbUrl; // 缩略图地址，可为空
    private int scene;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getScene() {
        return scene;
    }
}
