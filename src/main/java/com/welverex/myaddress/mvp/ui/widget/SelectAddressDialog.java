/*
 * Shows the address picker as a full-screen dimmed popup anchored to the bottom of the screen,
 * wiring a ViewPager, a tab strip and an AddressPagerAdapter together. The building list must be
 * stored through setBuildingInfos or a successful onBuildingInfo before showWindow, because the
 * adapter takes it only at show time. onSelected remembers the chosen triple, so the next
 * showWindow starts from it, then forwards the choice to the outer listener and closes the popup.
 * Most of the view-contract callbacks do nothing.
 */
package com.welverex.myaddress.mvp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.CustomPopWindow;
import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.lzm.common.service.entity.AddressFloorInfo;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;
import cn.welverex.lzm.common.service.entity.Doorplate;

import com.welverex.myaddress.R;
import com.welverex.myaddress.mvp.ui.adapter.AddressPagerAdapter;

import java.util.List;

public class SelectAddressDialog implements AddressPagerAdapter.SelectedListener, AddressContract.View {
    private List<BuildingInfo> buildingInfos;
    private AddressPagerAdapter addressPagerAdapter;
    private CustomPopWindow addressWindow;
    private ImageView ivClose;
    private ViewPager addressPager;
    private PagerSlidingTabStrip tabStrip;
    private BuildingInfo selectedBuilding;
    private AddressFloorInfo selectedFloor;
    private Doorplate selectedDoor;

    /**
     * pageCount becomes the pager adapter's page count. A value of 2 makes choosing a floor
     * complete the selection.
     */
    public void showWindow(View anchorView, int pageCount) {
        Context context = anchorView.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.address_layout_address_picker_window, null);
        addressPager = view.findViewById(R.id.address_pager);
        tabStrip = view.findViewById(R.id.psts_tab);
        ivClose = view.findViewById(R.id.iv_close);
        // The lambda reads addressWindow when clicked, after the builder below has assigned it.
        ivClose.setOnClickListener(v -> addressWindow.dissmiss());

        addressWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .enableBackgroundDark(true).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBgDarkAlpha(0.8f)
                .setView(view).create();

        // Passes the previous selection in so a reopened picker starts where the user left off.
        // When these are null, the adapter falls back to the first building, floor and door.
        addressPagerAdapter = new AddressPagerAdapter(anchorView.getContext(), addressPager, tabStrip, selectedBuilding, selectedFloor, selectedDoor, pageCount);
        // The data is supplied before setAdapter, so the pager's first pages are built from the
        // full list.
        addressPagerAdapter.setData(buildingInfos);
        addressPagerAdapter.setSelectedListener(this);

        addressPager.setAdapter(addressPagerAdapter);

        addressWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The strip is bound only after the pager has its adapter. Tab width is a third of the
        // screen regardless of pageCount, for example 360px on a 1080px-wide screen.
        tabStrip.setViewPager(addressPager);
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

    public List<BuildingInfo> getBuildingInfos() {
        return buildingInfos;
    }

    /**
     * Empty; no data request is issued from here.
     */
    public void getBuildingInfo() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onAddressInfo(boolean isSuccess, AddressInfo addressInfo, String errorMessage) {

    }

    @Override
    public void onAddressSaved(boolean isSuccess, String errorMessage) {

    }

    @Override
    public void onBuildingInfo(boolean isSuccess, List<BuildingInfo> buildingInfo, String errorMessage) {
        // Only a success replaces the list. An already open popup is not refreshed, so the new
        // list applies at the next showWindow.
        if (isSuccess) {
            setBuildingInfos(buildingInfo);
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Outer receiver of the final choice. It is called from onSelected before the popup closes.
     */
    AddressPagerAdapter.SelectedListener listener;

    public void setListener(AddressPagerAdapter.SelectedListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        // Null until showWindow has run, so dismissing earlier does nothing.
        if (addressWindow != null) {
            addressWindow.dissmiss();
        }
    }

    public void onDestroy() {
        dismiss();
    }

    @Override
    public void onSelected(BuildingInfo buildingInfo, AddressFloorInfo addressFloorInfo, Doorplate doorplate) {
        // Kept so the next showWindow preselects this path.
        this.selectedBuilding = buildingInfo;
        this.selectedFloor = addressFloorInfo;
        this.selectedDoor = doorplate;

        if (listener != null) {
            listener.onSelected(buildingInfo, addressFloorInfo, doorplate);
        }

        // Every completed selection closes the popup after the outer listener has been notified.
        dismiss();
    }
}
