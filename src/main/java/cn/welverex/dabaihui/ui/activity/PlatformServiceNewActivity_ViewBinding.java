/*
 * Butter Knife binding for PlatformServiceNewActivity. The constructor looks up nine views by id
 * under a root view and writes them into the activity's fields; unbind clears those fields again.
 */
package cn.welverex.dabaihui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.dabaihui.R;

public class PlatformServiceNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as cleared.
   */
  private PlatformServiceNewActivity target;

  @UiThread
  public PlatformServiceNewActivity_ViewBinding(PlatformServiceNewActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformServiceNewActivity_ViewBinding(PlatformServiceNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and the field
    // description is put in the error message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mServiceRcv = Utils.findRequiredViewAsType(source, R.id.service_rcv, "field 'mServiceRcv'", RecyclerView.class);
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'mToolbarRl'", RelativeLayout.class);
    target.mtvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mtvUpdate'", TextView.class);
    target.ivTipsIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_tips, "field 'ivTipsIcon'", ImageView.class);
    target.tvTipTxt = Utils.findRequiredViewAsType(source, R.id.tv_tip_txt, "field 'tvTipTxt'", TextView.class);
    target.mRecyTopIcon = Utils.findRequiredViewAsType(source, R.id.recycler_icon, "field 'mRecyTopIcon'", RecyclerView.class);
    target.mRecySelectIcon = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'mRecySelectIcon'", RecyclerView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformServiceNewActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the binding counts as
    // released from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mServiceRcv = null;
    target.mToolbarRl = null;
    target.mtvUpdate = null;
    target.ivTipsIcon = null;
    target.tvTipTxt = null;
    target.mRecyTopIcon = null;
    target.mRecySelectIcon = null;
    target.mTvSubmit = null;
  }
}
