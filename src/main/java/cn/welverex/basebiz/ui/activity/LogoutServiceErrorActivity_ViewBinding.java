/*
 * Wires the activity's views with ButterKnife. The constructor finds tvErrorTxt and the tvSubmit
 * button in the source view and sends tvSubmit clicks to the activity's click method through a
 * debouncing listener. unbind undoes this and can run only once, because a second call finds the
 * target already cleared.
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

public class LogoutServiceErrorActivity_ViewBinding implements Unbinder {
  private LogoutServiceErrorActivity target;

  /**
   * Holds the tvSubmit view so that unbind can detach its listener.
   */
  private View view2131427957;

  @UiThread
  public LogoutServiceErrorActivity_ViewBinding(LogoutServiceErrorActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutServiceErrorActivity_ViewBinding(final LogoutServiceErrorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, and the error names the
    // field.
    target.tvErrorTxt = Utils.findRequiredViewAsType(source, R.id.tvErrorTxt, "field 'tvErrorTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'click'");
    view2131427957 = view;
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
    LogoutServiceErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorTxt = null;

    // Removing the listener drops the anonymous class that holds the activity reference.
    view2131427957.setOnClickListener(null);
    view2131427957 = null;
  }
}
