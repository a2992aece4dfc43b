/*
 * Holds one activity's detail as the server sends it, for both interactive and sign-up activities.
 * Nearly every field is read-only; only the entry status has a setter, so a screen can mark the
 * user as signed up without reloading. The pinned topic is an InteractiveItem, and both classes
 * are Serializable so the whole bean can travel as one intent extra.
 */
package cn.welverex.discovery.entity;

import java.io.Serializable;

/**
 * 活动详情。
 * type: 1 互动活动, 2 报名活动. attendStatus is the activity's sign-up phase (1, 2, 3);
 * entryStatus is 1 once the current user signed up. remainTime is in seconds.
 * Serializable, because the topic list receives it as the "actDetail" extra.
 */
public class ActDetailBean implements Serializable {

    /**
     * Identifies the activity in later requests.
     */
    private int actId;
    private int type;
    private String title;
    private String coverImg;
    private String content; // html
    private String address;
    private long startTime;
    private long endTime;
    private int likeNum;
    private int viewNum;
    private int attendNum; // 已报名人数
    private int remainNum; // 剩余名额
    private int isShowRemain; // 1 显示剩余名额
    /**
     * With isShowRemain and remainNum this describes sign-up capacity and deadline; remainTime
     * counts down in seconds, for example 3600 for one hour left.
     */
    private long remainTime; // 距报名截止的秒数
    private int attendStatus;
    private int entryStatus;
    /**
     * Text that goes with the sign-up state.
     */
    private String attendTip;
    private int topicNum; // 话题数
    private InteractiveItem topTopic; // 置顶话题，可为空

    public int getActId() {
        return actId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getAttendNum() {
        return attendNum;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public int getIsShowRemain() {
        return isShowRemain;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public int getAttendStatus() {
        return attendStatus;
    }

    public int getEntryStatus() {
        return entryStatus;
    }

    /**
     * The one setter; it changes this instance only, so other copies of the bean, such as one
     * already passed as an extra, keep the old value.
     */
    public void setEntryStatus(int entryStatus) {
        this.entryStatus = entryStatus;
    }

    public String getAttendTip() {
        return attendTip;
    }

    public int getTopicNum() {
        return topicNum;
    }

    /**
     * May be null when the activity has no pinned topic; check before reading it.
     */
    public InteractiveItem getTopTopic() {
        return topTopic;
    }
}
