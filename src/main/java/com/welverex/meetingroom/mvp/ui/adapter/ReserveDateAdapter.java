/*
 * Renders a horizontal strip of bookable dates with single selection, and hands the chosen date's
 * time slots to a listener. refreshData replaces the backing list and resets the selection to the
 * first item. Each bound item's click handler notifies the listener and then moves the selection
 * and redraws. getSelectedDate reads whichever item is currently selected.
 */
package com.welverex.meetingroom.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welverex.meetingroom.R;
import com.welverex.meetingroom.mvp.model.ReserveDateBean;
import com.welverex.meetingroom.mvp.model.ReserveTimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReserveDateAdapter extends CommonAdapter<ReserveDateBean> {

    /**
     * Incoming dates are parsed as year-month-day and shown as month-day only.
     */
    SimpleDateFormat sdfParser = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfFormat = new SimpleDateFormat("MM-dd");

    OnItemClickerListener listener;

    /**
     * Index into mDatas. It is only meaningful while the list is non-empty, and getSelectedDate
     * guards that case by returning "".
     */
    int selectedPosition = 0; //默认选中第一个

    public ReserveDateAdapter(Context context, OnItemClickerListener listener) {
        super(context, R.layout.rcitem_meeting_reserve_date, new ArrayList<>());
        this.listener = listener;
    }

    public void refreshData(List<ReserveDateBean> list) {
        mDatas.clear();
        if (list != null && !list.isEmpty()) {
            mDatas.addAll(list);
        }
        // 切换新的集合，清空一下选中状态
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public String getSelectedDate() {
        if (!mDatas.isEmpty()) {
            return mDatas.get(selectedPosition).getDate();
        }

        return "";
    }

    @Override
    protected void convert(ViewHolder holder, ReserveDateBean reserveDateBean, final int position) {
        holder.getView(R.id.ll_meeting_reserve_date).setSelected(position == selectedPosition);

        try {
            // If parsing fails the date text is left untouched, so a recycled view keeps the
            // previous item's date while the weekday still updates.
            Date date = sdfParser.parse(reserveDateBean.getDate());
            holder.setText(R.id.tv_meeting_reserve_date, sdfFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_meeting_reserve_week, reserveDateBean.getDayOfWeek());
        holder.setOnClickListener(R.id.ll_meeting_reserve_date, (View.OnClickListener) view -> {
            // The listener gets the tapped day's slots before the selection index moves. A full
            // redraw follows so the previously selected item also loses its highlight.
            listener.onItemClick(reserveDateBean.getTimeList());
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    public interface OnItemClickerListener {
        void onItemClick(List<ReserveTimeBean> timeList);
    }
}
