/*
 * Screen holding a swipe-to-refresh root around a recycler view, with a title bar whose return
 * button and title are set here. It overrides the base activity's hooks for the layout id, title
 * bar and view setup. Its two view fields are filled by BroadcastListActivity_ViewBinding.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;

import com.gyf.barlibrary.ImmersionBar;

/**
 * @Description :广播列表
 */

public class BroadcastListActivity extends BaseActivity {

    /**
     * Assigned from rv_broadcast_list by BroadcastListActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R2.id.rv_broadcast_list)
    RecyclerView rvBroadcast;
    @BindView(R2.id.sl_root)
    SwipeRefreshLayout slRoot;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setTitle(R.string.title_activity_broadcast);
        titleBar.setHasReturn(true);
        // Styling is keyed to the same title_bar id the TitleBar wraps, so the status bar (colour
        // c11, dark font) and the title bar are set up together.
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_broadcast_list;
    }
}
