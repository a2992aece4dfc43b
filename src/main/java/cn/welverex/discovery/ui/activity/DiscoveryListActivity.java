/*
 * Shows a list screen, reached through its route path, that places a DiscoveryFragment for the URL
 * in the "url" extra into fl_fragment. initViews colours the bar, picks a title for two known URLs
 * and commits the fragment; titleBar sets up the immersive status bar and a bar with a return
 * control.
 */
package cn.welverex.discovery.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.discovery.ui.fragment.DiscoveryFragment;
import cn.welverex.lzm.discovery.R;
import cn.welverex.lzm.discovery.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/discovery/DiscoveryListActivity")
public class DiscoveryListActivity extends BaseActivity {


    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.title_bar)
    View titleBar;


    private String url;

    private DiscoveryFragment discoveryFragment;
    private FragmentManager fragmentManager;





    @Override
    protected int setContentViewId() {
        return R.layout.activity_discovery_list;
    }

    @Override
    protected void initViews() {

        titleBar.setBackgroundColor(ResUtil.color(R.color.c9));

        url = getIntent().getStringExtra("url");

        // Comparing on the literal keeps a missing extra from throwing; any other URL, or none,
        // leaves the layout's title text in place.
        if ("business/v2/info/discoveries".equals(url)) {
            tvTitle.setText("新闻动态");
        } else if ("business/v2/act/infos".equals(url)) {
            tvTitle.setText("园区活动");
        }
        // replace removes whatever fragment already sits in the container before adding this one.
        discoveryFragment = DiscoveryFragment.instance(url, false);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_fragment, discoveryFragment);
        transaction.commit();

    }

    @Override
    protected TitleBar titleBar() {
        // Colours the status bar to match the bar's background and uses dark status icons.
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c9)
                .statusBarDarkFont(true)
                .init();

        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        return titleBar;

    }
}
