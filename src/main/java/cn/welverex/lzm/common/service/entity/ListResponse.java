package cn.welverex.lzm.common.service.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list as the server sends it: the items, the page number, the page count and the total
 * number of items.
 */
public class ListResponse<T> implements Serializable {
    private List<T> list;
    private int pageNum;
    private int pages;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
