/*
 * Connects ChooseCompanyActivity's four view fields and its onClick handler to views found by id,
 * and undoes all of it in unbind. Clicks on the clear icon and on the title bar's tv_right text
 * both go to the same onClick, which tells them apart by view id. The two clickable views are kept
 * here only so unbind can remove their listeners. A lookup fails when a view is missing or has the
 * wrong type, so build this after the content view is set.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class ChooseCompanyActivity_ViewBinding implements Unbinder {
  private ChooseCompanyActivity target;

  /**
   * Kept so unbind can detach the listener. The activity's ivClear field refers to the same view.
   */
  private View ivClearView;

  /**
   * tv_right has no field on the activity and is bound only for clicks, so this is the only
   * reference to it.
   */
  private View tvRightView;

  @UiThread
  public ChooseCompanyActivity_ViewBinding(ChooseCompanyActivity target) {
    // With no root given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCompanyActivity_ViewBinding(final ChooseCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.etCommpany = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCommpany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.ic_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCompanyList = Utils.findRequiredViewAsType(source, R.id.rv_company_list, "field 'rvCompanyList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The failure message names only the method because this view is bound for clicks alone. A
    // double tap on search sends one request.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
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
    ChooseCompanyActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommpany = null;
    target.ivClear = null;
    target.rvCompanyList = null;
    target.tvEmpty = null;

    // The listeners are removed so these views stop calling into the activity after unbinding.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
