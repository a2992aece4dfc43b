/*
 * Shows the fee for a vehicle parked without a monthly card and takes payment for it. `lunch`
 * starts the screen with a PaymentInfo and a plate, which it draws at once. It also asks the
 * presenter for current info under the joined plate string, and `onPaymentInfo` is the view
 * callback that replaces the stored info and redraws. Pressing the button opens a PayDialog. The
 * chosen pay type goes to the presenter's `carOrder`, and `onCarOrders` hands the returned
 * parameters to PayHelper. A successful payment builds a ParkingPayHistory, opens
 * PayDetailActivity and closes this screen. The button stays disabled from the press until a
 * cancel or a failure re-enables it.
 */
package cn.welverex.lzm.parking.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.CarPlateNumber;
import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.PayDialog;
import cn.welverex.commom.util.PayHelper;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.parking.R;
import cn.welverex.lzm.parking.R2;
import cn.welverex.lzm.parking.di.DaggerParkingComponent;
import cn.welverex.lzm.parking.entity.ParkingCardInfo;
import cn.welverex.lzm.parking.entity.ParkingCardRule;
import cn.welverex.lzm.parking.entity.ParkingPayHistory;
import cn.welverex.lzm.parking.entity.PaymentInfo;
import cn.welverex.lzm.parking.mvp.ParkingContract;
import cn.welverex.lzm.parking.mvp.ParkingPresenter;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
* <p>
*     免费车支付界面
* </p>
 */
public class PayFreeCarActivity extends BaseActivity<ParkingPresenter> implements ParkingContract.View {

    @BindView(R2.id.tv_pay_amount)
   TextView tvPayAmount;
    @BindView(R2.id.tv_car_plate)
    TextView tvCarplate;
    @BindView(R2.id.tv_in_time)
    TextView tvInTime;
    @BindView(R2.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R2.id.tv_elapsed_time)
    TextView tvElapsedTime;
    /**
     * Used as the pay button; its enabled state keeps a second payment from starting while one is
     * in progress.
     */
    @BindView(R2.id.bt_free_car)
    TextView bt_free_car;
    private PayDialog payDialog;
    /**
     * Current payment details, replaced each time `onPaymentInfo` reports success and read both
     * when ordering and when building the history record.
     */
    private PaymentInfo paymentInfo;
    private CarPlateNumber plate;

