/*
 * Collects a visitor's name, phone, reason, arrival date and floor, keeps the submit button
 * enabled only while every field qualifies, and sends the values to the presenter as a map.
 * initViews asks the presenter for invite data, and onVisitorInviteData stores the returned
 * entity, which feeds the reason and floor pickers, or switches to the no-permission layout. The
 * floor picker and onSubmitData share selectedPosition, so the floor that is sent is the entry at
 * that index in the entity's floor list. After a successful submit, mFinish makes the same button
 * close the screen instead of submitting again.
 */
package cn.welverex.basebiz.ui.activity;

import android.app.DatePickerDialog;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.bean.VisitorInviteEntity;
import cn.welverex.basebiz.bean.VisitorInviteFloorInfo;
import cn.welverex.basebiz.di.auth.DaggerAuthComponent;
import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;
import cn.welverex.basebiz.util.ListUtilKt;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.dialog.SimpleDialog;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.widget.LzmBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The route string lets other code open this screen through ARouter, the same way the toolbar
 * below opens the record screen.
 */
@Route(path = "/basebiz/VisitorInviteActivity")
public class VisitorInviteActivity extends BaseActivity<UserAuthPresenter> implements UserAuthContract.View {

    @BindView(R.id.tool_bar)
    LzmBar mToolBar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_thing_input)
    TextView mTvThingInput;
    @BindView(R.id.tv_time_input)
    TextView mTvTimeInput;
    @BindView(R.id.tv_floor_input)
    TextView mTvFloorInput;
    @BindView(R.id.container_input_content)
    ConstraintLayout mContainerInputContent;
    @BindView(R.id.ll_invite_ll)
    LinearLayout mLlInviteLl;
    @BindView(R.id.ll_not_open)
    LinearLayout mLlNotOpen;
    @BindView(R.id.tv_btn)
    TextView mTvBtn;

    // 数据实体
    private VisitorInviteEntity mEntity;
    // 邀请是否完成
    private boolean mFinish = false;
    // 选中的楼层位置
    private int selectedPosition = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_visitor_invite;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(mToolBar).statusBarColor(R.color.c9).statusBarDarkFont(true).init();

        // The toolbar's right-hand action opens the invite record screen by route path.
        mToolBar.mRightOnClick = () -> Utils.navigation("/basebiz/VisitorInviteRecordActivity");

        // The button has two roles: it submits until onInviteSuccess sets mFinish, and after that
        // it finishes the activity.
        mTvBtn.setOnClickListener(v -> {
            if (!mFinish) {
                onSubmitData();
            } else {
                finish();
            }
        });

        // Both text watchers re-run the enable check on every change, so the button state follows
        // the current contents of the name and phone fields.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSubmitEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSubmitEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvThingInput.setOnClickListener(v -> {
            // The causes are copied into a new list before they go to the dialog; a missing entity
            // or an empty cause list shows a toast instead of a picker.
            if (null != mEntity && mEntity.getCauses() != null && mEntity.getCauses().size() > 0) {
                List<String> source = new ArrayList<>(mEntity.getCauses());
                SimpleDialog dialog = new SimpleDialog(this, source);
                dialog.setOnSimpleSelectorListener((item, position) -> {
                    mTvThingInput.setText(item);
                    onSubmitEnable();
                });
                dialog.show();
            } else {
                TipManager.showToast(this, "无可选事由");
            }
        });

        mTvTimeInput.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // DatePicker months are zero-based, so one is added, and values under 10 get a leading
            // zero: monthOfYear 2 and dayOfMonth 5 become "-03-05" after the year.
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
                int month = monthOfYear + 1;
                mTvTimeInput.setText(year + "-" + (month > 9 ? month : ("0" + month)) + "-" + (dayOfMonth > 9 ? dayOfMonth : ("0" + dayOfMonth)));
                onSubmitEnable();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(System.currentTimeMillis()); // 最小时间，当前
            // 24*60*60*1000*6 = 518,400,000 ms, which still fits in an int, so the product does
            // not overflow.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 6); // 最大时间，6天后
            dialog.show();
        });

        mTvFloorInput.setOnClickListener(v -> {
            // Without an entity the list is empty and the toast is shown; the position chosen in
            // the dialog is later used by onSubmitData as an index into getFloors().
            List<String> floors = mEntity != null ? ListUtilKt.fullName(mEntity.getFloors()) : new ArrayList<>();
            if (floors.isEmpty()) {
                TipManager.showToast(this, "无可选楼层");
            } else {
                SimpleDialog dialog = new SimpleDialog(this, floors);
                dialog.setOnSimpleSelectorListener((item, position) -> {
                    mTvFloorInput.setText(item);
                    selectedPosition = position;
                    onSubmitEnable();
                });
                dialog.show();
            }
        });


        // The reply arrives in onVisitorInviteData, which fills mEntity; until then the reason and
        // floor pickers only show their toasts.
        if (mPresenter != null) {
            mPresenter.loadVisitorInviteData();
        }
    }

    // 邀请成功
    private void onInviteSuccess() {
        // mFinish changes what the button does, and the button is enabled explicitly because the
        // form may have left it disabled.
        mFinish = true;
        mContainerInputContent.setVisibility(View.GONE);
        mLlInviteLl.setVisibility(View.VISIBLE);
        mLlNotOpen.setVisibility(View.GONE);
        mTvBtn.setText("完成");
        mTvBtn.setEnabled(true);
    }

    // 无权限
    private void onNotPermission() {
        // The button is hidden as well, so this layout offers neither submit nor finish.
        mContainerInputContent.setVisibility(View.GONE);
        mLlInviteLl.setVisibility(View.GONE);
        mLlNotOpen.setVisibility(View.VISIBLE);
        mTvBtn.setVisibility(View.GONE);
    }

    private void onSubmitEnable() {
        // Name needs at least 2 characters, phone at least 11, and reason, date and floor must be
        // non-empty; for example, a 10-digit phone keeps the button disabled even when every other
        // field is filled.
        boolean b = !TextUtils.isEmpty(mEtName.getText().toString()) && mEtName.getText().length() >= 2
                && !TextUtils.isEmpty(mEtPhone.getText().toString()) && mEtPhone.getText().length() >= 11
                && !TextUtils.isEmpty(mTvThingInput.getText().toString())
                && !TextUtils.isEmpty(mTvTimeInput.getText().toString())
                && !TextUtils.isEmpty(mTvFloorInput.getText().toString());
        mTvBtn.setEnabled(b);
    }

    private void onSubmitData() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", mEtName.getText().toString());
        map.put("phone", mEtPhone.getText().toString());
        map.put("reason", mTvThingInput.getText().toString());
        map.put("arriveTime", mTvTimeInput.getText().toString());
        // The floor fields are added only when selectedPosition is inside the floor list; with
        // three floors, position 2 is sent, while a missing or empty list leaves both keys out of
        // the request.
        int count = mEntity != null && mEntity.getFloors() != null ? mEntity.getFloors().size() : 0;
        if (selectedPosition >= 0 && count > selectedPosition) {
            map.put("actualFloorNo", mEntity.getFloors().get(selectedPosition).getActualFloorNo());
            map.put("buildingName", mEntity.getFloors().get(selectedPosition).getBuildingName());
        }
        if (mPresenter != null) {
            mPresenter.loadVisitorInviteSubmit(map);
        }
    }

    @Override
    public void onCheckWithdraw(boolean success, List<String> list) {

    }

    @Override
    public void onUserWithdraw(boolean success, String message) {

    }

    @Override
    public void onVerify(boolean success, String message) {

    }

    @Override
    public void onVisitorInviteData(boolean success, VisitorInviteEntity entity, String message) {
        // On failure or a null entity, nothing changes, so mEntity keeps its earlier value or
        // stays null.
        if (success && null != entity) {
            mEntity = entity;
            // 是否有权限
            boolean b = mEntity.getIs_blank() == 1;
            if (!b) {
                onNotPermission();
            } else {
                // 默认选中第一个楼层
                selectedPosition = 0;
                // If there are no floors, a fresh VisitorInviteFloorInfo supplies the text;
                // resetting selectedPosition to 0 keeps the submitted floor matched to the first
                // floor shown here.
                VisitorInviteFloorInfo floorInfo = new VisitorInviteFloorInfo();
                if (null != mEntity && null != mEntity.getFloors() && !mEntity.getFloors().isEmpty()) {
                    floorInfo = mEntity.getFloors().get(0);
                }
                mTvFloorInput.setText(floorInfo.fullName());
            }
        }
    }

    @Override
    public void onVisitorInviteSubmit(boolean success, String message) {
        // The message argument is not shown; a failure keeps the form visible so the user can
        // submit again.
        if (success) {
            TipManager.showToast(this, "提交成功");
            onInviteSuccess();
        } else {
            TipManager.showToast(this, "邀请失败");
        }
    }
}
