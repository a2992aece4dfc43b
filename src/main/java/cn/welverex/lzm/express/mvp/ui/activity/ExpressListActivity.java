/*
 * Shows a tabbed list of express orders. initViews builds four order-list pages, serves them to a
 * ViewPager through the inner FragmentStatePagerAdapter, attaches the tab strip to that pager and
 * opens the page whose position came in the launching intent. An event bus subscriber later moves
 * the pager to the fourth page whenever an event with its tag is posted, as ExpressOrderActivity
 * does after a successful cancel.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.R2;
import cn.welverex.lzm.express.mvp.ui.fragment.ExpressOrderListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Description  我的快递
 */
@Route(path = "/express/ExpressListActivity")
public class ExpressListActivity extends BaseActivity {

    @BindView(R2.id.psts_tab)
    PagerSlidingTabStrip pstsTab;
    @BindView(R2.id.vp_order)
    ViewPager vpContent;

    /**
     * Tab titles are read by position in OrderPagerAdapter.getPageTitle, so the array must keep
     * the same length as the four pages built in initViews.
     */
    private final String[] titles = {"待取件", "已寄出", "已签收", "已取消"};
    /**
     * Page position to show, 0 to 3. It is set from the intent and reset by onMessageEvent.
     */
    private int index;

    /**
     * Starts this screen with the page position stored under the "index" extra, which initViews
     * reads back.
     */
    public static void lunch(Activity activity, int index) {
        Intent intent = new Intent(activity, ExpressListActivity.class);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_express_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.tool_bar).statusBarColor(R.color.c9)
                .statusBarDarkFont(true).init();
        // A missing extra falls back to 0, the first page.
        index = getIntent().getIntExtra("index", 0);

        List<ExpressOrderListFragment> fragments = new ArrayList<>();
        // The loop runs for 1 to 4, so page position p holds the fragment made with p + 1; for
        // example, position 3 is built from 4.
        for (int i = 1; i < 5; i++) {
            fragments.add(ExpressOrderListFragment.getInstance(i));
        }

        // The adapter is set on the pager before setViewPager, because the strip takes its tabs
        // from the pager.
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpContent.setAdapter(orderPagerAdapter);

        pstsTab.setViewPager(vpContent);
        pstsTab.setTextSelColor(getResources().getColor(R.color.c1));
        pstsTab.setTextColor(getResources().getColor(R.color.c6));
        pstsTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager clamps a position outside 0 to 3 to the page range.
        vpContent.setCurrentItem(index);
    }

    /**
     * The event's content is ignored. Any post with this tag moves the list to position 3, the
     * fourth tab.
     */
    @Subscriber(tag = "app/express/ExpressListActivitycancel")
    public void onMessageEvent(Object event) {
        index = 3;
        vpContent.setCurrentItem(index);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Hands out pages from the list built in initViews. The page count follows the list size, and
     * each title comes from the parallel array at the same position.
     */
    private class OrderPagerAdapter extends FragmentStatePagerAdapter {
        private List<ExpressOrderListFragment> _fragments;
        private String[] titles;

        public OrderPagerAdapter(FragmentManager fm, List<ExpressOrderListFragment> fragments, String[] titles) {
            super(fm);
            _fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return _fragments.get(position);
        }

        @Override
        public int getCount() {
            return _fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
