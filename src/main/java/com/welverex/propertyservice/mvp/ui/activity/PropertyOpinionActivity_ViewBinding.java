/*
 * Binds PropertyOpinionActivity's two category views and routes their clicks to onSelect. unbind
 * clears the fields and detaches both listeners, and it may run only once per binding.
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

public class PropertyOpinionActivity_ViewBinding implements Unbinder {
  private PropertyOpinionActivity target;

  /**
   * Kept so that unbind can detach the listeners after the activity's fields are cleared.
   */
  private View opinion1View;

  private View opinion2View;

  @UiThread
  public PropertyOpinionActivity_ViewBinding(PropertyOpinionActivity target) {
    // Uses the decor view, so the layout must already be set when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyOpinionActivity_ViewBinding(final PropertyOpinionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_property_opinion_1, "field 'tv_property_opinion_1' and method 'onSelect'");
    target.tv_property_opinion_1 = Utils.castView(view, R.id.tv_property_opinion_1, "field 'tv_property_opinion_1'", TextView.class);
    opinion1View = view;
    // The debouncing listener drops rapid repeat taps before they reach onSelect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_property_opinion_2, "field 'tv_property_opinion_2' and method 'onSelect'");
    target.tv_property_opinion_2 = Utils.castView(view, R.id.tv_property_opinion_2, "field 'tv_property_opinion_2'", TextView.class);
    opinion2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelect(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyOpinionActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_property_opinion_1 = null;
    target.tv_property_opinion_2 = null;

    // After this, taps no longer call onSelect on the unbound activity.
    opinion1View.setOnClickListener(null);
    opinion1View = null;
    opinion2View.setOnClickListener(null);
    opinion2View = null;
  }
}
