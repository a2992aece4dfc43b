/*
 * Shows a full-screen popup in which the user picks a building, floor and door through a tabbed
 * ViewPager, then reports the choice to an outer listener. Building data reaches the dialog
 * through setBuildingInfos, which the event-bus subscriber also calls. getBuildingInfo only
 * forwards a load request to the address service. The list is read only when showWindow builds the
 * adapter. The last choice is kept in fields and handed to the next adapter. onDestroy dismisses
 * the popup and drops the event-bus registration made in the constructor.
 */
package cn.welverex.basebiz.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.adapter.AddressPagerAdapter;
import cn.welverex.commom.widget.CustomPopWindow;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.lzm.common.service.entity.AddressFloorInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;
import cn.welverex.lzm.common.service.entity.Doorplate;
import cn.welverex.lzm.common.service.iservice.IAddressService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.EventBusManager;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class SelectAddressDialog implements AddressPagerAdapter.SelectedListener {

    private CustomPopWindow addressWindow;
    private ViewPager addressPager;
    private PagerSlidingTabStrip tabStrip;
    private ImageView ivClose;
    private List<BuildingInfo> buildingInfos;// 建筑楼数据列表
    private AddressPagerAdapter addressPagerAdapter;
    /**
     * Outer receiver of the final selection. If it stays null, a selection only updates the fields
     * and dismisses the popup.
     */
    AddressPagerAdapter.SelectedListener listener;

    private BuildingInfo selectedBuilding;
    private AddressFloorInfo selectedFloor;
    private Doorplate selectedDoor;
    IAddressService addressService;

    public SelectAddressDialog() {
        EventBusManager.getInstance().register(this);
        // The service is looked up by route path and cast, and getBuildingInfo checks it for null
        // before using it.
        addressService = (IAddressService) ARouter.getInstance()
                .build("/address/service/AddressService")
                .navigation();
    }

    public void getBuildingInfo(){
        if (addressService != null) {
            addressService.getBuildingInfo();
        }
    }

    public void showWindow(View view, int venueId) {
        Context mContext = view.getContext();
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_address_picker_window, null);
        addressPager = convertView.findViewById(R.id.address_pager);
        tabStrip = convertView.findViewById(R.id.psts_tab);
        ivClose = convertView.findViewById(R.id.iv_close);
        // The lambda reads addressWindow only when clicked, and by then the builder below has
        // assigned it.
        ivClose.setOnClickListener(v -> addressWindow.dissmiss());
        addressWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setBgDarkAlpha(0.8f)
                .setView(convertView)
                .create();

        // The previous selection and the venue id go to a new adapter, so each showWindow call
        // rebuilds the pages from the current buildingInfos.
        addressPagerAdapter = new AddressPagerAdapter(view.getContext(), addressPager, tabStrip,
                selectedBuilding, selectedFloor, selectedDoor, venueId);
        addressPagerAdapter.setData(buildingInfos);
        addressPagerAdapter.setSelectedListener(this);
        addressPager.setAdapter(addressPagerAdapter);
        addressWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tabStrip.setViewPager(addressPager);
        // Each tab takes a third of the screen width, so three tabs span the screen.
        tabStrip.setTabWidth(ViewUtil.getScreenWidth(mContext) / 3);
        tabStrip.setIndicatorPadding(DisplayUtil.dip2px(mContext, 20));
        tabStrip.setTextSize(DisplayUtil.dip2px(mContext, 14));
        tabStrip.setTextColor(mContext.getResources().getColor(R.color.c7));
        tabStrip.setTextSelColor(mContext.getResources().getColor(R.color.c1));
        tabStrip.postInvalidate();

        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    public void setBuildingInfos(List<BuildingInfo> buildingInfos) {
        this.buildingInfos = buildingInfos;
    }

    public void setListener(AddressPagerAdapter.SelectedListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        if (addressWindow != null) {
            addressWindow.dissmiss();
        }
    }

    public void onDestroy() {
        dismiss();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onSelected(BuildingInfo building, AddressFloorInfo floor, Doorplate door) {
        selectedBuilding = building;
        selectedFloor = floor;
        selectedDoor = door;
        if (listener != null) {
            listener.onSelected(building, floor, door);
        }
        dismiss();
    }

    @Subscriber(tag = "app/base_biz//building")
    public void onMessageEvent(List<BuildingInfo> data) {
        if (data == null){
            return;
        }
        setBuildingInfos(data);
    }
}
