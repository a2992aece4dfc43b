/*
 * Shows the user's coupons for one status passed in the arguments, using the base list paging with
 * a fixed endpoint and a state parameter. Each row shows either a cash amount or a discount. For
 * status 1 the row has an enabled button that navigates to the home screen or a shop. For statuses
 * 2 and 3 the button is disabled and the texts are greyed. A custom empty view offers a button
 * that opens the coupon-collecting screen.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.entity.Coupon;
import cn.welverex.ec.mvp.view.ShopHallDetailActivity;
import cn.welverex.ec.mvp.view.ShopMallDetailActivity;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CouponListFragment extends BaseListFragment {

    /**
     * Set from the arguments in initViews and 0 when there are none. It is sent as state and read
     * by convert at bind time, so every row of one fragment takes the same branch.
     */
    int status;
    private CommonAdapter<Coupon> commonAdapter;

    public static CouponListFragment newInstance(int status) {

        Bundle args = new Bundle();
        args.putInt("status", status);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * super.initViews creates the adapter before status is assigned, which works because the
     * adapter reads status only when rows are bound.
     */
    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt("status");
        }
    }

    /**
     * super runs first and fires the initial request. The layout params are read only after
     * setEmptyView, because a view inflated with a null parent has none of its own. The cast
     * assumes they are RelativeLayout params.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon_empty, null);
        emptyView.findViewById(R.id.btn_go_get_coupon).setOnClickListener(v -> Utils.navigation(getContext(), "/ec/GetCouponActivity"));
        emptyView.setVisibility(View.GONE);
        statusLayout.setEmptyView(emptyView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        emptyView.setLayoutParams(layoutParams);

    }

    /**
     * Built over getItems() so the base class's clear and append calls are what the adapter shows.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        commonAdapter = new CommonAdapter<Coupon>(getContext(), R.layout.item_get_coupon, getItems()) {
            @Override
            protected void convert(ViewHolder holder, Coupon coupon, int position) {
                // type 11：现金券，21：折扣券
                if (coupon.getType() == 11) {
                    // Example: discountAmount 1500 becomes 15.0f before formatting, and for type
                    // 21 a discountPercent of 85 becomes 8.5f. Types other than 11 and 21 skip
                    // both branches.
                    ViewUtil.showView(holder.getView(R.id.tv_mark_discount), false);
                    ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), true);
                    holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot(coupon.getDiscountAmount() / 100f));
                } else if (coupon.getType() == 21) {
                    ViewUtil.showView(holder.getView(R.id.tv_mark_discount), true);
                    ViewUtil.showView(holder.getView(R.id.tv_rmb_mark), false);
                    holder.setText(R.id.tv_coupon_value, StringUtil.subZeroAndDot(coupon.getDiscountPercent() / 10f));
                }
                holder.setText(R.id.tv_coupon_type, coupon.getCouponNameDesc());
                holder.setText(R.id.tv_coupon_range, coupon.getUseRangeDesc());
                holder.setText(R.id.tv_coupon_shop_name, coupon.getCouponDesc());
                // TextUtils.isEmpty treats null as empty, so the shop line hides for both null and
                // "".
                ViewUtil.showView(holder.getView(R.id.tv_coupon_shop_name), !TextUtils.isEmpty(coupon.getCouponDesc()));
                holder.setText(R.id.tv_coupon_validity, String.format("有效期：%s 至 %s", StringUtil.couponDate(coupon.getStartTime()), StringUtil.couponDate(coupon.getEndTime())));
                holder.setText(R.id.tv_coupon_condition, coupon.getThresholdDesc());

                Button btnUse = holder.getView(R.id.btn_get_coupon);
                ImageView ivAlreadyGetCoupon = holder.getView(R.id.iv_already_get_coupon);
                // The already-collected icon is always hidden in this list.
                ivAlreadyGetCoupon.setVisibility(View.GONE);
                // Statuses 2 and 3 differ only in the button label. Any other status leaves the
                // button as the layout defines it, with no click handler set here.
                switch (status) {
                    case 1://未使用
                        btnUse.setText(getString(R.string.go_to_use));
                        btnUse.setEnabled(true);
                        // An applyRange of 1 goes to the main screen with goHome set to true.
                        // Otherwise a jumpType of 2 opens the hall detail and 4 opens the mall
                        // detail, both with the coupon's shopId, and any other jumpType does
                        // nothing.
                        holder.setOnClickListener(R.id.btn_get_coupon, v -> {
                            //适用范围  1：平台适用(跳首页)，否则根据 jumpType 跳商城或商铺
                            if (coupon.getApplyRange() == 1){//平台适用
                                Utils.navigation(getContext(), "/common/MainActivity", "goHome", true);
                            }else {
                                switch (coupon.getJumpType()) {
                                    case 2:
                                        ShopHallDetailActivity.lunch(getActivity(), 0, coupon.getShopId());
                                        break;
                                    case 4:
                                        ShopMallDetailActivity.lunch(getActivity(), 0, coupon.getShopId());
                                        break;
                                }
                            }
                        });

                        break;
                    case 2://已使用
                        btnUse.setText(getString(R.string.already_used));
                        btnUse.setEnabled(false);
                        ((TextView) holder.getView(R.id.tv_rmb_mark)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_value)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_mark_discount)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_type)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_condition)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_shop_name)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_range)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_validity)).setTextColor(ResUtil.color(R.color.c7));
                        break;
                    case 3://已过期
                        btnUse.setText(getString(R.string.already_expired));
                        btnUse.setEnabled(false);
                        ((TextView) holder.getView(R.id.tv_rmb_mark)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_value)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_mark_discount)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_type)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_condition)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_shop_name)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_range)).setTextColor(ResUtil.color(R.color.c7));
                        ((TextView) holder.getView(R.id.tv_coupon_validity)).setTextColor(ResUtil.color(R.color.c7));
                        break;
                }
            }
        };
        return commonAdapter;
    }

    /**
     * The path is fixed, so listId is ignored and the coupons are told apart only by the state
     * parameter.
     */
    @Override
    protected String getUrl(int listId) {
        return "ec/v1/promotion/myCoupons";
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so the response is parsed as a
     * ListResponse of Coupon.
     */
    @Override
    protected Type getClassType() {
        return new TypeToken<ListResponse<Coupon>>() {
        }.getType();
    }

    /**
     * Replaces the base defaults completely and sends every value as a String, unlike the base
     * class's Integer paging values.
     */
    @Override
    protected Map<String, Object> getParams(int pageNo, int pageSize, int listId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("state", String.valueOf(status));
        return map;
    }
}
