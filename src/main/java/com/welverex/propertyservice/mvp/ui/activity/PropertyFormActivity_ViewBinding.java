/*
 * Binds PropertyFormActivity's views by id and routes clicks on five of them to its onClick. The
 * constructor finds each required view, casts it into the activity field, and keeps a reference to
 * each clickable view. unbind undoes this by clearing the activity fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welverex.propertyservice.R;

public class PropertyFormActivity_ViewBinding implements Unbinder {
  private PropertyFormActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View tvRightView;

  private View ivAddIconView;

  private View rlBuildingView;

  private View ivDeleteView;

  private View flAddPicView;

  @UiThread
  public PropertyFormActivity_ViewBinding(PropertyFormActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyFormActivity_ViewBinding(final PropertyFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, which keeps a double tap on
    // submit from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_icon, "field 'ivAddIcon' and method 'onClick'");
    target.ivAddIcon = Utils.castView(view, R.id.iv_photo_icon, "field 'ivAddIcon'", ImageView.class);
    ivAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_building_address, "field 'rlBuilding' and method 'onClick'");
    target.rlBuilding = Utils.castView(view, R.id.rl_building_address, "field 'rlBuilding'", RelativeLayout.class);
    rlBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fl_add_pic has no field, only a click listener, which is why unbind has no activity field to
    // clear for it.
    view = Utils.findRequiredView(source, R.id.fl_add_pic, "method 'onClick'");
    flAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyFormActivity target = this.target;
    // A second unbind throws instead of clearing again, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any use of them after unbind fails with a
    // NullPointerException.
    target.tvRight = null;
    target.tvTitle = null;
    target.ivPhoto = null;
    target.ivAddIcon = null;
    target.rlBuilding = null;
    target.tvAddress = null;
    target.etContent = null;
    target.ivDelete = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivAddIconView.setOnClickListener(null);
    ivAddIconView = null;
    rlBuildingView.setOnClickListener(null);
    rlBuildingView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    flAddPicView.setOnClickListener(null);
    flAddPicView = null;
  }
}
