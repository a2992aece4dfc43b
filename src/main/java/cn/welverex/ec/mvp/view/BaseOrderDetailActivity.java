/*
 * Shows one order's details and drives what the user can do with it. initViews reads the order id
 * from the launching intent and asks the presenter for the order. The presenter answers through
 * the OrderContract.View callbacks, and bindData fills every view and picks the action buttons
 * from the order status. Pay, cancel and confirm-receipt go back through the presenter: cancel and
 * receipt results refetch the order, WeChat results arrive over EventBus, and Alipay results come
 * from a background PayTask. A Timer held in payTimer and payTimerTask counts down the payment
 * window for unpaid orders; it is cancelled before each rebind and on destroy.
 */
package cn.welverex.ec.mvp.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.FastClickValue;
import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.event.WeChatPayMsg;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.CallDialog;
import cn.welverex.commom.ui.dialog.PayDialog;
import cn.welverex.commom.util.AppUtils;
import cn.welverex.commom.util.ConfigUtil;
import cn.welverex.commom.util.PayHelper;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.util.WeChatPayUtil;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.adapter.BalanceAdapter;
import cn.welverex.ec.di.order.DaggerOrderComponent;
import cn.welverex.ec.dialog.OrderProgressDialog;
import cn.welverex.ec.entity.FullOrderDetail;
import cn.welverex.ec.entity.MyOrderList;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.entity.OrderPreview;
import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.presenter.OrderPresenter;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseOrderDetailActivity extends BaseActivity<OrderPresenter> implements OrderContract.View, AdapterView.OnItemClickListener {
    @BindView(R2.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R2.id.slOrderStatus)
    StatusLayout slOrderStatus;
    @BindView(R2.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R2.id.lvGoodsList)
    ListView lvGoodsList;
    @BindView(R2.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_ordeNo)
    TextView tvOrdeNo;
    @BindView(R2.id.tv_copy)
    TextView tvCopy;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.tv_pay)
    TextView tvPay;
    @BindView(R2.id.cancel_order)
    TextView tvCancel;
    @BindView(R2.id.tv_connect)
    TextView tvConnect;
    @BindView(R2.id.tv_receive)
    TextView tvReceive;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(2131428007)
    TextView tvTimeLeft;
    @BindView(R2.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R2.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R2.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    @BindView(R2.id.ll_time_count)
    LinearLayout llTimeCount;
    @BindView(R2.id.tv_expres_sn)
    TextView tv_express_sn;
    @BindView(R2.id.tv_coupon_desc)
    TextView tvCouponDesc;
    @BindView(R2.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R2.id.tv_express_company)
    TextView tv_express_company;
    @BindView(R2.id.ll_express)
    View ll_express;
    @BindView(R2.id.vi_coupon)
    View vi_coupon;
    @BindView(R2.id.vi_coupon_line)
    View vi_coupon_line;
    @BindView(R2.id.rl_shop)
    RelativeLayout rlShop;
    private BalanceAdapter balanceAdapter;
    /**
     * Order id from the intent extra, or -1 when the extra is absent. It is reused for the get,
     * pay and update presenter calls and for the progress dialog.
     */
    private int orderId;
    /**
     * Last order passed to bindData; it is null until the first successful load, which is why the
     * copy and shop clicks check it first.
     */
    FullOrderDetail fullOrderDetail;
    private PayDialog payDialog;
    private ClipboardManager clipboardManager;
    /**
     * When true, bindData opens the pay dialog once after binding and then clears the flag, so
     * rebinds after cancel, receipt or payment don't reopen it.
     */
    private boolean isLunchPay = false;

    private Gson gson = new Gson();

    /**
     * Puts the order id and auto-pay flag under the same extra keys that initViews reads back,
     * then starts the activity from the caller's context.
     */
    public static void lunch(Context context, int orderId, boolean isLunchPay) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isLunchPay", isLunchPay);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_order_detail);
        titleBar.setRightIcon(R.mipmap.ec_order_icon_phone);
        ImmersionBar.with(this)
                .titleBar(titleBar.getResId())
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Without an intent no order request is made, so the status layout stays in the state set
        // up below.
        if (intent != null) {
            orderId = intent.getIntExtra("orderId", -1);
            isLunchPay = intent.getBooleanExtra("isLunchPay", false);
            mPresenter.getOrder(orderId);
        }
        balanceAdapter = new BalanceAdapter(this, true);
        lvGoodsList.setAdapter(balanceAdapter);
        lvGoodsList.setOnItemClickListener(this);
        // Maps each StatusLayout state to a child view; bindData and onOrderDetail later switch
        // between the content and error views.
        slOrderStatus.setContentViewResId(R.id.rl_content)
                .setEmptyViewResId(R.id.rl_no_data)
                .setLoadingViewResId(R.id.rl_loading)
                .setErrorViewResId(R.id.rl_load_failure)
                .initWithState(4);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        payDialog = new PayDialog(this, "ec");
        // Each choice in the pay dialog sends the order id and the chosen pay type to the
        // presenter, whose answer comes back through onPrePayOrder.
        payDialog.setItemSelectedListener(payType -> mPresenter.payOrder(orderId, payType));
    }

    @OnClick({R2.id.iv_right, R2.id.ll_enter, R2.id.tv_copy, R2.id.tv_pay, R2.id.cancel_order, R2.id.tv_connect, R2.id.tv_receive, R2.id.rl_shop, R2.id.tv_express_copy})
    public void click(View view) {
        if (view.getId() == R.id.iv_right) {
            CallDialog callDialog = new CallDialog(this);
            callDialog.setItemSelectedListener(p -> {
                // In the call dialog, choice 10 dials a number taken from app config and choice 20
                // dials the order's contact.
                if (p == 10) {
                    TipManager.callPhone(this, ConfigUtil.getConfig(2, true));
                } else if (p == 20) {
                    TipManager.callPhone(this, fullOrderDetail.getContact());
                }
            });
            callDialog.show();
        } else if (view.getId() == R.id.ll_enter) {
            OrderProgressDialog orderProgressDialog = new OrderProgressDialog(this, orderId);
            orderProgressDialog.show();
            orderProgressDialog.setClickCancelListener(orderProgressDialog::dismiss);
        } else if (view.getId() == R.id.tv_copy) {
            if (fullOrderDetail != null) {
                ClipData packageNameMsg = ClipData.newPlainText("", fullOrderDetail.getOrderSn());
                clipboardManager.setPrimaryClip(packageNameMsg);
                TipManager.showToast(this, "订单号复制成功");
            }
        } else if (view.getId() == R.id.tv_pay) {
            // Rapid repeat taps are dropped, so the pay dialog is not opened again by a double
            // tap.
            if (ViewUtil.isFastClick(fastClickValue)) {
                return;
            }
            payDialog.show();
        } else if (view.getId() == R.id.tv_express_copy) {
            copyExpressOrderNo();
            TipManager.showToast(this, "快递单号已复制");
        } else if (view.getId() == R.id.cancel_order) {
            // Confirming sends update type 1, which onOrderUpdated reports as a cancel before
            // refetching.
            TipManager.showDialog(this,
                    ResUtil.str(R.string.dialog_tip_title),
                    "确定取消订单吗？",
                    (dialog, which) -> mPresenter.updateOrder(orderId, 1),
                    (dialog, which) -> {
                    });
        } else if (view.getId() == R.id.tv_connect) {
            TipManager.callPhone(this, fullOrderDetail.getContact());
        } else if (view.getId() == R.id.tv_receive) {
            // Confirming sends update type 2, which onOrderUpdated reports as a receipt before
            // refetching.
            TipManager.showDialog(this,
                    ResUtil.str(R.string.dialog_tip_title),
                    "确认收货吗？",
                    (dialog, which) -> mPresenter.updateOrder(orderId, 2),
                    (dialog, which) -> {
                    });
        } else if (view.getId() == R.id.rl_shop) {
            if (fullOrderDetail != null) {
                // Type 1 orders open the hall shop page and type 2 the mall shop page; any other
                // type does nothing.
                if (fullOrderDetail.getType() == 1) {
                    ShopHallDetailActivity.lunch(this, Integer.MIN_VALUE, fullOrderDetail.getShopId());
                } else if (fullOrderDetail.getType() == 2) {
                    ShopMallDetailActivity.lunch(this, Integer.MIN_VALUE, fullOrderDetail.getShopId());
                }
            }
        }
    }

    @Override
    public void onRequesting() {
    }

    @Override
    public void onOrderDetail(boolean success, FullOrderDetail fullOrderDetail, String errMsg) {
        if (success) {
            if (fullOrderDetail == null) {
                return;
            }
            bindData(fullOrderDetail);
        } else {
            slOrderStatus.setState(StatusLayout.STATE_ERROR);
        }

    }


    /**
     * Stores the order, shows the content view and copies each field into its view. It runs after
     * every load and after a local payment success, so every step must give the same result when
     * repeated.
     */
    protected void bindData(FullOrderDetail fullOrderDetail) {
        this.fullOrderDetail = fullOrderDetail;
        slOrderStatus.setState(StatusLayout.STATE_CONTENT);
        tvShopName.setText(fullOrderDetail.getShopName());
        balanceAdapter.setData(fullOrderDetail.getOrderDetails());
        ViewUtil.showYuan(tvExpressFee, fullOrderDetail.getDeliveryFee());
        ViewUtil.showYuan(tvPrice, "￥", fullOrderDetail.getPayAmount());
        tvOrdeNo.setText(fullOrderDetail.getOrderSn());
        tvLocation.setText(fullOrderDetail.getReceiverAddress());
        tvReceiver.setText(fullOrderDetail.getReceiverName());
        tvUserPhone.setText(fullOrderDetail.getReceiverContact());
        ViewUtil.setTextDate(tvOrderTime, fullOrderDetail.getOrderTime());
        tvRemark.setText(fullOrderDetail.getCustomerRemark());
        tv_express_sn.setText(fullOrderDetail.getExpressOrderSn());
        tv_express_company.setText(fullOrderDetail.getExpressCompanyName());
        // The express row shows only when there is an express number, and the coupon rows only
        // when the discount is above zero.
        ViewUtil.showView(ll_express, !TextUtils.isEmpty(fullOrderDetail.getExpressOrderSn()));
        tvCouponDesc.setText(fullOrderDetail.getCouponDes());
        ViewUtil.showView(vi_coupon, fullOrderDetail.getOrderDiscount() > 0);
        ViewUtil.showView(vi_coupon_line, fullOrderDetail.getOrderDiscount() > 0);
        ViewUtil.showYuan(tvCouponValue, "-￥", fullOrderDetail.getOrderDiscount());
        // Status picks the buttons: 1 (awaiting payment) shows pay and cancel, 2 shows contact and
        // cancel, 4 shows receive, and 3, 5 and 6 show contact only. INVISIBLE keeps each button's
        // layout space. Any other status leaves the buttons as they were.
        switch (fullOrderDetail.getOrderStatus()) {
            case 1:
                tvOrderStatus.setText("待付款");
                tvPay.setVisibility(View.VISIBLE);
                tvConnect.setVisibility(View.INVISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvReceive.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvOrderStatus.setText("待商家接单");
                tvStatus.setText("商家正在接单中");
                tvPay.setVisibility(View.INVISIBLE);
                tvConnect.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvReceive.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvOrderStatus.setText("商家已接单");
                tvStatus.setText("商品正在制作中...");
                tvPay.setVisibility(View.INVISIBLE);
                tvConnect.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.INVISIBLE);
                tvReceive.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tvOrderStatus.setText("待收货");
                tvStatus.setText("正在配送中，收货后请您确认签收");
                tvPay.setVisibility(View.INVISIBLE);
                tvConnect.setVisibility(View.INVISIBLE);
                tvCancel.setVisibility(View.INVISIBLE);
                tvReceive.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvOrderStatus.setText("已完成");
                tvStatus.setText("订单已完成");
                tvPay.setVisibility(View.INVISIBLE);
                tvConnect.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.INVISIBLE);
                tvReceive.setVisibility(View.INVISIBLE);
                break;
            case 6:
                tvOrderStatus.setText("订单已取消");
                tvStatus.setText("订单已取消");
                tvPay.setVisibility(View.INVISIBLE);
                tvConnect.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.INVISIBLE);
                tvReceive.setVisibility(View.INVISIBLE);
                // For a cancelled order, the merchant's rejection remark replaces the generic
                // status text when there is one.
                if (!TextUtils.isEmpty(this.fullOrderDetail.getMerchantRejectRemark())) {
                    tvStatus.setText(this.fullOrderDetail.getMerchantRejectRemark());
                }
                break;
        }
        // This runs after the status switch because initTimer reads the status to choose between
        // the countdown and the status text.
        initTimer();

        if (isLunchPay) {
            isLunchPay = false;
            payDialog.show();
        }
    }

    @Override
    public void onOrderUpdated(boolean success, int updateType, String errMsg) {
        slOrderStatus.setState(StatusLayout.STATE_CONTENT);
        if (success) {
            if (updateType == 1) {
                TipManager.statusToast(this, true, "取消成功");
                mPresenter.getOrder(orderId);
            } else if (updateType == 2) {
                TipManager.statusToast(this, true, "收货成功");
                mPresenter.getOrder(orderId);
            }
        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), errMsg);
        }
    }

    @Override
    public void onOrderList(boolean success, MyOrderList myOrderList, String errMsg) {

    }

    @Override
    public void onOrderCreated(boolean success, int orderId, String errMsg) {

    }

    @Override
    public void onOrderPreview(boolean success, OrderPreview orderPreview, String errMsg) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onPrePayOrder(boolean success, PayParameters payParameters, int payType, String errMsg) {
        if (success) {
            if (payType == 10) {
                // WeChat pay starts only when its app package is installed; otherwise a dialog
                // explains why it can't.
                if (AppUtils.isPkgInstall(this, "com.tencent.mm")) {
                    //启动微信支付页面
                    Utils.navigation(this, "/common/WxPay");
                    PayHelper.getWxPayAPI(this).sendReq(WeChatPayUtil.buildReq(payParameters));
                } else {
                    TipManager.showDialog(this,
                            ResUtil.str(R.string.dialog_tip_title),
                            ResUtil.str(R.string.we_chat_not_install));
                }
            } else if (payType == 20) {
                // payV2 blocks until the user finishes paying, so it runs on the io scheduler and
                // the result map is handled on the main thread.
                Observable.fromCallable(() -> {
                    PayTask alipay = new PayTask(this);
                    return alipay.payV2(payParameters.getSign(), true);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(payResult -> {
                            String resultStatus = payResult.get("resultStatus");
                            switch (resultStatus) {
                                // Status 9000 counts as paid: the order moves to status 2 locally
                                // and is rebound, which hides the pay button and, since status is
                                // no longer 1, stops the countdown. 6001 shows failure, 6002, 4000
                                // and 5000 show cancel, 8000 shows processing, and anything else
                                // shows unknown.
                                case "9000":
                                    fullOrderDetail.setOrderStatus(2);
                                    bindData(fullOrderDetail);
                                    TipManager.payResultToast(this, true, ResUtil.str(R.string.pay_success));
                                    break;
                                case "6001":
                                    TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_failed));
                                    break;
                                case "6002":
                                case "4000":
                                case "5000":
                                    TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_cancel));
                                    break;
                                case "8000":
                                    TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_handling));
                                    break;
                                default:
                                    TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_unknown));
                                    break;
                            }
                            refreshOrder();
                        }, throwable -> TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_unknown)));
            }
        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), errMsg);
        }
    }

    private void refreshOrder() {
    }

    private void updatePayStatus() {
        if (!isFinishing()) {
            tvOrderStatus.setText("商家已接单");
            tvStatus.setText("商品正在制作中...");
            tvPay.setVisibility(View.INVISIBLE);
            tvConnect.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.INVISIBLE);
            tvReceive.setVisibility(View.INVISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatPayMsg wxMsg) {
        switch (wxMsg.getErrCode()) {
            case 0:
                //支付成功
                TipManager.payResultToast(this, true, ResUtil.str(R.string.pay_success));
                fullOrderDetail.setOrderStatus(2);
                bindData(fullOrderDetail);
                break;
            case -1:
                //支付失败
                TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_failed));
                break;
            case -2:
                //支付取消
                TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_cancel));
                break;
            default:
                break;
        }
        refreshOrder();
    }

    private TimerTask payTimerTask;
    private Timer payTimer;

    private void initTimer() {
        // Any running countdown is stopped first, so repeated binds never leave two timers writing
        // to the same label.
        cancelTimer();
        // Only orders awaiting payment (status 1) show the countdown block in place of the status
        // text.
        if (fullOrderDetail != null && fullOrderDetail.getOrderStatus() == 1) {
            llTimeCount.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            // Multiplies the timeout by 1000 to put it on the same millisecond scale as the server
            // and order times.
            final long payTimeout = fullOrderDetail.getPayTimeout() * 1000;
            // The counter restarts at each bind. Each tick adds one second to the server time, so
            // the countdown follows the server clock rather than the device clock.
            counter = 0;
            payTimer = new Timer();
            payTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the view update is posted to
                    // the UI thread and skipped once the activity is finishing.
                    runOnUiThread(() -> {
                        if (fullOrderDetail != null) {
                            if (isFinishing()) {
                                return;
                            }
                            // Example: a 900 s timeout with the server time 60000 ms after the
                            // order time gives 840000 ms on tick 0. The mm:ss format shows that as
                            // 14:00 in a time zone with a whole-hour offset, and the next tick
                            // shows 13:59.
                            long timeLeft = payTimeout - (fullOrderDetail.getServerTime() + counter * 1000 - fullOrderDetail.getOrderTime());
                            // Once no time is left, the counter stops and the label keeps its last
                            // value, while the timer keeps firing until it is cancelled.
                            if (timeLeft > 0) {
                                tvTimeLeft.setText(format.format(new Date(timeLeft)));
                                counter++;
                            }
                        }
                    });
                }
            };
            // The first tick runs at once, then every 1000 ms.
            payTimer.schedule(payTimerTask, 0, 1000);
        } else {
            llTimeCount.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing for fields that are already null. It nulls both fields so that initTimer starts
     * from a clean state.
     */
    private void cancelTimer() {
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
        if (payTimerTask != null) {
            payTimerTask.cancel();
            payTimerTask = null;
        }
    }


    private void copyExpressOrderNo() {
        // Copies the express number as currently displayed, which is the value bindData last set.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", tv_express_sn.getText());
        cm.setPrimaryClip(mClipData);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops the countdown before the activity is destroyed, so the timer thread no longer
        // posts updates to it.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Passed to ViewUtil.isFastClick to hold the timing state for the pay button's repeat-tap
     * check.
     */
    private FastClickValue fastClickValue = new FastClickValue();
    /**
     * Ticks since the last initTimer; the countdown task reads it and then advances it.
     */
    long counter = 0;
    /**
     * Only minutes and seconds of the remaining time are formatted.
     */
    SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderDetail orderDetail = fullOrderDetail.getOrderDetails().get(position);
        if (fullOrderDetail.getType() == 1) {
            //跳转到单品界面
            GoodsItemDetailActivity.lunchForResult(this, orderDetail.getGoodsId(), orderDetail.getCoverImg(), fullOrderDetail.getShopId(), 1092);
        } else {
            //跳转到商城单品界面
            GoodsItemDetailActivity.lunchForResult(this, orderDetail.getGoodsId(), orderDetail.getCoverImg(), fullOrderDetail.getShopId(), 819);
        }
    }
}
