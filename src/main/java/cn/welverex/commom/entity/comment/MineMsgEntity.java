/*
 * Read-only reply notice naming three parties: the replier (replyNickname, replyAvatar), a label
 * author (labelName, labelAvatar) and targetNickname, plus the reply text and its time. jumpType
 * together with contentId names the commented content, the role that jumpType and jumpId play in
 * the other comment entities.
 */
package cn.welverex.commom.entity.comment;

/**
 * "我的消息"中的一条回复通知，及被评论的内容（contentId、contentTitle、contentImg）。
 */
public class MineMsgEntity {

    private int commentId;
    private String replyNickname;
    private String replyAvatar;
    private String labelName;
    private String labelAvatar;
    private String targetNickname;
    private String content;
    private long createdAt;
    private int jumpType;
    private int contentId;
    private String contentTitle;
    private String contentImg;

    public int getCommentId() {
        return commentId;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public String getReplyAvatar() {
        return replyAvatar;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelAvatar() {
        return labelAvatar;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentImg() {
        return contentImg;
    }
}
