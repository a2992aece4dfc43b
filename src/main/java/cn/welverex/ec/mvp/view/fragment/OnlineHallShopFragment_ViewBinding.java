/*
 * Binds the goods RecyclerView and the SmartRefreshLayout from the fragment's inflated view by id.
 * findRequiredViewAsType throws when an id is missing or has another type. unbind clears both
 * fields and drops the target, so calling it twice throws.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.ec.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineHallShopFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; that null marks the bindings as already cleared.
   */
  private OnlineHallShopFragment target;

  @UiThread
  public OnlineHallShopFragment_ViewBinding(OnlineHallShopFragment target, View source) {
    this.target = target;

    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvGoods'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * The fields are cleared so the fragment keeps no views after its layout is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnlineHallShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGoods = null;
    target.mSmartRefreshLayout = null;
  }
}
