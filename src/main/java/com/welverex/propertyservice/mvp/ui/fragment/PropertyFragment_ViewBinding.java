/*
 * Connects three entry views in a PropertyFragment layout to its onClick method, and later
 * disconnects them. The constructor finds each view by id, stores it in a field and gives it a
 * debouncing listener that passes the clicked view to target.onClick. unbind clears target first,
 * then removes each listener and drops each view reference.
 */
package com.welverex.propertyservice.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welverex.propertyservice.R;

public class PropertyFragment_ViewBinding implements Unbinder {
  private PropertyFragment target;

  private View view2131428288;

  private View view2131428296;

  private View view2131428292;

  @UiThread
  public PropertyFragment_ViewBinding(final PropertyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the text names the bound method
    // for that error.
    view = Utils.findRequiredView(source, R.id.vi_property_ask_for_help, "method 'onClick'");
    view2131428288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vi_property_suggestion, "method 'onClick'");
    view2131428296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vi_property_repair, "method 'onClick'");
    view2131428292 = view;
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
    // A null target means unbind already ran, so a second call fails here before touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131428288.setOnClickListener(null);
    view2131428288 = null;
    view2131428296.setOnClickListener(null);
    view2131428296 = null;
    view2131428292.setOnClickListener(null);
    view2131428292 = null;
  }
}
