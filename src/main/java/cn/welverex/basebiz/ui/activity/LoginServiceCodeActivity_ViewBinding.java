/*
 * Wires the deregistration code screen's views into the activity's fields and sends both button
 * clicks to its click method. Views are looked up under the window's decor view unless another
 * root is passed. The instance keeps the clicked views so that unbind can detach their listeners
 * and clear every field. A second unbind throws.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

/**
 * Binds the phone text, the code input, and the get-code and submit clicks. unbind() undoes them.
 */
public class LoginServiceCodeActivity_ViewBinding implements Unbinder {
  private LoginServiceCodeActivity target;

  /**
   * Kept only so that unbind can remove the listener; the activity's field is cleared separately.
   */
  private View viewGetYzm;

  private View viewTvSubmit;

  @UiThread
  public LoginServiceCodeActivity_ViewBinding(LoginServiceCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginServiceCodeActivity_ViewBinding(final LoginServiceCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the layout lacks the id or the view has
    // another type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_yzm, "field 'tvGetYzm' and method 'click'");
    target.tvGetYzm = Utils.castView(view, R.id.get_yzm, "field 'tvGetYzm'", TextView.class);
    viewGetYzm = view;
    // The debouncing listener filters rapid repeat taps before click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'click'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginServiceCodeActivity target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etYzm = null;
    target.tvGetYzm = null;
    target.tvSubmit = null;

    viewGetYzm.setOnClickListener(null);
    viewGetYzm = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
