/*
 * Connects ExpressPostActivity's view fields to the views in its layout and sends clicks on eleven
 * of those views back to the activity. The constructor looks up each id under a root view, writes
 * the result into the activity's field, and for clickable views attaches a
 * DebouncingOnClickListener. Ten of those listeners call target.onClick and the btn_confirm one
 * calls target.onConfirm. Every view that gets a listener is also kept in a private field here, so
 * unbind can detach the listener after the activity's own field has been nulled. unbind works
 * once; a second call throws.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.lzm.express.R;

public class ExpressPostActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and a null value marks the bindings as
   * already cleared.
   */
  private ExpressPostActivity target;

  /**
   * Each click-wired view is kept here as well as on the activity, because several of them have no
   * activity field and unbind still needs them to remove their listeners.
   */
  private View expressPayNowView;

  private View expressPayMonthView;

  private View btnConfirmView;

  private View viServiceAgreementView;

  private View llObjectTypeView;

  private View clRecipientView;

  private View llExpressCompanyView;

  private View llWeightView;

  private View clSenderView;

  private View tvServiceAgreementView;

  private View tipPayIntroduceView;

  @UiThread
  public ExpressPostActivity_ViewBinding(ExpressPostActivity target) {
    // The window's decor view is the search root, so any id in the activity's hierarchy is found.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressPostActivity_ViewBinding(final ExpressPostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
    // description is used in the exception message when the id is missing or the type does not
    // match.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ConstraintLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvCompany'", TextView.class);
    target.tvRecipientUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_recipient_userinfo, "field 'tvRecipientUserinfo'", TextView.class);
    target.tvRecipientTip = Utils.findRequiredViewAsType(source, R.id.tv_recipient_tip, "field 'tvRecipientTip'", TextView.class);
    target.tvRecipientAddr = Utils.findRequiredViewAsType(source, R.id.tv_recipient_addr, "field 'tvRecipientAddr'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_express_userinfo, "field 'tvUserInfo'", TextView.class);
    target.tvUserAddr = Utils.findRequiredViewAsType(source, R.id.tv_express_addr, "field 'tvUserAddr'", TextView.class);
    target.tvObjectType = Utils.findRequiredViewAsType(source, R.id.tv_object_type, "field 'tvObjectType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // One view is stored twice. The activity field is nulled in unbind, and expressPayNowView
    // keeps the reference so its listener can still be cleared afterwards.
    view = Utils.findRequiredView(source, R.id.express_pay_now, "field 'express_pay_now' and method 'onClick'");
    target.express_pay_now = view;
    expressPayNowView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread has run, so a quick double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both iv_ fields are bound for display only and get no listener.
    target.iv_express_pay_now = Utils.findRequiredView(source, R.id.iv_express_pay_now, "field 'iv_express_pay_now'");
    view = Utils.findRequiredView(source, R.id.express_pay_month, "field 'express_pay_month' and method 'onClick'");
    target.express_pay_month = view;
    expressPayMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_express_pay_month = Utils.findRequiredView(source, R.id.iv_express_pay_month, "field 'iv_express_pay_month'");
    target.tip_express_pay_month_tip = Utils.findRequiredViewAsType(source, R.id.tip_express_pay_month_tip, "field 'tip_express_pay_month_tip'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.tv_backup_tip = Utils.findRequiredViewAsType(source, R.id.tv_backup_tip, "field 'tv_backup_tip'", TextView.class);
    // Only btn_confirm is routed to onConfirm. Every other listener here calls the same onClick,
    // which has to tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirm'");
    target.btnConfirm = view;
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vi_express_service_agreement, "field 'vi_express_service_agreement' and method 'onClick'");
    target.vi_express_service_agreement = view;
    viServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From this point on, the views are only click targets. The activity has no field for them, so
    // the private field is their only reference.
    view = Utils.findRequiredView(source, R.id.ll_object_type, "method 'onClick'");
    llObjectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_express_recipient, "method 'onClick'");
    clRecipientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_express_company, "method 'onClick'");
    llExpressCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onClick'");
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_express_sender, "method 'onClick'");
    clSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_express_service_agreement, "method 'onClick'");
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_express_pay_introduce, "method 'onClick'");
    tipPayIntroduceView = view;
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
    ExpressPostActivity target = this.target;
    // The target is read into a local and then cleared, so a repeated unbind fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields stops the activity from holding views that belong to a torn-down
    // layout.
    target.contentView = null;
    target.tvCompany = null;
    target.tvRecipientUserinfo = null;
    target.tvRecipientTip = null;
    target.tvRecipientAddr = null;
    target.tvUserInfo = null;
    target.tvUserAddr = null;
    target.tvObjectType = null;
    target.tvWeight = null;
    target.express_pay_now = null;
    target.iv_express_pay_now = null;
    target.express_pay_month = null;
    target.iv_express_pay_month = null;
    target.tip_express_pay_month_tip = null;
    target.tvCost = null;
    target.edtRemark = null;
    target.tv_backup_tip = null;
    target.btnConfirm = null;
    target.vi_express_service_agreement = null;

    // Each anonymous listener captures the activity. Removing the listeners keeps a surviving view
    // from keeping the activity reachable, and stops late clicks from calling into it.
    expressPayNowView.setOnClickListener(null);
    expressPayNowView = null;
    expressPayMonthView.setOnClickListener(null);
    expressPayMonthView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    viServiceAgreementView.setOnClickListener(null);
    viServiceAgreementView = null;
    llObjectTypeView.setOnClickListener(null);
    llObjectTypeView = null;
    clRecipientView.setOnClickListener(null);
    clRecipientView = null;
    llExpressCompanyView.setOnClickListener(null);
    llExpressCompanyView = null;
    llWeightView.setOnClickListener(null);
    llWeightView = null;
    clSenderView.setOnClickListener(null);
    clSenderView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
    tipPayIntroduceView.setOnClickListener(null);
    tipPayIntroduceView = null;
  }
}
