/*
 * Butter Knife binding for EditAddressActivity. It looks up each view by id under a root view and
 * assigns it to the activity's fields. Clicks on the address field and the confirm button are
 * routed to onClick through debouncing listeners. unbind clears the fields and listeners and may
 * run only once.
 */
package com.welverex.myaddress.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.StatusLayout;

import com.welverex.myaddress.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View etAddressView;

  private View tvConfirmView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onClick'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditText.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.slAddress = Utils.findRequiredViewAsType(source, R.id.sl_address, "field 'slAddress'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvConfirm = null;
    target.slAddress = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
