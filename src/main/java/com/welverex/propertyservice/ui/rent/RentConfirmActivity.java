/*
 * Shows the rental item passed in from the detail page and submits the reservation. initViews
 * reads the item from the intent and fills the views. The confirm click shows a loading dialog and
 * asks the injected presenter to submit by goods id. The presenter answers through onRentSubmit.
 * That callback closes the dialog and, on success, switches the screen into its reserved state,
 * stores the record id and unlocks navigation to the record detail page. Dagger must inject
 * mPresenter before the click can reach it.
 */
package com.welverex.propertyservice.ui.rent;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.mvp.model.api.EventPointService;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.EventPointModelUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;
import com.welverex.propertyservice.di.DaggerRentComponent;
import com.welverex.propertyservice.entity.rent.RentGoodsDetailEntity;
import com.welverex.propertyservice.entity.rent.RentStatus;
import com.welverex.propertyservice.entity.rent.RentSuccessEntity;
import com.welverex.propertyservice.mvp.contract.RentContract;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import java.util.List;

/**
 * RentGoodsDetailActivity navigates to this route path on submit.
 */
@Route(path = "/property/RentConfirmActivity")
public class RentConfirmActivity extends BaseActivity<RentPresenter> implements RentContract.View {
    @BindView(R2.id.group)
    Group mGroup;
    @BindView(R2.id.iv)
    ImageView mIv;
    @BindView(R2.id.tvGoodsName)
    TextView mTvGoodsName;
    @BindView(R2.id.tvTime)
    TextView mTvTime;
    @BindView(R2.id.tvStatus)
    TextView mTvStatus;
    @BindView(R2.id.containerGoodsInfo)
    ConstraintLayout mContainerGoodsInfo;
    @BindView(R2.id.tvReservationNum)
    TextView mTvReservationNum;
    @BindView(R2.id.containerRentNum)
    ConstraintLayout mContainerRentNum;
    @BindView(R2.id.tvConfirm)
    TextView mTvConfirm;
    @BindView(R2.id.llConfirm)
    LinearLayout mLlConfirm;
    /**
     * Read once in initViews from the serializable extra; stays null when the extra is absent.
     */
    private RentGoodsDetailEntity mEntity;
    private LoadingDialog mDialog;
    /**
     * Stays 0 until a submission succeeds; the goods-info click sends it to the record detail
     * page.
     */
    private int mRecordId;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_rent_confirm;
    }

    @Override
    protected void initViews() {
        // 初始化沉浸式
        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c8)
                .statusBarDarkFont(true)
                .init();

        if (getIntent() != null) {
            // The extra key is the entity's simple class name, the same key
            // RentGoodsDetailActivity uses when it navigates here.
            mEntity = (RentGoodsDetailEntity) getIntent().getSerializableExtra(RentGoodsDetailEntity.class.getSimpleName());
        }
        // With no entity the confirm view stays disabled, so the click listener's
        // mEntity.getGoodsId() is only reached when an entity was passed.
        mTvConfirm.setEnabled((mEntity != null));
        if (mEntity != null) {
            mTvGoodsName.setText(mEntity.getGoodsName());
            // A positive deposit is shown as a labelled whole-yuan amount; zero or less shows only
            // the free label.
            mTvTime.setText(mEntity.getDeposit() > 0 ? "押金收费:  " + StringUtil.toYuanInteger(mEntity.getDeposit()) + "元" : "免费");
            ImgLoader.loadRoundImg(this, mEntity.getCoverImg(), mIv, 4.0F);
        }
        mTvConfirm.setOnClickListener(view1 -> {
            if (mPresenter != null) {
                // The dialog is shown before the request starts; onRentSubmit closes it whatever
                // the outcome.
                mDialog.show();
                mPresenter.loadRentSubmit(mEntity.getGoodsId());
            }
        });
        // The dialog is created after the listener is set, but initViews finishes before any click
        // can run, so mDialog is never null inside the listener.
        mDialog = new LoadingDialog(this, "请等待...");

        // 预约成功后才可进入记录详情
        mContainerGoodsInfo.setEnabled(false);
        // mRecordId is read when the click happens, so it carries the id stored by a successful
        // submission.
        mContainerGoodsInfo.setOnClickListener(v -> {
            UmengEventUtil.onEventValue(this, "rent_records_details", mRecordId);
            Utils.navigation(RentConfirmActivity.this, "/property/RentRecordDetailActivity", "RENT_RECORD_ID", mRecordId);
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRentSubmit(boolean result, RentSuccessEntity entity, String msg) {
        // Closing first means a failed submission also dismisses the dialog.
        mDialog.close();
        // On failure or a null entity the confirm bar stays visible, so the user can submit again.
        if (result && entity != null) {
            mGroup.setVisibility(View.VISIBLE);
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(RentStatus.getRentStatus(entity.getStatus()));
            mTvStatus.setTextColor(RentStatus.getRentStatusColor(entity.getStatus(), this));
            // mTvTime earlier held the deposit text and is now reused for the reservation time.
            mTvTime.setText("预约时间:  " + TimeUtil.formatDataAccurateSecond(entity.getReservationTime()));
            // Hiding the count row and the confirm bar removes any way to submit a second time.
            mContainerRentNum.setVisibility(View.GONE);
            mLlConfirm.setVisibility(View.GONE);
            mRecordId = entity.getId();
            // The goods card becomes clickable only once mRecordId holds a real record id.
            mContainerGoodsInfo.setEnabled(true);

            EventPointModelUtil.loadIntegralAdd(EventPointService.RENT_GOODS);
        }
    }

    /**
     * Required by RentContract.View; this screen ignores company status.
     */
    @Override
    public void onCompanyStatus(boolean result, List<ItemCompany> data, String msg) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the rent component and injecting this activity fills mPresenter and Gson
        // through RentConfirmActivity_MembersInjector.
        DaggerRentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
