/*
 * Connects ExpressDialog's title and lvContent fields to views inside a given view, and
 * disconnects them again. The constructor looks up each view by id and casts it to the field's
 * type. unbind nulls both fields and its own target, so a second unbind throws
 * IllegalStateException.
 */
package cn.welverex.lzm.express.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.lzm.express.R;

public class ExpressDialog_ViewBinding implements Unbinder {
  private ExpressDialog target;

  @UiThread
  public ExpressDialog_ViewBinding(ExpressDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvContent = null;
  }
}
