/*
 * Second registration step: it reads the phone, password, device id and verification code from the
 * Intent extras set by lunch, collects a nickname and a boy/girl choice, and sends them through
 * the presenter. The confirm button is enabled only while the trimmed nickname is non-empty and
 * one gender image is selected, and updateBtnRegister recomputes that after every text change or
 * gender tap. Confirm registers first. A successful onRegiste sets registered and logs in with the
 * same credentials, so after a failed login the next confirm press logs in again instead of
 * registering again. A successful onLogin saves the user, opens the main screen and finishes.
 */
package cn.welverex.lzm.startpage.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.commom.entity.UserInfo;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.InputClearEdt;
import cn.welverex.lzm.startpage.R;
import cn.welverex.lzm.startpage.R2;
import cn.welverex.lzm.startpage.di.DaggerStartPageComponent;
import cn.welverex.lzm.startpage.mvp.UserContract;
import cn.welverex.lzm.startpage.mvp.UserPresenter;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

/**
 * 类描述：注册接口
 */
public class RegisterNextActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    /**
     * Filled from the Intent extras in initViews. getStringExtra gives null for any key the caller
     * did not put.
     */
    String phone;
    String password;
    String deviceId;
    String validationCode;
    @BindView(R2.id.et_nickname) InputClearEdt etNickname;
    @BindView(R2.id.vi_register_boy) ImageView vi_register_boy;
    @BindView(R2.id.vi_register_girl) ImageView vi_register_girl;
    @BindView(R2.id.bt_sure) View bt_sure;
    private LoadingDialog loadingDialog;
    /**
     * Becomes true once registration has succeeded, and stays true. From then on confirm goes to
     * login, so the same phone is never submitted for registration twice.
     */
    private boolean registered;

    /**
     * The extra keys written here must match the keys read in initViews. Renaming one side alone
     * leaves the field null.
     */
    public static void lunch(Context context, String phone, String password, String deviceId, String validationCode) {
        Intent intent = new Intent(context, RegisterNextActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("validationCode", validationCode);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
        return new TitleBar(0);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_register_next;
    }

    @Override
    protected void initViews() {
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        deviceId = getIntent().getStringExtra("deviceId");
        validationCode = getIntent().getStringExtra("validationCode");
        etNickname.addTextChangedListener(new TextWatcher() {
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
        });
        // Boy is preselected, so at first the button state depends only on the nickname.
        // updateBtnRegister is not called here, so the layout sets the button's starting enabled
        // state until the first edit or tap.
        vi_register_boy.setSelected(true);
        vi_register_boy.setImageResource(R.mipmap.register_boy_select);
        vi_register_girl.setImageResource(R.mipmap.register_girl_deselect);
    }

    @OnClick({R2.id.img_delete, R2.id.vi_register_boy, R2.id.vi_register_girl, R2.id.bt_sure})
    public void onClick(View view) {
        int i = view.getId();
        // The delete image leaves the screen without registering.
        if (i == R.id.img_delete) {
            finish();
        } else if (i == R.id.vi_register_boy) {
            // The two images act as a radio pair: selecting one clears the other and swaps both
            // icons. Because of this, at most one is selected at a time.
            vi_register_boy.setSelected(true);
            vi_register_girl.setSelected(false);
            vi_register_boy.setImageResource(R.mipmap.register_boy_select);
            vi_register_girl.setImageResource(R.mipmap.register_girl_deselect);
            updateBtnRegister();
        } else if (i == R.id.vi_register_girl) {
            vi_register_girl.setSelected(true);
            vi_register_boy.setSelected(false);
            vi_register_boy.setImageResource(R.mipmap.register_boy_deselect);
            vi_register_girl.setImageResource(R.mipmap.register_girl_select);
            updateBtnRegister();
        } else if (i == R.id.bt_sure) {
            // The keyboard is hidden before the loading dialog or network call starts.
            ViewUtil.closeKeyboard(etNickname);
            // This branch is reached only after onRegiste succeeded but login did not finish the
            // activity, so only login is retried.
            if (registered) {
                loadingDialog = TipManager.showLoadingDialog(this, ResUtil.str(R.string.registe_success));
                mPresenter.login(phone, password, deviceId, 1);
            } else {
                registe(phone, password, deviceId, 1, validationCode);
            }

        }
    }

    @Override
    public void onLogin(boolean result, String msg, UserInfo userInfo) {
        // Both login calls in this class open the dialog just before calling, so it is non-null
        // here. It is closed on both outcomes, and a failed login leaves the screen open for
        // another confirm press.
        loadingDialog.close();
        if (result) {
            PreferenceMgr.saveUserInfo(userInfo);
            // The main screen is opened by its route path before this activity finishes, so
            // pressing back does not return to registration.
            Utils.navigation(this, "/common/MainActivity");
            // 最后结束登录的页面
            TipManager.showToast(this, ResUtil.str(R.string.login_success));
            finish();
        }
    }

    @Override
    public void onRegiste(boolean result, String msg) {
        if (result) {
            // Success goes straight into login with the same credentials; the dialog opened here
            // is closed in onLogin. A failed registration's message is shown by the error
            // subscriber's tip.
            registered = true;
            loadingDialog = TipManager.showLoadingDialog(this, ResUtil.str(R.string.registe_success));
            // 直接登录
            mPresenter.login(phone, password, deviceId, 1);
        }
    }

    /**
     * This and the following empty callbacks exist only to satisfy UserContract.View. This screen
     * never triggers them.
     */
    @Override
    public void onResetPassword(boolean result, String msg) {

    }

    @Override
    public void onVerify(boolean result, String msg) {

    }

    @Override
    public void onRequesting() {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * 更新注册按钮登录状态
     */
    private void updateBtnRegister() {
        // Whitespace-only input counts as empty: "  " trims to "", so the button stays disabled.
        boolean boy = vi_register_boy.isSelected();
        boolean girl = vi_register_girl.isSelected();
        if (TextUtils.isEmpty(etNickname.getText().toString().trim()) || (!boy && !girl)) {
            bt_sure.setEnabled(false);
        } else {
            bt_sure.setEnabled(true);
        }
    }

    /**
     * 注册
     */
    private void registe(String phone, String password, String deviceId, int type, String validationCode) {
        boolean boy = vi_register_boy.isSelected();
        // The boy image maps to 1 and anything else maps to 2. Since exactly one image is selected
        // after initViews, 2 always means the girl image here.
        int sex = boy ? 1 : 2;
        mPresenter.registe(phone, password, type, deviceId, etNickname.getText().toString().trim(), validationCode, sex);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter and other members into this activity.
        DaggerStartPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
