/*
 * Looks up the recycler view and the status layout in the fragment's inflated view by id and
 * assigns them to its fields. findRequiredViewAsType throws if either id is missing or has the
 * wrong type. unbind clears both fields and the stored target, so a second unbind throws.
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

public class MoreShopFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private MoreShopFragment target;

  @UiThread
  public MoreShopFragment_ViewBinding(MoreShopFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSlShop = Utils.findRequiredViewAsType(source, R.id.sl_meals, "field 'mSlShop'", StatusLayout.class);
  }

  /**
   * The fields are cleared so the fragment holds no view references once its view is torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoreShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSlShop = null;
  }
}
