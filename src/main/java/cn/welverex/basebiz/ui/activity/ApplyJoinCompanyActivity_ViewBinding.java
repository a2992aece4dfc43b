/*
 * Binds ApplyJoinCompanyActivity's six annotated views by id and sends clicks on tv_right to
 * onClick; unbind clears every field and the listener. A layout missing any of these ids fails at
 * bind time, not at first use.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class ApplyJoinCompanyActivity_ViewBinding implements Unbinder {
  private ApplyJoinCompanyActivity target;

  private View tvRightView;

  @UiThread
  public ApplyJoinCompanyActivity_ViewBinding(ApplyJoinCompanyActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJoinCompanyActivity_ViewBinding(final ApplyJoinCompanyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvRight field and the click handler; the description names both,
    // so a missing view reports which members needed it.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    // castView reports a view of the wrong type with the field name.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup fails at bind time, naming the field, if the id is not in the layout.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUsername'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department_name, "field 'etDepartment'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJoinCompanyActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etUsername = null;
    target.etDepartment = null;
    target.ivBack = null;
    target.llContent = null;
    target.llComplete = null;

    // tvRightView is kept apart from the field so the listener can still be removed after
    // target.tvRight is cleared.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
