/*
 * Bottom sheet dialog that lists repair types on tabbed pages, uses the injected PropertyPresenter
 * as its data source and closes on a downward swipe. It starts with an empty list: getRepairItems
 * asks the presenter for types, and onRepairType, a PropertyContract.View callback, replaces the
 * adapter data when the load succeeds. A pick reported by the RepairTypeAdapter is forwarded to
 * the caller's listener and closes the dialog. dispatchTouchEvent decides for each event whether
 * the current page's list gets the drag or the whole content view slides down. It closes the
 * dialog once the content has slid past a quarter of the window height.
 */
package com.welverex.propertyservice.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.welverex.basebiz.R;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.PagerSlidingTabStrip;

import com.jess.arms.utils.ArmsUtils;
import com.welverex.propertyservice.adapter.RepairTypeAdapter;
import com.welverex.propertyservice.di.DaggerPropertyComponent;
import com.welverex.propertyservice.entity.RepairTypeBean;
import com.welverex.propertyservice.mvp.contract.PropertyContract;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectPropertyRepairDialog extends Dialog implements RepairTypeAdapter.SelectedListener, PropertyContract.View {
    private View contentView;
    private Context context;
    private RepairTypeAdapter addressPagerAdapter;
    private ViewPager addressPager;
    PagerSlidingTabStrip tabStrip;
    private RepairTypeAdapter.SelectedListener selectedListener;
    @Inject
    PropertyPresenter presenter;
    private List<RepairTypeBean> items;


    public SelectPropertyRepairDialog(Context context) {
        super(context, R.style.PublicCommonDialogStyle);
        this.context = context;
        DaggerPropertyComponent.builder().appComponent(ArmsUtils.obtainAppComponentFromContext(context)).view(this).build().inject(this);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_property_repair, null);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            ScreenUtil.ScreenSize size = ScreenUtil.getScreenSize(context);
            lp.width = size.width;
            // Multiplying before dividing keeps integer precision: 1920 * 7 / 10 = 1344, whereas
            // 7/10 on its own would be 0.
            lp.height = size.height * 7/10;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        addressPager = (ViewPager) contentView.findViewById(R.id.address_pager);
        tabStrip = (PagerSlidingTabStrip) contentView.findViewById(R.id.psts_tab);

        // Empty until onRepairType delivers a successful load.
        items = new ArrayList<>();
        addressPagerAdapter = new RepairTypeAdapter(context);
        addressPagerAdapter.setSelectedListener(this);
        addressPagerAdapter.setData(items);
        addressPager.setAdapter(addressPagerAdapter);
        tabStrip.setViewPager(addressPager);
        int screenWidth = ViewUtil.getScreenWidth(context);
        // Half-width tabs with an indicator padding of a sixth of the screen, e.g. 540 and 180 px
        // on a 1080 px wide screen.
        tabStrip.setTabWidth(screenWidth / 2);
        tabStrip.setIndicatorPadding(screenWidth / 6);
        tabStrip.setTextSize(DisplayUtil.dip2px(context, 14));
        tabStrip.setTextColor(context.getResources().getColor(R.color.c7));
        tabStrip.setTextSelColor(context.getResources().getColor(R.color.c1));
        tabStrip.postInvalidate();
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the tab titles on every page change so only the current one uses the
                // selected color.
                updateTextStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setSelectedListener(RepairTypeAdapter.SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void showDialog() {
        show();
    }

    /**
     * Assumes the strip's first child is a LinearLayout whose children are all TextViews, with
     * child i belonging to page i; the size is the same for every tab and only the color changes.
     */
    private void updateTextStyle(int position) {
        LinearLayout layout = (LinearLayout) tabStrip.getChildAt(0);
        TextView textView;
        for (int i = 0; i < layout.getChildCount(); i++) {
            textView = (TextView) layout.getChildAt(i);
            if (position == i) {
                textView.setTextSize(DisplayUtil.dip2px(context, 14));
                textView.setTextColor(context.getResources().getColor(R.color.c1));
            } else {
                textView.setTextSize(DisplayUtil.dip2px(context, 14));
                textView.setTextColor(context.getResources().getColor(R.color.c7));
            }
        }
    }
    public void onDestroy(){
        dismiss();
    }

    @Override
    public void onRepairType(boolean b, List<RepairTypeBean> list) {
        // On failure the current items are kept, so a failed reload leaves the old list visible.
        if (b){
            items = list;
            addressPagerAdapter.setData(items);
        }
    }

    public void getRepairItems(){
        presenter.getRepairType();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onSelected(RepairTypeBean repairTypeBean) {
        if (null != selectedListener) {
            selectedListener.onSelected(repairTypeBean);
        }
        // Closes after every pick, even when no listener is set.
        dismiss();
    }

    /**
     * Drag state: startY holds the y of the previous touch event and is the base for each move
     * delta.
     */
    private float startY;
    private float downY;
    private float moveY = 0;
    private float currentY;

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        int currentItem = addressPager.getCurrentItem();
        if (currentItem != -1) {
            View childAt = addressPager.getChildAt(currentItem);
            if (childAt != null) {
                //当前的滚动视图
                ListView listView = (ListView) childAt.findViewById(R.id.lv_address);
                // While the list can still scroll up, the touch goes to the list and the content
                // view is only reset or closed on release; a null list counts as not at the top
                // and takes this path too.
                if (!isAdapterViewTop(listView)) {

                    if (ev.getAction() == MotionEvent.ACTION_UP) {
                        // A slide left over from an earlier drag that is past a quarter of the
                        // window height still closes the dialog; a height of 1344 gives a
                        // threshold of -336.
                        if (contentView.getScrollY() < -getWindow().getAttributes().height / 4) {
                            contentView.scrollTo(0, 0);
                            dismiss();
                            return true;
                        } else {
                            contentView.scrollTo(0, 0);
                        }
                    }
                    // startY follows the list drag so that, once the list reaches its top, the
                    // next move delta starts here instead of jumping.
                    startY = ev.getY();
                    return super.dispatchTouchEvent(ev);
                }
            }
        }
        // The list is at its top, or no page view was found, so the dialog content follows the
        // finger.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release far enough down closes the dialog: with height 1344, a scrollY of -400
                // passes -336 and closes, while -200 snaps back to 0.
                if (contentView.getScrollY() < -getWindow().getAttributes().height / 4) {
                    contentView.scrollTo(0, 0);
                    dismiss();
                    // Returns true without passing the release on to the children.
                    return true;
                } else {
                    contentView.scrollTo(0, 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down 30 px gives moveY 30 and scrollBy(0, -30), so scrollY goes
                // negative and the content moves down with the finger.
                moveY = ev.getY() - startY;
                contentView.scrollBy(0, (int) (-moveY));
                currentY = ev.getY();
                startY = ev.getY();
                // Clamped so the sheet can only be pulled down, never pushed above its resting
                // position.
                if (contentView.getScrollY() > 0) {
                    contentView.scrollTo(0, 0);
                }
                break;
        }
        // Every event not consumed above still reaches the children, so the pager and list keep
        // working while the content slides.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the list has no visible child, or its first visible item is position 0 and sits
     * flush with the top; && binds before ||, so the test reads childAt == null || (first == 0 &&
     * top == 0), and a null view returns false.
     */
    private static boolean isAdapterViewTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();//返回的是显示的item的position
            View childAt = adapterView.getChildAt(0);
            if (childAt == null || firstVisiblePosition == 0 && childAt.getTop() == 0) {
                return true;
            }
        }
        return false;
    }

}
