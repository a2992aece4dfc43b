/*
 * Shows one meeting room taken from the intent extra "meeting_room": its name, capacity, price,
 * detail text and a cover banner sized to 16:9 of the screen width. Tapping reserve navigates to
 * the reservation route with the same room. Tapping a banner image opens an image browser at that
 * image's position.
 */
package com.welverex.meetingroom.mvp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.help.EasyTransition;
import cn.welverex.basebiz.util.BannerUtil;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.Kanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.welverex.meetingroom.R;
import com.welverex.meetingroom.mvp.model.MeetingRoom;

@Route(path = "/meeting_room/RoomDetailActivity")
public class RoomDetailActivity extends BaseActivity implements Kanner.ClickItemListener {
    @BindView(R.id.iv_cover)
    Kanner kanner;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;

    private MeetingRoom meetingRoom;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_rooms_detail);

        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_room_detail;
    }

    @Override
    protected void initViews() {
        EasyTransition.enter(this);

        meetingRoom = (MeetingRoom) getIntent().getSerializableExtra("meeting_room");
        // Without a room, no view is filled and no banner click listener is set.
        if (meetingRoom == null) return;

        tvRoomName.setText(meetingRoom.getRoomName());
        tvSize.setText(meetingRoom.getSize() + "人");
        // The price is in cents: 0 shows the free label, and 2550 shows ￥25.50 per time unit.
        if (meetingRoom.getPrice() == 0) {
            tvPrice.setText(R.string.free);
        } else {
            // The unit text depends on the app's package name: the matched package bills per 30
            // minutes, all others per hour.
            String timeUnit = getApplicationInfo().packageName.equals("cn.welverex.yunlihui")
                    ? "30分钟"
                    : "小时";
            tvPrice.setText(String.format("￥%.2f/" + timeUnit, meetingRoom.getPrice() / 100.0f));
        }
        tvDetail.setText(meetingRoom.getDetail());

        kanner.setImagesUrl(BannerUtil.convert(meetingRoom.getCover()));
        ViewGroup.LayoutParams lp = kanner.getLayoutParams();
        // 16:9 banner height: width 1080 gives 1080 * 9 / 16 = 607.
        lp.height = ViewUtil.getScreenWidth(this) * 9 / 16;
        kanner.setLayoutParams(lp);
        kanner.requestLayout();

        kanner.setOnItemClickListener(this);
    }

    /**
     * The id check lets more buttons share this handler if they are added to the annotation.
     */
    @OnClick({R.id.tv_reserve})
    protected void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_reserve) {
            Utils.navigation(this, "/meeting_room/ReserveRoomActivity", "meeting_room", meetingRoom);
        }
    }

    /**
     * Kanner item callback. The position indexes the room's cover list, and the guard covers a
     * screen opened without a room.
     */
    @Override
    public void onClick(int position) {
        if (meetingRoom != null) {
            ImageBrowseActivity.launch(this, meetingRoom.getCover(), position);
        }
    }
}
