/*
 * Looks up the fragment's three bound views by id inside the source view and assigns them to its
 * fields, failing if any is missing or of the wrong type. unbind clears those fields and the
 * stored target. A second unbind throws IllegalStateException because the target is already null.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.ec.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.slRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'slRoot'", SmartRefreshLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.mSlOrders = Utils.findRequiredViewAsType(source, R.id.sl_orders, "field 'mSlOrders'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slRoot = null;
    target.rvOrderList = null;
    target.mSlOrders = null;
  }
}
