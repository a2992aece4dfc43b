/*
 * Shows the app's about screen with the version name and a hidden entry: tapping the logo more
 * than totalCount times in a row, each tap within one second of the last, opens LabActivity. The
 * tap chain is tracked in clickTime and count, which reset when the chain breaks or completes.
 */
package cn.welverex.basebiz.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.LabActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.AppUtils;

import com.gyf.barlibrary.ImmersionBar;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Time of the last counted tap in milliseconds; 0 means no chain is running, so the next tap
     * starts one.
     */
    private long clickTime = 0;
    private int count = 0;
    /**
     * The check is count > totalCount, so with 20 the 21st quick tap is the one that launches.
     */
    private int totalCount = 20;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_about_app);
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        tvVersion.setText(String.format("当前版本:%s", AppUtils.getAppVersionName(this)));
    }

    @OnClick(R.id.iv_about_logo)
    public void aboutLogoClick(View view) {
        long date = System.currentTimeMillis();
        // Taps at 0, 600 and 1500 ms count three; a fourth at 2700 ms is 1200 ms late and goes to
        // the reset branch.
        if (date - clickTime < 1000 || clickTime == 0) {
            clickTime = date;
            count++;
            if (count > totalCount) {
                count = 0;
                clickTime = 0;
                LabActivity.lunch(this);
            }
        } else {
            // The late tap itself is not counted, and the tap after it starts a fresh chain at
            // one.
            count = 0;
            clickTime = 0;
        }
    }

}
