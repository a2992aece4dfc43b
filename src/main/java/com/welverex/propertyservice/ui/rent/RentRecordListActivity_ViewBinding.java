/*
 * Looks up the activity's four widgets by id under a given root, by default the window's decor
 * view, and assigns them to its bound fields. A missing or wrongly typed view fails with an
 * exception that names the field. unbind clears those fields and drops the target so the
 * activity's views are released.
 */
package com.welverex.propertyservice.ui.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.LzmBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welverex.propertyservice.R;

public class RentRecordListActivity_ViewBinding implements Unbinder {
  private RentRecordListActivity target;

  @UiThread
  public RentRecordListActivity_ViewBinding(RentRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentRecordListActivity_ViewBinding(RentRecordListActivity target, View source) {
    this.target = target;

    target.mLzmBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mLzmBar'", LzmBar.class);
    target.mViewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'mViewEmpty'");
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentRecordListActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLzmBar = null;
    target.mViewEmpty = null;
    target.mRcv = null;
    target.mSmartRefreshLayout = null;
  }
}
