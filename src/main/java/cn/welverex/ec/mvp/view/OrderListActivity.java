/*
 * Shows the user's orders as four swipeable pages, one per status filter, with a tab strip across
 * the top. initViews builds the label and filter pairs and creates one OrderListFragment per pair
 * from its filter string. It hands both lists to OrderPagerAdapter and then links the tab strip to
 * the pager. The list order fixes page and tab indices, so the int passed to lunch selects a page,
 * and 0 is the all-orders tab.
 */
package cn.welverex.ec.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.OrderPagerAdapter;
import cn.welverex.ec.mvp.view.fragment.OrderListFragment;
import cn.welverex.lzm.common.service.entity.OrderStatus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ec/OrderListActivity")
public class OrderListActivity extends BaseActivity{
    @BindView(R.id.psts_tab)
    PagerSlidingTabStrip pstsTab;
    @BindView(R.id.vp_order_list)
    ViewPager vpOrder;
    @BindView(R.id.title_bar)
    View titleBar;
    private List<Fragment> fragments;
    private List<OrderStatus> orderStatuses;
    private OrderPagerAdapter pagerAdapter;
    private int type;

    /**
     * Starts the screen with type as the initial page index; a type of -1 leaves the pager on its
     * first page.
     */
    public static void lunch(Context context, int type) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }

    @Override
    protected TitleBar titleBar() {
        // Besides building the title bar, this sets the status bar colour and dark icons through
        // ImmersionBar as a side effect.
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setTitle(R.string.title_activity_my_order);
        titleBar.setHasReturn(true);
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();

        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields -1, which later skips page selection.
            type = intent.getIntExtra("type", -1);
        }
        orderStatuses = new ArrayList<>();

        // The all-orders entry is built with a null filter string.
        OrderStatus allStatus = new OrderStatus(ResUtil.str(R.string.order_all), null);
        OrderStatus waitPayStatus = new OrderStatus(ResUtil.str(R.string.order_wait_pay), String
                .valueOf(1));
        OrderStatus waitSendStatus = new OrderStatus(ResUtil.str(R.string.order_wait_send),
                "3,2");
        OrderStatus waitReceiveStatus = new OrderStatus(ResUtil.str(R.string.order_wait_receive),
                String.valueOf(4));

        orderStatuses.add(allStatus);
        orderStatuses.add(waitPayStatus);
        orderStatuses.add(waitSendStatus);
        orderStatuses.add(waitReceiveStatus);

        fragments = new ArrayList<>();

        // Index i must refer to the same status in fragments and orderStatuses, because the
        // adapter receives both lists.
        for (int i = 0; i < orderStatuses.size(); i++) {
            fragments.add(OrderListFragment.newInstance(orderStatuses.get(i).getStrStatus()));

        }
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments,
                orderStatuses, this);
        vpOrder.setAdapter(pagerAdapter);

        //pager-tab 宽度自适应
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        pstsTab.setTabPaddingLeftRight(0);
        pstsTab.setViewPager(vpOrder);
        // Tabs split the screen width evenly by integer division, e.g. 1080 px / 4 = 270 px per
        // tab, and any remainder pixels are dropped.
        pstsTab.setTabWidth(dm.widthPixels / orderStatuses.size());
        pstsTab.setIndicatorPadding(DisplayUtil.dip2px(this, 40));
        pstsTab.setTextSize(DisplayUtil.sp2px(this, 14));
        pstsTab.setTextColor(this.getResources().getColor(R.color.c6));
        pstsTab.setTextSelColor(this.getResources().getColor(R.color.c1));
        pstsTab.postInvalidate();

        // setCurrentItem runs after the adapter is set, so the requested page exists; for example,
        // type 2 opens the third tab.
        if (type!=-1){
            vpOrder.setCurrentItem(type);
        }

    }
}
