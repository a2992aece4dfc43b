/*
 * Shows a bottom-anchored dialog listing coupons the user can claim. The constructor injects a
 * CouponPresenter and registers the dialog as both the coupon view and the list view. onCreate
 * inflates the layout, binds views, sizes the window and attaches an adapter over the caller's
 * coupon list. Tapping a claim button asks the presenter to claim that coupon. onGetCoupons then
 * marks it claimed and redraws the list, and the adapter reads the new state from the same Coupon
 * objects.
 */
package cn.welverex.ec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.di.coupon.DaggerCouponComponent;
import cn.welverex.ec.entity.Coupon;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.utils.ArmsUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取优惠券
 */
public class GetCouponDialog extends Dialog implements CouponContract.View, BaseListContract.View {
    Context context;
    private Unbinder unbinder;
    /**
     * Used both as the adapter's data and, inside convert, to find the last position.
     */
    List<Coupon> couponList;
    @Inject
    CouponPresenter presenter;
    @BindView(R2.id.rv_coupons)
    RecyclerView rvCoupons;
    CommonAdapter<Coupon> adapter;

    /**
     * Injection runs here, before onCreate, so presenter is already set by the time any claim
     * button can be tapped.
     */
    public GetCouponDialog(Context context, List<Coupon> couponList) {
        super(context, R.style.PublicCommonDialogStyle);
        this.context = context;
        this.couponList = couponList;
        // DI
        DaggerCouponComponent.builder().appComponent(ArmsUtils.obtainAppComponentFromContext(context))
                .getCouponsView(this)
                .baseListView(this)
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_get_coupon, null);
        setContentView(view);
        // Must follow setContentView, because binding looks up rv_coupons and iv_close in the
        // window's decor view, which has no such views until the layout is set.
        unbinder = ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            ScreenUtil.ScreenSize screenSize = ScreenUtil.getScreenSize(context);
            lp.width = screenSize.width; // 宽度
            // Multiplies before dividing in int arithmetic, so a 1920-pixel-tall screen gives
            // 1920*5/8 = 1200 pixels. The width is the full screen width.
            lp.height = screenSize.height * 5 / 8; // height
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        rvCoupons.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<Coupon>(context, R.layout.item_get_coupon,
                couponList) {
            @Override
            protected void convert(ViewHolder holder,
                                   final Coupon coupon, final int position) {
                // 金额优惠卷最后一条数据上下有10dp边距
                if (coupon.getType() == 11) {
                    // Only type-11 coupons set margins: each gets 10dp left, top and right, and
                    // the item at the list's last position also gets 10dp at the bottom.
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    if (position == couponList.size() - 1) {
                        layoutParams.setMargins(
                                DisplayUtil.dip2px(context, 10f),
                                DisplayUtil.dip2px(context, 10f),
                                DisplayUtil.dip2px(context, 10f),
                                DisplayUtil.dip2px(context, 10f));
                    } else {
                        layoutParams.setMargins(
                                DisplayUtil.dip2px(context, 10f),
                                DisplayUtil.dip2px(context, 10f),
                                DisplayUtil.dip2px(context, 10f),
                                0);
                    }
                    holder.itemView.setLayoutParams(layoutParams);
                    ViewUtil.showView(holder.getView(R.id.tv_mark_discount), false);
                    ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), true);
                    // Type 11 shows discountAmount divided by 100 beside the currency mark, so 500
                    // becomes 5.0 before subZeroAndDot formats it.
                    holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot(
                            coupon.getDiscountAmount() / 100f));// 优惠券金额
                } else if (coupon.getType() == 21) {
                    ViewUtil.showView(holder.getView(R.id.tv_mark_discount), true);
                    ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), false);
                    // Type 21 shows discountPercent divided by 10 beside the discount mark, so 85
                    // becomes 8.5.
                    holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot(
                            coupon.getDiscountPercent() / 10f));// 优惠券折扣
                }
                holder.setText(R.id.tv_coupon_validity, String.format("有效期：%s 至 %s",
                        StringUtil.couponDate(coupon.getStartTime()),
                        StringUtil.couponDate(coupon.getEndTime())));// 有效期
                holder.setText(R.id.tv_coupon_type, coupon.getCouponNameDesc());// 优惠券类型描述
                holder.setText(R.id.tv_coupon_range, coupon.getUseRangeDesc());// 可用范围
                // The shop-name view is hidden when couponDesc is null or empty, but its text is
                // set in both cases.
                ViewUtil.showView(holder.getView(R.id.tv_coupon_shop_name), !TextUtils.isEmpty(coupon.getCouponDesc()));// 优惠券描述
                holder.setText(R.id.tv_coupon_shop_name, coupon.getCouponDesc());// 优惠券描述
                holder.setText(R.id.tv_coupon_condition, coupon.getThresholdDesc());// 优惠券使用限制描述

                Button btnGetCoupon = holder.getView(R.id.btn_get_coupon);
                ImageView ivAlreadyGetCoupon = holder.getView(R.id.iv_already_get_coupon);
                // 是否可以领取
                if (coupon.getIsGet() == 0) {
                    // isGet 0 hides the claimed badge and lets isEmpty pick the button: 0 gives an
                    // enabled claim button, and 1 gives a disabled one with the empty text.
                    ivAlreadyGetCoupon.setVisibility(View.GONE);
                    switch (coupon.getIsEmpty()) {
                        case 0:
                            btnGetCoupon.setText(ResUtil.str(R.string.get_coupon));
                            btnGetCoupon.setEnabled(true);
                            break;
                        case 1:
                            btnGetCoupon.setText(ResUtil.str(R.string.coupon_empty));
                            btnGetCoupon.setEnabled(false);
                            break;
                        default:
                            break;
                    }

                } else if (coupon.getIsGet() == 1) {
                    // 设置为已领取
                    btnGetCoupon.setText(ResUtil.str(R.string.already_getted));
                    // For isGet 1, the button is disabled with the already-claimed text and the
                    // badge shows.
                    btnGetCoupon.setEnabled(false);
                    ivAlreadyGetCoupon.setVisibility(View.VISIBLE);
                }

                // The listener re-reads isGet at tap time, so once onGetCoupons has set it to 1, a
                // further tap sends no second request.
                holder.setOnClickListener(R.id.btn_get_coupon, v -> {
                    if (coupon.getIsGet() == 0) {
                        presenter.getCoupon(coupon);
                    }
                });
            }
        };
        rvCoupons.setAdapter(adapter);
    }

    @OnClick(R2.id.iv_close)
    protected void close() {
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the ButterKnife bindings, which clears rvCoupons and the close-icon listener.
        // Binding happens only in init, which runs from onCreate.
        unbinder.unbind();
    }

    /**
     * Left empty, so messages from the presenter are not shown in this dialog.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Left empty, so list results reported to this view are ignored.
     */
    @Override
    public void onListData(boolean success, ListResponse response, String error) {

    }

    @Override
    public void onGetCoupons(boolean success, Coupon coupon, int position) {
        // On success, the Coupon passed back is marked claimed and the whole list redraws,
        // switching its row to the disabled button and badge. On failure nothing changes.
        if (success) {
            coupon.setIsGet(1);
            adapter.notifyDataSetChanged();
        }
    }


}
