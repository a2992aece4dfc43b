/*
 * Connects PayDetailActivity's view fields to the views in its layout and later disconnects them.
 * Construction looks up every field by id in the source view and writes it into the activity.
 * unbind clears the same fields and drops the activity reference, and it may run only once.
 */
package cn.welverex.lzm.parking.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.lzm.parking.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PayDetailActivity target;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not a TextView; the quoted field
    // name appears in that error message.
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvCarplate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarplate'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_parking_duration, "field 'tvDuration'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_parking_start_time, "field 'tvStartTime'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvStartTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_start_time_label, "field 'tvStartTimeLabel'", TextView.class);
    target.tvEndTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_end_time_label, "field 'tvEndTimeLabel'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDurationLabel = Utils.findRequiredViewAsType(source, R.id.tv_duration_label, "field 'tvDurationLabel'", TextView.class);
    target.tvPayAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_label, "field 'tvPayAmountLabel'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailActivity target = this.target;
    // The reference is checked and cleared before the fields, so a repeated call fails here
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayType = null;
    target.tvCarplate = null;
    target.tvDuration = null;
    target.tvStartTime = null;
    target.tvPayAmount = null;
    target.tvRealPay = null;
    target.tvOrderSn = null;
    target.tvPayTime = null;
    target.tvStartTimeLabel = null;
    target.tvEndTimeLabel = null;
    target.tvEndTime = null;
    target.tvDurationLabel = null;
    target.tvPayAmountLabel = null;
    target.tvPayMethod = null;
  }
}
