/*
 * Sets BroadcastListActivity's two view fields to views looked up by id, and clears them in
 * unbind. Construct it only after the activity's content view is set, because a lookup fails when
 * the view is missing or has the wrong type.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class BroadcastListActivity_ViewBinding implements Unbinder {
  private BroadcastListActivity target;

  @UiThread
  public BroadcastListActivity_ViewBinding(BroadcastListActivity target) {
    // With no root given, the lookup searches the activity window's decor view, which covers the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcastListActivity_ViewBinding(BroadcastListActivity target, View source) {
    this.target = target;

    target.rvBroadcast = Utils.findRequiredViewAsType(source, R.id.rv_broadcast_list, "field 'rvBroadcast'", RecyclerView.class);
    target.slRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'slRoot'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastListActivity target = this.target;
    // unbind may run only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above and fails at
    // once.
    this.target = null;

    target.rvBroadcast = null;
    target.slRoot = null;
  }
}
