/*
 * Wires the back button of AddInteractiveActivity to its onClick handler and removes that listener
 * in unbind, which may run only once.
 */
package cn.welverex.discovery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.discovery.R;

public class AddInteractiveActivity_ViewBinding implements Unbinder {
  private AddInteractiveActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131427564;

  @UiThread
  public AddInteractiveActivity_ViewBinding(AddInteractiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInteractiveActivity_ViewBinding(final AddInteractiveActivity target, View source) {
    this.target = target;

    View view;
    // No field receives this view, only a listener; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131427564 = view;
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
    AddInteractiveActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131427564.setOnClickListener(null);
    view2131427564 = null;
  }
}
