/*
 * Attaches the order-detail layout's views to fields of a BaseOrderDetailActivity and routes their
 * clicks to it, implementing ButterKnife's Unbinder. The constructor looks up each view by id,
 * casts it and assigns it to a field on the activity. Nine clickable views each get a debounced
 * listener that forwards to the single target.click(View), so that method has to tell them apart
 * by view id. unbind() reverses all of this exactly once. It clears the activity's fields,
 * detaches every listener and drops this object's own view references.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.ec.R;

public class BaseOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, or null once unbind() has run; unbind() relies on that null to reject a
     * second call.
     */
    private BaseOrderDetailActivity target;

    /**
     * These nine views are kept only so unbind() can remove their listeners. For iv_right,
     * ll_enter and tv_express_copy they are the sole references, since the activity has no field
     * for them.
     */
    private View tvCopyView;
    private View cancelOrderView;
    private View tvPayView;
    private View tvConnectView;
    private View tvReceiveView;
    private View rlShopView;
    private View ivRightView;
    private View llEnterView;
    private View tvExpressCopyView;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * activity hierarchy. The content view must already be set, or the first required lookup
     * fails.
     */
    @UiThread
    public BaseOrderDetailActivity_ViewBinding(BaseOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseOrderDetailActivity_ViewBinding(final BaseOrderDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a click listener.
        View view;
        // Looks up the id and casts it to the given class; the quoted text only labels the error
        // thrown when the view is absent or of the wrong type.
        target.lvGoodsList = Utils.findRequiredViewAsType(source, R.id.lv_goods_list, "field 'lvGoodsList'", ListView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPrice'", TextView.class);
        target.tvOrdeNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrdeNo'", TextView.class);
        // Clickable views are found once as a plain View, cast for the activity field, and the raw
        // view is kept for unbind().
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'click'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
        // doClick, so a double tap on pay or cancel reaches click() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiver'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvUserPhone'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_order, "field 'tvCancel' and method 'click'");
        target.tvCancel = Utils.castView(view, R.id.cancel_order, "field 'tvCancel'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'click'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_connect, "field 'tvConnect' and method 'click'");
        target.tvConnect = Utils.castView(view, R.id.tv_connect, "field 'tvConnect'", TextView.class);
        tvConnectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'click'");
        target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        tvReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Status-switching container from the common widget package, bound like the text views.
        target.slOrderStatus = Utils.findRequiredViewAsType(source, R.id.sl_order_detail, "field 'slOrderStatus'", StatusLayout.class);
        target.llTimeCount = Utils.findRequiredViewAsType(source, R.id.ll_time_count, "field 'llTimeCount'", LinearLayout.class);
        target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'click'");
        target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
        rlShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Bound without a type argument, so the activity field receives an untyped View.
        target.ll_express = Utils.findRequiredView(source, R.id.ll_express, "field 'll_express'");
        target.tv_express_company = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
        target.tv_express_sn = Utils.findRequiredViewAsType(source, R.id.tv_express_sn, "field 'tv_express_sn'", TextView.class);
        target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
        target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
        target.vi_coupon_line = Utils.findRequiredView(source, R.id.vi_coupon_line, "field 'vi_coupon_line'");
        target.vi_coupon = Utils.findRequiredView(source, R.id.vi_coupon, "field 'vi_coupon'");
        // Click-only binding: no activity field is set, and the view is kept solely in
        // ivRightView.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'click'");
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enter, "method 'click'");
        llEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_express_copy, "method 'click'");
        tvExpressCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before any cleanup, so a repeated call fails
        // the null check instead of clearing twice.
        BaseOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned on the activity, so it no longer points at
        // views after unbinding.
        target.lvGoodsList = null;
        target.tvOrderStatus = null;
        target.tvShopName = null;
        target.tvExpressFee = null;
        target.tvPrice = null;
        target.tvOrdeNo = null;
        target.tvCopy = null;
        target.tvLocation = null;
        target.tvReceiver = null;
        target.tvUserPhone = null;
        target.tvOrderTime = null;
        target.tvRemark = null;
        target.tvCancel = null;
        target.tvPay = null;
        target.tvConnect = null;
        target.tvReceive = null;
        target.slOrderStatus = null;
        target.llTimeCount = null;
        target.tvTimeLeft = null;
        target.tvStatus = null;
        target.rlShop = null;
        target.ll_express = null;
        target.tv_express_company = null;
        target.tv_express_sn = null;
        target.tvCouponDesc = null;
        target.tvCouponValue = null;
        target.vi_coupon_line = null;
        target.vi_coupon = null;

        // Each anonymous listener captures the activity, so removing it breaks the path from the
        // views back to the activity before the references are dropped.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvConnectView.setOnClickListener(null);
        tvConnectView = null;
        tvReceiveView.setOnClickListener(null);
        tvReceiveView = null;
        rlShopView.setOnClickListener(null);
        rlShopView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        llEnterView.setOnClickListener(null);
        llEnterView = null;
        tvExpressCopyView.setOnClickListener(null);
        tvExpressCopyView = null;
    }
}
