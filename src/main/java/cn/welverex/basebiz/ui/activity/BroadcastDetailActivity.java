/*
 * Shows the broadcast detail layout under a title bar with a back button, a c11 status bar and
 * dark status text; initViews adds nothing, so the screen is just what the layout defines.
 */
package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.R;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;

import com.gyf.barlibrary.ImmersionBar;

public class BroadcastDetailActivity extends BaseActivity {

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_broadcast_detail);
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_broadcast_detail;
    }

    @Override
    protected void initViews() {

    }

}
