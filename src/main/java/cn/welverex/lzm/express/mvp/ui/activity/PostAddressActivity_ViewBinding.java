/*
 * Connects PostAddressActivity's fields to its layout and routes clicks to the activity. tv_right
 * and ll_select_area call onClick, and btn_confirm calls onConfirm, each through a
 * DebouncingOnClickListener. Every clickable view is kept in a private field so unbind can detach
 * its listener after nulling the activity's fields. unbind runs once; a second call throws
 * IllegalStateException.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.express.R;

public class PostAddressActivity_ViewBinding implements Unbinder {
  private PostAddressActivity target;

  private View tvRightView;

  private View selectAreaView;

  private View btnConfirmView;

  @UiThread
  public PostAddressActivity_ViewBinding(PostAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostAddressActivity_ViewBinding(final PostAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    // tv_right is both a field and a click target. It is found once, then cast with a checked cast
    // whose failure message names the field.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", EditText.class);
    target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    // ll_select_area and btn_confirm have no activity field. They are bound only for their
    // listeners and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onClick'");
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAddressActivity target = this.target;
    // The target is cleared before any other step, so a repeated unbind throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtAddressDetail = null;
    target.tvSelectArea = null;

    // Listeners hold the activity, so they are detached as well as the field references being
    // dropped.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
