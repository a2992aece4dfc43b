package cn.welverex.dabaihui.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.welverex.basebiz.fragment.MineFragment;
import cn.welverex.basebiz.widget.MainNavBar;
import cn.welverex.commom.service.FrontService;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.dabaihui.R;
import cn.welverex.dabaihui.ui.fragment.HomeFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Main screen: the home, shop, discovery and mine tabs under the bottom bar. The extra "goHome" brings
 * the home tab back to the front. A tab whose module is not built yet has no fragment; selecting it
 * leaves the page shown.
 */
@Route(path = "/common/MainActivity")
public class MainActivity extends BaseActivity {
    /** When the main screen was opened, in ms. */
    public static long startTime;

    private Fragment[] tabs;
    private int current = -1;
    private MainNavBar navBar;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected TitleBar titleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        startTime = System.currentTimeMillis();
        isMainActivity = true;
        tabs = new Fragment[]{
                new HomeFragment(),
                (Fragment) ARouter.getInstance().build("/ec/MallFragment").withInt("type", 1).navigation(),
                (Fragment) ARouter.getInstance().build("/discovery/DiscoveryFragment")
                        .withString("url", "business/v2/info/discoveries").navigation(),
                new MineFragment()
        };
        // Keeps the push service bound while the app runs.
        startService(new Intent(this, FrontService.class));
        navBar = findViewById(R.id.main_nav_bar);
        navBar.setListener(this::showTab);
        showTab(0);
    }

    private void showTab(int position) {
        if (position == current || position < 0 || position >= tabs.length || tabs[position] == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        Fragment tab = tabs[position];
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            transaction.add(R.id.main_content, tab);
        }
        transaction.commitAllowingStateLoss();
        current = position;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("goHome", false)) {
            navBar.selectedItem(0);
        }
    }
}
