/*
 * Fills ExpressDialog's title and lvContent fields from a view tree and nulls them again on
 * unbind. ButterKnife.bind in ExpressDialog finds this class by its name.
 */
package cn.welverex.basebiz.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class ExpressDialog_ViewBinding implements Unbinder {
  private ExpressDialog target;

  @UiThread
  public ExpressDialog_ViewBinding(ExpressDialog target, View source) {
    this.target = target;

    // Throws if the view with that id is missing or has the wrong type, so the dialog layout must
    // contain both views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDialog target = this.target;
    // Each binding can be unbound only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvContent = null;
  }
}
