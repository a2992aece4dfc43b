/*
 * Names one group of recommended products and holds its GoodsEntity list, which stays null until
 * set.
 */
package cn.welverex.commom.entity;

import java.util.List;

/**
 * 首页推荐商品的一个分组
 */
public class GroupCategoryEntity {

    private String groupName;
    private List<GoodsEntity> goods;

    public String getGroupName() {
        return groupName;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }
}
