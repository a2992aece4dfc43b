/*
 * Shows one payment record passed in through the launching intent. lunch stores a
 * ParkingPayHistory under the "history" extra, and initViews reads it back and fills the bound
 * text views. Fields shared by both record kinds are set first. Type 1 and type 2 then fill the
 * time, duration and amount rows and relabel them, because one layout serves both kinds.
 */
package cn.welverex.lzm.parking.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.lzm.parking.R;
import cn.welverex.lzm.parking.R2;
import cn.welverex.lzm.parking.entity.ParkingPayHistory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/parking/PayDetailActivity")
public class PayDetailActivity extends BaseActivity {
    /**
     * Starts this screen for the given record under the "history" key, which must match the key
     * initViews reads with getSerializableExtra.
     */
    public static void lunch(Context context, ParkingPayHistory history) {
        Intent intent = new Intent(context, PayDetailActivity.class);
        intent.putExtra("history", history);
        context.startActivity(intent);
    }

    @BindView(R2.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R2.id.tv_car_plate)
    TextView tvCarplate;
    @BindView(R2.id.tv_parking_duration)
    TextView tvDuration;
    @BindView(R2.id.tv_parking_start_time)
    TextView tvStartTime;
    @BindView(R2.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R2.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R2.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R2.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R2.id.tv_start_time_label)
    TextView tvStartTimeLabel;
    @BindView(R2.id.tv_end_time_label)
    TextView tvEndTimeLabel;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.tv_duration_label)
    TextView tvDurationLabel;
    @BindView(R2.id.tv_pay_amount_label)
    TextView tvPayAmountLabel;
    @BindView(R2.id.tv_pay_method)
    TextView tvPayMethod;

    /**
     * Record read from the intent; when the extra is absent it stays null and initViews returns,
     * leaving the layout's default text in every view.
     */
    private ParkingPayHistory history;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_detail_free;
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_pay_detail);

        // Pads the status bar under the title bar view, tints it with c11 and uses dark status-bar
        // icons.
        ImmersionBar.with(this)
                .titleBar(titleBar.getResId())
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        history = (ParkingPayHistory) intent.getSerializableExtra("history");
        if (history == null) return;

        tvCarplate.setText(history.getCarPlate().toUpperCase());
        // The amount is divided by 100 and shown with two decimals, so 1250 displays as 12.50.
        // This real-paid figure and the amount row below both come from the same getPayAmount
        // value.
        tvRealPay.setText(String.format("%.2f", history.getPayAmount() / 100f));
        tvOrderSn.setText(history.getOrderSn());
        ViewUtil.setTextDate(tvPayTime, history.getPayTime());

        // Codes "10" and "20" map to fixed method labels; a null code, or any other code, leaves
        // the method view as the layout set it.
        if (history.getPayType() != null) {
            switch (history.getPayType()) {
                case "10":
                    tvPayMethod.setText("微信");
                    break;
                case "20":
                    tvPayMethod.setText("支付宝");
                    break;
            }
        }

        // Type 1 shows a duration formatted by StringUtil from getParkingTime, and type 2 shows a
        // month count instead. Any other type leaves the time, duration and amount rows and their
        // labels unchanged.
        if (history.getType() == 1) {// 停车缴费
            tvPayType.setText("临时车缴费");
            ViewUtil.setTextDate(tvStartTime, history.getStartTime());
            ViewUtil.setTextDate(tvEndTime, history.getEndTime());

            tvDuration.setText(StringUtil.formatDate(history.getParkingTime()));
            tvPayAmount.setText(String.format("%.2f元", history.getPayAmount() / 100f));

            tvStartTimeLabel.setText("开始时间:");
            tvEndTimeLabel.setText("结束时间:");
            tvDurationLabel.setText("停车时长:");
            tvPayAmountLabel.setText("停车费用:");
        } else if (history.getType() == 2) {
            tvPayType.setText("月卡充值");
            ViewUtil.setTextDate(tvStartTime, history.getStartTime());
            ViewUtil.setTextDate(tvEndTime, history.getEndTime());

            ViewUtil.setTextView(tvDuration, history.getMonthNum() + "个月");
            tvPayAmount.setText(String.format("%.2f元", history.getPayAmount() / 100f));

            tvStartTimeLabel.setText("开始时间:");
            tvEndTimeLabel.setText("有效时间:");
            tvDurationLabel.setText("充值数量:");
            tvPayAmountLabel.setText("充值金额:");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
