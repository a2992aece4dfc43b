/*
 * Runs the first step of registration: the phone number, SMS code and password entered here are
 * handed to RegisterNextActivity. Every click on a bound view goes through click, which branches
 * on the view id. One TextWatcher on the three inputs enables the register button only when all
 * three are non-empty. Requesting a code disables its button and calls the presenter; onVerify
 * then either starts a 60-second TimeCounter that shows the remaining seconds on the button, or
 * re-enables the button. The other UserContract.View callbacks do nothing here.
 */
package cn.welverex.lzm.startpage.ui;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.UserInfo;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.AppPhoneMgr;
import cn.welverex.commom.util.BrowserModule;
import cn.welverex.commom.util.RegexUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.lzm.common.service.entity.BrowserParam;
import cn.welverex.lzm.startpage.R;
import cn.welverex.lzm.startpage.R2;
import cn.welverex.lzm.startpage.di.DaggerStartPageComponent;
import cn.welverex.lzm.startpage.mvp.UserContract;
import cn.welverex.lzm.startpage.mvp.UserPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

/**
 * @description: 注册Activity
 */
@Route(path = "/start/RegisterActivity")
public class RegisterActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    /**
     * 60 × 1000 = 60000 ms; with the 1000 ms interval passed in onVerify, the label changes once
     * per second.
     */
    private static final long TIME_COUNT_SEND_VERIFICATION_CODE = 60 * 1000;            // 倒计时总时长：60秒

    @BindView(R2.id.get_yzm)
    TextView fetchValidationCode;    // 获取验证码按钮

    @BindView(R2.id.et_phone)
    EditText etPhone;   // 手机号码输入框

    @BindView(R2.id.et_yzm)
    EditText etValidationCode;    // 验证码输入框
    @BindView(R2.id.bt_sure)
    View btRegiste;    // 注册按钮

    @BindView(R2.id.et_pw)
    EditText etPassword;    // 密码

    @BindView(R2.id.img_display)
    ImageView img_display;

    @BindView(R2.id.ivCheck)
    ImageView ivCheck;

    /**
     * Created only after a successful onVerify and null until then, hence the null check in
     * onDestroy.
     */
    private TimeCounter timeCounter;

    private String phone;
    private String password;
    private String deviceId;

    /**
     * Whether the service terms are accepted; ivCheck toggles it, and it must be true before
     * moving on. Starts false.
     */
    private Boolean regisFlag = false;
    /**
     * Whether the password is currently shown in plain text; img_display flips it.
     */
    private boolean isChecked=false;

    @Override
    protected TitleBar titleBar() {
        // Makes the status bar transparent before returning TitleBar(0) to the base class.
        ImmersionBar.with(this).transparentStatusBar().init();
        TitleBar titleBar = new TitleBar(0);
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // The same watcher is added to all three fields, so editing any one of them re-checks the
        // button state.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBtnRegister();
            }
        };

        etPassword.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etValidationCode.addTextChangedListener(textWatcher);
    }

    private void checkTabClick() {
        // Each call flips the flag and sets the matching icon, so the icon always follows
        // regisFlag.
        regisFlag = !regisFlag;
        if (regisFlag) {
            ivCheck.setImageResource(R.drawable.connector_svg_signed);
        } else {
            ivCheck.setImageResource(R.mipmap.lzm_icon_qj_fxk_mr);
        }
    }

    @OnClick({R2.id.img_delete, R2.id.img_display, R2.id.tv_deal, R2.id.bt_sure, R2.id.get_yzm,R2.id.ivCheck})
    protected void click(View v) {
        int id = v.getId();
        if (id == R.id.img_delete) {
            finish();
        } else if (id == R.id.ivCheck) {
            checkTabClick();
        } else if (id == R.id.img_display) {
            // Switches the input type between visible and hidden password; the line after the
            // branch then puts the cursor after the last character so typing continues at the end.
            if (!isChecked){
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                img_display.setImageResource(R.mipmap.user_entry_common_password_show);
                isChecked=true;
            }else {
                isChecked=false;
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                img_display.setImageResource(R.mipmap.user_entry_common_password_hide);
            }

            etPassword.setSelection(etPassword.getText().length());
        } else if (id == R.id.tv_deal) {

            BrowserModule.lunch(
                    BrowserParam.getInstance().setTitle("服务协议").setUrl(ResUtil.str(R.string.service_protocol)).setShowHead(
                            true));
        } else if (id == R.id.bt_sure) {
            // These fields are stored before validation, so they hold the last attempted values
            // even when a check below fails.
            phone = etPhone.getText().toString().trim();
            String vCode = etValidationCode.getText().toString().trim();
            password = etPassword.getText().toString().trim();
            deviceId = AppPhoneMgr.getInstance().getUniqueId();
            // The checks run in the order phone, code, password, agreement, and only the first
            // failing one shows a toast. For example, an empty code with the terms unaccepted
            // shows only the SMS-code toast.
            if (TextUtils.isEmpty(phone)) {
                TipManager.showToast(this, mBaseContext.getString(R.string.hint_phone_register));
            } else if (TextUtils.isEmpty(vCode)) {
                TipManager.showToast(this, mBaseContext.getString(R.string.toast_sms_error));
            } else if (TextUtils.isEmpty(password)) {
                TipManager.showToast(this, mBaseContext.getString(R.string.hint_pw_register));
            } else if (!regisFlag) {
                TipManager.showToast(this, "注册需要您同意服务协议");
            } else {
                // The trimmed values are passed on, so leading and trailing spaces are not kept in
                // the phone or password.
                RegisterNextActivity.lunch(this, phone, password, deviceId, vCode);
            }
        } else if (id == R.id.get_yzm) {
            // 判断手机号码是否符合要求
            String phone = etPhone.getText().toString().trim();
            // Unlike bt_sure, this branch also checks the phone format with RegexUtil.isMobileNO
            // before asking for a code.
            if (TextUtils.isEmpty(phone)) {
                TipManager.showToast(this, mBaseContext.getString(R.string.hint_phone_register));
            } else if (!RegexUtil.isMobileNO(phone)) {
                TipManager.showToast(this, ResUtil.str(R.string.error_regex_phone));
            } else {
                // 收起键盘
                closeInput();
                // Disabled before the request so further taps cannot send another; onVerify
                // re-enables it on failure, and onFinish does so after the countdown.
                fetchValidationCode.setEnabled(false);
                // 发送验证码验证
                mPresenter.verify(phone, 11);
            }

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Same injection setup as the login screen: the start-page component with this activity as
        // the view.
        DaggerStartPageComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops onTick and onFinish from updating the button after the activity is
        // destroyed.
        if (timeCounter != null) {
            timeCounter.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onRequesting() {
    }

    @Override
    public void onLogin(boolean isSuccess, String note, UserInfo userInfo) {
    }

    @Override
    public void onResetPassword(boolean isSuccess, String note) {
    }

    @Override
    public void onRegiste(boolean isSuccess, String note) {
    }



    @Override
    public void onVerify(boolean isSuccess, String note) {
        // On success the button stays disabled and a new countdown replaces timeCounter; on
        // failure the button is re-enabled so the user can retry at once.
        if (isSuccess) {
            fetchValidationCode.setEnabled(false);
            timeCounter = new TimeCounter(TIME_COUNT_SEND_VERIFICATION_CODE, 1000);
            timeCounter.start();
        } else {
            fetchValidationCode.setEnabled(true);
        }
    }

    private void updateBtnRegister() {
        // TextUtils.isEmpty treats null and empty text alike. Text that is only spaces counts as
        // filled here, although bt_sure trims before its own checks.
        if (!TextUtils.isEmpty(etPhone.getText()) &&
            !TextUtils.isEmpty(etPassword.getText()) &&
            !TextUtils.isEmpty(etValidationCode.getText())) {
            btRegiste.setEnabled(true);
        } else {
            btRegiste.setEnabled(false);
        }
    }

    /**
     * Declared as an inner class so it can update fetchValidationCode directly.
     */
    class TimeCounter extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1秒 调用一次 onTick()
         */
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 每隔countDownInterval回调一次
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds; for example, 45300 ms left shows 45 in the
            // resource's format string.
            fetchValidationCode.setText(String.format(ResUtil.str(R.string.time_count_down_fetch_code),
                                                      millisUntilFinished / 1000));
        }

        // 倒计时完成，回调一次
        @Override
        public void onFinish() {
            // Restores the original label and makes the button usable again.
            fetchValidationCode.setText(R.string.fetch_verification_code);
            fetchValidationCode.setEnabled(true);
        }
    }
}
