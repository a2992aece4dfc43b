package cn.welverex.basebiz.ui.activity;

import cn.welverex.basebiz.R;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Opened by the ARouter path "/basebiz/MsgCenterActivity". It sets up only the title bar, which
 * the hosted fragment's layout holds, and the layout; initViews is empty.
 */
@Route(path = "/basebiz/MsgCenterActivity")
public class MsgCenterActivity extends BaseActivity {
    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_msg);
        //设置状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initViews() {

    }
}
