/*
 * Connects AttendActDialog's annotated fields and its close handler to views in the dialog's
 * window. The one-argument constructor roots the lookup at the window's decor view. The
 * two-argument constructor assigns each required view to the dialog's fields and forwards close
 * taps to onClick. unbind clears all of this and may run only once.
 */
package cn.welverex.basebiz.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class AttendActDialog_ViewBinding implements Unbinder {
  private AttendActDialog target;

  private View llCloseView;

  @UiThread
  public AttendActDialog_ViewBinding(AttendActDialog target) {
    // The decor view only holds the dialog's views after setContentView, so this must run after
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendActDialog_ViewBinding(final AttendActDialog target, View source) {
    this.target = target;

    View view;
    target.tvActTime = Utils.findRequiredViewAsType(source, R.id.tv_atc_time, "field 'tvActTime'", TextView.class);
    target.tvActAddr = Utils.findRequiredViewAsType(source, R.id.tv_act_address, "field 'tvActAddr'", TextView.class);
    target.tvAddrLabel = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tvAddrLabel'", TextView.class);
    // Kept in a field so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
    llCloseView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls dismiss
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendActDialog target = this.target;
    // The first call nulls target, so a second call fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActTime = null;
    target.tvActAddr = null;
    target.tvAddrLabel = null;

    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
