/*
 * Shows a bottom popup for picking a building, floor and doorplate, and passes the picked address
 * on to an outside listener. Building data arrives on the event bus: getBuildingInfo asks the
 * address service, looked up through ARouter, to load, and onMessageEvent stores the list that the
 * next showWindow call hands to the AddressPagerAdapter. The adapter reports a pick to this
 * object, which records it, forwards it and closes the popup. The recorded selection is fed back
 * into a new adapter the next time the window opens. The constructor registers with the event bus,
 * so onDestroy must be called to unregister.
 */
package com.welverex.propertyservice.mvp.ui.dialog;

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
import cn.welverex.commom.util.ScreenUtil;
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

    /**
     * May be null; getBuildingInfo skips the request in that case.
     */
    IAddressService addressService;
    private CustomPopWindow addressWindow;
    private AddressPagerAdapter addressPagerAdapter;
    private ViewPager addressPager;
    private PagerSlidingTabStrip tabStrip;
    private ImageView ivClose;
    /**
     * Outside receiver of picks; this object is the listener registered on the adapter and
     * forwards each pick to this one.
     */
    AddressPagerAdapter.SelectedListener listener;
    private List<BuildingInfo> buildingInfos;
    /**
     * Last picked building, floor and doorplate, passed to each new adapter in showWindow; all
     * three are null until the first pick.
     */
    private BuildingInfo selectedBuilding;
    private AddressFloorInfo selectedFloor;
    private Doorplate selectedDoor;


    public SelectAddressDialog(){
        EventBusManager.getInstance().register(this);
        addressService = (IAddressService) ARouter.getInstance().build("/address/service/AddressService").navigation();
    }

    public void getBuildingInfo(){
        if (addressService != null) {
            addressService.getBuildingInfo();
        }
    }


    /**
     * Builds a new popup and adapter on every call from whatever buildingInfos holds at that
     * moment, so data must arrive through onMessageEvent or setBuildingInfos beforehand; refresh
     * is passed to the adapter unchanged.
     */
    public void showWindow(View anchor, int refresh) {
        Context context = anchor.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_address_picker_window, null);
        addressPager = (ViewPager) inflate.findViewById(R.id.address_pager);
        tabStrip = (PagerSlidingTabStrip) inflate.findViewById(R.id.psts_tab);
        ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> {
                addressWindow.dissmiss();
        });

        ScreenUtil.ScreenSize size = ScreenUtil.getScreenSize(context);
        // Full width and 70% of the screen height: a 1920 px tall screen gives (int)(1920 * 0.7) =
        // 1344 px, with the background dimmed to half alpha.
        addressWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, (int) (size.height * 0.7))
                .setBgDarkAlpha(0.5f)
                .setView(inflate)
                .create();

        addressPagerAdapter = new AddressPagerAdapter(anchor.getContext(), addressPager,tabStrip, selectedBuilding, selectedFloor, selectedDoor,refresh);
        addressPagerAdapter.setData(buildingInfos);
        addressPagerAdapter.setSelectedListener(this);
        // The pager gets its adapter before the tab strip is bound to it below, so the strip has
        // pages to build tabs from.
        addressPager.setAdapter(addressPagerAdapter);
        addressWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tabStrip.setViewPager(addressPager);
        // Each tab is a third of the screen width, e.g. 1080 / 3 = 360 px.
        tabStrip.setTabWidth(ViewUtil.getScreenWidth(context) / 3);
        tabStrip.setIndicatorPadding(DisplayUtil.dip2px(context, 20));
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

    public void dismiss(){
        // Null until showWindow has run once, so dismiss and onDestroy do nothing before the first
        // show.
        if (addressWindow != null) {
            addressWindow.dissmiss();
        }
    }

    public void onDestroy() {
        dismiss();
        // Without this call the event bus keeps a reference to this object and keeps delivering
        // building lists to it.
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onSelected(BuildingInfo buildingInfo, AddressFloorInfo floorInfo, Doorplate doorplate) {
        // Stored before forwarding so the next showWindow reopens with this selection.
        this.selectedBuilding = buildingInfo;
        this.selectedFloor = floorInfo;
        this.selectedDoor = doorplate;
        if (listener != null) {
            listener.onSelected(buildingInfo,floorInfo,doorplate);
        }
        dismiss();
    }

    /**
     * Fed by events posted with this tag on the bus registered in the constructor.
     */
    @Subscriber(tag = "app/base_biz//building")
    public void onMessageEvent(List<BuildingInfo> buildings){
        // A null list is ignored, so the previously stored buildings stay in use.
        if (buildings == null){
            return;
        }
        setBuildingInfos(buildings);
    }
}
