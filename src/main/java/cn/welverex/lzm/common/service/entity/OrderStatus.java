/*
 * Immutable: both values are fixed by the constructor and have getters only.
 */
package cn.welverex.lzm.common.service.entity;

/**
 * 订单列表的一个 tab：标题和查询用的状态串（null 为全部，多个状态用逗号分隔，如 "3,2"）。
 */
public class OrderStatus {

    private String title;
    private String strStatus;

    public OrderStatus(String title, String strStatus) {
        this.title = title;
        this.strStatus = strStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getStrStatus() {
        return strStatus;
    }
}
