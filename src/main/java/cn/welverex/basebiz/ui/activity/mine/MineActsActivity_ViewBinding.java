/*
 * Looks up the tab strip and the ViewPager in the activity's layout and assigns them to its
 * fields, using the window's decor view as the default search root. unbind clears both fields and
 * throws if called again.
 */
package cn.welverex.basebiz.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.commom.widget.PagerSlidingTabStrip;

public class MineActsActivity_ViewBinding implements Unbinder {
  private MineActsActivity target;

  @UiThread
  public MineActsActivity_ViewBinding(MineActsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActsActivity_ViewBinding(MineActsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with the quoted field name, rather than
    // later at first use.
    target.pstsTab = Utils.findRequiredViewAsType(source, R.id.pstsTab, "field 'pstsTab'", PagerSlidingTabStrip.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pstsTab = null;
    target.vpContent = null;
  }
}
