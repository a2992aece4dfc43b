package cn.welverex.lzm.common.service.entity.discovery;

/**
 * 发现列表的一项（资讯或活动）。
 * type: 0 资讯, 1 互动活动, 2 报名活动. A real item has id (or actId for an activity) above 0;
 * an item with id 0 stands for the "more" entry.
 */
public class DiscoveryEntity {

    private int id;
    private int actId;
    private int discoveryId;
    private int type;
    private int status; // 活动状态
    private String title;
    private String coverImg;
    private int attendNum; // 报名人数
    private int count; // 评论/话题数
    private int likeNum;
    private int viewNum;
    private long publishTime; // 资讯发布时间

    public int getId() {
        return id;
    }

    public int getActId() {
        return actId;
    }

    public int getDiscoveryId() {
        return discoveryId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getAttendNum() {
        return attendNum;
    }

    public int getCount() {
        return count;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
