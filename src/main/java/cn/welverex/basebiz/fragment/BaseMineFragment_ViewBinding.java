/*
 * Connects a BaseMineFragment to its layout: each @BindView field is filled from the source view
 * by id and type, and each @OnClick id gets a debouncing listener that forwards to the fragment's
 * click(). Clickable views are kept in fields so unbind() can remove their listeners. The
 * constructor is meant for the UI thread, and unbind() works once per instance; a second call
 * throws IllegalStateException.
 */
package cn.welverex.basebiz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.widget.CircleImageView;
import cn.welverex.basebiz.widget.DotImageView;

public class BaseMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null state to detect a repeated
   * call.
   */
  private BaseMineFragment target;

  /**
   * Each of these fields holds one clickable view so its listener can be cleared later; views
   * without a click handler are not kept.
   */
  private View view2131427993;

  private View view2131427602;

  private View view2131427867;

  private View view2131427818;

  private View view2131427687;

  private View view2131427689;

  private View view2131427688;

  private View view2131427664;

  private View view2131427802;

  private View view2131427808;

  private View view2131427804;

  private View view2131427815;

  @UiThread
  public BaseMineFragment_ViewBinding(final BaseMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, quoting the description string,
    // and castView throws if the view is not the field's type, so a layout change fails at bind
    // time instead of at first use.
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'click'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view2131427993 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run its reset, so a quick double tap starts click() once. The anonymous listener keeps a
    // reference to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fields with no click handler are read straight into the fragment and not stored here.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'click'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131427602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_authen_status = Utils.findRequiredViewAsType(source, R.id.tv_authen_status, "field 'tv_authen_status'", TextView.class);
    target.iv_authen_status = Utils.findRequiredViewAsType(source, R.id.iv_authen_status, "field 'iv_authen_status'", ImageView.class);
    target.dv_mine_unpaid = Utils.findRequiredViewAsType(source, R.id.dv_mine_unpaid, "field 'dv_mine_unpaid'", DotImageView.class);
    target.dv_mine_unsent = Utils.findRequiredViewAsType(source, R.id.dv_mine_unsent, "field 'dv_mine_unsent'", DotImageView.class);
    target.dv_mine_unreceive = Utils.findRequiredViewAsType(source, R.id.dv_mine_unreceive, "field 'dv_mine_unreceive'", DotImageView.class);
    // Bound only for its click; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.setting, "method 'click'");
    view2131427867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'click'");
    view2131427818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "method 'click'");
    view2131427687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_send, "method 'click'");
    view2131427689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_receive, "method 'click'");
    view2131427688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'click'");
    view2131427664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_certification, "method 'click'");
    view2131427802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'click'");
    view2131427808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'click'");
    view2131427804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The coupons row gets its handler only here, since onViewCreated sets no listener on it.
    view = Utils.findRequiredView(source, R.id.rl_mine_my_coupons, "method 'click'");
    view2131427815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then detaches every stored listener, so neither the
   * fragment nor the anonymous listeners keep the old view tree reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseMineFragment target = this.target;
    // A repeated call fails here before touching view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvAccount = null;
    target.ivAvatar = null;
    target.tv_authen_status = null;
    target.iv_authen_status = null;
    target.dv_mine_unpaid = null;
    target.dv_mine_unsent = null;
    target.dv_mine_unreceive = null;

    view2131427993.setOnClickListener(null);
    view2131427993 = null;
    view2131427602.setOnClickListener(null);
    view2131427602 = null;
    view2131427867.setOnClickListener(null);
    view2131427867 = null;
    view2131427818.setOnClickListener(null);
    view2131427818 = null;
    view2131427687.setOnClickListener(null);
    view2131427687 = null;
    view2131427689.setOnClickListener(null);
    view2131427689 = null;
    view2131427688.setOnClickListener(null);
    view2131427688 = null;
    view2131427664.setOnClickListener(null);
    view2131427664 = null;
    view2131427802.setOnClickListener(null);
    view2131427802 = null;
    view2131427808.setOnClickListener(null);
    view2131427808 = null;
    view2131427804.setOnClickListener(null);
    view2131427804 = null;
    view2131427815.setOnClickListener(null);
    view2131427815 = null;
  }
}
