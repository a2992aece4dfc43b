/*
 * Binds and clears the status layout, list and refresh layout of PayDetailHistoryActivity. Lookups
 * throw on a view that is missing or of the wrong type, and a second unbind throws.
 */
package cn.welverex.lzm.parking.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.lzm.parking.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayDetailHistoryActivity_ViewBinding implements Unbinder {
  private PayDetailHistoryActivity target;

  @UiThread
  public PayDetailHistoryActivity_ViewBinding(PayDetailHistoryActivity target) {
    // Searches from the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailHistoryActivity_ViewBinding(PayDetailHistoryActivity target, View source) {
    this.target = target;

    target.slHistory = Utils.findRequiredViewAsType(source, R.id.sl_pay_history, "field 'slHistory'", StatusLayout.class);
    target.rvPayHistory = Utils.findRequiredViewAsType(source, R.id.rv_pay_history, "field 'rvPayHistory'", RecyclerView.class);
    target.srlHistory = Utils.findRequiredViewAsType(source, R.id.srl_history, "field 'srlHistory'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailHistoryActivity target = this.target;
    // target doubles as the bound flag and is null only after unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slHistory = null;
    target.rvPayHistory = null;
    target.srlHistory = null;
  }
}
