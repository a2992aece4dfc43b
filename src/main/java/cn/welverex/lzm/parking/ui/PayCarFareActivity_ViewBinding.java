/*
 * Connects PayCarFareActivity's view fields and its click method to the layout. The constructor
 * finds each view by id under a root view and stores it in the activity field. It also routes
 * clicks on six views to target.click through debouncing listeners, keeping each clicked view so
 * unbind can detach it. unbind reverses the work by nulling the fields and removing the listeners,
 * and it can succeed only once.
 */
package cn.welverex.lzm.parking.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.parking.R;

public class PayCarFareActivity_ViewBinding implements Unbinder {
  private PayCarFareActivity target;

  private View tvRightView;
  private View tvProvinceView;
  private View tvProvinceEnView;
  private View llVipCarView;
  private View llPayCarView;
  private View tvHandleKnowView;

  @UiThread
  public PayCarFareActivity_ViewBinding(PayCarFareActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCarFareActivity_ViewBinding(final PayCarFareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message uses the quoted text to say
    // which field and method needed the view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap triggers click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'click'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province_en, "field 'tvProvinceEn' and method 'click'");
    target.tvProvinceEn = Utils.castView(view, R.id.tv_province_en, "field 'tvProvinceEn'", TextView.class);
    tvProvinceEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The plate field gets no click listener here. initViews attaches its focus and editor-action
    // listeners instead.
    target.etCarplate = Utils.findRequiredViewAsType(source, R.id.et_car_plate, "field 'etCarplate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_car, "field 'llVipCar' and method 'click'");
    target.llVipCar = Utils.castView(view, R.id.ll_vip_car, "field 'llVipCar'", LinearLayout.class);
    llVipCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_car, "field 'mLlPayCar' and method 'click'");
    target.mLlPayCar = Utils.castView(view, R.id.ll_pay_car, "field 'mLlPayCar'", LinearLayout.class);
    llPayCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view binds only the click method and has no field, so just its reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_handle_know, "method 'click'");
    tvHandleKnowView = view;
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
    PayCarFareActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvProvince = null;
    target.tvProvinceEn = null;
    target.etCarplate = null;
    target.llVipCar = null;
    target.mLlPayCar = null;

    // Removes each listener so the views stop holding the activity through target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvProvinceEnView.setOnClickListener(null);
    tvProvinceEnView = null;
    llVipCarView.setOnClickListener(null);
    llVipCarView = null;
    llPayCarView.setOnClickListener(null);
    llPayCarView = null;
    tvHandleKnowView.setOnClickListener(null);
    tvHandleKnowView = null;
  }
}
