/*
 * Shows a bottom-anchored dialog that lists the given coupons and reports the user's choice
 * through a CouponSelectListener. The constructor only stores the context and the list. onCreate
 * inflates the layout, binds the annotated views through ButterKnife and sizes the window. When
 * the list is non-null, it also fills the RecyclerView with one row per coupon. A row's button and
 * the "not use" text both call the listener, with null meaning no coupon, and onStop releases the
 * bindings made in init.
 */
package cn.welverex.ec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.entity.Coupon;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectCouponDialog extends Dialog {

    /**
     * Kept for the screen-size query, the layout manager and the adapter; the layout itself is
     * inflated from getContext().
     */
    private Context context;
    /**
     * Handle returned by ButterKnife.bind in init and released in onStop.
     */
    private Unbinder unbinder;

    @BindView(R2.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R2.id.tv_not_use_coupon)
    TextView tvNotUseCoupon;
    /**
     * Coupons to list, held as given; a null list leaves the RecyclerView without an adapter and
     * the "not use" text at its layout-defined visibility.
     */
    private List<Coupon> coupons;

    public SelectCouponDialog(Context context, List<Coupon> coupons) {
        super(context, R.style.PublicCommonDialogStyle);
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // view tree.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_coupon, null));
        unbinder = ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Full screen width and five eighths of its height, e.g. a 1080x1920 screen gives a
            // 1080x1200 window pinned to the bottom edge.
            ScreenUtil.ScreenSize screenSize = ScreenUtil.getScreenSize(context);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = screenSize.width;
            lp.height = (screenSize.height * 5) / 8;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        if (coupons != null) {
            // The "not use" option is shown only when at least one coupon has enable equal to 1;
            // the loop stops at the first match.
            boolean hasCouponEnable = false;
            for (Coupon coupon : coupons) {
                if (coupon.getEnable() == 1) {
                    hasCouponEnable = true;
                    break;
                }
            }
            ViewUtil.showView(tvNotUseCoupon, hasCouponEnable);
            rvCoupons.setLayoutManager(new LinearLayoutManager(context));
            rvCoupons.setAdapter(new CommonAdapter<Coupon>(context, R.layout.item_get_coupon, coupons) {
                @Override
                protected void convert(ViewHolder holder, Coupon coupon, int position) {

                    if (coupon.getType() == 11){//代金券
                        ViewUtil.showView(holder.getView(R.id.tv_mark_discount), false);
                        ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), true);
                        ViewUtil.setTextPrice(holder.getView(R.id.tv_coupon_value), coupon.getDiscountAmount());
                        // The amount is divided by 100 for display, e.g. a discountAmount of 1250
                        // is passed on as 12.5f.
                        holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot((float) coupon.getDiscountAmount() / 100));

                    } else if (coupon.getType() == 21){//折扣券
                        ViewUtil.showView(holder.getView(R.id.tv_mark_discount), true);
                        ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), false);
                        // The percent is divided by 10, e.g. 85 is passed on as 8.5f.
                        holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot((float)coupon.getDiscountPercent() / 10));
                    }

                    holder.setText(R.id.tv_coupon_validity, String.format("有效期：%s 至 %s",
                            StringUtil.couponDate(coupon.getStartTime()), StringUtil.couponDate(coupon.getEndTime())));
                    holder.setText(R.id.tv_coupon_type, coupon.getCouponNameDesc());
                    holder.setText(R.id.tv_coupon_range, coupon.getUseRangeDesc());
                    // The shop-name line is hidden when couponDesc is null or empty.
                    ViewUtil.showView(holder.getView(R.id.tv_coupon_shop_name), !TextUtils.isEmpty(coupon.getCouponDesc()));
                    holder.setText(R.id.tv_coupon_shop_name, coupon.getCouponDesc());
                    holder.setText(R.id.tv_coupon_condition, coupon.getThresholdDesc());

                    Button btn = holder.getView(R.id.btn_get_coupon);
                    ImageView ivCouponAlreadyGet = holder.getView(R.id.iv_already_get_coupon);
                    // The already-got image is reset on every bind because rows are recycled, so
                    // it never shows in this dialog.
                    ivCouponAlreadyGet.setVisibility(View.GONE);
                    // Every text color is set in both branches, so a recycled row never keeps the
                    // colors of an enabled or disabled coupon it showed before.
                    if (coupon.getEnable() == 1){ //当前优惠券可以使用
                        btn.setText(ResUtil.str(R.string.use_now));
                        btn.setEnabled(true);

                        ((TextView)holder.getView(R.id.tv_rmb_mark)).setTextColor(ResUtil.color(R.color.c3));
                        ((TextView)holder.getView(R.id.tv_coupon_value)).setTextColor(ResUtil.color(R.color.c3));
                        ((TextView)holder.getView(R.id.tv_mark_discount)).setTextColor(ResUtil.color(R.color.c3));
                        ((TextView)holder.getView(R.id.tv_coupon_type)).setTextColor(ResUtil.color(R.color.c4));
                        ((TextView)holder.getView(R.id.tv_coupon_condition)).setTextColor(ResUtil.color(R.color.c5));
                        ((TextView)holder.getView(R.id.tv_coupon_shop_name)).setTextColor(ResUtil.color(R.color.c5));
                        ((TextView)holder.getView(R.id.tv_coupon_range)).setTextColor(ResUtil.color(R.color.c5));
                        ((TextView)holder.getView(R.id.tv_coupon_validity)).setTextColor(ResUtil.color(R.color.c5));

                    } else {
                        // Disabled coupons get a disabled button and color c7 on all eight text
                        // views.
                        btn.setText(ResUtil.str(R.string.can_not_use));
                        btn.setEnabled(false);
                        ((TextView)holder.getView(R.id.tv_rmb_mark)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView)holder.getView(R.id.tv_coupon_value)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView)holder.getView(R.id.tv_mark_discount)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView)holder.getView(R.id.tv_coupon_type)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView)holder.getView(R.id.tv_coupon_condition)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView)holder.getView(R.id.tv_coupon_shop_name)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView)holder.getView(R.id.tv_coupon_range)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView)holder.getView(R.id.tv_coupon_validity)).setTextColor(ResUtil.color(R.color.c7));
                    }

                    // Passes the bound coupon to the listener and then closes; with no listener
                    // set, the tap has no effect.
                    holder.setOnClickListener(R.id.btn_get_coupon, v -> {
                        if (listener != null) {
                            listener.onCouponSelect(coupon);
                            dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * Receives the selection; it stays null until setListener is called, and each click handler
     * checks it.
     */
    CouponSelectListener listener;

    public void setListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Reached through SelectCouponDialog_ViewBinding, whose click listeners on both views forward
     * here.
     */
    @OnClick({R2.id.iv_close, R2.id.tv_not_use_coupon})
    protected void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_not_use_coupon) {
            if (listener != null) {
                // Null tells the listener that no coupon is used; the dialog closes whether or not
                // a listener is set.
                listener.onCouponSelect(null);
            }
            dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the fields bound in init and detaches their click listeners; a second call throws
        // IllegalStateException from the binding.
        unbinder.unbind();
    }

    /**
     * Callback for the user's choice: a Coupon from a row button, or null from the "not use"
     * option.
     */
    public interface CouponSelectListener {
        /**
         * 选择优惠券
         */
        void onCouponSelect(Coupon coupon);
    }
}
