/*
 * One status change of an order: its display text and occurTime, when it happened.
 */
package cn.welverex.ec.entity;

/**
 * 订单进度的一步
 */
public class OrderAction {

    private String orderStatusDesc;
    private long occurTime;

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public long getOccurTime() {
        return occurTime;
    }
}
