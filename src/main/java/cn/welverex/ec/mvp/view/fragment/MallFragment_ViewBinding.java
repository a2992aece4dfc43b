/*
 * Looks up each view by id in the bound layout and assigns it to the matching MallFragment field,
 * then clears them all on unbind. The required lookups throw and name the quoted field when a view
 * is missing, and the typed lookups also check the view's class. Because the fields are assigned
 * directly, they must stay non-private in MallFragment.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.Kanner;
import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.ec.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * Every field is assigned before the constructor returns, from the view hierarchy passed in as
   * source. The annotation marks this constructor for the main thread.
   */
  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", Kanner.class);
    target.mVpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'mVpGoods'", ViewPager.class);
    target.mPstsTab = Utils.findRequiredViewAsType(source, R.id.psts_tab, "field 'mPstsTab'", PagerSlidingTabStrip.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.pcfl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.failedView = Utils.findRequiredView(source, R.id.load_failure, "field 'failedView'");
    target.emptyView = Utils.findRequiredView(source, R.id.load_empty, "field 'emptyView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ablBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'ablBar'", AppBarLayout.class);
    target.flBackExpand = Utils.findRequiredViewAsType(source, R.id.icon_back_expand, "field 'flBackExpand'", FrameLayout.class);
    target.flBackCollapsed = Utils.findRequiredViewAsType(source, R.id.icon_back_collapsed, "field 'flBackCollapsed'", FrameLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.mIvCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
    target.mIvShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'mIvShoppingCart'", ImageView.class);
    target.mTvShoppingCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'mTvShoppingCartNum'", TextView.class);
  }

  /**
   * The target is cleared first, so a second call throws IllegalStateException. Afterwards all
   * fifteen view fields are null, so any late callback such as onHasCoupons has to check them
   * before use. Overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvBanner = null;
    target.mVpGoods = null;
    target.mPstsTab = null;
    target.srlHome = null;
    target.failedView = null;
    target.emptyView = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ablBar = null;
    target.flBackExpand = null;
    target.flBackCollapsed = null;
    target.rlRoot = null;
    target.mIvCoupon = null;
    target.mIvShoppingCart = null;
    target.mTvShoppingCartNum = null;
  }
}
