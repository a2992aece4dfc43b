/*
 * Callback for goods row events: the int constants say which action happened, passed with the
 * position, the goods entry and the view that was tapped.
 */
package cn.welverex.ec.adapter;

import android.view.View;

import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

/**
 * 商品item点击监听接口
 */
public interface GoodsClickListener {
    /**
     * 超过限购数量
     */
    int OVER_LIMIT = 999;
    /**
     * 商品item点击
     */
    int ITEM = 0;
    /**
     * 添加
     */
    int ADD = 1;
    /**
     * 减少
     */
    int REDUCE = -1;
    /**
     * 改变规格数量
     */
    int CHANGE = 2;

    void onClick(int type, int position, GoodsInfoEntity goodsInfo, View view);
}
