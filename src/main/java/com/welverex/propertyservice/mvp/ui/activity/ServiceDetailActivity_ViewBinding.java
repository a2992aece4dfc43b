/*
 * Connects nine view fields of the service detail screen to views found under a root view, and
 * routes photo clicks to target.onClick. unbind clears the fields and the photo listener so the
 * activity can be released.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welverex.propertyservice.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  private ServiceDetailActivity target;

  private View view2131427689;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // The decor view is the search root, so every id must appear in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // iv_photo is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // Kept so that unbind can remove the click listener after the target reference is cleared.
    view2131427689 = view;
    // The debouncing listener passes only the first of several quick taps, so a double tap opens
    // the browser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups throw if an id is absent, which makes a layout mismatch fail while
    // binding instead of later.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvWaitProcess = Utils.findRequiredViewAsType(source, R.id.tv_wait_process, "field 'tvWaitProcess'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // Clearing this.target before the fields makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivPhoto = null;
    target.tvRemark = null;
    target.tvWaitProcess = null;
    target.llReply = null;
    target.tvReplyContent = null;

    // Detaching the listener lets go of the anonymous class that holds the activity.
    view2131427689.setOnClickListener(null);
    view2131427689 = null;
  }
}
