/*
 * Shows one rent record, fetched by the id passed in the launching intent. initViews reads the id,
 * asks the presenter for the detail, and sets up the contact-phone tap. onRentRecordDetail keeps a
 * successful result in mEntity and calls bindInfo to fill every view from it. The record's status
 * value controls the status text, its color, the remark line and whether the renter block appears.
 */
package com.welverex.propertyservice.ui.rent;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.TipManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;
import com.welverex.propertyservice.di.DaggerRentComponent;
import com.welverex.propertyservice.entity.rent.RentRecordDetailEntity;
import com.welverex.propertyservice.entity.rent.RentStatus;
import com.welverex.propertyservice.mvp.contract.RentContract;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import java.util.List;

@Route(path = "/property/RentRecordDetailActivity")
public class RentRecordDetailActivity extends BaseActivity<RentPresenter> implements RentContract.View {

    @BindView(R2.id.tvStatus)
    TextView mTvStatus;
    @BindView(R2.id.tvStatusDes)
    TextView mTvStatusDes;
    @BindView(R2.id.tvUserNameValue)
    TextView mTvUserNameValue;
    @BindView(R2.id.tvRentNumValue)
    TextView mTvRentNumValue;
    @BindView(R2.id.tvUserPhoneValue)
    TextView mTvUserPhoneValue;
    @BindView(R2.id.tvUserCompanyValue)
    TextView mTvUserCompanyValue;
    @BindView(R2.id.tvReservationValue)
    TextView mTvReservationValue;

    @BindView(R2.id.iv)
    ImageView mIv;
    @BindView(R2.id.tvGoodsName)
    TextView mTvGoodsName;
    @BindView(R2.id.tvDeposit)
    TextView mTvDeposit;
    @BindView(R2.id.tvRenterNameValue)
    TextView mTvRenterNameValue;
    @BindView(R2.id.tvReturnTimeValue)
    TextView mTvReturnTimeValue;
    @BindView(R2.id.tvReceiveTimeValue)
    TextView mTvReceiveTimeValue;
    @BindView(R2.id.tvReceiveAddressValue)
    TextView mTvReceiveAddressValue;
    @BindView(R2.id.tvContractPhoneValue)
    TextView mTvContractPhoneValue;

    @BindView(R2.id.containerRenterInfo)
    ConstraintLayout mContainerRenterInfo;

    /**
     * Taken from the "RENT_RECORD_ID" intent extra; it stays 0 if the extra or the intent is
     * missing, and 0 is still sent to the presenter.
     */
    private int mRecordId;
    /**
     * Null until a detail request succeeds; the phone click handler and bindInfo both check for
     * null before reading it.
     */
    private RentRecordDetailEntity mEntity;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_rent_record_detail;
    }

    @Override
    protected void initViews() {

        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c8)
                .statusBarDarkFont(true)
                .init();

        if (null != getIntent()) {
            mRecordId = getIntent().getIntExtra("RENT_RECORD_ID", 0);
        }

        // The detail request is made once, when the views are set up, and the screen fills in only
        // when its callback arrives.
        if (mPresenter != null) {
            mPresenter.loadRentRecordDetail(mRecordId);
        }

        // A tap does nothing until a record with a non-empty contact is loaded; otherwise it opens
        // a confirm dialog whose button dials that number.
        mTvContractPhoneValue.setOnClickListener(v -> {
            if (mEntity != null && !TextUtils.isEmpty(mEntity.getContact())) {
                TipManager.showDialog(RentRecordDetailActivity.this, "呼叫",
                        mEntity.getContact(),
                        "立即拨号",
                        (dialog, which) -> TipManager.callPhone(RentRecordDetailActivity.this, mEntity.getContact())
                );
            }
        });

    }

    private void bindInfo() {
        if (mEntity != null) {
            int status = mEntity.getStatus();
            mTvStatus.setText(RentStatus.getRentStatus(status));
            mTvStatus.setTextColor(RentStatus.getRentStatusColor(status, this));
            // The remark line is hidden for status 2 and 3. For other statuses it is shown, with
            // the text from getStatusRemark, which is empty unless the status is 1, 4 or 5.
            mTvStatusDes.setVisibility(status == 2 || status == 3 ? View.GONE : View.VISIBLE);
            mTvStatusDes.setText(getStatusRemark(status));

            mTvUserNameValue.setText(mEntity.getUserName());
            mTvRentNumValue.setText(String.valueOf(mEntity.getReservationNumber()));
            mTvUserPhoneValue.setText(mEntity.getPhone());
            mTvUserCompanyValue.setText(mEntity.getCompany());
            mTvReservationValue.setText(TimeUtil.formatDataAccurateSecond(mEntity.getReservationTime()));
            // Status 5 hides the whole renter-info block; every other status shows it.
            mContainerRenterInfo.setVisibility(mEntity.getStatus() == 5 ? View.GONE : View.VISIBLE);
            ImgLoader.loadRoundImg(this, mEntity.getCoverImg(), mIv, 4.0f);
            mTvGoodsName.setText(mEntity.getGoodsName());
            // A positive deposit is shown as an amount converted by StringUtil.toYuanInteger,
            // followed by a unit label. Zero or a negative value shows the free label instead.
            mTvDeposit.setText(mEntity.getDeposit() > 0 ? "押金收费:  " + StringUtil.toYuanInteger(mEntity.getDeposit()) + "元" : "押金收费:  免费");
            mTvRenterNameValue.setText(mEntity.getRenter());
            mTvReturnTimeValue.setText(mEntity.getRevertTimeDesc());
            mTvReceiveTimeValue.setText(mEntity.getReceiveTimeDesc());
            mTvReceiveAddressValue.setText(mEntity.getReceivePosition());
            mTvContractPhoneValue.setText(mEntity.getContact());
        }
    }

    @Override
    public void onRentRecordDetail(boolean isSuccess, RentRecordDetailEntity entity, String message) {
        // On failure mEntity and the views keep whatever they held before, and message is not
        // shown.
        if (isSuccess) {
            mEntity = entity;
            bindInfo();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Maps status 1, 4 and 5 to their remark text. Any other status, including 2 and 3 (whose line
     * is hidden), returns an empty string.
     */
    private String getStatusRemark(int status) {
        String str = "";
        if (status == 1) {
            str = "请在今日24点前到指定位置领取，逾期失效";
        } else if (status == 4) {
            str = "未在当日24点前到指定位置领取，逾期已失效";
        } else if (status == 5) {
            str = "物品已租借完，下次再来预约吧";
        }
        return str;
    }

    /**
     * Part of the shared contract; this screen never requests company status, so the body is
     * empty.
     */
    @Override
    public void onCompanyStatus(boolean isSuccess, List<ItemCompany> items, String message) {

    }
}
