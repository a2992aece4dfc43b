/*
 * Binds an express order screen's layout views to the fields of an ExpressOrderActivity and sends
 * clicks on four of them to that activity's single OnClick method. The constructor looks up each
 * view by resource id under a root view and assigns it to the activity. It then installs a
 * debouncing listener on the cancel, confirm, copy and right views. unbind() undoes all of this
 * once, dropping the field references and listeners, and throws if it is called again.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.NoScrollListview;
import cn.welverex.lzm.express.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpressOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is its only check against
   * being called twice.
   */
  private ExpressOrderActivity target;

  /**
   * The four clickable views are held so unbind() can detach their listeners, including the copy
   * and right views, which have no field on the activity.
   */
  private View cancelView;
  private View confirmView;
  private View copyView;
  private View rightView;

  @UiThread
  public ExpressOrderActivity_ViewBinding(ExpressOrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window, and the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressOrderActivity_ViewBinding(final ExpressOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view is not of the given class, so a layout mismatch fails here rather than
    // later as a null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv__status_desc, "field 'tvStatusDesc'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_express_status, "field 'ivStatus'", ImageView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_express_company_logo, "field 'ivCompany'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompany'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_express_order_no, "field 'llOrderNo'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.lvRoute = Utils.findRequiredViewAsType(source, R.id.lv_express_route, "field 'lvRoute'", NoScrollListview.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_express_userinfo, "field 'tvSender'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_express_addr, "field 'tvAddress'", TextView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient_userinfo, "field 'tvRecipient'", TextView.class);
    target.tvRecipientAddress = Utils.findRequiredViewAsType(source, R.id.tv_recipient_addr, "field 'tvRecipientAddress'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tv_express_type, "field 'tvExpressType'", TextView.class);
    target.tv_express_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_express_pay_type, "field 'tv_express_pay_type'", TextView.class);
    target.tv_pay_time_tip = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_tip, "field 'tv_pay_time_tip'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_express_remark, "field 'tvOrderRemark'", TextView.class);
    // viPayTime, viPayAmount and viBottom are plain View fields, so they are fetched without a
    // type check.
    target.viPayTime = Utils.findRequiredView(source, R.id.ll_pay_time, "field 'viPayTime'");
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.viPayAmount = Utils.findRequiredView(source, R.id.ll_pay_amount, "field 'viPayAmount'");
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.viBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'viBottom'");
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvEvaluateTip = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_tip, "field 'tvEvaluateTip'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    // A single local is reused for each clickable view: it is looked up once, cast for its field
    // where there is one, kept for unbind(), and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.btn_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores a rapid repeat click while an earlier one is still
    // pending, then calls doClick. Passing the clicked view lets the one OnClick handler tell the
    // four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'OnClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The copy and right views only carry a click listener, so their description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'OnClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressOrderActivity target = this.target;
    // Clearing this.target before the field resets means any second unbind() call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.ivStatus = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.llOrderNo = null;
    target.tvOrderNo = null;
    target.lvRoute = null;
    target.tvSender = null;
    target.tvAddress = null;
    target.tvRecipient = null;
    target.tvRecipientAddress = null;
    target.tvOrderTime = null;
    target.tvExpressType = null;
    target.tv_express_pay_type = null;
    target.tv_pay_time_tip = null;
    target.tvOrderRemark = null;
    target.viPayTime = null;
    target.tvPayTime = null;
    target.viPayAmount = null;
    target.tvPayAmount = null;
    target.viBottom = null;
    target.tvEvaluate = null;
    target.tvEvaluateTip = null;
    target.tvCost = null;
    target.tvCancel = null;
    target.btnConfirm = null;

    // The anonymous listeners capture the final target parameter, so detaching them stops the
    // views from keeping the activity reachable after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
