/*
 * Binds the views in a ShoppingCartDialog's window to the dialog's fields and sends clicks on five
 * of them to the dialog's onClick. The constructor looks up each view by resource id and fails at
 * once if one is missing or has the wrong type. It also keeps the five clickable views in its own
 * fields, so unbind can detach their listeners after the dialog's fields are cleared. Create it
 * after the dialog's layout is set, and call unbind only once.
 */
package cn.welverex.ec.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.ec.R;

public class ShoppingCartDialog_ViewBinding implements Unbinder {
  private ShoppingCartDialog target;

  /**
   * The five view fields hold the clickable views for unbind; they are separate from the target's
   * fields, which unbind nulls first.
   */
  private View view1433;

  private View view1365;

  private View view1363;

  private View view1480;

  private View view1579;

  @UiThread
  public ShoppingCartDialog_ViewBinding(ShoppingCartDialog target) {
    // The root is the window's decor view, so the dialog's content must already be set; otherwise
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartDialog_ViewBinding(final ShoppingCartDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_shop_all_selector, "field 'mIvShopAllSelector' and method 'onClick'");
    target.mIvShopAllSelector = Utils.castView(view, R.id.iv_shop_all_selector, "field 'mIvShopAllSelector'", ImageView.class);
    view1433 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share the target's single onClick, so that method must branch
        // on the view it receives.
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view1365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'mRcvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'mIvShoppingCart' and method 'onClick'");
    target.mIvShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'mIvShoppingCart'", ImageView.class);
    view1363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvShoppingCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'mTvShoppingCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart' and method 'onClick'");
    target.mTvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'mTvShoppingCart'", TextView.class);
    view1480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_for, "field 'mTvPayFor' and method 'onClick'");
    target.mTvPayFor = Utils.castView(view, R.id.tv_pay_for, "field 'mTvPayFor'", TextView.class);
    view1579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTotalDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_price, "field 'mTvTotalDiscountPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliver_price, "field 'mTvDeliverPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartDialog target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any field is touched, so a failure later in this method still
    // counts as unbound.
    this.target = null;

    target.mIvShopAllSelector = null;
    target.mTvShopName = null;
    target.mIvClose = null;
    target.mRcvGoods = null;
    target.mIvShoppingCart = null;
    target.mTvShoppingCartNum = null;
    target.mTvShoppingCart = null;
    target.mTvPayFor = null;
    target.mTvTotalDiscountPrice = null;
    target.mTvOriginPrice = null;
    target.mTvDeliverPrice = null;

    // Removing each listener drops the anonymous class's reference to the dialog, so a view that
    // outlives the dialog does not keep it reachable.
    view1433.setOnClickListener(null);
    view1433 = null;
    view1365.setOnClickListener(null);
    view1365 = null;
    view1363.setOnClickListener(null);
    view1363 = null;
    view1480.setOnClickListener(null);
    view1480 = null;
    view1579.setOnClickListener(null);
    view1579 = null;
  }
}
