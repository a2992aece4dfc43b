/*
 * Read-only entry, filled only by reflective mapping. Which target to open is given by jumpType
 * and jumpId, while title and coverImg only describe that target for display.
 */
package cn.welverex.commom.entity.comment;

/**
 * "我的评论"中的一条：我发的评论/回复及其所评论的内容（jumpType、jumpId、title、coverImg）。
 */
public class MineCommentEntity {

    private int commentId;
    private String content;
    private String images; // 逗号分隔的图片地址
    private long commentTime;
    private String targetNickname; // 回复的对象，为空表示直接评论
    /**
     * Kept as an int exactly as delivered; this class does not interpret it.
     */
    private int isParentLabel;
    private int jumpType;
    private int jumpId;
    private String title;
    private String coverImg;

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public int getIsParentLabel() {
        return isParentLabel;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getJumpId() {
        return jumpId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
