/*
 * Wraps one page of FullOrderDetail items with its page number and total. Unlike ListResponse, it
 * carries no page count.
 */
package cn.welverex.ec.entity;

import java.util.List;

/**
 * 我的订单的一页
 */
public class MyOrderList {

    private List<FullOrderDetail> list;
    private int pageNum;
    private int total;

    public List<FullOrderDetail> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }
}
