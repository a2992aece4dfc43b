/*
 * Holds both kinds of top-level comment in a single type: which id, avatar and time field is
 * filled depends on the kind, and the other fields stay 0 or null. Content, like and jump fields
 * have setters, so a screen can update its copy after an action without fetching again. Marking
 * needRequest transient keeps it out of Java serialization and out of Gson, which skips transient
 * fields by default.
 */
package cn.welverex.commom.entity.comment;

import java.util.List;

/**
 * 一级评论：资讯评论（commentId, headerImg, commentTime）或活动互动（interactiveId, avatar, createdAt）。
 * jumpType/jumpId/title/coverImg describe what was commented on. isLiked is 1 when the current
 * user liked it.
 */
public class CommentEntity {

    /**
     * Only one of commentId and interactiveId belongs to a given comment; the other stays 0.
     */
    private int commentId;
    private int interactiveId;
    private String nickname;
    private String headerImg; // 资讯评论的头像
    private String avatar; // 活动互动的头像
    private String phone; // 评论人手机号
    /**
     * commentTime and createdAt play the same role for the two kinds; the unused one stays 0.
     */
    private long commentTime;
    private long createdAt;
    private String content;
    private String images; // 逗号分隔的图片地址
    /**
     * isLiked is an int flag where 1 means liked; change it together with likeNum so the shown
     * count stays consistent.
     */
    private int isLiked;
    private int likeNum;
    /**
     * replyNum is the full count and can exceed the size of replies, for example 12 replies in
     * total with 3 carried in the list.
     */
    private int replyNum;
    private List<ReplyEntity> replies; // 部分回复
    private int jumpType;
    private int jumpId;
    private String title;
    private String coverImg;
    /**
     * Local flag, not from the server: true when the dialog has to fetch the comment first.
     */
    private transient boolean needRequest;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getInteractiveId() {
        return interactiveId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public List<ReplyEntity> getReplies() {
        return replies;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getJumpId() {
        return jumpId;
    }

    public void setJumpId(int jumpId) {
        this.jumpId = jumpId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public boolean isNeedRequest() {
        return needRequest;
    }

    public void setNeedRequest(boolean needRequest) {
        this.needRequest = needRequest;
    }
}
