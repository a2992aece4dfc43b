/*
 * Looks up the tab strip and the order pager in a view tree and assigns them to the activity's
 * fields, and unbind clears them again. The one-argument constructor searches the window's decor
 * view. A required view that is missing or of the wrong type fails during lookup rather than later
 * on use.
 */
package com.welverex.meetingroom.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.PagerSlidingTabStrip;

import com.welverex.meetingroom.R;

public class MeetingRoomReserveListActivity_ViewBinding implements Unbinder {
  private MeetingRoomReserveListActivity target;

  @UiThread
  public MeetingRoomReserveListActivity_ViewBinding(MeetingRoomReserveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomReserveListActivity_ViewBinding(MeetingRoomReserveListActivity target,
      View source) {
    this.target = target;

    target.pstsTab = Utils.findRequiredViewAsType(source, R.id.psts_tab, "field 'pstsTab'", PagerSlidingTabStrip.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order_list, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomReserveListActivity target = this.target;
    // unbind works once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pstsTab = null;
    target.vpOrder = null;
  }
}
