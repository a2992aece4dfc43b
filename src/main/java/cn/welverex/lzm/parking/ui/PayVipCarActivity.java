/*
 * Renews a monthly parking card: it shows the plate and current card period, loads the purchasable
 * rules into a grid and pays for the chosen rule. `initViews` shows a loading dialog and asks the
 * presenter for rules. `onCardRules` fills the grid and `onItemClick` records the selected rule.
 * The pay button opens a PayDialog, and a choice calls the presenter's `charge`. `onCarOrders`
 * keeps the order number and hands the parameters to PayHelper; on success `onPaySuccess` builds a
 * ParkingPayHistory for the new period, opens PayDetailActivity and finishes. `onCardRules` and
 * `onCarOrders` close the loading dialog, and a cancel or failure re-enables the pay button.
 */
package cn.welverex.lzm.parking.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.ui.dialog.PayDialog;
import cn.welverex.commom.util.PayHelper;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.parking.R;
import cn.welverex.lzm.parking.R2;
import cn.welverex.lzm.parking.adapter.PayRuleAdapter;
import cn.welverex.lzm.parking.di.DaggerParkingComponent;
import cn.welverex.lzm.parking.entity.ParkingCardInfo;
import cn.welverex.lzm.parking.entity.ParkingCardRule;
import cn.welverex.lzm.parking.entity.ParkingPayHistory;
import cn.welverex.lzm.parking.entity.PaymentInfo;
import cn.welverex.lzm.parking.mvp.ParkingContract;
import cn.welverex.lzm.parking.mvp.ParkingPresenter;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <p>
 *     支持VIP车支付界面
 * </p>
 *
 */
