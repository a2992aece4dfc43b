/*
 * Lets the user apply to join the company passed in by lunch: the typed name and the company id go
 * to CompanyPresenter.apply, and the presenter answers through onApplyComplete. status moves from
 * WAIT_SUBMIT to SUBMITED on success, so the same right-hand title button first submits and later
 * closes the screen. On success the form is swapped for a completion panel, a BaseEvent with
 * "activityFinish" is posted on EventBus and the name is saved as "UserTempName".
 */
package cn.welverex.basebiz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.bean.BaseEvent;
import cn.welverex.basebiz.di.company.DaggerCompanyComponent;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.mvp.contract.CertificationCompanyContract;
import cn.welverex.basebiz.mvp.presenter.CompanyPresenter;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.ViewUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyJoinCompanyActivity extends BaseActivity<CompanyPresenter> implements CertificationCompanyContract.View {

    private static final int WAIT_SUBMIT = 1;
    private static final int SUBMITED = 2;

    /**
     * Sends the company as the "company" extra, which initViews reads back with
     * getParcelableExtra.
     */
    public static void lunch(Context context, ItemCompany item) {
        Intent intent = new Intent(context, ApplyJoinCompanyActivity.class);
        intent.putExtra("company", item);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_user_name)
    EditText etUsername;
    @BindView(R.id.et_department_name)
    EditText etDepartment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;

    /**
     * Null when the activity starts without the extra; a submit then shows the incomplete-info
     * dialog instead of calling the presenter.
     */
    private ItemCompany company;
    /**
     * WAIT_SUBMIT until the presenter reports success, then SUBMITED; no code sets it back.
     */
    private int status   = WAIT_SUBMIT;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.apply_join_company);
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_apply_join_company;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            company = intent.getParcelableExtra("company");
        }

        tvRight.setTextColor(ResUtil.color(R.color.c1));
        tvRight.setText(R.string.submit_apply);

    }

    @OnClick(R.id.tv_right)
    protected void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {
            if (status == WAIT_SUBMIT) {
                String username = etUsername.getText().toString().trim();
                // The trimmed name needs at least two characters: "A" is rejected, "Al" is
                // accepted.
                if (company != null && !TextUtils.isEmpty(username) && username.length() > 1) {
                    ViewUtil.closeKeyboard(etUsername);
                    // The result arrives later through onApplyComplete, not as a return value.
                    mPresenter.apply(company.getCompanyId(), username);
                } else {
                    TipManager.showDialog(this,
                            ResUtil.str(R.string.dialog_tip_title),
                            ResUtil.str(R.string.company_info_imperfect));
                }
            } else if (status == SUBMITED) {
                // After success the button shows the completion text, so a tap here only closes
                // the screen.
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onApplyComplete(boolean success, String message) {
        if (success) {
            EventBus.getDefault().post(new BaseEvent<String>("activityFinish"));
            String userTempName = etUsername.getText().toString().trim();
            if (!TextUtils.isEmpty(userTempName)) {
                // Only a non-empty name is stored, so a blank field never overwrites an earlier
                // "UserTempName".
                PreferenceMgr.put("UserTempName", userTempName);
            }
            tvRight.setText(R.string.submit_apply_complete);
            status = SUBMITED;
            llContent.setVisibility(View.GONE);
            llComplete.setVisibility(View.VISIBLE);
            // With back hidden, the right button in SUBMITED state is the on-screen way to leave.
            ivBack.setVisibility(View.GONE);
        } else {
            // status stays WAIT_SUBMIT, so the user can fix the form and submit again; the
            // presenter's message is shown as given.
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), message);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the company component from the app-wide component plus this view and injects this
        // activity; the mPresenter used in onClick comes from this injection.
        DaggerCompanyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * These three callbacks are left empty; this screen reacts only to onApplyComplete.
     */
    @Override
    public void onRequesting() {

    }

    @Override
    public void onCompanySearched(boolean success, List<ItemCompany> companies, String message) {

    }

    @Override
    public void onCompanyStatus(boolean success, List<ItemCompany> companies, String message) {

    }
}
