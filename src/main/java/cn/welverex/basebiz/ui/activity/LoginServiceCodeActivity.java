/*
 * Second step of deregistration. The screen shows the account's phone number with its middle
 * digits masked and asks the presenter to send an SMS code to it. After a successful send it runs
 * a 60-second countdown on the get-code button, then submits the typed code. Presenter results
 * come back through onVerify and onUserWithdraw. Each of these re-enables the button that was
 * disabled before its request, so a button stays disabled while its request is pending.
 */
package cn.welverex.basebiz.ui.activity;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.di.auth.DaggerAuthComponent;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.UserInfoHelp;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 注销服务验证码：向当前账号的手机号发送短信验证码，输入后提交注销。注销成功后退出登录。
 */
public class LoginServiceCodeActivity extends BaseActivity<UserAuthPresenter> implements UserAuthContract.View {

    /**
     * Usage type of the SMS code sent for deregistration (11 is register, 12 is reset password).
     */
    private static final int VERIFY_TYPE_WITHDRAW = 13;

    /**
     * 60 * 1000 = 60 000 ms, ticking once a second, so a successful send locks the get-code button
     * for one minute.
     */
    private static final long TIME_COUNT_SEND_VERIFICATION_CODE = 60 * 1000;

    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.et_yzm)
    EditText etYzm;
    @BindView(R2.id.get_yzm)
    TextView tvGetYzm;
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Read once in initViews. The code is sent to this full number, not to the masked text shown
     * on screen.
     */
    private String phone;
    /**
     * A new timer is created for each successful send and kept so that onDestroy can cancel it.
     */
    private TimeCounter timeCounter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_login_service_code;
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.log_out_apply);
        //设置状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected void initViews() {
        phone = UserInfoHelp.getInstance().getPhone();
        // An 11-digit number shows its middle four digits masked, e.g. 138****5678.
        if (phone.length() == 11) {
            tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            tvPhone.setText(phone);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R2.id.get_yzm, R2.id.tvSubmit})
    public void click(View view) {
        int id = view.getId();
        // Both buttons share this handler, and the view id picks the action.
        if (id == R.id.get_yzm) {
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            // Disabled before the request to block repeat taps; onVerify re-enables it on failure.
            tvGetYzm.setEnabled(false);
            mPresenter.verify(phone, VERIFY_TYPE_WITHDRAW);
        } else if (id == R.id.tvSubmit) {
            String code = etYzm.getText().toString().trim();
            // Input that is blank after trimming is rejected with a toast before any request is
            // made.
            if (code.length() <= 0) {
                TipManager.showToast(this, ResUtil.str(R.string.toast_sms_error));
                return;
            }
            closeInput();
            // Stays disabled until onUserWithdraw re-enables it, so a second tap cannot send
            // another withdrawal.
            tvSubmit.setEnabled(false);
            mPresenter.userWithdraw(code);
        }
    }

    @Override
    public void onVerify(boolean success, String msg) {
        if (success) {
            // 验证码发送成功则开始倒计时
            timeCounter = new TimeCounter(TIME_COUNT_SEND_VERIFICATION_CODE, 1000);
            timeCounter.start();
        } else {
            tvGetYzm.setEnabled(true);
        }
    }

    /**
     * On success the account is gone, so the user is logged out the same way as Settings → logout.
     */
    @Override
    public void onUserWithdraw(boolean success, String msg) {
        // Re-enabled on both outcomes, so after a failure the code can be edited and sent again.
        tvSubmit.setEnabled(true);
        if (success) {
            TipManager.showToast(this, "注销成功");
            // On the simple EventBus the tag, not the empty payload, selects which subscribers
            // receive this event.
            EventBus.getDefault().post("", "app//to_login");
        }
    }

    /**
     * The withdraw check runs in LogoutServiceActivity, which opens this screen only when nothing
     * blocks deregistration.
     */
    @Override
    public void onCheckWithdraw(boolean success, List<String> reasons) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever sent.
        if (timeCounter != null) {
            timeCounter.cancel();
        }
    }

    /**
     * This inner class holds the activity, so it is cancelled in onDestroy.
     */
    class TimeCounter extends CountDownTimer {

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, so 42 500 ms displays 42. The format string takes one long
            // argument.
            tvGetYzm.setText(String.format(ResUtil.str(R.string.time_count_down_fetch_code), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so another code can be requested.
            tvGetYzm.setText(R.string.fetch_verification_code);
            tvGetYzm.setEnabled(true);
        }
    }
}
