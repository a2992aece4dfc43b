/*
 * Binds the views of a PayVipCarActivity screen to its fields, wires its pay view's click to the
 * activity's click method, and clears everything again on unbind. The one-argument constructor
 * uses the window's decor view as the lookup root. The two-argument constructor finds each
 * required view by id and fails with the quoted field description if a view is missing or has the
 * wrong type. The pay view is kept so unbind can detach its listener, and unbind may run only
 * once.
 */
package cn.welverex.lzm.parking.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.parking.R;

public class PayVipCarActivity_ViewBinding implements Unbinder {
  private PayVipCarActivity target;

  /**
   * Holds the pay view so unbind can remove its click listener after the activity's field has been
   * nulled.
   */
  private View payVipCarView;

  @UiThread
  public PayVipCarActivity_ViewBinding(PayVipCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVipCarActivity_ViewBinding(final PayVipCarActivity target, View source) {
    this.target = target;

    target.gvRules = Utils.findRequiredViewAsType(source, R.id.gv_rules, "field 'gvRules'", GridView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvPlate'", TextView.class);
    target.tvPlateSmall = Utils.findRequiredViewAsType(source, R.id.tv_plate_small, "field 'tvPlateSmall'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also be
    // given the listener.
    View view = Utils.findRequiredView(source, R.id.pay_vip_car, "field 'pay_vip_car' and method 'click'");
    target.pay_vip_car = Utils.castView(view, R.id.pay_vip_car, "field 'pay_vip_car'", TextView.class);
    payVipCarView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVipCarActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.gvRules = null;
    target.tvPlate = null;
    target.tvPlateSmall = null;
    target.tvExpiryDate = null;
    target.tvStartTime = null;
    target.pay_vip_car = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    payVipCarView.setOnClickListener(null);
    payVipCarView = null;
  }
}
