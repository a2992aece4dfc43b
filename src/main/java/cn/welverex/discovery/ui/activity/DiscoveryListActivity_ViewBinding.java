/*
 * Binds DiscoveryListActivity's title text and title bar to its fields, and unbind, allowed once,
 * clears both.
 */
package cn.welverex.discovery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.lzm.discovery.R;

public class DiscoveryListActivity_ViewBinding implements Unbinder {
  private DiscoveryListActivity target;

  @UiThread
  public DiscoveryListActivity_ViewBinding(DiscoveryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoveryListActivity_ViewBinding(DiscoveryListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, since only its background colour is set.
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBar = null;
  }
}
