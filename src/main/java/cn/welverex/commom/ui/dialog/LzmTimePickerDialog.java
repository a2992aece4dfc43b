/*
 * A bottom-sheet picker with two wheel lists: dates and half-hour times of day. initAdapter fills
 * 31 dates, starting today or, from 23:30 on, tomorrow. Selecting a date calls initTime, which
 * rebuilds the time list; today's list starts at the next half hour. mDate and mTime hold the
 * current picks, set by the wheel listeners and by initTime. Confirm sends them joined by a space.
 */
package cn.welverex.commom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welverex.commom.widget.manager.PickerLayoutManager;
import cn.welverex.sdk.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器 dialog
 */
public class LzmTimePickerDialog extends Dialog {
    private Context mContext;
    private RecyclerView mRcvDatePicker;
    private RecyclerView mRcvTimePicker;
    /**
     * Dates are stored as year-month-day with no zero padding on month or day. Times are stored as
     * hour:00 or hour:30 with an unpadded hour, for example "9:30".
     */
    private List<String> mDateList = new ArrayList<>();
    private List<String> mTimeList = new ArrayList<>();
    private TextView mTvCancel;
    private TextView mTvConfirm;
    public OnTimeSelectListener mOnTimeSelectListener;
    private String mDate; // 日期
    private String mTime; // 时间
    /**
     * This counts the extra days appended after the first date. It is a field and is not reset, so
     * the fill loop ends with it at 30.
     */
    private int mCount = 0;
    private CommonAdapter mDateAdapter;
    private CommonAdapter mTimeAdapter;
    private PickerLayoutManager mDatePickerLayoutManager;
    private PickerLayoutManager mTimePickerLayoutManager;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public LzmTimePickerDialog(@NonNull Context context) {
        super(context, R.style.my_dialog_style);
        mContext = context;
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_picker_layout, null);
        setContentView(dialogView);
        setLayout();
        initView();
    }

    private void initView() {
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mRcvDatePicker = findViewById(R.id.rcv_date_picker);
        mRcvTimePicker = findViewById(R.id.rcv_time_picker);

        mTvCancel.setOnClickListener(view -> dismiss());
        // Confirm does nothing at all, not even dismiss, unless a listener has been set.
        mTvConfirm.setOnClickListener(view -> {
            if (mOnTimeSelectListener != null) {
                // The result is the date string, a space, and the time string, in the formats used
                // by the two lists.
                mOnTimeSelectListener.onTimeSelected(mDate + " " + mTime);
                dismiss();
            }
        });

        initAdapter();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mDateAdapter = new CommonAdapter<String>(mContext, R.layout.item_date_time, mDateList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv, s);
            }
        };

        mDatePickerLayoutManager = new PickerLayoutManager(mContext, mRcvDatePicker, LinearLayoutManager.VERTICAL, false, 5, 0.4f, true);
        mRcvDatePicker.setLayoutManager(mDatePickerLayoutManager);
        mRcvDatePicker.setAdapter(mDateAdapter);
        // Picking a date stores it and rebuilds the time list for that day. initTime also resets
        // mTime to the first entry.
        mDatePickerLayoutManager.setOnSelectedViewListener((viewContent, viewPosition) -> {
            mDate = mDateList.get(viewPosition);
            initTime(mDate);
        });

        mTimeAdapter = new CommonAdapter<String>(mContext, R.layout.item_date_time, mTimeList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv, s);
            }
        };

        mTimePickerLayoutManager = new PickerLayoutManager(mContext, mRcvTimePicker, LinearLayoutManager.VERTICAL, false, 5, 0.4f, true);
        mRcvTimePicker.setLayoutManager(mTimePickerLayoutManager);
        mRcvTimePicker.setAdapter(mTimeAdapter);
        mTimePickerLayoutManager.setOnSelectedViewListener((viewContent, viewPosition) -> {
            mTime = mTimeList.get(viewPosition);
        });

        // The Calendar is taken in the China locale, and the date strings are built from its
        // fields.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        // This is true only from 23:30 to 23:59. In that window, today has no later half-hour
        // slot, so the first date becomes tomorrow.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 23 && calendar.get(Calendar.MINUTE) >= 30) {
            calendar.add(Calendar.DATE, 1);
            mDateList.add(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
        } else {
            mDateList.add(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
        }

        // Thirty more consecutive days follow the first date, giving 31 entries in all.
        // Calendar.add handles month and year rollover.
        while(mCount < 30) {
            calendar.add(Calendar.DATE, 1);
            mDateList.add(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
            mCount += 1;
        }

        mDateAdapter.notifyDataSetChanged();
        mDatePickerLayoutManager.scrollToPosition(0);
        // The empty string selects initTime's startup branch, which also sets mDate to the first
        // date.
        initTime("");
    }

    /**
     * 初始化时分
     *
     * @param date 日期
     */
    private void initTime(String date) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        if (!TextUtils.isEmpty(date)) {
            // For today, the list starts at the next half hour. At 14:10 it is "14:30", then
            // "15:00" up to "23:30". At 14:40 it starts at "15:00".
            if (date.equals(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE))) {
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                mTimeList.clear();

                if (minute < 30) {
                    mTimeList.add(hour + ":" +30);
                }


                for(int i = hour + 1; i < 24; i++) {
                    mTimeList.add(i + ":" + "00");
                    mTimeList.add(i + ":" + "30");
                }
            } else {
                // Forty-eight entries means the full 0:00–23:30 list is already loaded. The method
                // returns without resetting the scroll or mTime, so switching between other days
                // keeps the chosen time.
                if (mTimeList.size() == 48) {
                    return;
                }
                mTimeList.clear();

                for(int i = 0; i < 24; i++) {
                    mTimeList.add(i + ":" + "00");
                    mTimeList.add(i + ":" + "30");
                }
            }

            mTimeAdapter.notifyDataSetChanged();
            mTimePickerLayoutManager.scrollToPosition(0);
            // After a rebuild, the selection falls back to the earliest slot, matching the scroll
            // to position 0.
            mTime = mTimeList.get(0);
        } else {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            mTimeList.clear();

            if (minute < 30) {
                mTimeList.add(hour + ":" +30);
            }

            // 已过 23:30 时首个日期为次日，从 0 点开始
            if (hour == 23 && minute >= 30) {
                // At 23:40, for example, the loop then runs from 0 to 23 and gives all 48 slots
                // for tomorrow. No ":30" head entry is added, because the minute is 30 or more.
                hour = -1;
            }

            for(int i = hour + 1; i < 24; i++) {
                mTimeList.add(i + ":" + "00");
                mTimeList.add(i + ":" + "30");
            }

            mTimeAdapter.notifyDataSetChanged();
            mTimePickerLayoutManager.scrollToPosition(0);
            // The startup branch also sets the date, since no wheel selection has fired yet.
            mDate = mDateList.get(0);
            mTime = mTimeList.get(0);
        }
    }

    /**
     * 设置布局
     */
    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            // With zero decor padding and MATCH_PARENT width, the sheet spans the screen edge to
            // edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);// 设置对话框大小
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog); // 设置进入退出动画效果
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        mOnTimeSelectListener = onTimeSelectListener;
    }

    /**
     * 时间选择后调用接口
     */
    public interface OnTimeSelectListener {
        /**
         * 时间选择回调
         *
         * @param dateAndTime 返回传入的时间
         */
        void onTimeSelected(String dateAndTime);
    }
}
