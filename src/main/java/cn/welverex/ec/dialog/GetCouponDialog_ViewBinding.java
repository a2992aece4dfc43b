/*
 * Binds GetCouponDialog's views and later releases them. The constructor looks up the recycler and
 * the close icon and wires the icon to close(); unbind() clears both and detaches that listener.
 */
package cn.welverex.ec.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.ec.R;

public class GetCouponDialog_ViewBinding implements Unbinder {
  private GetCouponDialog target;

  private View view7f0b00f2;

  @UiThread
  public GetCouponDialog_ViewBinding(GetCouponDialog target) {
    // With only a target, views are searched from the dialog's decor view, so setContentView must
    // already have run or the required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponDialog_ViewBinding(final GetCouponDialog target, View source) {
    this.target = target;

    View view;
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view7f0b00f2 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on the icon calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponDialog target = this.target;
    // A second unbind throws because the first one nulled target. Removing the click listener
    // drops the icon's reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupons = null;

    view7f0b00f2.setOnClickListener(null);
    view7f0b00f2 = null;
  }
}
