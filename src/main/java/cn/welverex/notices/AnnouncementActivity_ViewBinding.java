/*
 * Connects AnnouncementActivity's four bound view fields to the views with matching ids, and later
 * clears them. Each lookup fails with an exception naming the field when the id is absent or the
 * view has another type. unbind nulls the fields and its own target reference.
 */
package cn.welverex.notices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    // Without an explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mAnnouncementRcv = Utils.findRequiredViewAsType(source, R.id.announcement_rcv, "field 'mAnnouncementRcv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'mToolbarRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mAnnouncementRcv = null;
    target.mSmartRefreshLayout = null;
    target.mToolbarRl = null;
  }
}
