package com.welverex.propertyservice.entity;

import java.util.List;

/**
 * 物业服务单详情。
 * type: 1 咨询求助, 2 报修, 3 投诉建议; status 3 已处理; opinionType and repairType tell the
 * sub-kind of a complaint or a repair. image holds comma-separated urls. isScored is 1 once the
 * user rated the service.
 */
public class PropertyDetailBean {

    private int type;
    private int status;
    private String content;
    private String image;
    private long createAt;
    private int opinionType;
    private int repairType;
    private String position; // 报修地址
    private int isScored;
    private int score;
    private List<PropertyLogBean> logs; // 处理进度

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getOpinionType() {
        return opinionType;
    }

    public int getRepairType() {
        return repairType;
    }

    public String getPosition() {
        return position;
    }

    public int getIsScored() {
        return isScored;
    }

    public void setIsScored(int isScored) {
        this.isScored = isScored;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<PropertyLogBean> getLogs() {
        return logs;
    }
}
