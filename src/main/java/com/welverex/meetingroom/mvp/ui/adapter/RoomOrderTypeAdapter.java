/*
 * Pages meeting-room orders by order type, one page per entry in a map keyed by type code. Each
 * page is built on demand with either an empty-state view or a vertical list backed by
 * MeetingRoomReserveAdapter. Page positions are offset by 2 from the map keys. The page count is
 * the map size, so the keys are expected to run consecutively from 2. Page titles are fixed: the
 * first page is the paid tab and every later page the refunded tab.
 */
package com.welverex.meetingroom.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.widget.SpacesItemDecoration;

import com.welverex.meetingroom.R;
import com.welverex.meetingroom.mvp.model.MeetingRoomOrder;

import java.util.List;
import java.util.Map;

public class RoomOrderTypeAdapter extends PagerAdapter {

    private Context context;

    private Map<Integer, List<MeetingRoomOrder>> roomOrderTypes;

    public RoomOrderTypeAdapter(Context context, Map<Integer, List<MeetingRoomOrder>> roomOrderTypes) {
        this.context = context;
        this.roomOrderTypes = roomOrderTypes;
    }


    @Override
    public int getCount() {
        return roomOrderTypes.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object handed back here is the page view returned by instantiateItem, so it can be
        // removed directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 页面位置与订单类型相差 2
        List<MeetingRoomOrder> meetingRoomOrders = roomOrderTypes.get(position + 2);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_meetting_room_order_type, null);
        RecyclerView rvOrders = itemView.findViewById(R.id.rv_order_list);
        LinearLayout llNoData = itemView.findViewById(R.id.ll_no_data);
        // An empty list shows the no-data layout instead of the RecyclerView. In that case the
        // list is not given an adapter or decoration.
        if (meetingRoomOrders.size() <= 0) {
            llNoData.setVisibility(View.VISIBLE);
            rvOrders.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            rvOrders.setVisibility(View.VISIBLE);
            rvOrders.setLayoutManager(new LinearLayoutManager(context));
            MeetingRoomReserveAdapter adapter = new MeetingRoomReserveAdapter(meetingRoomOrders, context);
            rvOrders.setAdapter(adapter);
            // Adds a 2dp gap between order rows. It is drawn in the c8 colour resource.
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(context, DisplayUtil.dip2px(context, 2.0f), R.color.c8);
            rvOrders.addItemDecoration(spacesItemDecoration);
        }
        container.addView(itemView);
        return itemView;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "已支付";
        } else {
            return "已退款";
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated page view itself
        // as the key object.
        return view == object;
    }
}
