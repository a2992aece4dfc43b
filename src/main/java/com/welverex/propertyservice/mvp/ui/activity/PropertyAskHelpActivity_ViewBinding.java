/*
 * Binds the activity's title TextView to its mTvTitle field on creation; unbind clears that field
 * and the target reference, and may run only once.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welverex.propertyservice.R;

public class PropertyAskHelpActivity_ViewBinding implements Unbinder {
  private PropertyAskHelpActivity target;

  @UiThread
  public PropertyAskHelpActivity_ViewBinding(PropertyAskHelpActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyAskHelpActivity_ViewBinding(PropertyAskHelpActivity target, View source) {
    this.target = target;

    // Throws if tv_title is missing or is not a TextView, and the message names mTvTitle.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAskHelpActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
