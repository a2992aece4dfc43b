/*
 * Connects the service record screen's list, refresh layout and status layout to views found under
 * a root view. unbind clears those fields again.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.StatusLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welverex.propertyservice.R;

public class ServiceRecordActivity_ViewBinding implements Unbinder {
  private ServiceRecordActivity target;

  @UiThread
  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target) {
    // The decor view is the search root, so all three ids must appear in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type.
    target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_service_list, "field 'rvServiceList'", RecyclerView.class);
    target.srlServiceRecord = Utils.findRequiredViewAsType(source, R.id.srl_service_record, "field 'srlServiceRecord'", SmartRefreshLayout.class);
    target.slServiceRecord = Utils.findRequiredViewAsType(source, R.id.sl_service_records, "field 'slServiceRecord'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRecordActivity target = this.target;
    // this.target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceList = null;
    target.srlServiceRecord = null;
    target.slServiceRecord = null;
  }
}
