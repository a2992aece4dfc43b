/*
 * This screen lets the user pick a date and a run of time slots for one meeting room, shows the
 * price, and submits a booking that is paid for when the room has a price. initViews reads the
 * room from the intent, wires the date list to refresh the time list, and asks the presenter for
 * bookable dates, which onGetDates puts into both lists. Choosing times updates the start and end
 * fields and the total, and confirm sends them to createOrder. onOrderCreated then either leaves
 * at once for a free room or requests payment parameters, which onPrePayOrder passes to PayHelper;
 * PayHelper's callback ends the flow.
 */
package com.welverex.meetingroom.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.help.TipManager;
import cn.welverex.commom.util.ToastUtils;
import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.PayHelper;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.Utils;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welverex.meetingroom.R;
import com.welverex.meetingroom.R2;
import com.welverex.meetingroom.di.DaggerMeetingRoomReserveComponent;
import com.welverex.meetingroom.mvp.contract.ReserveContact;
import com.welverex.meetingroom.mvp.model.MeetingRoom;
import com.welverex.meetingroom.mvp.model.ReserveDateBean;
import com.welverex.meetingroom.mvp.model.ReserveTimeBean;
import com.welverex.meetingroom.mvp.presenter.ReservePresenter;
import com.welverex.meetingroom.mvp.ui.adapter.ReserveDateAdapter;
import com.welverex.meetingroom.mvp.ui.adapter.ReserveTimeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室预定提交预订页面
 */

public class BaseReserveRoomActivity extends BaseActivity<ReservePresenter> implements ReserveContact.View {


    @BindView(R2.id.rv_meeting_reserve_date)
    RecyclerView rvMeetingReserveDate;
    @BindView(R2.id.rv_meeting_reserve_time)
    RecyclerView rvMeetingReserveTime;
    @BindView(R2.id.tv_meeting_reserve_choose_time)
    TextView tvMeetingReserveChooseTime;
    @BindView(R2.id.tv_meeting_reserve_money)
    protected TextView tvMeetingReserveMoney;
    @BindView(R2.id.tv_meeting_reserve_confirm)
    TextView tvMeetingReserveConfirm;


    private ReserveDateAdapter dateAdapter;
    private ReserveTimeAdapter timeAdapter;

    /**
     * These hold the start and end of the current selection, copied from the first and last chosen
     * slot in updateChooseItems. When the selection is cleared they keep their previous values
     * (zero at first), so confirm relies on the button being disabled in that case.
     */
    private int mReserveStartHour;
    private int mReserveStartMinute;
    private int mReserveEndHour;
    private int mReserveEndMinute;
    private LoadingDialog loadingDialog;
    private PayHelper payUtil;
    private MeetingRoom room;


