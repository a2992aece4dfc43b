/*
 * Shows the user's meeting room orders in two swipeable tabs, one for orders with pay status 2 and
 * one for pay status 3. initViews asks the presenter for the order list and hands a map of status
 * to list to the pager adapter. The presenter answers through onOrderList, which refills those
 * same list objects in place and sets the adapter again so the pages rebuild. The tab strip is
 * tied to the pager, and each tab takes half the screen width. The other view callbacks of the
 * contract are empty here.
 */
package com.welverex.meetingroom.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welverex.basebiz.help.TipManager;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.widget.PagerSlidingTabStrip;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welverex.meetingroom.R;
import com.welverex.meetingroom.di.DaggerMeetingRoomComponent;
import com.welverex.meetingroom.mvp.contract.MeetingRoomContact;
import com.welverex.meetingroom.mvp.model.MeetingRoom;
import com.welverex.meetingroom.mvp.model.MeetingRoomOrder;
import com.welverex.meetingroom.mvp.presenter.MeetingRoomPresenter;
import com.welverex.meetingroom.mvp.ui.adapter.RoomOrderTypeAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this route so it can be opened by path as well as through lunch.
 */
@Route(path = "/meeting_room/MeetingRoomReserveListActivity")
public class MeetingRoomReserveListActivity extends BaseActivity<MeetingRoomPresenter> implements MeetingRoomContact.View {

    @BindView(R.id.psts_tab)
    PagerSlidingTabStrip pstsTab;
    @BindView(R.id.vp_order_list)
    ViewPager vpOrder;

    private RoomOrderTypeAdapter typeAdapter;
    /**
     * Maps a pay status to its order list. Insertion order is kept, so status 2 becomes the first
     * tab and status 3 the second. The lists are shared by reference with the adapter, so they
     * must be cleared and refilled, never replaced.
     */
    private Map<Integer, List<MeetingRoomOrder>> orderTypes = new LinkedHashMap<>();
    private List<MeetingRoomOrder> paiedOrders = new ArrayList<>();
    private List<MeetingRoomOrder> refundOrsers = new ArrayList<>();

    /**
     * Starts the screen with a plain intent and no extras, because the orders are fetched once the
     * screen is set up.
     */
    public static void lunch(Context context) {
        context.startActivity(new Intent(context, MeetingRoomReserveListActivity.class));
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_rooms_reserve_list);

        // Tints the status bar, uses dark status icons and lays the bar out against the title bar
        // view.
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_meeting_room_reserve_list;
    }

    @Override
    protected void initViews() {

        // The request starts before the lists go into the map, and its results arrive later
        // through onOrderList.
        mPresenter.getOrderList();

        orderTypes.put(2, paiedOrders);//预定成功的列表
        orderTypes.put(3, refundOrsers);//已经取消的列表
        typeAdapter = new RoomOrderTypeAdapter(this, orderTypes);
        vpOrder.setAdapter(typeAdapter);

        pstsTab.setTabPaddingLeftRight(0);
        pstsTab.setViewPager(vpOrder);
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Two tabs fill the screen: a width of 1080 pixels gives 540 pixels per tab.
        pstsTab.setTabWidth(dm.widthPixels / 2);
        pstsTab.setIndicatorPadding(DisplayUtil.dip2px(this, 0));
        pstsTab.setTextColor(getResources().getColor(R.color.c7));
        pstsTab.setTextSelColor(getResources().getColor(R.color.c1));
        pstsTab.postInvalidate();
        // All three callbacks are empty, so page changes trigger nothing in this screen.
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
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void onRoomList(boolean success, List<MeetingRoom> roomList, String message) {

    }

    @Override
    public void onRoomDetail(boolean success, MeetingRoom room, String message) {

    }

    @Override
    public void onOrderList(boolean success, List<MeetingRoomOrder> orders, String message) {
        // On success, orders with any pay status other than 2 or 3 are dropped: statuses [2, 1, 3,
        // 2] give two paid orders and one refund order.
        if (success) {
            paiedOrders.clear();
            refundOrsers.clear();
            for (MeetingRoomOrder order : orders) {
                if (order.getPayStatus() == 2)
                    paiedOrders.add(order);
                else if (order.getPayStatus() == 3)
                    refundOrsers.add(order);
            }
            // Setting the same adapter again makes the pager rebuild its pages from the refilled
            // lists.
            vpOrder.setAdapter(typeAdapter);
        } else {
            // On failure the lists keep their previous contents, and the server message is shown
            // in a tip dialog.
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), message);
        }
    }

    @Override
    public void onOrderCreated(boolean success, int orderId, String message) {

    }

    @Override
    public void onPaySn(boolean success, String paySn, String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view, then injects the
        // presenter and the other members.
        DaggerMeetingRoomComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to the views in this activity's layout.
        ButterKnife.bind(this);  //View injections
    }

}
