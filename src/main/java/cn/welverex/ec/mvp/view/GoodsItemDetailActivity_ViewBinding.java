/*
 * Binds the views of a goods-detail layout to fields on GoodsItemDetailActivity and sends clicks
 * on fourteen of those views to the activity's single onClick(View) method. The constructor looks
 * up each view by id under a source view, casts it to the declared widget type and assigns it to
 * the activity. Clickable views are also kept in private fields of this class so that unbind can
 * detach their listeners. The binding is meant to be unbound once: unbind clears the target first,
 * nulls every field it assigned, then removes the listeners, and a second call throws
 * IllegalStateException.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.Kanner;
import cn.welverex.ec.R;

public class GoodsItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GoodsItemDetailActivity target;

  /**
   * Each of these fields holds a view whose click listener is set in the constructor, so unbind
   * can remove it. The views for iv_close, iv_right and tv_goods_detail_go_to_shop are held only
   * here, because the activity has no field for them.
   */
  private View tvReduceView;
  private View tvAddView;
  private View shareIvView;
  private View flReduceView;
  private View flAddView;
  private View tvSelectFormatView;
  private View tvShopView;
  private View ivShoppingCartView;
  private View tvShoppingCartView;
  private View tvAddShoppingCartView;
  private View tvBuyNowView;
  private View ivCloseView;
  private View ivRightView;
  private View tvGoToShopView;

  /**
   * Searches the whole window through its decor view, so it can only succeed after the activity's
   * content view has been set.
   */
  @UiThread
  public GoodsItemDetailActivity_ViewBinding(GoodsItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsItemDetailActivity_ViewBinding(final GoodsItemDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view, carried from findRequiredView to castView
    // and to the listener setup.
    View view;
    // titleBar, and devider2 further down, are bound as plain View, so no type check is made on
    // them.
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.slItemDetail = Utils.findRequiredViewAsType(source, R.id.sv_item_detail, "field 'slItemDetail'", NestedScrollView.class);
    // findRequiredViewAsType checks the view against the given class, so changing the widget type
    // for this id in the layout makes binding fail here.
    target.kanner = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'kanner'", Kanner.class);
    target.rlKanner = Utils.findRequiredViewAsType(source, R.id.rl_up, "field 'rlKanner'", RelativeLayout.class);
    target.rc_imgs = Utils.findRequiredViewAsType(source, R.id.rc_imgs, "field 'rc_imgs'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvSoldOutNum = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_num, "field 'tvSoldOutNum'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // Clickable views follow the same four steps: find the view once, cast it for the field,
    // remember it for unbind, attach the listener. The description string names both the field and
    // the method so that a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    tvReduceView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second tap on any of these views before the main loop re-enables the flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same activity method with the clicked view, so that
        // method has to tell the views apart by the view it is given.
        target.onClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_goods_detail_shop = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_shop, "field 'iv_goods_detail_shop'", ImageView.class);
    target.tv_goods_detail_shop = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_shop, "field 'tv_goods_detail_shop'", TextView.class);
    target.tv_goods_detail_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_goods_num, "field 'tv_goods_detail_goods_num'", TextView.class);
    target.tvExpressTime = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tvExpressTime'", TextView.class);
    target.devider2 = Utils.findRequiredView(source, R.id.devider2, "field 'devider2'");
    target.tvExpressTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_express_time_label, "field 'tvExpressTimeLabel'", TextView.class);
    target.flFinish = Utils.findRequiredViewAsType(source, R.id.fl_finish, "field 'flFinish'", FrameLayout.class);
    // The id share_iv is bound to the field mShareIv; the description string uses the field name.
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_reduce, "field 'flReduce' and method 'onClick'");
    target.flReduce = Utils.castView(view, R.id.fl_reduce, "field 'flReduce'", FrameLayout.class);
    flReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'onClick'");
    target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    flAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_shop_coupons, "field 'rvCoupons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_format, "field 'mTvSelectFormat' and method 'onClick'");
    target.mTvSelectFormat = Utils.castView(view, R.id.tv_select_format, "field 'mTvSelectFormat'", TextView.class);
    tvSelectFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFormatNum = Utils.findRequiredViewAsType(source, R.id.tv_format_num, "field 'mTvFormatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'mTvShop' and method 'onClick'");
    target.mTvShop = Utils.castView(view, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'mIvShoppingCart' and method 'onClick'");
    target.mIvShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'mIvShoppingCart'", ImageView.class);
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvShoppingCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'mTvShoppingCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart' and method 'onClick'");
    target.mTvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'mTvShoppingCart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "field 'mTvAddShoppingCart' and method 'onClick'");
    target.mTvAddShoppingCart = Utils.castView(view, R.id.tv_add_shopping_cart, "field 'mTvAddShoppingCart'", TextView.class);
    tvAddShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onClick'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStopBusiness = Utils.findRequiredViewAsType(source, R.id.tv_stop_business, "field 'mTvStopBusiness'", TextView.class);
    target.mLlOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'mLlOperate'", LinearLayout.class);
    // Method-only binding: the view is looked up and given a listener, but it is not assigned to
    // any activity field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_detail_go_to_shop, "method 'onClick'");
    tvGoToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable so the field can be cleared before the activity's
    // fields are nulled.
    GoodsItemDetailActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, throws here instead of touching a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is nulled, so the activity holds no view references
    // after unbind.
    target.titleBar = null;
    target.tvTitle = null;
    target.slItemDetail = null;
    target.kanner = null;
    target.rlKanner = null;
    target.rc_imgs = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvSoldOutNum = null;
    target.tvDetail = null;
    target.tvLabel = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.iv_goods_detail_shop = null;
    target.tv_goods_detail_shop = null;
    target.tv_goods_detail_goods_num = null;
    target.tvExpressTime = null;
    target.devider2 = null;
    target.tvExpressTimeLabel = null;
    target.flFinish = null;
    target.mShareIv = null;
    target.tvLimit = null;
    target.flReduce = null;
    target.flAdd = null;
    target.rvCoupons = null;
    target.mTvSelectFormat = null;
    target.mTvFormatNum = null;
    target.mTvShop = null;
    target.mIvShoppingCart = null;
    target.mTvShoppingCartNum = null;
    target.mTvShoppingCart = null;
    target.mTvAddShoppingCart = null;
    target.mTvBuyNow = null;
    target.mTvStopBusiness = null;
    target.mLlOperate = null;

    // Removing each listener also drops the anonymous listener that captured the activity, so the
    // views no longer reference it.
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    flReduceView.setOnClickListener(null);
    flReduceView = null;
    flAddView.setOnClickListener(null);
    flAddView = null;
    tvSelectFormatView.setOnClickListener(null);
    tvSelectFormatView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    tvAddShoppingCartView.setOnClickListener(null);
    tvAddShoppingCartView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvGoToShopView.setOnClickListener(null);
    tvGoToShopView = null;
  }
}
