/*
 * Binds MallActivity's fragment container to its hallContainer field and clears that field on
 * unbind. unbind works only once; a second call throws IllegalStateException.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.ec.R;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(MallActivity target, View source) {
    this.target = target;

    // Fails with an exception if ol_hall_container is missing or is not a FrameLayout.
    target.hallContainer = Utils.findRequiredViewAsType(source, R.id.ol_hall_container, "field 'hallContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    // target is null after the first unbind, which is how a repeated call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hallContainer = null;
  }
}
