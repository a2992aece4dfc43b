/*
 * Login screen that checks the phone and password fields and hands the trimmed values to the
 * presenter. It keeps the login button enabled only while both fields have text. The presenter
 * reports back through onRequesting, which shows a progress dialog and hides the keyboard, and
 * then through onLogin or showMessage, which close that dialog. A successful login stores the user
 * info and routes to the main screen. The login screen finishes only once the route has arrived.
 * initViews must have created loadingDialog before any presenter callback uses it. Dependency
 * setup is left to subclasses.
 */
package cn.welverex.lzm.startpage.ui;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.UserInfo;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.AppPhoneMgr;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.Utils;
import cn.welverex.lzm.startpage.R;
import cn.welverex.lzm.startpage.mvp.UserContract;
import cn.welverex.lzm.startpage.mvp.UserPresenter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 登录
 */

public abstract class BaseLoginActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    /**
     * These fields are filled from R.layout.activity_login by BaseLoginActivity_ViewBinding, and
     * set back to null when it unbinds.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pw)
    EditText et_pw;
    @BindView(R.id.bt_login)
    View bt_login;
    @BindView(R.id.img_display)
    ImageView img_display;
    /**
     * Created in initViews and shared by onRequesting, onLogin, showMessage and onDestroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * phone and pwd hold the trimmed field values, captured at the moment the login button is
     * pressed.
     */
    private String phone; // 用户填的电话号码
    private String pwd; // 用户填的密码
    /**
     * true while the password is shown as plain text; it starts false to match the hidden input
     * type.
     */
    private boolean isChecked = false;

    @Override
    protected TitleBar titleBar() {
        // Also makes the status bar transparent, as a side effect of building the title bar.
        TitleBar titleBar = new TitleBar(0);
        ImmersionBar.with(this).transparentStatusBar().init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(this, ResUtil.str(R.string.dialog_login_msg));
        // Both watchers re-check the button state after every edit, including deletions, so
        // clearing either field disables login again.
        et_pw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginStatus();
            }

        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginStatus();
            }

        });

    }

    /**
     * 按钮被点击时，调用它
     */
    @OnClick({R.id.bt_login, R.id.tv_forget_pw1, R.id.img_display, R.id.tv_register})
    protected void click(View v) {
        if (v.getId() == R.id.bt_login) {
            if (TextUtils.isEmpty(et_phone.getText())) {
                TipManager.showToast(this, mBaseContext.getString(R.string.hint_phone_register));
                return;
            }
            // The password is trimmed before this check, so a password of only spaces is rejected
            // here even though it enabled the button.
            if (et_pw.getText().toString().trim().length() == 0) {
                TipManager.showToast(this, ResUtil.str(R.string.hint_pw_register));
                return;
            }
            phone = et_phone.getText().toString().trim();
            pwd = et_pw.getText().toString().trim();
            // Sends the device's unique id from AppPhoneMgr along with the fixed value 1. The
            // result arrives later through onRequesting and onLogin.
            mPresenter.login(phone, pwd,
                    AppPhoneMgr.getInstance().getUniqueId(), 1);
        } else if (v.getId() == R.id.tv_forget_pw1) {
            // Opens ForgetPwActivity in FORGET_PWD mode, which shows the forgot-password title.
            ForgetPwActivity.lunch(this, ForgetPwActivity.FORGET_PWD);
        } else if (v.getId() == R.id.img_display) {
            if (!isChecked) {  // 判断密码显示状态，密码不可见时：
                et_pw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                img_display.setImageResource(R.mipmap.user_entry_common_password_show);  // 状态变换，显示图片，此时用户可以点击按钮来隐藏密码。
                isChecked = true;  // 保持密码状态为显示。
            } else {  // 密码可见时：
                isChecked = false;  // 保持密码状态为不可见。
                et_pw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                img_display.setImageResource(R.mipmap.user_entry_common_password_hide);
            }
            // Changing the input type can move the cursor, so this puts it back at the end of the
            // text.
            et_pw.setSelection(et_pw.getText().length());
        } else if (v.getId() == R.id.tv_register) {
            Utils.navigation(this, "/start/RegisterActivity");
        }
    }


    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity's window.
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        super.onDestroy();
    }

    @Override
    public void onRegiste(boolean success, String msg) {

    }

    @Override
    public void onResetPassword(boolean success, String msg) {

    }

    @Override
    public void onLogin(boolean success, String msg, UserInfo info) {
        // The dialog is closed on both outcomes. A failed login leaves the fields as they are, so
        // the user can retry.
        loadingDialog.close();
        if (success) {
            PreferenceMgr.saveUserInfo(info);
            Utils.navigation(this, "/common/MainActivity", new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    // Finishing only on arrival keeps the login screen open if the route is lost
                    // or interrupted.
                    BaseLoginActivity.this.finish();
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }
    }

    @Override
    public void onVerify(boolean success, String msg) {
    }

    @Override
    public void onRequesting() {
        loadingDialog.show();
        closeInput();
        // Clearing focus keeps the keyboard from reopening on either field while the request runs.
        et_phone.clearFocus();
        et_pw.clearFocus();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only dismisses the progress dialog; the message text itself is not shown.
        loadingDialog.close();
    }

    /**
     * 手机号和密码都已填写时才允许点击登录按钮
     */
    private void updateLoginStatus() {
        if (!TextUtils.isEmpty(et_phone.getText()) && !TextUtils.isEmpty(et_pw.getText())) {
            bt_login.setEnabled(true);
        } else {
            bt_login.setEnabled(false);
        }
    }
}
