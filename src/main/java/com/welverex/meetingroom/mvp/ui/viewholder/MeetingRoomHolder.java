/*
 * Holds the cover image and the name, size, price and reserve text views of one meeting-room list
 * row, looked up by id once when the holder is created so binding code can set them directly.
 */
package com.welverex.meetingroom.mvp.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welverex.meetingroom.R;

public class MeetingRoomHolder extends RecyclerView.ViewHolder {

    public ImageView ivCover;
    public TextView tvName, tvSize, tvPrice;
    public TextView tvReserve;

    public MeetingRoomHolder(View view) {
        super(view);
        this.ivCover = view.findViewById(R.id.iv_cover);
        this.tvName = view.findViewById(R.id.tv_room_name);
        this.tvSize = view.findViewById(R.id.tv_size);
        this.tvPrice = view.findViewById(R.id.tv_price);
        this.tvReserve = view.findViewById(R.id.tv_reserve);
    }
}
