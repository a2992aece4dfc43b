/*
 * Shows a visitor-approval push message and lets the user pass or refuse it, drawing the record's
 * state onto two buttons. The message comes in as a serializable intent extra set by lunch.
 * initViews renders it and, when its verify status is 0, asks the presenter for the current
 * status, which comes back through onStatusResult. A button click stores the chosen status and
 * calls changeVisitStatus. onChangeStatus then updates the message and the buttons, or on failure
 * schedules one delayed status refresh.
 */
package cn.welverex.basebiz.ui.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.di.visitor.DaggerVisitorComponent;
import cn.welverex.basebiz.mvp.contract.VisitorContract;
import cn.welverex.basebiz.mvp.presenter.VerifyVisitPresenter;
import cn.welverex.commom.entity.PushMessage;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.PushMsgManager;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 审批访客
 */
@Route(path = "/basebiz/VerifyVisitActivity")
public class VerifyVisitActivity extends BaseActivity<VerifyVisitPresenter> implements VisitorContract.View {

    /**
     * Verify status codes shared by updateStatus and the presenter requests; updateStatus also
     * treats 1 as pending and any other value as already handled.
     */
    private static final int CONFIRM = 2;
    private static final int REFUSE = 3;
    private LoadingDialog loadingDialog;
    @BindView(R.id.tv_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.ll_btn_area)
    LinearLayout llbtnArea;

    private PushMessage message;

    /**
     * Status picked by the last click; onChangeStatus reads it again to decide what to store on
     * the message and show.
     */
    private int status;
    /**
     * Failures seen since the last click; onClick resets it, so only the first failure after a
     * click schedules a retry.
     */
    private int count = 0;

    /**
     * Kept in a field so onDestroy can remove the pending callback from llbtnArea.
     */
    private Runnable retryTask;

    /**
     * The message must be Serializable, because initViews reads it back with getSerializableExtra
     * under the same "message" key.
     */
    public static void lunch(Context context, PushMessage message) {
        Intent intent = new Intent(context, VerifyVisitActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_verify_visitor);
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected void onDestroy() {
        if (retryTask != null) {
            // Removing the callback before super.onDestroy stops the delayed task from dismissing
            // a dialog and calling the presenter after the activity is gone.
            llbtnArea.removeCallbacks(retryTask);
            retryTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_visitor_verify;
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(this, ResUtil.str(R.string.data_loading));
        message = (PushMessage) getIntent().getSerializableExtra("message");
        if (message != null) {
            tvMsgContent.setText(message.getContent());
            // Draws the cached status first; a status of 0 falls into the "handled" branch until
            // the server answer arrives.
            updateStatus(message.getVerifyStatus());
            // Status 0 triggers a server lookup; onStatusResult closes the loading dialog and
            // redraws only if that lookup succeeds.
            if (message.getVerifyStatus() == 0) {
                loadingDialog.show();
                mPresenter.getVisitStatus(message.getRecordId());
            }
        }
    }


    @OnClick({R.id.tv_confirm, R.id.tv_refuse})
    protected void onClick(View view) {
        int id = view.getId();
        // The default branch leaves status as it was, so the request sends whatever was chosen
        // last.
        switch (id) {
            case R.id.tv_confirm:
                status = CONFIRM;
                break;
            case R.id.tv_refuse:
                status = REFUSE;
                break;
            default:
                break;
        }
        count = 0;
        // Without a message there is no record id, so nothing is sent and no loading dialog is
        // shown.
        if (message != null) {
            loadingDialog.show();
            mPresenter.changeVisitStatus(message.getRecordId(), status);
        }
    }

    @Override
    public void onChangeStatus(boolean isSuccess, String recordId) {
        loadingDialog.close();
        if (isSuccess) {
            TipManager.showDialog(VerifyVisitActivity.this, ResUtil.str(R.string.dialog_tip_title),
                    ResUtil.str(R.string.confirm_success));
            tvConfirm.setVisibility(View.GONE);
            tvRefuse.setVisibility(View.GONE);
            // Any status other than CONFIRM is stored as REFUSE.
            message.setVerifyStatus(status == CONFIRM ?
                    CONFIRM :
                    REFUSE);
            PushMsgManager.putMsg(message);
            updateStatus(status);
        } else {
            // Example: first failure moves count from 0 to 1, shows the fail tip, and 1500 ms
            // later dismisses it and refreshes the status; a second failure before the next click
            // only closes the loading dialog.
            if (count == 0) {
                count++;
                QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                        .setTipWord(getString(R.string.operate_failed))
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .create();
                tipDialog.show();
                retryTask = () -> {
                    tipDialog.dismiss();
                    // The retry re-reads the status through onStatusResult and does not resend the
                    // change.
                    mPresenter.getVisitStatus(message.getRecordId());
                };
                // Posting on llbtnArea ties the delay to that view's message queue, which is why
                // onDestroy removes it from the same view.
                llbtnArea.postDelayed(retryTask, 1500);
            }
        }
    }

    /**
     * Maps a status code to button state: only 1 leaves both buttons usable; otherwise refuse is
     * hidden and confirm becomes a disabled label, e.g. 3 shows already_refused.
     */
    private void updateStatus(int status) {
        if (status == CONFIRM) {//设置已通过，不可操作
            tvRefuse.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText(R.string.already_confirm);
            tvConfirm.setEnabled(false);
        } else if (status == REFUSE) {//设置已拒绝，不可操作
            tvRefuse.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText(R.string.already_refused);
            tvConfirm.setEnabled(false);
        } else if (status == 1) {//设置待审核，可通过或拒绝
            tvRefuse.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText(R.string.pass);
            tvConfirm.setEnabled(true);
        } else {//设置已处理，不可操作
            tvRefuse.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("已处理");
            tvConfirm.setEnabled(false);
        }
    }

    /**
     * Left empty; callers show the loading dialog themselves before each presenter request.
     */
    @Override
    public void onRequesting() {

    }

    @Override
    public void onStatusResult(boolean isSuccess, int status, String message) {
        // The dialog closes whatever the outcome; on failure the buttons keep the state drawn
        // earlier.
        loadingDialog.close();
        if (isSuccess) {
            updateStatus(status);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the visitor component from the app component and this view, then injects the
        // presenter and Gson fields through VerifyVisitActivity_MembersInjector.
        DaggerVisitorComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
