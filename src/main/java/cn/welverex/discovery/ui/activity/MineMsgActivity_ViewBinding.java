/*
 * Binds MineMsgActivity's three view fields by finding their ids under the given root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as the
 * root, so it needs the content view to be set already. findRequiredViewAsType throws if an id is
 * missing or the view has another type.
 */
package cn.welverex.discovery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.LzmBar;
import cn.welverex.lzm.discovery.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineMsgActivity_ViewBinding implements Unbinder {
  private MineMsgActivity target;

  @UiThread
  public MineMsgActivity_ViewBinding(MineMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMsgActivity_ViewBinding(MineMsgActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LzmBar.class);
    target.mMineMsgRcv = Utils.findRequiredViewAsType(source, R.id.mine_msg_rcv, "field 'mMineMsgRcv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMsgActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mMineMsgRcv = null;
    target.mSmartRefreshLayout = null;
  }
}