    /**
     * Both extras are put as Serializable and read back with `getSerializableExtra` in
     * `initViews`, so the key strings here and there must stay equal.
     */
    public static void lunch(Context context, PaymentInfo paymentInfo, CarPlateNumber plate){
        Intent intent = new Intent(context, PayFreeCarActivity.class);
        intent.putExtra("paymentInfo", paymentInfo);
        intent.putExtra("plate", plate);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar tb = new TitleBar(R.id.title_bar);
        tb.setHasReturn(true);
        tb.setTitle(R.string.title_activity_pay_parking_fee);
        // Pads the title bar below the status bar, sets the status bar colour and switches the
        // status bar to dark text.
        ImmersionBar.with(this).titleBar(tb.getResId())
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true).init();
        return tb;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_free_car;
    }

    @Override
    protected void initViews() {
        // Read first so that the listeners below and the first `onPaymentInfo` call see them.
        paymentInfo = (PaymentInfo) getIntent().getSerializableExtra("paymentInfo");
        plate = (CarPlateNumber) getIntent().getSerializableExtra("plate");

        if(plate != null){
            // The presenter is queried with province, abbreviation and number joined with no
            // separator, not with the display string.
            mPresenter.getPaymentInfo(plate.getProvince() + plate.getAbbreviation() + plate.getNumber());
        }

        payDialog = new PayDialog(this, "parking");
        // Sends the displayed plate, amount, entry time, third-party order number and elapsed
        // time. These are read from `paymentInfo` when a type is chosen, so a refreshed info is
        // used.
        payDialog.setItemSelectedListener(payType ->
                mPresenter.carOrder(plate.getShowStr(), paymentInfo.getPayAmount(), paymentInfo.getInTime(),
                        paymentInfo.getThirdOrderNo(), paymentInfo.getElapsedTime(),payType));
        // Closing the dialog without a choice re-enables the button that `click` disabled.
        payDialog.setOnCancelListener(dialog -> bt_free_car.setEnabled(true));
        payHelper = new PayHelper(this);

        payHelper.setPayListener(new PayHelper.OnPayResult() {
            @Override
            public void onPayResult(boolean success, PayParameters parameters, String message) {
                // Results that arrive after finish are dropped, so a late callback cannot open a
                // second detail page.
                if(isFinishing()){
                    return;
                }
                if(success){
                    onPaySuccess(parameters);
                }else{
                    bt_free_car.setEnabled(true);
                }
            }
        });

        // Draws the info passed in the intent right away, with success true, without waiting for
        // the presenter's reply.
        onPaymentInfo(true, paymentInfo, "");
    }

    @OnClick({R2.id.bt_free_car})
    protected void click(View v){
        if(v.getId() == R.id.bt_free_car){
            // Only a positive amount opens the dialog; zero or less shows an error tip and leaves
            // the button as it is.
            if(paymentInfo.getPayAmount() > 0){
                bt_free_car.setEnabled(false);
                payDialog.show();
            }else{
                TipManager.showDialog(PayFreeCarActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.pay_amount_error));
            }
        }
    }

    @Override
    public void onPaymentInfo(boolean success, PaymentInfo paymentInfo, String message) {
        if(success){
            this.paymentInfo = paymentInfo;

            ViewUtil.showYuan(tvPayAmount, paymentInfo.getPayAmount());
            ViewUtil.setTextView(this.tvCarplate, plate.getShowStr());
            ViewUtil.setTextView(this.tvInTime, paymentInfo.getInTime());
            ViewUtil.setTextView(this.tvOutTime, paymentInfo.getOutTime());
            ViewUtil.setTextView(this.tvElapsedTime, StringUtil.formatDate(paymentInfo.getElapsedTime()));

            // A zero amount leaves nothing to pay, so the button is disabled.
            bt_free_car.setEnabled(paymentInfo.getPayAmount() > 0);
        }else{
            TipManager.showDialog(PayFreeCarActivity.this, ResUtil.str(R.string.dialog_tip_title), message);
        }
    }

    /**
     * The card, rule and history callbacks of the shared contract are not used on this screen and
     * are left empty.
     */
    @Override
    public void onCardInfo(boolean success, ParkingCardInfo cardInfo, String message) {

    }

    @Override
    public void onCardRules(boolean success, List<ParkingCardRule> rules, String message) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onCarOrders(boolean success, PayParameters parameters, int payType, String message) {
        // On success PayHelper runs the payment for the chosen type and reports back through the
        // listener set in `initViews`; on failure the button is re-enabled and the message is
        // shown.
        if(success){
            payHelper.payOrder(parameters, payType);
        }else{
            bt_free_car.setEnabled(true);
            TipManager.showDialog(PayFreeCarActivity.this, ResUtil.str(R.string.dialog_tip_title), message);
        }
    }

    /**
     * 支付成功
     * */
    private void onPaySuccess(PayParameters parameters) {
        ParkingPayHistory ph = new ParkingPayHistory();
        ph.setType(1); //临时车
        ph.setCarPlate(plate.getShowStr());
        // Start and end are epoch milliseconds derived from the entry time string.
        ph.setStartTime(TimeUtil.strToTimeStamp(paymentInfo.getInTime()));
        // Elapsed time is taken as minutes: 90 gives 90*60*1000 = 5,400,000 ms after entry.
        ph.setEndTime(TimeUtil.strToTimeStamp(paymentInfo.getInTime()) + paymentInfo.getElapsedTime()*60*1000);
        ph.setPayAmount(paymentInfo.getPayAmount());
        ph.setParkingTime(paymentInfo.getElapsedTime());
        ph.setOrderSn(paymentInfo.getThirdOrderNo());
        // Pay time is this device's clock at the moment of success.
        ph.setPayTime(System.currentTimeMillis());
        // When `parameters` is null, the pay type is left unset.
        if(parameters != null){
            ph.setPayType(parameters.getPaytype());
        }
        // The detail screen takes over and this one finishes, so back navigation does not return
        // to the paid order.
        PayDetailActivity.lunch(PayFreeCarActivity.this, ph);
        finish();
    }

    private PayHelper payHelper;

    @Override
    public void onPayHistory(boolean success, ListResponse<ParkingPayHistory> history, String message) {

    }

    @Override
    protected void onDestroy() {
        // Releases the PayHelper created in `initViews` before the base teardown.
        payHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the parking component with this activity as the view; injection fills
        // `mPresenter`, which `initViews` uses.
        DaggerParkingComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
