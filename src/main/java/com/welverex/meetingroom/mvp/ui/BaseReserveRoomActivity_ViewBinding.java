/*
 * Binds the views of BaseReserveRoomActivity into its fields and sends clicks on the confirm view
 * to its OnClick method. The constructor looks up each view by id under the source view and fails
 * if one is missing or has the wrong type. unbind reverses this once by clearing the fields and
 * the click listener, and a second call throws.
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

import com.welverex.meetingroom.R;

public class BaseReserveRoomActivity_ViewBinding implements Unbinder {
  private BaseReserveRoomActivity target;

  private View tvMeetingReserveConfirmView;

  @UiThread
  public BaseReserveRoomActivity_ViewBinding(BaseReserveRoomActivity target) {
    // With no source given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseReserveRoomActivity_ViewBinding(final BaseReserveRoomActivity target, View source) {
    this.target = target;

    View view;
    target.rvMeetingReserveDate = Utils.findRequiredViewAsType(source, R.id.rv_meeting_reserve_date, "field 'rvMeetingReserveDate'", RecyclerView.class);
    target.rvMeetingReserveTime = Utils.findRequiredViewAsType(source, R.id.rv_meeting_reserve_time, "field 'rvMeetingReserveTime'", RecyclerView.class);
    target.tvMeetingReserveChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_meeting_reserve_choose_time, "field 'tvMeetingReserveChooseTime'", TextView.class);
    target.tvMeetingReserveMoney = Utils.findRequiredViewAsType(source, R.id.tv_meeting_reserve_money, "field 'tvMeetingReserveMoney'", TextView.class);
    // The confirm view is also kept as a plain View, so unbind can remove its listener after the
    // typed field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_meeting_reserve_confirm, "field 'tvMeetingReserveConfirm' and method 'OnClick'");
    target.tvMeetingReserveConfirm = Utils.castView(view, R.id.tv_meeting_reserve_confirm, "field 'tvMeetingReserveConfirm'", TextView.class);
    tvMeetingReserveConfirmView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, which adds to the button disabling done in OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseReserveRoomActivity target = this.target;
    // target also marks whether the bindings are live: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeetingReserveDate = null;
    target.rvMeetingReserveTime = null;
    target.tvMeetingReserveChooseTime = null;
    target.tvMeetingReserveMoney = null;
    target.tvMeetingReserveConfirm = null;

    tvMeetingReserveConfirmView.setOnClickListener(null);
    tvMeetingReserveConfirmView = null;
  }
}
