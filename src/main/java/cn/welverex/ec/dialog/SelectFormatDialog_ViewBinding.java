/*
 * Binds a SelectFormatDialog's view fields to the views in its layout, sends clicks on five of
 * those views to the dialog's onClick, and undoes all of it in unbind. The one-argument
 * constructor passes the dialog window's decor view as the search root to the two-argument
 * constructor. That constructor finds each view by resource id, casts it to its field's type and
 * stores it on the target. For each clickable view it also keeps a private reference so unbind can
 * detach the listener. unbind is valid once per binding; a second call throws
 * IllegalStateException.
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

import cn.welverex.commom.widget.LzmShoppingCartBtn;
import cn.welverex.commom.widget.RoundRectImageView;
import cn.welverex.ec.R;

public class SelectFormatDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the marker that the bindings are already
   * cleared.
   */
  private SelectFormatDialog target;

  /**
   * These five fields hold the clickable views so unbind can remove their listeners after the
   * matching target fields have been nulled.
   */
  private View view2131427570;

  private View view2131427855;

  private View view2131427867;

  private View view2131427854;

  private View view2131427866;

  @UiThread
  public SelectFormatDialog_ViewBinding(SelectFormatDialog target) {
    // Searching from the decor view finds ids anywhere in the dialog's window, so the dialog's
    // content must be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFormatDialog_ViewBinding(final SelectFormatDialog target, View source) {
    this.target = target;

    View view;
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", RoundRectImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvGoodsStockLimit = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock_limit, "field 'mTvGoodsStockLimit'", TextView.class);
    // mIvClose is both a field and a click target, so one untyped lookup serves both the cast
    // below and the listener. ButterKnife's lookup fails with the quoted description if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131427570 = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click on any
    // debouncing listener is still pending, so fast repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, so that method has to tell the buttons
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    // Kept as a plain View, so no type check or cast is applied.
    target.mCutLineBottomView = Utils.findRequiredView(source, R.id.cut_line_bottom_view, "field 'mCutLineBottomView'");
    target.mLzmShoppingCartBtn = Utils.findRequiredViewAsType(source, R.id.lzm_shopping_cart_btn, "field 'mLzmShoppingCartBtn'", LzmShoppingCartBtn.class);
    // The add-to-cart and buy-now buttons come in two pairs, each with its own id, field and
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "field 'mTvAddShoppingCart' and method 'onClick'");
    target.mTvAddShoppingCart = Utils.castView(view, R.id.tv_add_shopping_cart, "field 'mTvAddShoppingCart'", TextView.class);
    view2131427854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onClick'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    view2131427866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart_2, "field 'mTvAddShoppingCart2' and method 'onClick'");
    target.mTvAddShoppingCart2 = Utils.castView(view, R.id.tv_add_shopping_cart_2, "field 'mTvAddShoppingCart2'", TextView.class);
    view2131427855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now_2, "field 'mTvBuyNow2' and method 'onClick'");
    target.mTvBuyNow2 = Utils.castView(view, R.id.tv_buy_now_2, "field 'mTvBuyNow2'", TextView.class);
    view2131427867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; being a required view, it is not optional in the layout either.
    target.mRcvGoodsAttribute = Utils.findRequiredViewAsType(source, R.id.rcv_goods_attribute, "field 'mRcvGoodsAttribute'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFormatDialog target = this.target;
    // Guards against a second unbind, which would otherwise dereference the views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvOriginPrice = null;
    target.mTvGoodsStockLimit = null;
    target.mIvClose = null;
    target.mCutLineBottomView = null;
    target.mLzmShoppingCartBtn = null;
    target.mTvAddShoppingCart = null;
    target.mTvBuyNow = null;
    target.mTvAddShoppingCart2 = null;
    target.mTvBuyNow2 = null;
    target.mRcvGoodsAttribute = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the dialog reachable.
    view2131427570.setOnClickListener(null);
    view2131427570 = null;
    view2131427854.setOnClickListener(null);
    view2131427854 = null;
    view2131427866.setOnClickListener(null);
    view2131427866 = null;
    view2131427855.setOnClickListener(null);
    view2131427855 = null;
    view2131427867.setOnClickListener(null);
    view2131427867 = null;
  }
}
