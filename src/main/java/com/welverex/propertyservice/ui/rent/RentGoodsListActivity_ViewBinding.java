/*
 * Connects RentGoodsListActivity's four view fields to views in its layout by id, and clears them
 * again on unbind.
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

public class RentGoodsListActivity_ViewBinding implements Unbinder {
  private RentGoodsListActivity target;

  @UiThread
  public RentGoodsListActivity_ViewBinding(RentGoodsListActivity target) {
    // With no explicit root, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentGoodsListActivity_ViewBinding(RentGoodsListActivity target, View source) {
    this.target = target;

    // A "required" lookup fails with an exception that includes the field description if the id is
    // missing or the view has the wrong type, instead of leaving the field null.
    target.mLzmBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mLzmBar'", LzmBar.class);
    target.mViewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'mViewEmpty'");
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentGoodsListActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLzmBar = null;
    target.mViewEmpty = null;
    target.mRcv = null;
    target.mSmartRefreshLayout = null;
  }
}
