/*
 * Shows the meeting-room list, one row per room with its cover image, name, capacity and price per
 * time unit, and reports taps back to a single registered listener. The list starts empty, and
 * setData swaps in a new list and redraws every row. Each bind attaches one click handler to both
 * the whole row and its reserve button. The handler tells the two apart by view id, so the
 * listener receives the position, the room and whether the reserve button or the row was tapped.
 */
package com.welverex.meetingroom.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.basebiz.util.BannerUtil;
import cn.welverex.commom.util.ImgLoader;

import com.welverex.meetingroom.R;
import com.welverex.meetingroom.mvp.model.MeetingRoom;
import com.welverex.meetingroom.mvp.ui.viewholder.MeetingRoomHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室列表适配器
 */
public class MeetingRoomsAdapter extends RecyclerView.Adapter<MeetingRoomHolder> {

    private Context context;
    private List<MeetingRoom> meetingRooms;
    private LayoutInflater inflater;

    public MeetingRoomsAdapter(Context context) {
        this.context = context;
        meetingRooms = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MeetingRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets the layout's root attributes
        // resolve; the RecyclerView params are then still forced to full width.
        View itemViw = inflater.inflate(R.layout.item_meeting_room, parent, false);
        itemViw.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MeetingRoomHolder(itemViw);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingRoomHolder holder, int position) {
        MeetingRoom meetingRoom = meetingRooms.get(position);
        // Only the first entry of the converted cover array is loaded. When the array is null or
        // empty, no load is issued, and a recycled row keeps whatever image it last showed.
        String[] covers = BannerUtil.convert(meetingRoom.getCover());
        if (covers != null && covers.length > 0) {
            ImgLoader.load(context, covers[0], holder.ivCover);
        }
        holder.tvName.setText(meetingRoom.getRoomName());
        holder.tvSize.setText(meetingRoom.getSize() + "人");
        //如果是免费的
        if (meetingRoom.getPrice() == 0) {
            holder.tvPrice.setText(R.string.free);
        } else {
            String danwei = "小时";
            // Room prices carry no span of their own; only the unit label changes, to 30分钟 for the
            // one matching application package and 小时 for all others. The price is divided by
            // 100f, so 1500 shows ￥15.00.
            if (context.getApplicationInfo().packageName.equals("cn.welverex.yunlihui")) {
                danwei = "30分钟";
            }
            holder.tvPrice.setText(String.format("￥%.2f/" + danwei, meetingRoom.getPrice() / 100f));
        }
        // A fresh listener captures this bind's position and room, so a click reports the data the
        // row was last bound with.
        ClickListener clickListener = new ClickListener(position, meetingRoom);
        holder.itemView.setOnClickListener(clickListener);
        holder.tvReserve.setOnClickListener(clickListener);
    }

    /**
     * Stays null until set. Clicks are then silently ignored, because both branches of onClick
     * check it.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The given list replaces the current one by reference, and the whole list is redrawn rather
     * than individual rows.
     */
    public void setData(List<MeetingRoom> meetingRooms) {
        this.meetingRooms = meetingRooms;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return meetingRooms.size();
    }

    public interface OnItemClickListener {

        /**
         * Passed as clickType so receivers can tell a tap on the reserve button (TYPE_RESERVE)
         * from a tap elsewhere on the row (TYPE_ITEM).
         */
        int TYPE_ITEM = 0;
        int TYPE_RESERVE = 1;

        void onItemClick(int position, MeetingRoom meetingRoom, int clickType, View child);
    }

    class ClickListener implements View.OnClickListener {

        private int pos;
        private MeetingRoom room;

        public ClickListener(int pos, MeetingRoom room) {
            this.pos = pos;
            this.room = room;
        }

        @Override
        public void onClick(View v) {
            // Only the reserve button has this id; the row view itself and any other source report
            // TYPE_ITEM.
            if (v.getId() == R.id.tv_reserve) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(pos, room, OnItemClickListener.TYPE_RESERVE, v);
                }
            } else {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(pos, room, OnItemClickListener.TYPE_ITEM, v);
                }
            }
        }
    }
}
