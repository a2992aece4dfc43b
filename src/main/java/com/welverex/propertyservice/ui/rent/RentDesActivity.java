/*
 * Static page that shows the rental rules. It only supplies its layout and sets up the immersive
 * status bar over the tool bar.
 */
package com.welverex.propertyservice.ui.rent;

import android.content.Context;
import android.content.Intent;

import cn.welverex.commom.ui.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.welverex.propertyservice.R;

public class RentDesActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_rent_des;
    }

    @Override
    protected void initViews() {
         // 初始化沉浸式
        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c8)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Despite the name, this starts the activity and returns nothing; RentGoodsDetailActivity
     * calls it when the rules link is tapped.
     */
    public static void getInstance(Context context){
        // The intent carries no extras, since the page needs no data.
        Intent intent = new Intent(context, RentDesActivity.class);
        context.startActivity(intent);
    }

}
