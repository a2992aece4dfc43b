/*
 * Shows the notice page for applying for a monthly card: it styles the status bar, then loads a
 * single image from a fixed remote address.
 */
package cn.welverex.lzm.parking.ui;

import android.widget.ImageView;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.lzm.parking.R;
import cn.welverex.lzm.parking.R2;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 月卡办理须知页
 */

public class PayHandleKnowActivity  extends BaseActivity {
    @BindView(R2.id.iv)
    ImageView mIv;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_pay_handle_know;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c9)
                .statusBarDarkFont(true).init();
        // `mIv` must already be bound when `initViews` runs, because it is the load target.
        ImgLoader.load(mIv, "https://cdn.example/static/app/parking/parking-month-card-tip.png");
    }
}
