/*
 * Holds only a static launcher that logs a view-click event and opens ShopIndexActivity with
 * goodsId, shopId and a shop_type of 11, using the same extras keys as the hall launcher.
 */
package cn.welverex.ec.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.welverex.commom.util.UmengEventUtil;

public class ShopMallDetailActivity {



    /**
     * 发起页面跳转
     * @param goodsId 带跳转商品的id
     */
    public static void lunch(Activity context, int goodsId, int shopId) {
        UmengEventUtil.onViewClick(context,"mall_goods_list",shopId);
        // The Bundle's entries are merged into the intent's extras before the start.
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId",goodsId);
        bundle.putInt("shopId",shopId);
        bundle.putInt("shop_type", 11);
        Intent intent = new Intent(context, ShopIndexActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
