/*
 * Holds only a static launcher that logs a view-click event and opens ShopIndexActivity with the
 * two ids and a shop_type of 22.
 */
package cn.welverex.ec.mvp.view;

import android.app.Activity;
import android.content.Intent;

import cn.welverex.commom.util.UmengEventUtil;

public class ShopHallDetailActivity {



    /**
     * 发起页面跳转
     */
    public static void lunch(Activity context,int groupId,int shopId){
        UmengEventUtil.onViewClick(context, "shop_goods_list",shopId);
        Intent intent = new Intent(context, ShopIndexActivity.class);
        // groupId travels under the "goodsId" key.
        intent.putExtra("goodsId",groupId);
        intent.putExtra("shopId",shopId);
        intent.putExtra("shop_type",22);
        context.startActivity(intent);
    }
}
