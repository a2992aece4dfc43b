package cn.welverex.ec.event;

import android.view.View;

import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

/**
 * 店铺商品列表的点击事件。flag: 0 打开详情, 1 加入购物车, 2 购物车数量改变.
 * clickView is the view the add-to-cart animation starts from; it may be null.
 */
public class ShopCartMsg {

    private int flag;
    private int position;
    private GoodsInfoEntity info;
    private View clickView;

    public ShopCartMsg(int flag, int position, GoodsInfoEntity info) {
        this.flag = flag;
        this.position = position;
        this.info = info;
    }

    public int getFlag() {
        return flag;
    }

    public GoodsInfoEntity getInfo() {
        return info;
    }

    public View getClickView() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }
}
