/*
 * Activity whose layout supplies a sliding tab strip and a view pager, which are bound into the
 * two annotated fields. The base class takes the layout from setContentViewId and then calls
 * initViews.
 */
package cn.welverex.basebiz.ui.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.adapter.ViewPagerFragmentAdapter;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.widget.PagerSlidingTabStrip;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MineActsActivity extends BaseActivity {

    @BindView(R2.id.pstsTab)
    PagerSlidingTabStrip pstsTab;
    @BindView(R2.id.vpContent)
    ViewPager vpContent;

    // tab list
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_mine_acts;
    }

    @Override
    protected void initViews() {

        // Styles the status bar to match the title bar, with a colored background and dark icons
        // so they stay readable on it.
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
