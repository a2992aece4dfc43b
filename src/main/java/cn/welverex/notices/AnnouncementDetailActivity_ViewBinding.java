/*
 * Connects AnnouncementDetailActivity's five bound view fields, including the SDK WebView, to the
 * views carrying their ids, and clears them again. Each lookup throws with the field name when the
 * id is missing or the view type differs. unbind nulls all five fields and its target reference.
 */
package cn.welverex.notices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

public class AnnouncementDetailActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailActivity target;

  @UiThread
  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target) {
    // The decor view of the activity's window serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mAnnouncementDetailWv = Utils.findRequiredViewAsType(source, R.id.announcement_detail_wv, "field 'mAnnouncementDetailWv'", WebView.class);
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'mToolbarRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementDetailActivity target = this.target;
    // Because unbind nulls target, any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mAnnouncementDetailWv = null;
    target.mToolbarRl = null;
  }
}
