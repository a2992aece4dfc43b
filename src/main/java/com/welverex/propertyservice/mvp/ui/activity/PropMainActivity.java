/*
 * Main property service screen: it shows the activity_prop_main layout under a title bar with a
 * back button and the property service title, and does no further view setup in initViews.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.welverex.propertyservice.R;

/**
 * 物业服务主页面
 */
@Route(path = "/property/PropMainActivity")
public class PropMainActivity extends BaseActivity {

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_property_service);

        // Pins the status bar to the title bar with colour c11 and dark status icons.
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_prop_main;
    }

    @Override
    protected void initViews() {


    }

}
