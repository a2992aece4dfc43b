/*
 * Binds each meeting-room order to one list row, showing its room, booked date and time range,
 * payment time, total paid and a derived unit price. The caller owns the order list: the adapter
 * keeps the reference it is given and reads it on every bind and count. The unit price is the
 * total paid spread over the booked span. That span is counted in half-hour slots when the running
 * application's package name matches one specific value, and in whole hours otherwise.
 */
package com.welverex.meetingroom.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.ViewUtil;

import com.welverex.meetingroom.R;
import com.welverex.meetingroom.mvp.model.MeetingRoomOrder;
import com.welverex.meetingroom.mvp.ui.viewholder.MeetingRoomReserveHolder;

import java.util.List;

public class MeetingRoomReserveAdapter extends RecyclerView.Adapter<MeetingRoomReserveHolder> {

    private List<MeetingRoomOrder> roomOrders;

    private LayoutInflater inflater;

    private Context context;

    public MeetingRoomReserveAdapter(List<MeetingRoomOrder> roomOrders, Context context) {
        this.roomOrders = roomOrders;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MeetingRoomReserveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout's own root params are not applied;
        // the next line sets full-width, wrap-height RecyclerView params explicitly instead.
        View itemView = inflater.inflate(R.layout.item_meetting_room_order, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MeetingRoomReserveHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MeetingRoomReserveHolder holder, int position) {
        MeetingRoomOrder meetingRoomOrder = roomOrders.get(position);
        holder.tvRoomName.setText(meetingRoomOrder.getRoomName());
        holder.tvSize.setText(meetingRoomOrder.getRoomName());
        // A zero minute is shown as "00" and any other minute unpadded, so 9 and 30 become "9:30"
        // and 14 and 0 become "14:00".
        holder.tvReserveTime.setText(TimeUtil.formatDateYMD(meetingRoomOrder.getBookDate()) + "  "
                + meetingRoomOrder.getStartAt() + ":" + (meetingRoomOrder.getStartMinute() == 0 ? "00" : meetingRoomOrder.getStartMinute())
                + " - " + meetingRoomOrder.getEndAt() + ":" + (meetingRoomOrder.getEndMinute() == 0 ? "00" : meetingRoomOrder.getEndMinute()));
        holder.tvPayTime.setText(String.format("付款时间：%s", TimeUtil.formatDataAccurateSecond(meetingRoomOrder.getPayTime())));
        // Pay amounts are stored in hundredths of the currency unit, which is why the price
        // branches below divide by 100f.
        ViewUtil.setTextPrice(holder.tvPriceTotal, meetingRoomOrder.getPayAmount(), false);
        //如果是免费的
        if (meetingRoomOrder.getPayAmount() == 0) {
            holder.tvPrice.setText(R.string.free);
        } else {
            String danwei = "小时";
            float price;
            if (context.getApplicationInfo().packageName.equals("cn.welverex.yunlihui")) {
                // Converts both ends to minutes since midnight and counts half-hour slots, e.g.
                // 9:00 to 11:30 gives 540 and 690, so num = 150 / 30 = 5, and an amount of 5000
                // shows ￥10.00/30分钟.
                int end = meetingRoomOrder.getEndAt() * 30 * 2;
                end = end + meetingRoomOrder.getEndMinute();
                int start = meetingRoomOrder.getStartAt() * 30 * 2;
                start = start + meetingRoomOrder.getStartMinute();
                int num = (end - start) / 30;
                price = meetingRoomOrder.getPayAmount() / 100f / num;
                danwei = "30分钟";
            } else {
                // Only the hour fields are subtracted and minutes are ignored, so 9:00 to 11:30
                // counts as 2 hours, and 5000 shows ￥25.00/小时.
                int times = meetingRoomOrder.getEndAt() - meetingRoomOrder.getStartAt();
                price = meetingRoomOrder.getPayAmount() / 100f / times;
            }
            holder.tvPrice.setText(String.format("￥%.2f/" + danwei, price));
        }
    }

    @Override
    public int getItemCount() {
        return roomOrders.size();
    }
}