    /**
     * Starts ReserveRoomActivity, not this class, with the room under the key that initViews reads
     * back as a Serializable extra.
     */
    public static void lunch(Context context, MeetingRoom room) {
        Intent intent = new Intent(context, ReserveRoomActivity.class);
        intent.putExtra("meeting_room", room);
        context.startActivity(intent);
    }


    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setTitle(R.string.title_activity_submit_reserve);
        titleBar.setHasReturn(true);
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_reserve_room2;
    }

    @Override
    protected void initViews() {
        // Every request below needs the room id, so without a room the screen closes before any
        // adapter or presenter call is made.
        room = (MeetingRoom) getIntent().getSerializableExtra("meeting_room");
        if (room == null) {
            finish();
            ToastUtils.showToast(this, "数据出错，请稍后重试");
            return;
        }
        setTitle(room.getRoomName());
        payUtil = new PayHelper(this);
        // A failed payment only re-enables the confirm button so the user can try again; a
        // successful one leaves for the reservation list.
        payUtil.setPayListener(new PayHelper.OnPayResult() {
            @Override
            public void onPayResult(boolean paySuccess, PayParameters payParameters, String msg) {
                if (paySuccess) {
                    reserveSuccess();
                } else {
                    updatePayBottonStatus();
                }
            }
        });

        rvMeetingReserveTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Selection changes in the time list come back through updateChooseItems.
        timeAdapter = new ReserveTimeAdapter(this, BaseReserveRoomActivity.this::updateChooseItems);
        rvMeetingReserveTime.setAdapter(timeAdapter);


        rvMeetingReserveDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Picking a date replaces the time list with that date's slots.
        dateAdapter = new ReserveDateAdapter(this, selectedDateTimes -> timeAdapter.refreshData(selectedDateTimes));
        rvMeetingReserveDate.setAdapter(dateAdapter);

        loadingDialog = new LoadingDialog(this, ResUtil.str(R.string.meeting_rooms_creating_order));

        // The presenter replies through onGetDates.
        mPresenter.getBookDates(room.getRoomId());

    }

    @OnClick(R2.id.tv_meeting_reserve_confirm)
    public void OnClick(View view) {
        // The button is disabled before the request so a second tap cannot create a second order.
        // Each failure callback here later calls updatePayBottonStatus to enable it again.
        tvMeetingReserveConfirm.setEnabled(false);
        loadingDialog.show();
        // Sends the date the date adapter marks as selected, together with the hour and minute
        // fields from the last time selection.
        mPresenter.createOrder(room.getRoomId(), dateAdapter.getSelectedDate(), mReserveStartHour, mReserveStartMinute, mReserveEndHour, mReserveEndMinute);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // payUtil is still null when initViews returned early because the intent had no room.
        if (payUtil != null) payUtil.onDestroy();
    }


    @Override
    public void onGetDates(boolean success, List<ReserveDateBean> dates, String msg) {

        // A null list is treated as empty. The time list shows the first date's slots, or is
        // cleared when there are no dates.
        if (success) {
            if (dates == null) dates = new ArrayList<>();
            dateAdapter.refreshData(dates);
            List<ReserveTimeBean> bookTimes = new ArrayList<>();
            if (!dates.isEmpty()) bookTimes.addAll(dates.get(0).getTimeList());
            timeAdapter.refreshData(bookTimes);
        } else {
            TipManager.showToast(this, msg);
        }
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void onOrderCreated(boolean success, int id, String msg) {
        loadingDialog.close();
        if (success) {
            // A price of zero needs no payment step, so the booking is confirmed and the screen
            // leaves right away. Otherwise the new order id goes on to payment.
            if (room.getPrice() == 0) {
                TipManager.payResultToast(this, true, ResUtil.str(R.string.meeting_rooms_reserve_success));
                reserveSuccess();
            } else {
                payOrderInfo(id);
            }
        } else {
            updatePayBottonStatus();
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    /**
     * This method is protected so a subclass can change how a created order is paid. The base
     * version asks the presenter, which replies through onPrePayOrder.
     */
    protected void payOrderInfo(int id) {
        mPresenter.payOrder(id);
    }

    @Override
    public void onPrePayOrder(boolean success, PayParameters payParameters, int errorCode, String msg) {
        if (success) {
            // errorCode is passed on to PayHelper along with the parameters. The result arrives in
            // the listener set in initViews.
            payUtil.payOrder(payParameters, errorCode);
        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
            updatePayBottonStatus();
        }
    }

    /**
     * Opens the reservation list by route path and closes this screen, so Back does not return to
     * a form that is already booked.
     */
    private void reserveSuccess() {
        Utils.navigation(this, "/meeting_room/MeetingRoomReserveListActivity");
        finish();
    }

    private void updateChooseItems(List<ReserveTimeBean> times) {

        // The slots are read as one run: the start comes from the first element and the end from
        // the last, so the order of the list from the adapter matters.
        if (times != null && !times.isEmpty()) {
            mReserveStartHour = times.get(0).getStartAt();
            mReserveStartMinute = times.get(0).getStartMinute();
            mReserveEndHour = times.get(times.size() - 1).getEndAt();
            mReserveEndMinute = times.get(times.size() - 1).getEndMinute();

            // A zero minute is written as two digits; for example, hour 9 with minute 0 shows as
            // 9:00.
            String start = mReserveStartHour + ":" + (mReserveStartMinute == 0 ? "00" : mReserveStartMinute);
            String end = mReserveEndHour + ":" + (mReserveEndMinute == 0 ? "00" : mReserveEndMinute);
            tvMeetingReserveChooseTime.setText(String.format("已选(%s - %s)", start, end));
            // price is in cents, charged per selected time slot
            float totalMoney = (float) room.getPrice() * times.size() / 100.0F;
            // Free rooms show the text from updateFeeDesc instead of an amount, and a subclass can
            // override that text.
            if (room.getPrice() == 0) {
                updateFeeDesc();
            }else tvMeetingReserveMoney.setText(String.format("￥%.2f", totalMoney));
            updatePayBottonStatus();
        } else {
            // An empty or null selection clears the summary and blocks confirm.
            tvMeetingReserveChooseTime.setText("请选择时间");
            tvMeetingReserveMoney.setText("");
            tvMeetingReserveConfirm.setEnabled(false);
        }
    }

    protected void updateFeeDesc() {
        tvMeetingReserveMoney.setText(R.string.free);
    }

    /**
     * This method is protected so a subclass can add its own rule for when confirm is allowed.
     */
    protected void updatePayBottonStatus() {
        tvMeetingReserveConfirm.setEnabled(true);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view; inject fills the presenter
        // and Gson fields through BaseReserveRoomActivity_MembersInjector.
        DaggerMeetingRoomReserveComponent.builder().appComponent(appComponent).view(this).build().inject(this);

    }
}
