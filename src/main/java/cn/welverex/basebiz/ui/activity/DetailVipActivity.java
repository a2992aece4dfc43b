/*
 * Details screen whose header title text is set in code and whose head_back view closes it. The
 * TitleBar is built only with its id and serves to style the status bar.
 */
package cn.welverex.basebiz.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;

import com.gyf.barlibrary.ImmersionBar;

/**
 * @Description :开通会员详情页
 */

public class DetailVipActivity extends BaseActivity {


    @BindView(R2.id.head_title)
    TextView head_title;


    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        // No title or return flag is set on the TitleBar because the layout's own head_title and
        // head_back take those roles.
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();

        return titleBar;
    }

    @Override
    protected void initViews() {
        head_title.setText("缴费详情");


    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_detail_vip;
    }

    @OnClick({R2.id.head_back})
    protected void click(View view) {
        // Only head_back is bound to this method, and a tap on it just finishes the activity.
        if (view.getId() == R.id.head_back) {
            finish();
        }
    }
}
