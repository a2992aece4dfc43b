/*
 * Connects VerifyVisitActivity to its layout: the constructor looks up four views by id, assigns
 * them to the activity's fields, and gives the confirm and refuse views click listeners that both
 * call the activity's onClick. Those two views are also kept here so unbind can remove their
 * listeners after clearing the activity's references.
 */
package cn.welverex.basebiz.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class VerifyVisitActivity_ViewBinding implements Unbinder {
  private VerifyVisitActivity target;

  private View tvConfirmView;

  private View tvRefuseView;

  @UiThread
  public VerifyVisitActivity_ViewBinding(VerifyVisitActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyVisitActivity_ViewBinding(final VerifyVisitActivity target, View source) {
    this.target = target;

    View view;
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvMsgContent'", TextView.class);
    // Fails with the quoted description when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores further clicks arriving in quick succession, so a fast
    // double tap sends a single status change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llbtnArea = Utils.findRequiredViewAsType(source, R.id.ll_btn_area, "field 'llbtnArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyVisitActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgContent = null;
    target.tvConfirm = null;
    target.tvRefuse = null;
    target.llbtnArea = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
  }
}
