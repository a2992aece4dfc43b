/*
 * Binds the details screen's seven views, including the status layout and the clContent group that
 * savePic draws, to the activity's fields by resource id, and clears them on unbind. Every view is
 * required, so binding fails with a message naming the field when an id is missing or has the
 * wrong type. Unbind may run only once per binding.
 */
package cn.welverex.basebiz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.commom.widget.StatusLayout;

public class VisitorInviteDetailsActivity_ViewBinding implements Unbinder {
  private VisitorInviteDetailsActivity target;

  @UiThread
  public VisitorInviteDetailsActivity_ViewBinding(VisitorInviteDetailsActivity target) {
    // Searching from the decor view requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorInviteDetailsActivity_ViewBinding(VisitorInviteDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LzmBar.class);
    target.slServices = Utils.findRequiredViewAsType(source, R.id.slServices, "field 'slServices'", StatusLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tvValidTime, "field 'tvValidTime'", TextView.class);
    // clContent is bound as a plain ViewGroup because the activity only needs to draw it into a
    // bitmap.
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorInviteDetailsActivity target = this.target;
    // A second unbind fails here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.slServices = null;
    target.tvInfo = null;
    target.tvAddr = null;
    target.ivQrCode = null;
    target.tvValidTime = null;
    target.clContent = null;
  }
}
