/*
 * Binds the activity's view fields by id and clears them again. The one-argument constructor uses
 * the window's decor view as the search root and delegates to the two-argument one, which looks up
 * all seven views at once. unbind nulls the same fields and clears target first, so a second call
 * throws instead of running twice.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.commom.widget.StatusLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorInviteRecordActivity_ViewBinding implements Unbinder {
  private VisitorInviteRecordActivity target;

  @UiThread
  public VisitorInviteRecordActivity_ViewBinding(VisitorInviteRecordActivity target) {
    // The decor view is the root of the whole window, so the lookups below find views anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorInviteRecordActivity_ViewBinding(VisitorInviteRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has another type, and the quoted field
    // name is what that error message reports.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LzmBar.class);
    target.slServices = Utils.findRequiredViewAsType(source, R.id.slServices, "field 'slServices'", StatusLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", ViewGroup.class);
    target.rlLoadFailure = Utils.findRequiredViewAsType(source, R.id.rlLoadFailure, "field 'rlLoadFailure'", ViewGroup.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorInviteRecordActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.slServices = null;
    target.smartRefreshLayout = null;
    target.rvRecord = null;
    target.rlNoData = null;
    target.rlLoadFailure = null;
    target.rlLoading = null;
  }
}
