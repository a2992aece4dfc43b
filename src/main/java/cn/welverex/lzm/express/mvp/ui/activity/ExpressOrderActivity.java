/*
 * Shows the detail of one express order and lets the user cancel it, confirm shipping or pay for
 * it. initViews sets up a pull-to-refresh layout and a tracking list, then triggers a refresh that
 * asks the presenter for the detail by order id. onDetail stores the result and redraws through
 * bindCommonData and then showView, in that order. Button clicks go to the presenter, which
 * answers through onPay, onCancelOrder and onConfirmOrder; each action button is disabled while
 * its request runs and re-enabled on failure. A successful payment request hands the returned
 * string to the Alipay SDK on a background thread, and the detail is reloaded two seconds after
 * the result.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.adapter.CommonAdapter;
import cn.welverex.basebiz.adapter.ViewHolder;
import cn.welverex.commom.imgaEngine.config.CommonImageConfigImpl;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.ConfigUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.NoScrollListview;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.R2;
import cn.welverex.lzm.express.di.component.DaggerExpressOrderComponent;
import cn.welverex.lzm.express.mvp.contract.ExpressOrderContact;
import cn.welverex.lzm.express.mvp.model.entity.ActionsBean;
import cn.welverex.lzm.express.mvp.model.entity.ExpressOrderDetail;
import cn.welverex.lzm.express.mvp.presenter.ExpressOrderPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@Route(path = "/express/ExpressOrderActivity")
public class ExpressOrderActivity extends BaseActivity<ExpressOrderPresenter> implements OnRefreshListener, ExpressOrderContact.View {

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.iv_status)
    ImageView ivStatus;
    @BindView(R2.id.tv_status_desc)
    TextView tvStatusDesc;

    @BindView(R2.id.ll_order_no)
    LinearLayout llOrderNo;
    @BindView(R2.id.iv_company)
    ImageView ivCompany;
    @BindView(R2.id.tv_company)
    TextView tvCompany;
    @BindView(R2.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R2.id.tv_sender)
    TextView tvSender;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R2.id.tv_recipient_address)
    TextView tvRecipientAddress;
    @BindView(R2.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R2.id.tv_express_type)
    TextView tvExpressType;
    @BindView(R2.id.tv_order_remark)
    TextView tvOrderRemark;

    @BindView(R2.id.tv_pay_time_tip)
    TextView tv_pay_time_tip;

    @BindView(R2.id.tv_express_pay_type)
    TextView tv_express_pay_type;

    @BindView(R2.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R2.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R2.id.vi_pay_time)
    View viPayTime;
    @BindView(R2.id.vi_pay_amount)
    View viPayAmount;

    @BindView(R2.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R2.id.tv_evaluate_tip)
    TextView tvEvaluateTip;
    @BindView(R2.id.tv_cost)
    TextView tvCost;

    @BindView(R2.id.lv_route)
    NoScrollListview lvRoute;

    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R2.id.vi_bottom)
    View viBottom;
    @BindView(R2.id.btn_cancel)
    TextView tvCancel;

    private ImageLoader mImageLoader;

    /**
     * Status title for each status value 1 to 4, read at status - 1.
     */
    private final String[] orderStatus = new String[]{"待取件", "已发出", "已签收", "已取消"};
    /**
     * Five descriptions that showView reads at index status, so statuses 1 to 4 map to entries 1
     * to 4. Entry 0 is used only for status 1 while no pay amount is set.
     */
    private final String[] orderStatusDesc = new String[]{
            "快递员正在赶往路上，预计2小时内到达",
            "快递员已经核实您的运费",
            "您的快递已发出，有疑问请联系客服",
            "您的快递已签收，欢迎下次光临",
            "如果您有什么不满意的地方，欢迎投诉建议"};
    /**
     * Status icons, indexed like orderStatus at status - 1.
     */
    private final int[] orderStatusIcon = new int[]{R.mipmap.express_track_unprocessed_icon, R.mipmap.express_track_undelivered_icon
            , R.mipmap.express_track_success_icon, R.mipmap.express_track_cancel_icon};
    /**
     * Order id from the launching intent, or -1 when the extra is absent. Every presenter request
     * uses it.
     */
    private int orderId;
    /**
     * Last detail received in onDetail. It is null until the first successful load.
     */
    private ExpressOrderDetail orderDetail;
    private CommonAdapter<ActionsBean> routerAdapter;

    /**
     * Starts the screen for the order whose id is stored under the "orderId" extra, which
     * initViews reads.
     */
    public static void lunch(Activity activity, int orderId) {
        Intent intent = new Intent(activity, ExpressOrderActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Also styles the status bar against the same title bar resource id that the returned TitleBar
     * uses.
     */
    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_express_order_detail);
        titleBar.setRightText(R.string.menu_express_detail_right);

        ImmersionBar.with(this).titleBar(titleBar.getResId()).statusBarColor(R.color.c11).statusBarDarkFont(true)
                .init();

        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_base_express_order;
    }

    @Override
    protected void initViews() {
        orderId = getIntent().getIntExtra("orderId", -1);
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(new LzmRefreshHeader(this));
        refreshLayout.setHeaderHeight(100);

        // The tracking rows start empty and are filled by bindCommonData.
        routerAdapter = new CommonAdapter<ActionsBean>(this, new ArrayList<>(), R.layout.item_order_router) {
            @Override
            public void convert(ViewHolder holder, ActionsBean actionsBean) {
                holder.setText(R.id.tv_router_date, actionsBean.getOccurTime());
                holder.setText(R.id.tv_router_desc, actionsBean.getActionDesc());

                // Each row hides the line segment that would stick out past the ends of the list.
                // A single row hides both segments, the first row hides its top and the last row
                // its bottom; with three rows, row 0 shows only its bottom, row 1 both, and row 2
                // only its top.
                if (routerAdapter.getCount() <= 1) {
                    holder.getView(R.id.vi_router_divider_top).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.vi_router_divider_bottom).setVisibility(View.INVISIBLE);
                } else if (holder.getPosition() == 0) {
                    holder.getView(R.id.vi_router_divider_top).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.vi_router_divider_bottom).setVisibility(View.VISIBLE);
                } else if (holder.getPosition() == routerAdapter.getCount() - 1) {
                    holder.getView(R.id.vi_router_divider_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.vi_router_divider_bottom).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.vi_router_divider_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.vi_router_divider_bottom).setVisibility(View.VISIBLE);
                }

            }
        };
        lvRoute.setAdapter(routerAdapter);

        // Starts a refresh after 400 ms, which calls onRefresh and so loads the detail. The header
        // stays until onDetail or onDetailErr finishes it.
        refreshLayout.autoRefresh(400);
    }

    @OnClick({R2.id.btn_cancel, R2.id.btn_confirm, R2.id.tv_right, R2.id.tv_copy
    })
    public void OnClick(View view) {
        int id = view.getId();
        // Cancel asks first. Only a confirm in the dialog disables the button and sends
        // updateOrder with 1; onCancelOrder enables the button again.
        if (id == R.id.btn_cancel) {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), "确定取消订单吗？", (dialog, which) -> {
                tvCancel.setEnabled(false);
                mPresenter.updateOrder(orderId, 1);
            });
        } else if (id == R.id.btn_confirm) {
            // Disabled here so the request is not sent twice. onPay or onConfirmOrder re-enable it
            // on failure, and so does the payment result. isPayNow reads orderDetail, so this
            // relies on a loaded detail.
            btnConfirm.setEnabled(false);
            // Pay-now orders go through payment. Other orders are confirmed directly with
            // updateOrder and 3.
            if (orderDetail.isPayNow()) {
                mPresenter.payOrder(orderId);
            } else {
                mPresenter.updateOrder(orderId, 3);
            }
        } else if (id == R.id.tv_right) {
            TipManager.callPhone(this, ConfigUtil.getConfig(3, true));
        } else if (id == R.id.tv_copy) {
            // Copies whatever text tvOrderNo currently shows.
            copyOrderNo();
            TipManager.showToast(this, "单号已复制");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getOrderDetail(orderId);
    }

    /**
     * On success, msg is the payment string for the Alipay SDK rather than a message for the user.
     */
    @Override
    public void onPay(boolean success, String msg) {
        if (success) {
            // 单独处理支付宝的回调
            aliPay(msg);
        } else {
            btnConfirm.setEnabled(true);
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    @Override
    public void onCancelOrder(boolean success, String msg) {
        // Re-enabled whatever the outcome, so the user can retry after a failure.
        tvCancel.setEnabled(true);
        if (success) {
            // The tag matches the subscriber in ExpressListActivity, which then switches its list
            // to the fourth tab.
            EventBus.getDefault().post(new Object(), "app/express/ExpressListActivitycancel");
            TipManager.showToast(this, getString(R.string.express_order_cancel));
            // Reloads the detail so the status shown reflects the cancellation.
            onRefresh(refreshLayout);
        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    @Override
    public void onConfirmOrder(boolean success, String msg) {
        // On success the confirm button stays disabled; only the message is shown.
        if (!success) {
            btnConfirm.setEnabled(true);
        }
        TipManager.showToast(this, msg);
    }

    @Override
    public void onDetail(ExpressOrderDetail getOrderDetail) {
        // Ends the pull-to-refresh first, then binds. bindCommonData must run before showView,
        // because showView overrides the tracking list visibility that bindCommonData sets.
        refreshLayout.finishRefresh();
        orderDetail = getOrderDetail;
        bindCommonData();
        showView();
    }

    @Override
    public void onDetailErr(String msg) {
        TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        refreshLayout.finishRefresh();
    }

    /**
     * 绑定通用数据
     */
    private void bindCommonData() {
        // A null detail leaves the views unchanged.
        if (orderDetail == null) {
            return;
        }
        // 基础信息绑定
        tvCompany.setText(orderDetail.getExpressCompanyName());
        mImageLoader.loadImage(this, CommonImageConfigImpl.builder().url(orderDetail.getExpressCompanyLogo()).imageView(ivCompany).build());
        tvOrderNo.setText(orderDetail.getExpressOrderSn());
        tvSender.setText(String.format("%s  %s", orderDetail.getSenderName(), orderDetail.getSenderContact()));
        tvAddress.setText(orderDetail.getSenderAddress());
        tvRecipient.setText(String.format("%s  %s", orderDetail.getReceiverName(), orderDetail.getReceiverContact()));
        tvRecipientAddress.setText(orderDetail.getReceiverAddress());
        tvOrderTime.setText(TimeUtil.formatDate(orderDetail.getOrderTime(), "yyyy-MM-dd HH:mm:ss"));
        tvExpressType.setText(orderDetail.getItemType());
        tvOrderRemark.setText(orderDetail.getRemark());

        tvPayTime.setText(TimeUtil.formatDate(orderDetail.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
        // Amounts are in hundredths and shown with two decimals; for example, 1250 becomes
        // "12.50".
        tvEvaluate.setText(String.format("运费预估：%.2f元", orderDetail.getAnticipatedPrice() / 100D));

        // Without a pay amount, the cost fields keep their previous text and are hidden below,
        // while the estimate and its tip are shown instead.
        if (orderDetail.getPayAmount() != null) {
            tvCost.setText(String.format("运费：%.2f元", orderDetail.getPayAmount() / 100D));
            tvPayAmount.setText(String.format("%.2f元", orderDetail.getPayAmount() / 100D));
        }

        ViewUtil.showView(tvEvaluate, orderDetail.getPayAmount() == null);
        ViewUtil.showView(tvEvaluateTip, orderDetail.getPayAmount() == null);

        // The confirm button appears only when a pay amount exists and pay status is 1. isPayNow
        // picks its label and the pay time and pay type labels.
        ViewUtil.showView(btnConfirm, orderDetail.getPayAmount() != null && orderDetail.getPayStatus() == 1);
        btnConfirm.setText(orderDetail.isPayNow() ? "支付订单" : "确认寄件");
        tv_pay_time_tip.setText(orderDetail.isPayNow() ? "付款时间" : "寄件时间");
        tv_express_pay_type.setText(orderDetail.isPayNow() ? "寄付现结" : "企业月结");
        ViewUtil.showView(tvCost, orderDetail.getPayAmount() != null);

        // 数据阶段绑定
        if (orderDetail.getActions() != null) {
            // The adapter's list is refilled in place, so the list view keeps the same adapter
            // object.
            routerAdapter.getmDatas().clear();
            routerAdapter.getmDatas().addAll(orderDetail.getActions());
            routerAdapter.notifyDataSetChanged();
        }
        // This visibility is only provisional, since showView sets lvRoute again from the status.
        ViewUtil.showView(lvRoute, orderDetail.getActions() != null);

    }

    /**
     * 根据状态显示与状态相关的视图
     */
    private void showView() {

        // Status values outside 1 to 4 are treated as 4, which keeps the array reads in range. For
        // example, 0 and 7 both show the fourth title and icon with description entry 4.
        int status = orderDetail.getStatus();
        if (status < 1 || status > 4) {
            status = 4;
        }

        tvStatus.setText(orderStatus[status - 1]);
        ivStatus.setImageResource(orderStatusIcon[status - 1]);
        // The description is read at status, not status - 1, because entry 0 of orderStatusDesc is
        // the extra text for status 1.
        tvStatusDesc.setText(orderStatusDesc[status]);

        // 特殊处理待取快递的状态描述, 待取快递有两个状态
        if (status == 1) {
            if (orderDetail.getPayAmount() == null) {
                tvStatusDesc.setText(orderStatusDesc[0]);
            }
        }

        // The order number, tracking list, pay time and pay amount are shown only for status 2 or
        // 3. The bottom bar is shown only for status 1.
        ViewUtil.showView(llOrderNo, status == 2 || status == 3);
        ViewUtil.showView(viBottom, status == 1);
        ViewUtil.showView(lvRoute, status == 2 || status == 3);
        ViewUtil.showView(viPayTime, status == 2 || status == 3);
        ViewUtil.showView(viPayAmount, status == 2 || status == 3);

    }

    /**
     * 复制订单号到粘贴板
     */
    private void copyOrderNo() {
        // Puts the number on the system clipboard as plain text, replacing whatever the clipboard
        // held before.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", tvOrderNo.getText());
        cm.setPrimaryClip(mClipData);
    }

    /**
     * 支付宝支付
     */
    @SuppressLint("CheckResult")
    private void aliPay(String payInfo) {
        // payV2 blocks, so it runs on the io scheduler and the result map is handled on the main
        // thread. The returned Disposable is not kept.
        Observable.fromCallable(() -> {
            // 创建支付宝支付任务
            PayTask alipay = new PayTask(ExpressOrderActivity.this);
            return alipay.payV2(payInfo, true);
        }).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(map -> {
            Timber.tag("PayResult").d(new Gson().toJson(map));
            // The button is re-enabled before the switch, so every outcome except success leaves
            // it usable again.
            btnConfirm.setEnabled(true);
            // 根据返回码判断支付结果
            switch (map.get("resultStatus")) {
                // The resultStatus code picks the toast. 9000 counts as success and disables the
                // button again under a paid label; 4000, 6002 and 5000 share one message, and any
                // other code gets the unknown message.
                case "9000":
                    TipManager.payResultToast(this, true, ResUtil.str(R.string.pay_success));
                    // 这里处理一下防止已经支付，用户又点了支付按钮
                    if (orderDetail != null) {
                        btnConfirm.setText("已支付");
                        btnConfirm.setEnabled(false);
                    }
                    break;
                case "8000":
                    TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_handling));
                    break;
                case "6001":
                    TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_failed));
                    break;
                case "4000":
                case "6002":
                case "5000":
                    TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_cancel));
                    break;
                default:
                    TipManager.payResultToast(this, false, ResUtil.str(R.string.pay_unknown));
            }

            // Two seconds after any result, the detail is reloaded unless the activity is
            // finishing, so the screen picks up the status held on the server.
            if (btnConfirm != null) {
                // 线下确认支付延迟处理。
                btnConfirm.postDelayed(() -> {
                    // 刷新数据
                    if (!ExpressOrderActivity.this.isFinishing()) {
                        mPresenter.getOrderDetail(orderId);
                    }
                }, 2000);
            }
        }, throwable -> {
            // An SDK error logs the exception and re-enables the button, with no toast and no
            // reload.
            Timber.e(throwable);
            btnConfirm.setEnabled(true);
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // fields, including the presenter behind every request.
        DaggerExpressOrderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
