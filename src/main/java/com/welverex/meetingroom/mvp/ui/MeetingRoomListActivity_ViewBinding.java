/*
 * Binds the room list views into MeetingRoomListActivity fields and sends clicks on tv_right to
 * its onClick method. A lookup fails with a descriptive error if a view is missing or has the
 * wrong type. unbind clears the fields and the listener once, and throws if called again.
 */
package com.welverex.meetingroom.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.StatusLayout;

import com.welverex.meetingroom.R;

public class MeetingRoomListActivity_ViewBinding implements Unbinder {
  private MeetingRoomListActivity target;

  private View tvRightView;

  @UiThread
  public MeetingRoomListActivity_ViewBinding(MeetingRoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomListActivity_ViewBinding(final MeetingRoomListActivity target, View source) {
    this.target = target;

    View view;
    // tv_right is also kept as a plain View so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops repeated clicks that arrive before the previous one has
        // been handled.
        target.onClick(p0);
      }
    });
    target.rvMeetingRooms = Utils.findRequiredViewAsType(source, R.id.rv_meeting_rooms, "field 'rvMeetingRooms'", RecyclerView.class);
    target.slRooms = Utils.findRequiredViewAsType(source, R.id.sl_rooms, "field 'slRooms'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.rvMeetingRooms = null;
    target.slRooms = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
