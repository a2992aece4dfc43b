/*
 * First step of deregistration: a notice screen whose submit button asks the presenter whether the
 * account may be deregistered. The answer arrives in onCheckWithdraw. A null or empty list of
 * reasons opens the code screen, a non-empty list opens the error screen with those reasons, and a
 * failed check keeps the user here. Submit is disabled for each request and re-enabled by
 * whichever callback ends it.
 */
package cn.welverex.basebiz.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.di.auth.DaggerAuthComponent;
import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 注销服务：说明注销的后果，提交时先检查账号能否注销。没有未完成的业务时进入验证码页
 * (LoginServiceCodeActivity)；否则打开 LogoutServiceErrorActivity 列出原因。
 */
public class LogoutServiceActivity extends BaseActivity<UserAuthPresenter> implements UserAuthContract.View {

    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_logout_service;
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
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R2.id.tvSubmit})
    public void click(View view) {
        if (view.getId() == R.id.tvSubmit) {
            // Re-enabled by the result, or by showMessage when the check fails.
            tvSubmit.setEnabled(false);
            mPresenter.checkWithdraw();
        }
    }

    /**
     * An empty list means nothing blocks the deregistration. Otherwise each entry is a business
     * type (shopping, meeting, food, express) with unfinished orders.
     */
    @Override
    public void onCheckWithdraw(boolean success, List<String> reasons) {
        // Re-enabled before branching, so the button works again when the user comes back from
        // either next screen.
        tvSubmit.setEnabled(true);
        // An unsuccessful result opens nothing, and the user can tap submit again.
        if (!success) {
            return;
        }
        if (reasons == null || reasons.isEmpty()) {
            // Passes no extras, because the code screen reads the phone number from the logged-in
            // user itself.
            goActivity(LoginServiceCodeActivity.class, null);
        } else {
            Intent intent = new Intent(this, LogoutServiceErrorActivity.class);
            // The reasons are copied into an ArrayList because putStringArrayListExtra takes only
            // that type. The receiving screen must read the same "list" key.
            intent.putStringArrayListExtra("list", new ArrayList<>(reasons));
            startActivity(intent);
        }
    }

    /**
     * The presenter reports a failed check only through this message; the error tip is already
     * shown by the subscriber.
     */
    @Override
    public void showMessage(@NonNull String message) {
        tvSubmit.setEnabled(true);
    }

    /**
     * Sending the code and withdrawing happen on LoginServiceCodeActivity, so these callbacks do
     * nothing here.
     */
    @Override
    public void onVerify(boolean success, String msg) {

    }

    @Override
    public void onUserWithdraw(boolean success, String msg) {

    }
}
