/*
 * Connects ShopIndexActivity's fields to views in its layout and wires seven clickable views to
 * the activity's single onClick(View) handler, which must tell them apart by view. The constructor
 * resolves every view once. unbind reverses this by nulling the activity fields and detaching
 * every listener, and it may run only once per binding. Four of the lookups are optional, so those
 * fields may stay null when the inflated layout lacks them.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.PagerSlidingTabStrip;
import cn.welverex.ec.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopIndexActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ShopIndexActivity target;

  /**
   * These seven fields keep each clickable view so unbind can remove its listener, including
   * iv_more and iv_call, which have no activity field.
   */
  private View shopHoursView;

  private View introduceView;

  private View shoppingCartView;

  private View tvShoppingCartView;

  private View payForView;

  private View moreView;

  private View callView;

  @UiThread
  public ShopIndexActivity_ViewBinding(ShopIndexActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopIndexActivity_ViewBinding(final ShopIndexActivity target, View source) {
    // Assigned before any lookup so that unbind can detect a live binding.
    this.target = target;

    View view;
    // Optional lookups return null when the id is absent, so vpGroups, rvGoodsList, mPstsTab and
    // rlSingleTab can be null in the activity and need checks before use.
    target.vpGroups = Utils.findOptionalViewAsType(source, R.id.vp_groups, "field 'vpGroups'", ViewPager.class);
    target.rvGoodsList = Utils.findOptionalViewAsType(source, R.id.rv_shop_index_goods, "field 'rvGoodsList'", RecyclerView.class);
    // Required lookups throw with the quoted description if the id is missing or the view is not
    // of the requested class.
    target.rvShopCoupons = Utils.findRequiredViewAsType(source, R.id.rv_shop_coupons, "field 'rvShopCoupons'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ablBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'ablBar'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flBackExpand = Utils.findRequiredViewAsType(source, R.id.icon_back_expand, "field 'flBackExpand'", FrameLayout.class);
    target.flBackCollapsed = Utils.findRequiredViewAsType(source, R.id.icon_back_collapsed, "field 'flBackCollapsed'", FrameLayout.class);
    target.flShareExpand = Utils.findRequiredViewAsType(source, R.id.icon_share_expand, "field 'flShareExpand'", FrameLayout.class);
    target.flShareCollapsed = Utils.findRequiredViewAsType(source, R.id.icon_share_collapsed, "field 'flShareCollapsed'", FrameLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", CoordinatorLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // Each clickable view is found once as a plain View, cast for the field, kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.shop_hours, "field 'tvShopHours' and method 'onClick'");
    // castView throws if shop_hours is not a TextView, and the message names tvShopHours.
    target.tvShopHours = Utils.castView(view, R.id.shop_hours, "field 'tvShopHours'", TextView.class);
    shopHoursView = view;
    // The debouncing listener drops a rapid repeat click before forwarding to target.onClick, and
    // the anonymous class holds target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_introduce, "field 'tvShopIntroduce' and method 'onClick'");
    target.tvShopIntroduce = Utils.castView(view, R.id.tv_shop_introduce, "field 'tvShopIntroduce'", TextView.class);
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // mPstsTab and rlSingleTab are optional in the same way, while ivLogo and srlShop must exist.
    target.mPstsTab = Utils.findOptionalViewAsType(source, R.id.psts_tab, "field 'mPstsTab'", PagerSlidingTabStrip.class);
    target.rlSingleTab = Utils.findOptionalViewAsType(source, R.id.rl_single_tab, "field 'rlSingleTab'", RelativeLayout.class);
    target.srlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop_index, "field 'srlShop'", SmartRefreshLayout.class);
    // The cart icon and the cart text both call onClick, so the handler sees two different views
    // for the cart.
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'mIvShoppingCart' and method 'onClick'");
    target.mIvShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'mIvShoppingCart'", ImageView.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvShoppingCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'mTvShoppingCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart' and method 'onClick'");
    target.mTvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'mTvShoppingCart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvPayFor is bound and clickable; the four price and status text views below are
    // display-only.
    view = Utils.findRequiredView(source, R.id.tv_pay_for, "field 'mTvPayFor' and method 'onClick'");
    target.mTvPayFor = Utils.castView(view, R.id.tv_pay_for, "field 'mTvPayFor'", TextView.class);
    payForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTotalDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_price, "field 'mTvTotalDiscountPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliver_price, "field 'mTvDeliverPrice'", TextView.class);
    target.mTvStopBusiness = Utils.findRequiredViewAsType(source, R.id.tv_stop_business, "field 'mTvStopBusiness'", TextView.class);
    // iv_more and iv_call are bound only for clicks, and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIndexActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor, optional ones included, is nulled so the activity stops
    // holding the views.
    target.vpGroups = null;
    target.rvGoodsList = null;
    target.rvShopCoupons = null;
    target.toolbar = null;
    target.ablBar = null;
    target.tvTitle = null;
    target.flBackExpand = null;
    target.flBackCollapsed = null;
    target.flShareExpand = null;
    target.flShareCollapsed = null;
    target.clContent = null;
    target.tvShopName = null;
    target.tvShopHours = null;
    target.tvShopIntroduce = null;
    target.ivLogo = null;
    target.mPstsTab = null;
    target.rlSingleTab = null;
    target.srlShop = null;
    target.mIvShoppingCart = null;
    target.mTvShoppingCartNum = null;
    target.mTvShoppingCart = null;
    target.mTvPayFor = null;
    target.mTvTotalDiscountPrice = null;
    target.mTvOriginPrice = null;
    target.mTvDeliverPrice = null;
    target.mTvStopBusiness = null;

    // Listeners are removed from the kept views; otherwise the views would keep the anonymous
    // listeners and, through them, the activity.
    shopHoursView.setOnClickListener(null);
    shopHoursView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    payForView.setOnClickListener(null);
    payForView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
