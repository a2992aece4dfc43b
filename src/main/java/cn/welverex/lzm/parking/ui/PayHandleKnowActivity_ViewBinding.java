/*
 * Binds the notice activity's single image field to the view with id `iv` and clears it on
 * `unbind`, which throws if called twice.
 */
package cn.welverex.lzm.parking.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.lzm.parking.R;

public class PayHandleKnowActivity_ViewBinding implements Unbinder {
  private PayHandleKnowActivity target;

  @UiThread
  public PayHandleKnowActivity_ViewBinding(PayHandleKnowActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHandleKnowActivity_ViewBinding(PayHandleKnowActivity target, View source) {
    this.target = target;

    // Throws if no ImageView with this id exists under the root.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHandleKnowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
  }
}
