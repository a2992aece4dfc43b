/*
 * Holds a news item's display data. coverImg, likeNum and the liked flag have setters, so a loaded
 * item can be changed in place instead of being parsed again.
 */
package cn.welverex.lzm.common.service.entity.discovery;

/**
 * 一条资讯：列表项和详情共用。
 */
public class FeedInfoEntity {

    private int discoveryId;
    private String title;
    private String coverImg;
    private String content; // 详情 html
    private long publishTime;
    private String timeDesc; // 发布时间的显示文字
    private int likeNum;
    private int commentNum;
    private int viewNum;
    /**
     * 1 if the current user liked it. Kept as the server's 0/1 value; isLiked() reads it as a
     * boolean.
     */
    private int isLiked;

    public int getDiscoveryId() {
        return discoveryId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getContent() {
        return content;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    /**
     * Any value other than 1, including 0 and a field missing from the data, reads as not liked.
     */
    public boolean isLiked() {
        return isLiked == 1;
    }

    /**
     * Takes the raw int, so callers pass 1 to mark liked and 0 to clear it. likeNum is not
     * adjusted here and has to be set separately.
     */
    public void setLiked(int liked) {
        this.isLiked = liked;
    }
}
