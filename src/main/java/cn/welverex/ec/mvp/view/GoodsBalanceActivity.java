/*
 * Runs the order checkout screen: it takes the chosen order lines from the launching intent, asks
 * the order presenter for a price preview, and loads the default delivery address through the
 * address presenter. The preview callback fills the goods list, fees and totals and picks the
 * default coupon, while onCouponSelect can later swap that coupon or drop it. The address comes
 * from the address presenter or the address editor's result. Pay now needs both an address and a
 * loaded preview, then creates the order with the current coupon record id. A successful order
 * removes the items from the cart unless this is a buy-now flow, then opens the order detail.
 */
package cn.welverex.ec.mvp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.FastClickValue;
import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.commom.mvp.presenter.AddressPresenter;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.adapter.BalanceAdapter;
import cn.welverex.ec.di.order.DaggerBalanceComponent;
import cn.welverex.ec.dialog.SelectCouponDialog;
import cn.welverex.ec.entity.Coupon;
import cn.welverex.ec.entity.FullOrderDetail;
import cn.welverex.ec.entity.MyOrderList;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.entity.OrderPreview;
import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.presenter.OrderPresenter;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodsBalanceActivity extends BaseActivity<OrderPresenter> implements OrderContract.View, AddressContract.View, SelectCouponDialog.CouponSelectListener {

    @BindView(R2.id.tool_bar)
    LzmBar mToolBar;
    @BindView(R2.id.lv_goods_list)
    ListView lvGoodsList;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_express_party)
    TextView tvExpressParty;
    @BindView(R2.id.tv_estimated_time)
    TextView tvEstimatedTime;
    @BindView(R2.id.tv_express_time)
    TextView tvExpressTime;
    @BindView(R2.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R2.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R2.id.et_note)
    EditText etNote;
    @BindView(R2.id.tv_concession_price)
    TextView tvConcessionPrice;
    @BindView(R2.id.tv_price_count)
    TextView tvPriceCount;
    @BindView(R2.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R2.id.rl_time_select)
    RelativeLayout rlTimeSelect;
    @BindView(R2.id.rl_address_select)
    RelativeLayout rlAddressSelect;
    @BindView(R2.id.tv_express_f)
    TextView tvExpressFee;
    @BindView(R2.id.tv_backup_tip)
    TextView tv_backup_tip;

    /**
     * Order lines passed in by the launcher; goOrderDetail walks them to clear the cart.
     */
    private List<OrderDetail> mList = new ArrayList<>();
    private BalanceAdapter mBalanceAdapter;

    /**
     * Null until a successful preview arrives; the coupon button and pay now read its coupons,
     * order details and base pay amount.
     */
    private OrderPreview mOrderPreview;
    /**
     * Stays null until an address with a non-empty user name is loaded or one comes back from the
     * editor; pay now refuses to proceed while it is null.
     */
    private AddressInfo mAddressInfo;
    /**
     * Holds the state ViewUtil.isFastClick uses to reject repeated pay-now taps.
     */
    private FastClickValue fastClickValue = new FastClickValue();
    /**
     * Only used as the denominator of the note counter, e.g. "12/60"; nothing here limits input
     * length.
     */
    private final int MAX_BACKUP_TIP = 60;

    private int mOrderId;

    @Inject
    AddressPresenter addressPresenter;
    @BindView(R2.id.tv_no_suitable_coupon)
    TextView tvNoSuitableCoupon;
    @BindView(R2.id.tv_coupon_value)
    TextView tvCouponValue;
    //优惠券记录ID RecordId
    private int mRecordId;
    /**
     * False unless the three-argument lunch passed true; when true, a created order leaves the
     * shopping cart untouched.
     */
    private boolean isBuyNow;

    /**
     * Starts checkout without the buy-now flag, so initViews reads the default false and the cart
     * items are cleared after ordering.
     */
    public static void lunch(Context context, ArrayList<OrderDetail> list) {
        Intent intent = new Intent(context, GoodsBalanceActivity.class);
        intent.putParcelableArrayListExtra("OrderDetails", list);
        context.startActivity(intent);
    }

    /**
     * Same as the other lunch but records whether the lines come from buy-now rather than the
     * cart.
     */
    public static void lunch(Context context, ArrayList<OrderDetail> list, boolean isBuyNow) {
        Intent intent = new Intent(context, GoodsBalanceActivity.class);
        intent.putParcelableArrayListExtra("OrderDetails", list);
        intent.putExtra("isBuyNow", isBuyNow);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void initGoodsItem(List<OrderDetail> list) {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_goods_balance;
    }

    /**
     * Besides styling the toolbar, this starts both network loads: the order preview and the
     * default address.
     */
    @Override
    protected void initViews() {
        ImmersionBar.with(this)
            .titleBar(mToolBar)
            .statusBarColor(R.color.shopping_cart_view_bg)
            .statusBarDarkFont(true)
            .init();

        if (getIntent() != null) {
            // Reads the lines back under the same "OrderDetails" key both lunch overloads write.
            mList = getIntent().getParcelableArrayListExtra("OrderDetails");
            isBuyNow = getIntent().getBooleanExtra("isBuyNow", false);
        }
        UmengEventUtil.onClickAndUserId(this, "product_make_order");
        mToolBar.setPadding(0, 0, 0, 0);
        // The toolbar padding is zeroed and its height forced to the distance_54 dimension after
        // ImmersionBar has applied its title bar handling.
        ViewGroup.LayoutParams params = mToolBar.getLayoutParams();
        params.height = (int) getResources().getDimension(R.dimen.distance_54);
        mToolBar.setLayoutParams(params);

        mBalanceAdapter = new BalanceAdapter(this, false);

        lvGoodsList.setAdapter(mBalanceAdapter);

        if (mPresenter != null) {
            // The preview comes back through onOrderPreview, which fills prices and sets
            // mOrderPreview.
            mPresenter.previewOrder(mList);
        }
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    // With no text the counter reads "0/60"; otherwise it shows the current note
                    // length, e.g. a 5-character note gives "5/60".
                    tv_backup_tip.setText(String.format("%s/%d", 0, MAX_BACKUP_TIP));
                } else {
                    tv_backup_tip.setText(String.format("%s/%d", etNote.getText().toString().length(), MAX_BACKUP_TIP));
                }
            }
        });
        // addressPresenter is set during setupActivityComponent's injection; the answer arrives in
        // onAddressInfo.
        addressPresenter.getAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 273: request code used when opening the address editor
        if (requestCode == 273 && resultCode == Activity.RESULT_OK && data != null) {
            AddressInfo mAddress = (AddressInfo) data.getSerializableExtra("address");
            Gson gson = new Gson();

            // Serialising to JSON and parsing back gives a fresh AddressInfo built by Gson, which
            // then becomes the address used for the order.
            mAddressInfo = gson.fromJson(gson.toJson(mAddress), AddressInfo.class);

            tvAddress.setText(mAddressInfo.getAddress());
            tvPhone.setText(mAddressInfo.getUserTel());
            tvReceiverName.setText(mAddressInfo.getUserName());
        }
    }

    @OnClick({R2.id.tv_pay_now, R2.id.rl_address_select, R2.id.tv_coupon_key})
    protected void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_pay_now) {
            if (mAddressInfo == null) {
                TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), "请选择收货地址");
            } else {
                // Quick repeat taps are dropped here, before the button is disabled.
                if (ViewUtil.isFastClick(fastClickValue)) {
                    return;
                }
                String mMemo = etNote.getText().toString();
                // Kept disabled until onOrderCreated re-enables it, so only one create request is
                // in flight at a time.
                tvPayNow.setEnabled(false);
                // mRecordId is 0 when no coupon is in use; the lines sent are those from the
                // preview, not mList.
                mPresenter.createOrder(mMemo,
                        mAddressInfo.getUserName(),
                        mAddressInfo.getUserTel(),
                        mAddressInfo.getAddress(),
                        mRecordId,
                        mOrderPreview.getOrderDetails());
            }

        } else if (id == R.id.rl_address_select) {
            // Opens the address editor with the current address as JSON; its result is handled in
            // onActivityResult under code 273.
            ARouter.getInstance()
                    .build("/address/EditAddressActivity")
                    .withString("address", new Gson().toJson(mAddressInfo))
                    .navigation(this, 273);

        } else if (id == R.id.tv_coupon_key) {
            //选择优惠券
            if (null != mOrderPreview) {
                // Before the preview loads this branch is skipped silently; a null or empty coupon
                // list only shows a toast.
                if (mOrderPreview.getCoupons() == null || mOrderPreview.getCoupons().isEmpty()) {
                    TipManager.showToast(this, "没有优惠可用");
                } else {
                    SelectCouponDialog selectCouponDialog = new SelectCouponDialog(this,mOrderPreview.getCoupons());
                    selectCouponDialog.setListener(this);
                    selectCouponDialog.show();
                }
            }
        }
    }

    @Override
    public void onAddressInfo(boolean success, AddressInfo data, String message) {
        if (success) {
            if (!TextUtils.isEmpty(data.getUserName())) {
                mAddressInfo = data;
            }
            tvAddress.setText(data.getAddress());
            tvPhone.setText(data.getUserTel());
            tvReceiverName.setText(data.getUserName());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onOrderPreview(boolean success, OrderPreview orderPreview, String message) {
        if (success) {
            mBalanceAdapter.setData(orderPreview.getOrderDetails());
            tvExpressFee.setText("¥" + StringUtil.toYuan(orderPreview.getDeliveryFee()));
            ViewUtil.showYuan(tvConcessionPrice, orderPreview.getDiscountAmount());

            mOrderPreview = orderPreview;
            tvPayNow.setEnabled(true);
            tvShopName.setText(orderPreview.getShopName());

            //展示默认优惠券部分信息
            if (null != mOrderPreview.getDefaultCoupon()){
                tvNoSuitableCoupon.setVisibility(View.GONE);
                tvCouponValue.setVisibility(View.VISIBLE);
                // The default coupon's record id becomes the one sent with createOrder unless the
                // user picks another.
                ViewUtil.showYuan(tvCouponValue, "-￥", mOrderPreview.getDefaultCoupon().getOrderDiscount());
                mRecordId = mOrderPreview.getDefaultCoupon().getRecordId();
                //显示优惠后的价格
                SpannableString spDefaultPrice = new SpannableString("¥" + StringUtil.toYuan(mOrderPreview.getDefaultCoupon().getPayAmount()));
                // Only the first character, the "¥" sign, gets the 30 px absolute size; the digits
                // keep the TextView's size.
                spDefaultPrice.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPriceCount.setText(spDefaultPrice);
                tvPriceTotal.setText(spDefaultPrice);
                // Overwrites the discount set earlier from the preview with the coupon's total
                // discount.
                ViewUtil.showYuan(tvConcessionPrice, mOrderPreview.getDefaultCoupon().getTotalDiscount());
            } else {
                //不展示优惠券部分信息
                tvNoSuitableCoupon.setVisibility(View.VISIBLE);
                tvCouponValue.setVisibility(View.GONE);
                SpannableString spDefaultPrice = new SpannableString("¥" + StringUtil.toYuan(orderPreview.getPayAmount()));
                spDefaultPrice.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //实际应付款
                tvPriceCount.setText(spDefaultPrice);
                //消费总金额
                tvPriceTotal.setText(spDefaultPrice);
            }

        } else {
            // A failed preview shows the message and the dialog button closes the screen; pay now
            // is disabled meanwhile.
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), message, (dialog, which) -> finish());
            tvPayNow.setEnabled(false);
        }
    }

    @Override
    public void onBuildingInfo(boolean success, List<BuildingInfo> data, String message) {

    }

    @Override
    public void onAddressSaved(boolean success, String message) {

    }

    @Override
    public void onOrderCreated(boolean success, int orderId, String message) {
        tvPayNow.setEnabled(true);
        if (success) {
            mOrderId = orderId;
            goOrderDetail();
        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), message);
        }
    }

    @Override
    public void onOrderList(boolean success, MyOrderList orders, String message) {

    }

    @Override
    public void onOrderDetail(boolean success, FullOrderDetail detail, String message) {

    }

    @Override
    public void onOrderUpdated(boolean success, int orderID, String message) {

    }

    @Override
    public void onPrePayOrder(boolean success, PayParameters order, int type, String message) {

    }

    @Override
    public void onRequesting() {

    }

    private void goOrderDetail() {
        // Buy-now lines never came from the cart, so only cart checkouts remove each goods id and
        // sku id pair.
        if (!isBuyNow) {
            for (OrderDetail detail : mList) {
                ShopCartManager.removeShopCartItem(detail.getGoodsId(), detail.getSkuId());
            }
        }
        OrderDetailActivity.lunch(this, mOrderId,true);
        // Finishing keeps back navigation from returning to a checkout whose order already exists.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Registers this activity as both the order view and the address view, then injects the
        // presenters, which is what sets addressPresenter before initViews uses it.
        DaggerBalanceComponent.builder().appComponent(appComponent)
                .view(this)
                .addressView(this)
                .build().inject(this);
    }

    @Override
    public void onCouponSelect(Coupon coupon) {
        if (null != coupon) {
            tvNoSuitableCoupon.setVisibility(View.GONE);
            tvCouponValue.setVisibility(View.VISIBLE);
            mRecordId = coupon.getRecordId();
            ViewUtil.showYuan(tvCouponValue, "-￥", coupon.getOrderDiscount());
            //显示优惠后的价格
            SpannableString spDefaultPrice = new SpannableString("¥" + StringUtil.toYuan(coupon.getPayAmount()));
            spDefaultPrice.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPriceCount.setText(spDefaultPrice);
            tvPriceTotal.setText(spDefaultPrice);

            ViewUtil.showYuan(tvConcessionPrice, coupon.getTotalDiscount());
        } else {
            // Replaces the label text with the do-not-use-coupon string, so after this the label
            // no longer shows its layout text.
            tvNoSuitableCoupon.setText(getString(R.string.do_not_use_coupon));
            tvNoSuitableCoupon.setVisibility(View.VISIBLE);
            tvCouponValue.setVisibility(View.GONE);
            //记录id为0 表示没有使用优惠券
            mRecordId = 0;
            SpannableString spDefaultPrice = new SpannableString("¥" + StringUtil.toYuan(mOrderPreview.getPayAmount()));
            spDefaultPrice.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //实际应付款
            tvPriceCount.setText(spDefaultPrice);
            //消费总金额
            tvPriceTotal.setText(spDefaultPrice);

            ViewUtil.showYuan(tvConcessionPrice, mOrderPreview.getDiscountAmount());
        }

    }
}
