/*
 * Forgot-password and reset-password screen, opened through lunch with a mode extra that picks the
 * title and button text. Requesting a code checks the phone, disables the button and calls the
 * presenter's verify. A successful onVerify starts a one-minute TimeCounter that relabels the
 * button each second and re-enables it at the end. Confirming checks all three fields and calls
 * resetPassword. On success, onResetPassword creates the loading dialog and logs in with the same
 * phone and password. onLogin then closes that dialog, saves the user and opens the main screen.
 * loadingDialog therefore exists only along that path, so the order of these calls matters.
 */
package cn.welverex.lzm.startpage.ui;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.UserInfo;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.AppPhoneMgr;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.RegexUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.Utils;
import cn.welverex.lzm.startpage.R;
import cn.welverex.lzm.startpage.di.DaggerStartPageComponent;
import cn.welverex.lzm.startpage.mvp.UserContract;
import cn.welverex.lzm.startpage.mvp.UserPresenter;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

/**
 * 忘记密码页面
 */

public class ForgetPwActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    /**
     * Bound from R.layout.activity_forget_pw; tvTitle and bt_sure change text depending on the
     * launch mode.
     */
    @BindView(R.id.img_display)
    ImageView img_display;
    @BindView(R.id.bt_sure)
    TextView bt_sure;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.et_pw)
    EditText et_pw;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.get_yzm)
    TextView btnFetchVaildationCode;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * FORGET_PWD and UFINE_USER are the values passed under the "to" extra. Any other value keeps
     * the layout's default texts.
     */
    public static final int FORGET_PWD = 1;
    public static final int UFINE_USER = 2;
    /**
     * Assigned only in onResetPassword on success, then closed by onLogin, so onLogin expects a
     * completed reset to have come first.
     */
    private LoadingDialog loadingDialog;
    /**
     * phone and password are captured when confirm is pressed and reused for the login that
     * follows a successful reset.
     */
    private String phone;
    private String password;
    /**
     * Stays null until the first successful verify. Each later success replaces it with a new
     * counter.
     */
    private TimeCounter timeCounter;
    /**
     * 1 * 60 * 1000 = 60000 ms.
     */
    private static final long TIME_COUNT_SEND_VERIFICATION_CODE = 1 * 60 * 1000; // 发送短信验证的倒计时 1分钟

    private boolean isChecked = false;

    public static void lunch(Context context, int to) {
        Intent intent = new Intent(context, ForgetPwActivity.class);
        intent.putExtra("to", to);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(0);
        ImmersionBar.with(this).transparentStatusBar().init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_forget_pw;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0, which matches neither mode, so the layout's texts stay.
            int from = intent.getIntExtra("to", 0);
            if (from == FORGET_PWD) {
                tvTitle.setText(R.string.forget_password);
            } else if (from == UFINE_USER) {
                tvTitle.setText(R.string.reset_password);
                bt_sure.setText(R.string.reset_password);
            }
        }
        // One watcher is shared by all three fields, so any edit re-checks the confirm button.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateButtonStatus();
            }
        };
        et_pw.addTextChangedListener(textWatcher);
        et_phone.addTextChangedListener(textWatcher);
        et_yzm.addTextChangedListener(textWatcher);
    }

    /**
     * 按钮被点击时此方法会被调用
     */
    @OnClick({R.id.img_delete, R.id.img_display, R.id.get_yzm, R.id.bt_sure})
    protected void click(View view) {
        int id = view.getId();
        if (id == R.id.img_delete) {
            finish();
        } else if (id == R.id.img_display) {
            if (!isChecked) {  // 判断密码显示状态，密码不可见时：
                et_pw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                img_display.setImageResource(R.mipmap.user_entry_common_password_show);  // 状态变换，显示图片，此时用户可以点击按钮来隐藏密码。
                isChecked = true;  // 保持密码状态为显示。
            } else {  // 密码可见时：
                isChecked = false;  // 保持密码状态为不可见。
                et_pw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                img_display.setImageResource(R.mipmap.user_entry_common_password_hide);
            }
            et_pw.setSelection(et_pw.getText().length());
        } else if (id == R.id.get_yzm) {
            // This local variable shadows the phone field, which is set only when confirm is
            // pressed.
            String phone = et_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, mBaseContext.getString(R.string.hint_phone_register), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!RegexUtil.isMobileNO(phone)) {
                Toast.makeText(this, R.string.error_regex_phone, Toast.LENGTH_SHORT).show();
                return;
            }
            closeInput();
            // The button is disabled before the request so repeat taps send nothing. onVerify
            // re-enables it on failure, and TimeCounter re-enables it when the countdown ends.
            btnFetchVaildationCode.setEnabled(false);
            // The result arrives through onVerify.
            mPresenter.verify(phone, 12);
        } else if (id == R.id.bt_sure) {
            phone = et_phone.getText().toString().trim();
            String yzm = et_yzm.getText().toString().trim();
            password = et_pw.getText().toString().trim();
            // These checks trim the text, so a field holding only spaces is rejected even though
            // updateButtonStatus enabled the button.
            if (et_phone.getText().toString().trim().length() <= 0) {
                TipManager.showToast(this, mBaseContext.getString(R.string.hint_phone_register));
                return;
            }
            if (et_yzm.getText().toString().trim().length() <= 0) {
                TipManager.showToast(this, mBaseContext.getString(R.string.toast_sms_error));
                return;
            }
            if (et_pw.getText().toString().trim().length() <= 0) {
                TipManager.showToast(this, mBaseContext.getString(R.string.hint_pw_register));
                return;
            }
            // Passes the device's unique id, the fixed value 1 and the code. The result arrives
            // through onResetPassword.
            mPresenter.resetPassword(phone, password, AppPhoneMgr.getInstance().getUniqueId(), 1, yzm);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the start-page component from the app component and this view, then injects this
        // activity's members.
        DaggerStartPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching views after the
        // activity is gone.
        if (timeCounter != null) {
            timeCounter.cancel();
        }
    }

    @Override
    public void onRegiste(boolean success, String msg) {

    }

    @Override
    public void onLogin(boolean success, String msg, UserInfo info) {
        // Reached after the login that onResetPassword starts, which is the only place
        // loadingDialog is created.
        loadingDialog.close();
        if (!success) {
            return;
        }
        PreferenceMgr.saveUserInfo(info);
        // Unlike the login screen, this finishes at once without waiting for the route to arrive.
        Utils.navigation(this, "/common/MainActivity");
        TipManager.showToast(this, ResUtil.str(R.string.login_success));
        finish();
    }

    @Override
    public void onVerify(boolean success, String msg) {
        if (success) {
            btnFetchVaildationCode.setEnabled(false);
            // 验证码发送成功则开始倒计时
            timeCounter = new TimeCounter(TIME_COUNT_SEND_VERIFICATION_CODE, 1000);
            timeCounter.start();
        } else {
            btnFetchVaildationCode.setEnabled(true);
        }
    }

    @Override
    public void onResetPassword(boolean success, String msg) {
        if (success) {
            // The dialog shows the reset-success text while the follow-up login runs.
            loadingDialog = TipManager.showLoadingDialog(this, ResUtil.str(R.string.reset_password_success));
            mPresenter.login(phone, password,
                    AppPhoneMgr.getInstance().getUniqueId(), 1);
        } else {
            // On failure the server's message is shown in a dialog, and no login is attempted.
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * Inner, so each instance holds the activity. That is why onDestroy cancels it.
     */
    class TimeCounter extends CountDownTimer {

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, by integer division: 42300 ms becomes 42.
            btnFetchVaildationCode.setText(String.format(ResUtil.str(R.string.time_count_down_fetch_code), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the fetch-code label and lets the user request a new code.
            btnFetchVaildationCode.setText(R.string.fetch_verification_code);
            btnFetchVaildationCode.setEnabled(true);
        }
    }

    /**
     * Enables confirm only when phone, password and code all have text; whitespace counts as text
     * here.
     */
    private void updateButtonStatus() {
        if (!TextUtils.isEmpty(et_phone.getText()) && !TextUtils.isEmpty(et_pw.getText())
                && !TextUtils.isEmpty(et_yzm.getText())) {
            bt_sure.setEnabled(true);
        } else {
            bt_sure.setEnabled(false);
        }
    }
}
