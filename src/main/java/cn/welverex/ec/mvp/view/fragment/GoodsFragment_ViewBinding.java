/*
 * Fills GoodsFragment's status layout and grid RecyclerView from the inflated view by their ids,
 * and clears them again on unbind. findRequiredViewAsType fails if a view is missing or has the
 * wrong type. A second unbind throws, because the first one set target to null.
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

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.mSlGoods = Utils.findRequiredViewAsType(source, R.id.sl_meals, "field 'mSlGoods'", StatusLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlGoods = null;
    target.mRvGoods = null;
  }
}
