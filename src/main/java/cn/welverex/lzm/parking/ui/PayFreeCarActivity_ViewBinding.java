/*
 * Connects PayFreeCarActivity's view fields and its click handler to views found under a root, and
 * undoes that in `unbind`. The constructor looks up each view by id, fails if one is missing, and
 * routes button clicks to the activity's `click` method. `unbind` clears the fields and the
 * listener and may be called only once.
 */
package cn.welverex.lzm.parking.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.parking.R;

public class PayFreeCarActivity_ViewBinding implements Unbinder {
  private PayFreeCarActivity target;

  private View btFreeCarView;

  @UiThread
  public PayFreeCarActivity_ViewBinding(PayFreeCarActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFreeCarActivity_ViewBinding(final PayFreeCarActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in the message, if the id is absent or the view is not a TextView.
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvCarplate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarplate'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.tvElapsedTime = Utils.findRequiredViewAsType(source, R.id.tv_elapsed_time, "field 'tvElapsedTime'", TextView.class);
    // The button is found once, cast for the field, and kept so `unbind` can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_free_car, "field 'bt_free_car' and method 'click'");
    target.bt_free_car = Utils.castView(view, R.id.bt_free_car, "field 'bt_free_car'", TextView.class);
    btFreeCarView = view;
    // The debouncing listener drops further clicks that arrive before the main thread has run
    // again after the first, so one double tap does not enter `click` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFreeCarActivity target = this.target;
    // A second `unbind` throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayAmount = null;
    target.tvCarplate = null;
    target.tvInTime = null;
    target.tvOutTime = null;
    target.tvElapsedTime = null;
    target.bt_free_car = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // activity.
    btFreeCarView.setOnClickListener(null);
    btFreeCarView = null;
  }
}
