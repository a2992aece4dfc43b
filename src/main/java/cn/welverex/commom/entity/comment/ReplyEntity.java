package cn.welverex.commom.entity.comment;

/**
 * 二级回复。labelName/labelAvatar are set when the replier posts under an official label and
 * then replace replyNickname/replyAvatar. hasParent 0 means it answers the comment itself,
 * otherwise it answers targetNickname; isParentLabel 1 means that target posted under a label.
 */
public class ReplyEntity {

    private int replyId;
    private String replyNickname;
    private String replyAvatar;
    private String labelName;
    private String labelAvatar;
    private String targetNickname;
    private String phone; // 回复人手机号
    private String content;
    private long createdAt;
    private int hasParent;
    private int isParentLabel;
    private int isLiked;
    private int likeNum;

    public int getReplyId() {
        return replyId;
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

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getHasParent() {
        return hasParent;
    }

    public int getIsParentLabel() {
        return isParentLabel;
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
}
