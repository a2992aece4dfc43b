/*
 * Lets the user pick one unbroken run of time slots for a day, refusing slots marked disabled. A
 * tap on an enabled slot either grows or restarts the run (onSelected) or shrinks it
 * (onUnselected). After each tap, and after every refreshData, the listener receives all selected
 * slots in list order. The selection lives only in each bean's selected flag. The first and last
 * selected indices are found by scanning from each end, so everything assumes the selected flags
 * form one contiguous block.
 */
package com.welverex.meetingroom.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.welverex.commom.util.ViewUtil;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welverex.meetingroom.R;
import com.welverex.meetingroom.mvp.model.ReserveTimeBean;

import java.util.ArrayList;
import java.util.List;

public class ReserveTimeAdapter extends CommonAdapter<ReserveTimeBean> implements View.OnClickListener {
    OnItemSelectedChangeListener listener;

    /**
     * Sentinel matching the -1 that the two index scans return when nothing is selected.
     */
    private final int unselectedIndex = -1;// 未选中

    public ReserveTimeAdapter(Context context, OnItemSelectedChangeListener listener) {
        super(context, R.layout.rcitem_meeting_reserve_time, new ArrayList<>());
        this.listener = listener;
    }

    public void refreshData(List<ReserveTimeBean> list) {
        mDatas.clear();
        // Beans may arrive already flagged as selected, so the listener is told the current
        // selection right after the swap.
        mDatas.addAll(list);
        notifyDataSetChanged();
        listener.onSelectedChange(getSelectedItems());
    }

    @Override
    protected void convert(ViewHolder holder, ReserveTimeBean reserveTimeBean, int position) {
        holder.getView(R.id.vi_meeting_reserve_status).setEnabled(reserveTimeBean.isEnable());
        ViewUtil.showView(holder.getView(R.id.tv_meeting_reserve_tip), !reserveTimeBean.isEnable()); // 已被预定提示
        holder.getView(R.id.vi_meeting_reserve_status).setSelected(reserveTimeBean.isSelected());
        holder.getConvertView().setSelected(reserveTimeBean.isSelected());

        String start = reserveTimeBean.getStartAt() + ":" + (reserveTimeBean.getStartMinute() == 0 ? "00" : reserveTimeBean.getStartMinute());
        String end = reserveTimeBean.getEndAt() + ":" + (reserveTimeBean.getEndMinute() == 0 ? "00" : reserveTimeBean.getEndMinute());
        holder.setText(R.id.tv_meeting_reserve_time, start + " - " + end);

        // The position is stored as the row's tag so the shared onClick can look up the bean
        // without a per-row listener.
        holder.getConvertView().setTag(position);
        holder.getConvertView().setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        ReserveTimeBean bean = mDatas.get(position);
        if (bean == null) {
            return;
        }

        //禁用状态
        if (!bean.isEnable()) {
            return;
        }

        if (bean.isSelected()) {
            onUnselected(position);
        } else {
            onSelected(position);
        }
        listener.onSelectedChange(getSelectedItems());
    }

    private void onSelected(int position) {
        int startSelect = getStartSelectedIndex();
        if (startSelect == unselectedIndex) {
            setItemSelect(position, true); //原来没有选中，确定开始选中状态
        } else {
            int endSelect = getEndSelectedIndex();
            int start;
            int end;
            // Extends the run towards the tap. With 3..5 selected, tapping 1 covers 1..3, and
            // tapping 7 covers 5..7. Because of the contiguity assumption, the range always joins
            // the existing run.
            if (position < startSelect) { // 新的开始时间在原来的开始时间之前,选中位置到原来的开始
                start = position;
                end = startSelect;
            } else {  //选中位置在，新的结束时间之后,原来结束时间到选中结束位置
                start = endSelect;
                end = position;
            }
            // A disabled slot in the gap would split the run, so the old run is cleared and the
            // tapped slot starts a new one. For example, with 3..5 selected and slot 6 disabled,
            // tapping 7 leaves only 7 selected.
            if (hasDisableItem(start, end)) { // 清空原值，重新选中
                setUnselecte(startSelect, endSelect);
                setItemSelect(position, true);
                return;
            }

            setSelected(start, end);
        }


    }


    private void setItemSelect(int position, boolean select) {
        ReserveTimeBean bean = mDatas.get(position);
        bean.setSelected(select);
        notifyDataSetChanged();
    }

    private void onUnselected(int position) {
        int startSelect = getStartSelectedIndex();
        if (startSelect == unselectedIndex) {
            setItemSelect(position, false);
            return;
        }

        // 取消了起始时间
        if (startSelect == position) {
            setItemSelect(position, false);
            return;
        }

        int endSelect = getEndSelectedIndex();

        if (endSelect == position) { //取消了结束时间
            setItemSelect(position, false);
            return;
        }

        // 取消了中间时间，从该位置到结束位置全部取消
        setUnselecte(position, endSelect);
    }

    /**
     * 获取选中的开始位置
     */
    private int getStartSelectedIndex() {
        if (mDatas.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < mDatas.size(); i++) {
            ReserveTimeBean item = mDatas.get(i);
            if (item.isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取选中的结束位置
     */
    private int getEndSelectedIndex() {
        if (mDatas.isEmpty()) {
            return -1;
        }

        for (int i = mDatas.size() - 1; i >= 0; i--) {
            ReserveTimeBean item = mDatas.get(i);
            if (item.isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return 根据时间段，判断是否有禁用的时段
     */
    private boolean hasDisableItem(int startIndex, int endIndex) {
        boolean disable = false;

        // Both bounds are inclusive, so the already-selected edge slot is checked too, harmlessly,
        // since it is enabled.
        for (int i = startIndex; i <= endIndex; i++) {
            if (!getDatas().get(i).isEnable()) {
                disable = true;
            }
        }
        return disable;
    }

    private void setSelected(int startIndex, int endIndex) {
        // Only the upper bound is checked. An end index past the list leaves everything unchanged.
        if (endIndex > mDatas.size() - 1) {
            return;
        }

        for (int i = startIndex; i <= endIndex; i++) {
            mDatas.get(i).setSelected(true);
        }
        notifyDataSetChanged();
    }

    private void setUnselecte(int startIndex, int endIndex) {
        if (endIndex > mDatas.size() - 1) {
            return;
        }

        for (int i = startIndex; i <= endIndex; i++) {
            mDatas.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * @return 选中集合
     */
    private List<ReserveTimeBean> getSelectedItems() {
        List<ReserveTimeBean> selectedList = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                selectedList.add(mDatas.get(i));
            }
        }
        return selectedList;
    }

    public interface OnItemSelectedChangeListener {
        void onSelectedChange(List<ReserveTimeBean> selectedItems);
    }
}
