/*
 * Binds RoomDetailActivity's views from a view tree and routes reserve button clicks to the
 * activity's onClick(View) through a debouncing listener, which ignores rapid repeated taps. The
 * reserve view is kept in its own field so unbind can remove that listener after clearing the
 * activity's fields. unbind works once, and a second call throws.
 */
package com.welverex.meetingroom.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.Kanner;

import com.welverex.meetingroom.R;

public class RoomDetailActivity_ViewBinding implements Unbinder {
  private RoomDetailActivity target;

  /**
   * Held separately because the activity's tvReserve field is set to null in unbind before the
   * listener is removed.
   */
  private View tvReserveView;

  @UiThread
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
    this.target = target;

    View view;
    target.kanner = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'kanner'", Kanner.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // Looked up as a plain View first so the click listener can be attached to it, then cast for
    // the typed field.
    view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onClick'");
    target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
    tvReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the View overload, not the Kanner onClick(int) callback.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kanner = null;
    target.tvRoomName = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvDetail = null;
    target.tvReserve = null;

    // Removing the listener drops the reference to the activity held by the anonymous listener.
    tvReserveView.setOnClickListener(null);
    tvReserveView = null;
  }
}
