/*
 * Attaches BaseLoginActivity's view fields and click handler to the inflated layout, and detaches
 * them on unbind. The constructor looks up each id and fails at once, with a message naming the
 * field or method, when a view is missing or has the wrong type. It routes all four clickable
 * views to the single click method. unbind may run only once. It nulls the activity's fields and
 * removes every listener, so the views stop referencing the activity.
 */
package cn.welverex.lzm.startpage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.startpage.R;

public class BaseLoginActivity_ViewBinding implements Unbinder {
  private BaseLoginActivity target;

  private View btLoginView;
  private View imgDisplayView;
  private View forgetPw1View;
  private View registerView;

  @UiThread
  public BaseLoginActivity_ViewBinding(BaseLoginActivity target) {
    // Searches the whole window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoginActivity_ViewBinding(final BaseLoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'et_pw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'click'");
    target.bt_login = view;
    btLoginView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two login
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_display, "field 'img_display' and method 'click'");
    target.img_display = Utils.castView(view, R.id.img_display, "field 'img_display'", ImageView.class);
    imgDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The forget-password and register views have no activity field. They are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_forget_pw1, "method 'click'");
    forgetPw1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    registerView = view;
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
    BaseLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_pw = null;
    target.bt_login = null;
    target.img_display = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;
    imgDisplayView.setOnClickListener(null);
    imgDisplayView = null;
    forgetPw1View.setOnClickListener(null);
    forgetPw1View = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
