/*
 * Binds BrowserActivity's three @BindView fields to views found by id. findRequiredViewAsType
 * fails fast if a view is missing or of another type. unbind nulls the fields again.
 */
package cn.welverex.web.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.LzmBar;
import cn.welverex.web.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // Without an explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.flBrowserContainer = Utils.findRequiredViewAsType(source, R.id.fl_browser_container, "field 'flBrowserContainer'", FrameLayout.class);
    target.mLzmBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mLzmBar'", LzmBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.flBrowserContainer = null;
    target.mLzmBar = null;
  }
}
