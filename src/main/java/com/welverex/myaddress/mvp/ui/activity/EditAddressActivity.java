/*
 * Lets the user enter a receiver name, phone and a building, floor and doorplate address, then
 * saves it through the presenter and returns it to the caller as the activity result. initViews
 * prefills the fields from a JSON "address" extra, creates the picker dialog and asks the
 * presenter for building data. onBuildingInfo feeds that data to the dialog, and hideLoading picks
 * the status view from whether the dialog holds any buildings. A pick in the dialog calls
 * onSelected, which stores the choice and writes the address text. Confirm validates the input and
 * calls saveAddress, and onAddressSaved finishes with RESULT_OK.
 */
package com.welverex.myaddress.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.commom.mvp.presenter.AddressPresenter;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.lzm.common.service.entity.AddressFloorInfo;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;
import cn.welverex.lzm.common.service.entity.Doorplate;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welverex.myaddress.R;
import com.welverex.myaddress.di.component.DaggerAddressComponent;
import com.welverex.myaddress.mvp.ui.adapter.AddressPagerAdapter;
import com.welverex.myaddress.mvp.ui.widget.SelectAddressDialog;

import java.util.List;

@Route(path = "/address/EditAddressActivity")
public class EditAddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View, AddressPagerAdapter.SelectedListener {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.et_receiver_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.sl_address)
    StatusLayout slAddress;

    /**
     * Created in initViews; onClick, onBuildingInfo and onDestroy use it without a null check, so
     * initViews must have run before any of them.
     */
    private SelectAddressDialog addressDialog;
    /**
     * Latest pick from the dialog; confirm uses these ids only when all three are non-null.
     */
    private BuildingInfo selectedBuilding;
    private AddressFloorInfo selectedFloor;
    private Doorplate selectedDoor;
    /**
     * Starts as the address parsed from the launch intent, or null if there is none, and is
     * replaced on confirm by the new record that onAddressSaved hands back.
     */
    private AddressInfo addressInfo;

    /**
     * Serializes info to JSON under "address" and starts with request code 273, which the caller
     * matches in its result handler; initViews parses the JSON back, and a null info round-trips
     * to a null addressInfo.
     */
    public static void lunchForResult(Activity at, AddressInfo info) {
        Intent intent = new Intent(at, EditAddressActivity.class);
        intent.putExtra("address", new Gson().toJson(info));
        at.startActivityForResult(intent, 273);
    }

    @Override
    public void showLoading() {
        slAddress.setState(StatusLayout.STATE_LOADING);
    }

    /**
     * With no dialog, or a null or empty building list, the user has nothing to pick, so the error
     * state is shown and confirm is disabled; only a non-empty list shows the content.
     */
    @Override
    public void hideLoading() {
        if (addressDialog == null) {
            tvConfirm.setEnabled(false);
            slAddress.setState(StatusLayout.STATE_ERROR);
        } else if (addressDialog.getBuildingInfos() != null && !addressDialog.getBuildingInfos().isEmpty()) {
            slAddress.setState(StatusLayout.STATE_CONTENT);
        } else {
            slAddress.setState(StatusLayout.STATE_ERROR);
            tvConfirm.setEnabled(false);
        }
    }

    /**
     * Tapping the address field opens the picker anchored to it rather than relying on typed text;
     * confirm builds a fresh AddressInfo and passes it to the presenter.
     */
    @OnClick({R.id.et_address, R.id.tv_confirm})
    protected void onClick(View view) {
        int id = view.getId();
        if (id == R.id.et_address) {
            addressDialog.showWindow(view, LinearLayout.TEXT_ALIGNMENT_TEXT_END);
        } else if (id == R.id.tv_confirm) {
            String receiver = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String address = etAddress.getText().toString().trim();

            // Texts are trimmed first, so whitespace-only input counts as empty.
            if (TextUtils.isEmpty(receiver) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                TipManager.showDialog(this, "提示", "信息不完整");
                return;
            }

            AddressInfo addressInfo = new AddressInfo();

            // A complete new pick wins; otherwise the ids of the passed-in address are reused, so
            // editing only the phone keeps the old building, floor and doorplate. A pick missing
            // any of the three also falls back. With neither source there are no ids to save, so
            // the same tip is shown.
            if (selectedDoor != null && selectedBuilding != null && selectedFloor != null) {
                addressInfo.setDoorplateId(String.valueOf(selectedDoor.getDoorplateId()));
                addressInfo.setBuildingId(selectedBuilding.getBuildingId());
                addressInfo.setFloorId(selectedFloor.getFloorId());
            } else if (this.addressInfo != null) {
                addressInfo.setDoorplateId(String.valueOf(this.addressInfo.getDoorplateId()));
                addressInfo.setBuildingId(this.addressInfo.getBuildingId());
                addressInfo.setFloorId(this.addressInfo.getFloorId());
            } else {
                TipManager.showDialog(this, "提示", "信息不完整");
                return;
            }
            addressInfo.setAddress(address);
            addressInfo.setUserName(receiver);
            addressInfo.setUserTel(phone);
            // Kept so onAddressSaved can return the saved record to the caller.
            this.addressInfo = addressInfo;

            mPresenter.saveAddress(addressInfo);
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the dialog release what it holds before the activity is torn down.
        addressDialog.onDestroy();
        super.onDestroy();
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
    public void onAddressInfo(boolean success, AddressInfo address, String msg) {
    }

    /**
     * On success the list goes into the dialog, where hideLoading checks it to choose content or
     * error; on failure the presenter's message is shown.
     */
    @Override
    public void onBuildingInfo(boolean success, List<BuildingInfo> buildingInfos, String msg) {
        if (success) {
            addressDialog.setBuildingInfos(buildingInfos);
        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    @Override
    public void onAddressSaved(boolean success, String msg) {
        // The result carries addressInfo as an object extra, not as the JSON string used on
        // launch; on failure the screen stays open and shows the message.
        if (success) {
            Intent intent = new Intent();
            if (addressInfo != null) intent.putExtra("address", addressInfo);
            setResult(RESULT_OK, intent);

            finish();
        } else {
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    /**
     * Building and floor are used without null checks; the doorplate may be null, which leaves its
     * part empty. The names are joined with no separator, so building "B1", floor "F3" and door
     * "301" give "B1F3301".
     */
    @Override
    public void onSelected(BuildingInfo buildingInfo, AddressFloorInfo floorInfo, Doorplate doorplateInfo) {
        this.selectedBuilding = buildingInfo;
        this.selectedFloor = floorInfo;
        this.selectedDoor = doorplateInfo;

        String door = "";
        if (selectedDoor != null) door = doorplateInfo.getDoorplateName();

        etAddress.setText(String.format("%s%s%s", buildingInfo.getBuildingName(), floorInfo.getFloorName(), door));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects the presenter and Gson.
        DaggerAddressComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);

        titleBar.setTitle(R.string.title_activity_edit_address);
        titleBar.setHasReturn(true);

        // Makes the title bar view leave room for the status bar, colours the status bar c11 and
        // uses dark status-bar icons.
        ImmersionBar.with(this)
                .titleBar(titleBar.getResId()).statusBarColor(R.color.c11)
                .statusBarDarkFont(true).init();

        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.address_activity_edit_address;
    }

    @Override
    protected void initViews() {
        // A missing extra gives a null string, which Gson parses to null, so the fields stay
        // blank.
        String extra = getIntent().getStringExtra("address");
        addressInfo = new Gson().fromJson(extra, AddressInfo.class);
        if (addressInfo != null) {
            etName.setText(addressInfo.getUserName());
            etPhone.setText(addressInfo.getUserTel());
            etAddress.setText(addressInfo.getAddress());
        }

        addressDialog = new SelectAddressDialog();
        addressDialog.setListener(this::onSelected);
        slAddress.setContentViewResId(R.id.ll_root)
                .setEmptyViewResId(R.id.rl_no_data)
                .setLoadingViewResId(R.id.rl_loading)
                .setErrorViewResId(R.id.rl_load_failure)
                .initWithState(4);
        // Requested last so the dialog already exists when onBuildingInfo arrives.
        mPresenter.getBuildingInfo();
    }
}
