/*
 * Implements the ButterKnife Unbinder for SelectCouponDialog. The constructor looks up rvCoupons
 * and tvNotUseCoupon in the source view and writes them into the dialog's fields. It also attaches
 * debouncing click listeners to the "not use" text and the close icon, and both forward to the
 * dialog's onClick. The two clicked views are kept in fields so unbind can detach their listeners.
 * unbind clears those fields and the target, so it can run only once.
 */
package cn.welverex.ec.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.ec.R;

public class SelectCouponDialog_ViewBinding implements Unbinder {
  private SelectCouponDialog target;

  private View view2131427946;

  private View view2131427570;

  @UiThread
  public SelectCouponDialog_ViewBinding(SelectCouponDialog target) {
    // Uses the dialog window's decor view as the lookup root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponDialog_ViewBinding(final SelectCouponDialog target, View source) {
    this.target = target;

    View view;
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    // Required lookups throw if the id is missing, naming the field or method in the message.
    view = Utils.findRequiredView(source, R.id.tv_not_use_coupon, "field 'tvNotUseCoupon' and method 'onClick'");
    target.tvNotUseCoupon = Utils.castView(view, R.id.tv_not_use_coupon, "field 'tvNotUseCoupon'", TextView.class);
    view2131427946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131427570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponDialog target = this.target;
    // A null target means unbind already ran, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupons = null;
    target.tvNotUseCoupon = null;

    // Removing the listeners drops the anonymous classes that reference the dialog.
    view2131427946.setOnClickListener(null);
    view2131427946 = null;
    view2131427570.setOnClickListener(null);
    view2131427570 = null;
  }
}
