/*
 * Connects GoodsBalanceActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up every required view by id, casts it to the field's type and stores it,
 * and gives the pay-now, address-select and coupon views a debouncing listener that forwards to
 * the activity's onClick. It keeps those three views so unbind can later remove their listeners
 * and clear every field. unbind may be called once; a second call fails.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.LzmBar;
import cn.welverex.ec.R;

public class GoodsBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private GoodsBalanceActivity target;

  /**
   * Held clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131427962;

  private View view2131427722;

  private View view2131427880;

  @UiThread
  public GoodsBalanceActivity_ViewBinding(GoodsBalanceActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsBalanceActivity_ViewBinding(final GoodsBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted field name if the id is missing or the view has
    // the wrong type, instead of leaving the field null.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", LzmBar.class);
    target.lvGoodsList = Utils.findRequiredViewAsType(source, R.id.lv_goods_list, "field 'lvGoodsList'", ListView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvExpressParty = Utils.findRequiredViewAsType(source, R.id.tv_express_party, "field 'tvExpressParty'", TextView.class);
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
    target.tvExpressTime = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tvExpressTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvConcessionPrice = Utils.findRequiredViewAsType(source, R.id.tv_concession_price, "field 'tvConcessionPrice'", TextView.class);
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onClick'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    view2131427962 = view;
    // All three listeners call the same onClick, which branches on the view id;
    // DebouncingOnClickListener drops a second click arriving too soon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTimeSelect = Utils.findRequiredViewAsType(source, R.id.rl_time_select, "field 'rlTimeSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_address_select, "field 'rlAddressSelect' and method 'onClick'");
    target.rlAddressSelect = Utils.castView(view, R.id.rl_address_select, "field 'rlAddressSelect'", RelativeLayout.class);
    view2131427722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_f, "field 'tvExpressFee'", TextView.class);
    target.tv_backup_tip = Utils.findRequiredViewAsType(source, R.id.tv_backup_tip, "field 'tv_backup_tip'", TextView.class);
    target.tvNoSuitableCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_suitable_coupon, "field 'tvNoSuitableCoupon'", TextView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
    // The coupon key view has no field in the activity, so it is looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon_key, "method 'onClick'");
    view2131427880 = view;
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
    // The target is cleared before its fields so a second call hits the IllegalStateException
    // above.
    GoodsBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.lvGoodsList = null;
    target.tvAddress = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvExpressParty = null;
    target.tvEstimatedTime = null;
    target.tvExpressTime = null;
    target.tvShopName = null;
    target.tvPriceTotal = null;
    target.etNote = null;
    target.tvConcessionPrice = null;
    target.tvPriceCount = null;
    target.tvPayNow = null;
    target.rlTimeSelect = null;
    target.rlAddressSelect = null;
    target.tvExpressFee = null;
    target.tv_backup_tip = null;
    target.tvNoSuitableCoupon = null;
    target.tvCouponValue = null;

    // Listeners are removed so the views no longer reference the activity through the forwarding
    // listeners.
    view2131427962.setOnClickListener(null);
    view2131427962 = null;
    view2131427722.setOnClickListener(null);
    view2131427722 = null;
    view2131427880.setOnClickListener(null);
    view2131427880 = null;
  }
}
