/*
 * Performs the view lookup that ButterKnife.bind does for MainNavBar. The constructor finds each
 * of the eight icon and label views in the source view by id and assigns it to the widget's
 * matching field. unbind clears those fields again.
 */
package cn.welverex.basebiz.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;

public class MainNavBar_ViewBinding implements Unbinder {
  private MainNavBar target;

  @UiThread
  public MainNavBar_ViewBinding(MainNavBar target) {
    this(target, target);
  }

  @UiThread
  public MainNavBar_ViewBinding(MainNavBar target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name only
    // serves to describe a failed lookup.
    target.ivMainNavHome = Utils.findRequiredViewAsType(source, R.id.iv_main_nav_home, "field 'ivMainNavHome'", ImageView.class);
    target.tvMainNavHome = Utils.findRequiredViewAsType(source, R.id.tv_main_nav_home, "field 'tvMainNavHome'", TextView.class);
    target.ivMainNavShop = Utils.findRequiredViewAsType(source, R.id.iv_main_nav_shop, "field 'ivMainNavShop'", ImageView.class);
    target.tvMainNavShop = Utils.findRequiredViewAsType(source, R.id.tv_main_nav_shop, "field 'tvMainNavShop'", TextView.class);
    target.ivMainNavDiscovery = Utils.findRequiredViewAsType(source, R.id.iv_main_nav_discovery, "field 'ivMainNavDiscovery'", ImageView.class);
    target.tvMainNavDiscovery = Utils.findRequiredViewAsType(source, R.id.tv_main_nav_discovery, "field 'tvMainNavDiscovery'", TextView.class);
    // The Mine icon is typed as DotImageView because MainNavBar drives its dot through setIsShow.
    target.ivMainNavMine = Utils.findRequiredViewAsType(source, R.id.iv_main_nav_mine, "field 'ivMainNavMine'", DotImageView.class);
    target.tvMainNavMine = Utils.findRequiredViewAsType(source, R.id.tv_main_nav_mine, "field 'tvMainNavMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNavBar target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainNavHome = null;
    target.tvMainNavHome = null;
    target.ivMainNavShop = null;
    target.tvMainNavShop = null;
    target.ivMainNavDiscovery = null;
    target.tvMainNavDiscovery = null;
    target.ivMainNavMine = null;
    target.tvMainNavMine = null;
  }
}
