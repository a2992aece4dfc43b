/*
 * Screen where the user enters a plate as province, letter and number parts, then starts a
 * payment-info lookup or a card-info lookup. Clicks go through click(), which validates with
 * checkPlate, saves the plate in CarPlateNumberManager, shows the loading dialog and calls the
 * presenter. Results return through the ParkingContract.View callbacks, which close the dialog and
 * open PayFreeCarActivity or PayVipCarActivity. Focusing the plate field opens a SpinnerDialog of
 * saved plates, and picking one fills all three parts. setupActivityComponent injects the
 * presenter through DaggerParkingComponent.
 */
package cn.welverex.lzm.parking.ui;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.db.CarPlateNumberManager;
import cn.welverex.commom.entity.CarPlateNumber;
import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.ui.dialog.SpinnerDialog;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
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
import cn.welverex.lzm.parking.ui.dialog.CommonAddressDialog;
import cn.welverex.lzm.parking.ui.dialog.CommonAlpDialog;
import cn.welverex.lzm.parking.util.AllCapTransformationMethod;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

@Route(path = "/parking/PayCarFareActivity")
public class PayCarFareActivity extends BaseActivity<ParkingPresenter> implements View.OnFocusChangeListener,
        AdapterView.OnItemClickListener, ParkingContract.View, TextView.OnEditorActionListener {

    /**
     * Recreated on every focus gain, and onItemClick dismisses whichever instance is current.
     */
    private SpinnerDialog dialog;

    /**
     * Snapshot of saved plates taken when the field gains focus. onItemClick indexes into it by
     * list position, so it must be the same list last given to the dialog.
     */
    private List<CarPlateNumber> carPlateNumbers;

    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.et_car_plate)
    EditText etCarplate;

    @BindView(R2.id.tv_province)
    TextView tvProvince;
    @BindView(R2.id.tv_province_en)
    TextView tvProvinceEn;

    @BindView(R2.id.ll_vip_car)
    LinearLayout llVipCar;
    @BindView(R2.id.ll_pay_car)
    LinearLayout mLlPayCar;

    /**
     * Created in initViews. click shows it before each request, and onCardInfo and onPaymentInfo
     * close it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setTitle(R.string.title_activity_pay_car_fare);
        titleBar.setHasReturn(true);

        // Tints the status bar with c11, uses dark status icons and pads for the title bar view
        // identified by its resource id.
        ImmersionBar.with(this)
                .titleBar(titleBar.getResId())
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();

        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_pay_carfare;
    }

    @Override
    protected void initViews() {

        tvRight.setText("缴费记录");
        tvRight.setVisibility(View.VISIBLE);

        // Prefills the three parts from the selected plate. With none selected, the fields keep
        // their layout contents.
        CarPlateNumber selected = CarPlateNumberManager.getSelected();
        if (selected != null) {
            tvProvince.setText(selected.getProvince());
            tvProvinceEn.setText(selected.getAbbreviation());
            etCarplate.setText(selected.getNumber());
        }

        etCarplate.setOnFocusChangeListener(this);
        // A TransformationMethod changes only the displayed text, so getText() still returns the
        // characters as typed.
        etCarplate.setTransformationMethod(new AllCapTransformationMethod(true));
        etCarplate.setOnEditorActionListener(this);

        loadingDialog = new LoadingDialog(PayCarFareActivity.this, ResUtil.str(R.string.data_loading));

    }

    @OnClick({R2.id.ll_pay_car, R2.id.ll_vip_car, R2.id.tv_right, R2.id.tv_province, R2.id.tv_province_en, R2.id.tv_handle_know})
    protected void click(View view) {
        // The full plate is the three texts joined in order. For example, province P, letter "A"
        // and number "12345" give "PA12345".
        String carProvince = tvProvince.getText().toString();
        String provinceEn = tvProvinceEn.getText().toString();
        String plateNumber = etCarplate.getText().toString();


        int id = view.getId();
        if (id == R.id.ll_pay_car) {
            // On success checkPlate has already saved this plate, which the result callbacks later
            // read back through getSelected.
            if (checkPlate()) {
                loadingDialog.show();
                // Sends the full joined plate, province included.
                mPresenter.getPaymentInfo(carProvince + provinceEn + plateNumber);
            }


        } else if (id == R.id.ll_vip_car) {
            if (checkPlate()) {
                loadingDialog.show();
                // Unlike the payment path, this reads the just-saved plate back from the manager
                // and sends it without the province part.
                CarPlateNumber selected = CarPlateNumberManager.getSelected();
                if (selected!=null){
                    mPresenter.getCardInfo(selected.getStrWithOutProvince());
                }
            }

        } else if (id == R.id.tv_right) {
            goActivity(PayDetailHistoryActivity.class, null);
        } else if (id == R.id.tv_province) {
            new CommonAddressDialog(PayCarFareActivity.this, (positon, key) -> {
                tvProvince.setText(key);

                // After a province is picked, a number of at least 5 trimmed characters is
                // revalidated so the plate is saved with the new province. Shorter input is left
                // alone so the incomplete-plate dialog does not pop up.
                if (etCarplate.getText().toString().trim().length() >= 5) {
                    checkPlate();
                }
            }).show();
        } else if (id == R.id.tv_province_en) {
            new CommonAlpDialog(PayCarFareActivity.this, (position1, key1) -> {
                tvProvinceEn.setText(key1);
                if (etCarplate.getText().toString().trim().length() >= 5) {
                    checkPlate();
                }
            }).show();
        }else if (id == R.id.tv_handle_know) {//办理须知
            goActivity(PayHandleKnowActivity.class, null);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when focus is gained. With an empty saved list, the dialog is built but never
        // shown.
        if (hasFocus) {
            dialog = new SpinnerDialog(this);
            dialog.setItemClickListener(this);
            carPlateNumbers = CarPlateNumberManager.getAllNumber();
            if (carPlateNumbers.size() > 0) {
                dialog.refreshData(carPlateNumbers);
                dialog.show();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 更新当前选中车牌
        CarPlateNumber carPlateNumber = carPlateNumbers.get(position);
        tvProvince.setText(carPlateNumber.getProvince());
        tvProvinceEn.setText(carPlateNumber.getAbbreviation());
        etCarplate.setText(carPlateNumber.getNumber());

        // Stores the picked plate through the same manager that click and the result callbacks
        // read with getSelected.
        CarPlateNumberManager.save(carPlateNumber);

        dialog.dismiss();
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onCardRules(boolean ignore, List<ParkingCardRule> parkingCardRules, String error) {
    }

    @Override
    public void onCardInfo(boolean success, ParkingCardInfo parkingCardInfo, String error) {
        loadingDialog.close();
        // Navigates only when card data arrived, passing the selected plate's display string.
        // Otherwise it just closes the dialog.
        if (parkingCardInfo!=null){
            PayVipCarActivity.lunch(this,parkingCardInfo,CarPlateNumberManager.getSelected().getShowStr());
        }
    }

    @Override
    public void onPayHistory(boolean ignore, ListResponse<ParkingPayHistory> parkingPayHistoryListResponse, String error) {
    }

    @Override
    public void onPaymentInfo(boolean success, PaymentInfo paymentInfo, String message) {
        loadingDialog.close();
        // Branches on the success flag rather than a null check and passes the whole selected
        // CarPlateNumber object.
        if (success){
            PayFreeCarActivity.lunch(this,paymentInfo,CarPlateNumberManager.getSelected());
        }


    }

    @Override
    public void onCarOrders(boolean isSuccess, PayParameters parameters, int orderId, String messgae) {

    }

    private boolean checkPlate() {
        // Clearing focus means the next tap on the field gains focus again, which fires
        // onFocusChange and reopens the saved-plate list.
        etCarplate.clearFocus();
        String carProvince = tvProvince.getText().toString();
        String provinceEn = tvProvinceEn.getText().toString();
        String plateNumber = etCarplate.getText().toString();
        // Requires non-empty province and letter and an untrimmed number length of at least 5. For
        // example, "1234" fails and "12345" passes.
        if (TextUtils.isEmpty(carProvince) || TextUtils.isEmpty(provinceEn) || plateNumber.length() < 5) {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.car_plate_number_incomplete));
            return false;
        }
        closeInput();

        // Every passing check calls save with a fresh timestamp. How repeated plates are merged is
        // decided by CarPlateNumberManager.
        CarPlateNumber carPlateNumber = new CarPlateNumber(carProvince, provinceEn, plateNumber, System.currentTimeMillis());
        CarPlateNumberManager.save(carPlateNumber);

        return true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The validation result is ignored here. Returning false leaves the editor action
        // unconsumed, so default handling still runs.
        checkPlate();
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component with this activity as the view, then
        // injects it. This must happen before click uses mPresenter.
        DaggerParkingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
