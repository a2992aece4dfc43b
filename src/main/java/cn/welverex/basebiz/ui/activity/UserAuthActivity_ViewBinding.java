/*
 * Binds five view fields of UserAuthActivity and sends clicks on the confirm and refuse views to
 * its shared onClick(View), which tells them apart by view id. unbind() clears the fields and both
 * listeners and throws if it runs a second time.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class UserAuthActivity_ViewBinding implements Unbinder {
  private UserAuthActivity target;

  private View view7f0b029a;

  private View view7f0b02e3;

  @UiThread
  public UserAuthActivity_ViewBinding(UserAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAuthActivity_ViewBinding(final UserAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvMsgContent'", TextView.class);
    // Confirm and refuse are both fields and click targets, so each is found as a View, cast to
    // TextView, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0b029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view7f0b02e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The button area and status text are fields only; the activity toggles their visibility.
    target.llbtnArea = Utils.findRequiredViewAsType(source, R.id.ll_btn_area, "field 'llbtnArea'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgContent = null;
    target.tvConfirm = null;
    target.tvRefuse = null;
    target.llbtnArea = null;
    target.tvStatus = null;

    // Removing the listeners drops their hold on target, so views that live on no longer keep the
    // activity reachable.
    view7f0b029a.setOnClickListener(null);
    view7f0b029a = null;
    view7f0b02e3.setOnClickListener(null);
    view7f0b02e3 = null;
  }
}
