/*
 * Holds one topic posted under an activity: author nickname and avatar, time, text, images and
 * like state. It has only getters. It is Serializable because it travels inside ActDetailBean.
 */
package cn.welverex.discovery.entity;

import java.io.Serializable;

/**
 * 活动的一条互动话题。isLiked is 1 when the current user liked it.
 * Serializable because ActDetailBean holds one.
 */
public class InteractiveItem implements Serializable {

    /**
     * Identifies the topic.
     */
    private int interactiveId;
    private String nickname;
    private String avatar;
    private long createdAt;
    private String content;
    private String images; // 逗号分隔的图片地址
    private int likeNum;
    private int isLiked;

    public int getInteractiveId() {
        return interactiveId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the raw comma-separated text; splitting is left to the caller, so "a.jpg,b.jpg"
     * stands for two images.
     */
    public String getImages() {
        return images;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getIsLiked() {
        return isLiked;
    }
}
