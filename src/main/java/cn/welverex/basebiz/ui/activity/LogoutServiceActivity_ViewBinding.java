/*
 * Binds the notice screen's submit view into the activity's tvSubmit field and forwards its clicks
 * to click, searching under the decor view by default. unbind clears the field and the listener,
 * and throws if called twice.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

/**
 * Binds tvSubmit and its click to the activity. unbind() undoes both.
 */
public class LogoutServiceActivity_ViewBinding implements Unbinder {
  private LogoutServiceActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field is cleared.
   */
  private View viewTvSubmit;

  @UiThread
  public LogoutServiceActivity_ViewBinding(LogoutServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutServiceActivity_ViewBinding(final LogoutServiceActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the layout has no view with this id.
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
    LogoutServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
