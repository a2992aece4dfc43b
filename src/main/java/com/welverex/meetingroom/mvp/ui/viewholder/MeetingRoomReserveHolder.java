/*
 * Caches the six text views of one reservation row (room name, size, reserved time, unit price,
 * total price and payment time), found by id once so an adapter can fill them on each bind.
 */
package com.welverex.meetingroom.mvp.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welverex.meetingroom.R;

public class MeetingRoomReserveHolder extends RecyclerView.ViewHolder {
    public TextView tvRoomName, tvSize, tvReserveTime, tvPrice, tvPriceTotal, tvPayTime;

    public MeetingRoomReserveHolder(View view) {
        super(view);
        tvRoomName = view.findViewById(R.id.tv_room_name);
        tvSize = view.findViewById(R.id.tv_room_size);
        tvReserveTime = view.findViewById(R.id.tv_reserve_time);
        tvPrice = view.findViewById(R.id.tv_price);
        tvPriceTotal = view.findViewById(R.id.tv_price_total);
        tvPayTime = view.findViewById(R.id.tv_pay_time);
    }
}
