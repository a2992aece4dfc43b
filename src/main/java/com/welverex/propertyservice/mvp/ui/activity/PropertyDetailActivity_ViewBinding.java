/*
 * Connects PropertyDetailActivity's @BindView fields to views looked up by id and routes clicks on
 * the score row to onScore. The constructor does every lookup at once. unbind undoes this: it
 * nulls each field and removes the click listener, and it may be called only once per binding.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welverex.propertyservice.R;

public class PropertyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as already released.
   */
  private PropertyDetailActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's own field has
   * been nulled.
   */
  private View viPropertyScoreView;

  @UiThread
  public PropertyDetailActivity_ViewBinding(PropertyDetailActivity target) {
    // Without an explicit root, the lookups search the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyDetailActivity_ViewBinding(final PropertyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is absent or the
    // view has the wrong type, instead of leaving a null field.
    target.tvPropertyType = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'tvPropertyType'", TextView.class);
    target.tvPropertyStatus = Utils.findRequiredViewAsType(source, R.id.tv_property_status, "field 'tvPropertyStatus'", TextView.class);
    target.tvPropertyContent = Utils.findRequiredViewAsType(source, R.id.tv_property_content, "field 'tvPropertyContent'", TextView.class);
    target.rcPropertyImages = Utils.findRequiredViewAsType(source, R.id.rc_property_images, "field 'rcPropertyImages'", RecyclerView.class);
    target.tvPropertyTime = Utils.findRequiredViewAsType(source, R.id.tv_property_time, "field 'tvPropertyTime'", TextView.class);
    target.viPropertyDivider = Utils.findRequiredView(source, R.id.vi_property_divider, "field 'viPropertyDivider'");
    target.tvPropertySubtype = Utils.findRequiredViewAsType(source, R.id.tv_property_subtype, "field 'tvPropertySubtype'", TextView.class);
    target.tvPropertyPosition = Utils.findRequiredViewAsType(source, R.id.tv_property_position, "field 'tvPropertyPosition'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // The score row is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.vi_property_score, "field 'vi_property_score' and method 'onScore'");
    target.vi_property_score = view;
    viPropertyScoreView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a burst of clicks reaches
    // onScore only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScore(p0);
      }
    });
    target.tv_property_score_tip = Utils.findRequiredViewAsType(source, R.id.tv_property_score_tip, "field 'tv_property_score_tip'", TextView.class);
    target.vi_property_log_divider = Utils.findRequiredView(source, R.id.vi_property_log_divider, "field 'vi_property_log_divider'");
    target.rcPropertyLogs = Utils.findRequiredViewAsType(source, R.id.rc_property_logs, "field 'rcPropertyLogs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of running on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPropertyType = null;
    target.tvPropertyStatus = null;
    target.tvPropertyContent = null;
    target.rcPropertyImages = null;
    target.tvPropertyTime = null;
    target.viPropertyDivider = null;
    target.tvPropertySubtype = null;
    target.tvPropertyPosition = null;
    target.ratingBar = null;
    target.vi_property_score = null;
    target.tv_property_score_tip = null;
    target.vi_property_log_divider = null;
    target.rcPropertyLogs = null;

    // Clearing the listener means the view no longer holds the activity through it.
    viPropertyScoreView.setOnClickListener(null);
    viPropertyScoreView = null;
  }
}
