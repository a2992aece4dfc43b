/*
 * Connects the repair activity's two text fields and two clickable rows to views found under a
 * root view, and undoes this in unbind. Both rows call the same target.onClick, which tells them
 * apart by view id.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welverex.propertyservice.R;

public class PropertyRepairActivity_ViewBinding implements Unbinder {
  private PropertyRepairActivity target;

  /**
   * Holds the type row so that unbind can detach its listener after the target reference is gone.
   */
  private View view2131428294;

  private View view2131428293;

  @UiThread
  public PropertyRepairActivity_ViewBinding(PropertyRepairActivity target) {
    // With this constructor, the activity's decor view is the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRepairActivity_ViewBinding(final PropertyRepairActivity target, View source) {
    this.target = target;

    View view;
    target.tvRepairType = Utils.findRequiredViewAsType(source, R.id.tv_property_repair_type, "field 'tvRepairType'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_property_repair_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vi_property_repair_type, "method 'onClick'");
    view2131428294 = view;
    // DebouncingOnClickListener passes only the first of several clicks that arrive close together
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vi_property_repair_position, "method 'onClick'");
    view2131428293 = view;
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
    PropertyRepairActivity target = this.target;
    // this.target is cleared first, so a second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRepairType = null;
    target.tvPosition = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    view2131428294.setOnClickListener(null);
    view2131428294 = null;
    view2131428293.setOnClickListener(null);
    view2131428293 = null;
  }
}
