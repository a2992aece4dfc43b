/*
 * One read-only tracking step of a parcel, with its time already as text rather than a timestamp.
 */
package cn.welverex.lzm.express.mvp.model.entity;

/**
 * 物流轨迹的一条：时间（已格式化的文字）和描述
 */
public class ActionsBean {
    private String occurTime;
    private String actionDesc;

    public String getOccurTime() {
        return occurTime;
    }

    public String getActionDesc() {
        return actionDesc;
    }
}