public class PayVipCarActivity extends BaseActivity<ParkingPresenter> implements ParkingContract.View, AdapterView.OnItemClickListener {
    @BindView(R2.id.tv_car_plate_small)
    TextView tvPlateSmall;
    @BindView(R2.id.tv_car_plate)
    TextView tvPlate;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.tv_expiry_date)
    TextView tvExpiryDate;
    @BindView(R2.id.gv_rules)
    GridView gvRules;
    @BindView(R2.id.pay_vip_car)
    TextView pay_vip_car;
    /**
     * Card passed by `lunch`; its end date is the base for the renewed period.
     */
    private ParkingCardInfo cardInfo;
    private String plate;
    /**
     * Rule chosen in the grid; it stays null until `onItemClick` runs.
     */
    private ParkingCardRule parkingCardRule;
    private PayRuleAdapter adapter;
    private List<ParkingCardRule> cardRules;
    private PayDialog payDialog;
    /**
     * Order number from the successful charge reply, written into the history record.
     */
    private String orderSn;
    private LoadingDialog loadingDialog;

    public static void lunch(Context context, ParkingCardInfo cardInfo, String plate){
        Intent intent = new Intent(context, PayVipCarActivity.class);
        intent.putExtra("cardInfo", cardInfo);
        intent.putExtra("plate", plate);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar tb = new TitleBar(R.id.title_bar);
        tb.setTitle(R.string.title_activity_month_card);
        tb.setHasReturn(true);
        ImmersionBar.with(this).titleBar(tb.getResId())
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true).init();
        return tb;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_vip_car;
    }

    @Override
    protected void initViews() {
        cardInfo = (ParkingCardInfo) getIntent().getSerializableExtra("cardInfo");
        plate = getIntent().getStringExtra("plate");

        tvPlateSmall.setText(plate);

        // Splits after two characters, so AB1234 is shown as AB · 1234; a plate of three
        // characters or fewer leaves this view untouched.
        if(!TextUtils.isEmpty(plate) && plate.length() > 3){
            String tvP = plate.substring(0, 2);
            String tvS = plate.substring(2);
            tvPlate.setText(tvP + " · " + tvS);
        }

        // Shows the current period as the raw strings held by the card.
        tvStartTime.setText(cardInfo.getStartTime());
        tvExpiryDate.setText(cardInfo.getEndTime());

        loadingDialog = new LoadingDialog(this, ResUtil.str(R.string.data_loading));
        // Stays shown until the rules reply arrives in `onCardRules`.
        loadingDialog.show();

        payDialog = new PayDialog(this, "parking");
        // A choice reopens the loading dialog, which `onCarOrders` closes; the rule money is
        // narrowed to int before it is sent.
        payDialog.setItemSelectedListener(payType -> {
            loadingDialog.show();
            mPresenter.charge(plate, cardInfo.getCardId(), parkingCardRule.getMonthNum(),
                    (int) parkingCardRule.getRuleMoney(), cardInfo.getEndTime(), payType);
        });
        payDialog.setOnCancelListener(dialog -> pay_vip_car.setEnabled(true));
        payHelper = new PayHelper(this);
        payHelper.setPayListener(new PayHelper.OnPayResult() {
            @Override
            public void onPayResult(boolean success, PayParameters parameters, String message) {
                if(isFinishing()){
                    return;
                }
                if(success){
                    onPaySuccess(parameters);
                }else{
                    pay_vip_car.setEnabled(true);
                }
            }
        });
        // The rules request is keyed by the plate string.
        mPresenter.getRules(plate);
        gvRules.setOnItemClickListener(this);
    }

    @OnClick({R2.id.pay_vip_car})
    protected void click(View v){
        if(v.getId() == R.id.pay_vip_car){
            // Paying without a chosen rule only shows a tip, so `charge` is never reached with a
            // null rule; otherwise the button stays disabled until a cancel or failure.
            if(parkingCardRule == null){
                TipManager.showDialog(PayVipCarActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.please_choose_card_rules));
            }else{
                pay_vip_car.setEnabled(false);
                payDialog.show();
            }
        }
    }

    @Override
    public void onCardInfo(boolean success, ParkingCardInfo cardInfo, String message) {

    }

    @Override
    public void onCardRules(boolean success, List<ParkingCardRule> rules, String message) {
        // Closes the loading dialog opened in `initViews` whether or not the rules came back.
        loadingDialog.close();
        if(success){
            // The list is kept so `onItemClick` can map a grid position to a rule.
            this.cardRules = rules;
            adapter = new PayRuleAdapter(rules, PayVipCarActivity.this);
            gvRules.setAdapter(adapter);
        }else{
            TipManager.showDialog(PayVipCarActivity.this, ResUtil.str(R.string.dialog_tip_title), message);
        }
    }

    @Override
    public void onPayHistory(boolean success, ListResponse<ParkingPayHistory> history, String message) {

    }

    private PayHelper payHelper;

    /**
     * 支付成功
     * */
    private void onPaySuccess(PayParameters parameters){
        ParkingPayHistory ph = new ParkingPayHistory();
        ph.setType(2); //包月车
        ph.setCarPlate(plate);

        // Both times stay unset when the card lacks either date.
        if(cardInfo != null && !TextUtils.isEmpty(cardInfo.getStartTime()) &&
                !TextUtils.isEmpty(cardInfo.getEndTime())){
            // The new period starts one second after the old end time and ends the chosen number
            // of months after the old end date.
            ph.setStartTime(TimeUtil.strToTimeStamp(cardInfo.getEndTime()) + 1000);
            ph.setEndTime(addMonth(cardInfo.getEndTime(), parkingCardRule.getMonthNum()));
        }

        // Amount and month count come from the selected rule, matching what `charge` was sent.
        ph.setPayAmount((int) parkingCardRule.getRuleMoney());
        ph.setOrderSn(orderSn);
        ph.setPayTime(System.currentTimeMillis());
        ph.setMonthNum(parkingCardRule.getMonthNum());
        if(parameters != null){
            ph.setPayType(parameters.getPaytype());
        }
        PayDetailActivity.lunch(PayVipCarActivity.this, ph);
        finish();
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerParkingComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onCarOrders(boolean success, PayParameters parameters, int payType, String message) {
        loadingDialog.close();
        if(success){
            // Kept for `onPaySuccess`, which builds the history after PayHelper reports.
            this.orderSn = parameters.getOrderSn();
            payHelper.payOrder(parameters, payType);
        }else{
            pay_vip_car.setEnabled(true);
            TipManager.showDialog(PayVipCarActivity.this, ResUtil.str(R.string.dialog_tip_title), message);
        }
    }

    @Override
    public void onPaymentInfo(boolean success, PaymentInfo paymentInfo, String message) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position `i` indexes `cardRules` directly, the same list given to the adapter.
        this.parkingCardRule = cardRules.get(i);
        for(ParkingCardRule pcr : cardRules){
            // Selection is matched by rule id, so every rule sharing the clicked id is marked and
            // all others are cleared; `notifyDataSetChanged` then redraws the grid.
            if(pcr.getRuleId() == this.parkingCardRule.getRuleId()){
                pcr.setSelected(true);
            }else{
                pcr.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 添加月份
     * */
    private long addMonth(String endTime, int monthNum){
        // Only the date part is read: `parse(String)` stops after the pattern and ignores any
        // trailing text, so the result is midnight in local time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(endTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar clamps the day, so a 31st plus one month lands on the last day of a 30-day
            // month.
            calendar.add(Calendar.MONTH, monthNum);
            date = calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves `date` null and returns 0.
        return date != null ? date.getTime():0;
    }
}
