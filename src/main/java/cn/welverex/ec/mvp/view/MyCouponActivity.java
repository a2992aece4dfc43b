/*
 * Shows the user's coupons as three swipeable pages, each a CouponListFragment created with type
 * 1, 2 or 3, under a tab strip labelled not used, already used and already expired. initViews
 * styles the status and title bars, logs an entrance event and fills the fragment list. It then
 * gives the pager an adapter that serves those fixed instances and links the tabs to the pager.
 * Page and tab order must match, because the tabs take their position from the pager.
 */
package cn.welverex.ec.mvp.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.view.fragment.BaseListFragment;
import cn.welverex.ec.mvp.view.fragment.CouponListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ec/MyCouponActivity")
public class MyCouponActivity extends BaseActivity<CouponPresenter> {

    @BindView(R2.id.tabSegment)
    QMUITabSegment tabSegment;
    @BindView(R2.id.contentViewPager)
    ViewPager contentViewPager;
    /**
     * The list order is the page order; the adapter returns entries by position.
     */
    private List<BaseListFragment> fragments = new ArrayList<>();
    @BindView(R2.id.title_bar)
    View topbar;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected TitleBar titleBar() {
        // Title bar with a return button and the "my coupons" title, built for the shared base
        // activity.
        TitleBar bar = new TitleBar(R.id.title_bar);
        bar.setHasReturn(true);
        bar.setTitle(R.string.my_coupons);
        return bar;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(topbar)
                .statusBarDarkFont(true)
                .init();
        // The background color is set after the immersion bar setup, which places the title bar
        // below the status bar.
        topbar.setBackgroundColor(getResources().getColor(R.color.c9));

        UmengEventUtil.onClickAndUserId(MyCouponActivity.this, "my_coupons_entrance");

        // Types 1, 2 and 3 line up with the not used, already used and already expired tabs added
        // below.
        fragments.add(CouponListFragment.newInstance(1));
        fragments.add(CouponListFragment.newInstance(2));
        fragments.add(CouponListFragment.newInstance(3));
        contentViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same stored instance is returned for a position each time the pager asks for
                // it.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Page 0, the not used list, is shown first without a scroll animation.
        contentViewPager.setCurrentItem(0,false);
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(true);
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.not_used)));
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.already_used)));
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.already_expired)));
        // false keeps the three tabs added by hand instead of taking tab titles from the adapter.
        tabSegment.setupWithViewPager(contentViewPager, false);
        tabSegment.setMode(1);
    }
}
