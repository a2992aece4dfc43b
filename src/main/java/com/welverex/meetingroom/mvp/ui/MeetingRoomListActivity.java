/*
 * Lists the meeting rooms and sends the user from a room either to its details or to booking. A
 * right-hand text action opens the reservation list. initViews sets up the adapter and a status
 * layout that switches between content, empty, loading and error views, then asks the presenter
 * for rooms. onRoomList fills the adapter and picks the state. Navigation uses route paths, and
 * the chosen room is passed under the key meeting_room, which BaseReserveRoomActivity also reads.
 * Of the contract callbacks, only onRoomList does any work here.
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

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.widget.StatusLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welverex.meetingroom.R;
import com.welverex.meetingroom.R2;
import com.welverex.meetingroom.di.DaggerMeetingRoomComponent;
import com.welverex.meetingroom.mvp.contract.MeetingRoomContact;
import com.welverex.meetingroom.mvp.model.MeetingRoom;
import com.welverex.meetingroom.mvp.model.MeetingRoomOrder;
import com.welverex.meetingroom.mvp.presenter.MeetingRoomPresenter;
import com.welverex.meetingroom.mvp.ui.adapter.MeetingRoomsAdapter;

import java.util.List;

/**
 * 会议室列表
 */
@Route(path = "/meeting_room/MeetingRoomListActivity")
public class MeetingRoomListActivity extends BaseActivity<MeetingRoomPresenter> implements MeetingRoomContact.View, MeetingRoomsAdapter.OnItemClickListener {
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.rv_meeting_rooms)
    RecyclerView rvMeetingRooms;
    @BindView(R2.id.sl_rooms)
    StatusLayout slRooms;
    

    private MeetingRoomsAdapter meetingRoomsAdapter;

    /**
     * Starts the screen with a plain intent; no extras are needed because initViews fetches the
     * list.
     */
    public static void lunch(Context context) {
        context.startActivity(new Intent(context, MeetingRoomListActivity.class));
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setTitle(R.string.title_activity_meeting_rooms);
        titleBar.setHasReturn(true);
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_meeting_room_list;
    }

    @Override
    protected void initViews() {

        // tv_right is labelled with the records string, and onClick opens the reservation list
        // from it.
        tvRight.setText(R.string.meeting_rooms_records);

        meetingRoomsAdapter = new MeetingRoomsAdapter(this);
        rvMeetingRooms.setLayoutManager(new LinearLayoutManager(this));
        rvMeetingRooms.setAdapter(meetingRoomsAdapter);
        // The activity handles row taps itself through onItemClick.
        meetingRoomsAdapter.setItemClickListener(this);

        // Each state is mapped to a child view id inside the layout, and initWithState sets the
        // starting state before any data arrives.
        slRooms.setContentViewResId(R.id.rv_meeting_rooms).setEmptyViewResId(R.id.rl_no_data)
                .setLoadingViewResId(R.id.rl_loading).setErrorViewResId(R.id.rl_load_failure).initWithState(4);

        // The reply arrives in onRoomList.
        mPresenter.getRoomList();

    }


    @OnClick(R2.id.tv_right)
    protected void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            Utils.navigation(this, "/meeting_room/MeetingRoomReserveListActivity");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void onRoomList(boolean success, List<MeetingRoom> rooms, String msg) {
        // 1: content, 2: empty, 3: failure
        if (success) {
            // The adapter takes the list even when it is empty, so old rows are replaced before
            // the empty state is shown.
            meetingRoomsAdapter.setData(rooms);
            if (rooms.size() > 0) slRooms.setState(StatusLayout.STATE_CONTENT);
            else slRooms.setState(StatusLayout.STATE_EMPTY);
        } else {
            // On failure the old rows stay in the adapter and only the layout state changes.
            slRooms.setState(StatusLayout.STATE_ERROR);
        }

    }

    /**
     * These callbacks are empty because this screen only ever calls getRoomList, but the contract
     * still requires them.
     */
    @Override
    public void onRoomDetail(boolean success, MeetingRoom room, String msg) {

    }

    @Override
    public void onPaySn(boolean success, String msg, String orderPayState) {

    }

    @Override
    public void onOrderCreated(boolean success, int errorCode, String msg) {

    }

    @Override
    public void onOrderList(boolean success, List<MeetingRoomOrder> orders, String msg) {

    }

    @Override
    public void onItemClick(int position, MeetingRoom room, int action, View view) {
        // 0: show details, 1: reserve
        switch (action) {
            // Both routes pass the whole room as an extra under meeting_room.
            case 0:
                Utils.navigation(this, "/meeting_room/RoomDetailActivity", "meeting_room", room);
                break;
            case 1:
                Utils.navigation(this, "/meeting_room/ReserveRoomActivity", "meeting_room", room);
                break;
            // Any other action code is ignored.
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the room component with this activity as its view and injects the presenter and
        // Gson.
        DaggerMeetingRoomComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
