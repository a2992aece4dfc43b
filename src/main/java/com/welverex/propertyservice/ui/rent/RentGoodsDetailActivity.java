/*
 * Detail page for one rentable item. initViews reads the goods id from the intent. Each onResume
 * asks the presenter for the detail, and onRentGoodsDetail stores the result and fills the views
 * through bindInfo. Submitting needs the agreement checkbox to be selected and the reservation
 * status to be 1. The submit click then opens RentConfirmActivity with the whole entity as an
 * extra.
 */
package com.welverex.propertyservice.ui.rent;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;
import com.welverex.propertyservice.di.DaggerRentComponent;
import com.welverex.propertyservice.entity.rent.RentGoodsDetailEntity;
import com.welverex.propertyservice.mvp.contract.RentContract;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import java.util.List;

@Route(path = "/property/RentGoodsDetailActivity")
public class RentGoodsDetailActivity extends BaseActivity<RentPresenter> implements RentContract.View {
    @BindView(R2.id.tvGoodsName)
    TextView mTvGoodsName;
    @BindView(R2.id.tvDeposit)
    TextView mTvDeposit;
    @BindView(R2.id.tvReturnTimeValue)
    TextView mTvReturnTimeValue;
    @BindView(R2.id.tvReceiveTimeValue)
    TextView mTvReceiveTimeValue;
    @BindView(R2.id.tvRenterValue)
    TextView mTvRenterValue;
    @BindView(R2.id.tvContractPhoneValue)
    TextView mTvContractPhoneValue;
    @BindView(R2.id.tvReceiveAddressValue)
    TextView mTvReceiveAddressValue;
    @BindView(R2.id.iv)
    ImageView mIv;
    @BindView(R2.id.ivSelect)
    ImageView mIvSelect;
    @BindView(R2.id.tvRulerDes)
    TextView mTvRulerDes;
    @BindView(R2.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R2.id.ivRuler)
    ImageView mIvRuler;
    @BindView(R2.id.tvRules)
    TextView tvRules;
    // 租借物品ID
    private int mGoodsId = 0;
    /**
     * Null until the first successful load; each later successful load replaces it.
     */
    private RentGoodsDetailEntity mEntity;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_rent_goods_detail;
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
            // A missing extra leaves the id at 0, and that 0 is still sent to the presenter.
            mGoodsId = getIntent().getIntExtra("goodsId", 0);
        }
        // The agreement starts selected, so at first only the reservation status decides whether
        // submit is enabled.
        mIvSelect.setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Reloading on every resume picks up status changes made elsewhere, for example after
            // a reservation on the confirm page.
            mPresenter.loadRentGoodsDetail(mGoodsId);
        }
    }

    private void bindInfo() {
        if (mEntity == null) {
            return;
        }
        ImgLoader.loadRoundImg(this, mEntity.getCoverImg(), mIv, 4.0F);
        mTvGoodsName.setText(mEntity.getGoodsName());
        // Same deposit rule as the confirm page, except that zero or less keeps the label in front
        // of the free text.
        mTvDeposit.setText(mEntity.getDeposit() > 0 ? "押金收费:  " + StringUtil.toYuanInteger(mEntity.getDeposit()) + "元" : "押金收费:  免费");
        mIvRuler.setImageResource(R.mipmap.icon_rent_ruler);
        mTvReturnTimeValue.setText(mEntity.getRevertTimeDesc());
        mTvReceiveTimeValue.setText(mEntity.getReceiveTimeDesc());
        mTvRenterValue.setText(mEntity.getRenter());
        mTvContractPhoneValue.setText(mEntity.getContact());
        mTvReceiveAddressValue.setText(mEntity.getReceivePosition());
        // For example, selected with status 1 enables submit; status 3 disables it, and the label
        // below shows that status.
        mTvSubmit.setEnabled(mIvSelect.isSelected() && mEntity.getReservationStatus() == 1);
        mTvSubmit.setText(getReservationStatusDes(mEntity.getReservationStatus()));

        String ruleTime = mEntity.getRevertTimeDesc();
        // For example, "X" becomes "X归还", while a description already ending in that suffix is
        // left unchanged, so the suffix never appears twice.
        if(!ruleTime.endsWith("归还")){
            ruleTime+="归还";
        }
        // The adjusted return time fills the rule string resource's placeholder.
        tvRules.setText(getString(R.string.rent_ruler_des,ruleTime));
    }

    @OnClick({R2.id.tvContractPhoneValue, R2.id.ivSelect, R2.id.tvRulerDes, R2.id.tvSubmit})
    protected void click(View view) {
        int id = view.getId();
        if (id == R.id.tvContractPhoneValue) {
            // The call dialog appears only when a loaded entity has a non-empty contact; dialing
            // happens only from the dialog's button.
            if (mEntity != null && !TextUtils.isEmpty(mEntity.getContact())) {
                TipManager.showDialog(this, "呼叫", mEntity.getContact(), "立即拨号", (dialog, which) -> {
                    TipManager.callPhone(this, mEntity.getContact());
                });
            }
        } else if (id == R.id.ivSelect) {
            // The selection is toggled first, and then submit is recomputed with the same rule
            // bindInfo uses.
            mIvSelect.setSelected(!mIvSelect.isSelected());
            if (mEntity != null)
                mTvSubmit.setEnabled(mIvSelect.isSelected() && mEntity.getReservationStatus() == 1);
        } else if (id == R.id.tvRulerDes) {
            RentDesActivity.getInstance(this);
        } else if (id == R.id.tvSubmit) {
            UmengEventUtil.onEventValue(RentGoodsDetailActivity.this, "rent_goods_confirm", mEntity.getGoodsId());
            // The entity travels as a serializable extra keyed by its simple class name, which
            // RentConfirmActivity reads back with the same key.
            Utils.navigation(RentGoodsDetailActivity.this, "/property/RentConfirmActivity", RentGoodsDetailEntity.class.getSimpleName(), mEntity);
        }

    }

    @Override
    public void onCompanyStatus(boolean result, List<ItemCompany> data, String msg) {
    }

    @Override
    public void onRentGoodsDetail(boolean result, RentGoodsDetailEntity entity, String msg) {
        // On failure the previous entity and the views stay as they were.
        if (result) {
            this.mEntity = entity;
            bindInfo();
        }
    }

    /**
     * Status 2, 3 and 4 map to fixed texts. Any other value, 1 included, gets the reserve-rent
     * string resource.
     */
    private String getReservationStatusDes(int status) {
        String des = getString(R.string.reservation_rent);
        if (status == 2) {
            des = "库存不足";
        } else if (status == 3) {
            des = "已预约";
        } else if (status == 4) {
            des = "待归还";
        }
        return des;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which onResume checks before loading.
        DaggerRentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
