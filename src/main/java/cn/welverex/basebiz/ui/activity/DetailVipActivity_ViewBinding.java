/*
 * Sets DetailVipActivity's head_title field and sends clicks on head_back to its click method,
 * then clears both in unbind. head_back has no field on the activity, so headBackView is the only
 * reference kept, and unbind uses it to remove the listener. Build this only after the content
 * view exists, because a missing or wrongly typed view fails the lookup.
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

public class DetailVipActivity_ViewBinding implements Unbinder {
  private DetailVipActivity target;

  private View headBackView;

  @UiThread
  public DetailVipActivity_ViewBinding(DetailVipActivity target) {
    // With no root given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailVipActivity_ViewBinding(final DetailVipActivity target, View source) {
    this.target = target;

    View view;
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'click'");
    headBackView = view;
    // The debouncing listener means a double tap calls click, and so finish, only once.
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
    DetailVipActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_title = null;

    // Detaching the listener stops head_back from calling into the activity after unbinding.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
