/*
 * Connects ExpressListActivity's tab strip and pager fields to the views with matching ids when
 * constructed. unbind clears them again, and it may run only once for each binding.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.lzm.express.R;

public class ExpressListActivity_ViewBinding implements Unbinder {
  private ExpressListActivity target;

  @UiThread
  public ExpressListActivity_ViewBinding(ExpressListActivity target) {
    // With no view given, the ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressListActivity_ViewBinding(ExpressListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type. The quoted name goes into the
    // error raised otherwise.
    target.pstsTab = Utils.findRequiredViewAsType(source, R.id.psts_tab, "field 'pstsTab'", PagerSlidingTabStrip.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pstsTab = null;
    target.vpContent = null;
  }
}
