/*
 * Binds the fragment's five views. The constructor looks each one up by id in the source view and
 * casts it to the field's type; Utils.findRequiredViewAsType fails if a view is missing or of
 * another type. unbind clears the target reference and every bound field, so the fragment's null
 * checks, such as those on ivQrcode, skip work afterwards.
 */
package com.welverex.entrancecontrol.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.basebiz.widget.SquareImageView;

import com.welverex.entrancecontrol.R;

public class FloorFragment_ViewBinding implements Unbinder {
  private FloorFragment target;

  @UiThread
  public FloorFragment_ViewBinding(FloorFragment target, View source) {
    this.target = target;

    target.tvFloorNum = Utils.findRequiredViewAsType(source, R.id.tv_floor_num, "field 'tvFloorNum'", TextView.class);
    target.llCallFloor = Utils.findRequiredViewAsType(source, R.id.ll_call_floor, "field 'llCallFloor'", LinearLayout.class);
    target.tvFloorSwitch = Utils.findRequiredViewAsType(source, R.id.tv_floor_switch, "field 'tvFloorSwitch'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", SquareImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFloorNum = null;
    target.llCallFloor = null;
    target.tvFloorSwitch = null;
    target.tvType = null;
    target.ivQrcode = null;
  }
}
