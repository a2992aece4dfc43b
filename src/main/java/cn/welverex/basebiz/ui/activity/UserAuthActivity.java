/*
 * Shows a PushMessage's content and lets the user confirm or refuse it, and the choice goes to the
 * presenter with the message's user and company ids. The message's verify status decides how the
 * screen starts. Status 0 asks the presenter to check access behind a loading dialog, while 111
 * and 222 hide the buttons and show the final state. The presenter answers through onCheckResult
 * and onAuthComplete, which close that dialog and switch between the button area and the status
 * text.
 */
package cn.welverex.basebiz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.di.auth.DaggerAuthComponent;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;
import cn.welverex.commom.entity.PushMessage;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.PushMsgManager;
import cn.welverex.commom.util.ResUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

@Route(path = "/basebiz/UserAuthActivity")
public class UserAuthActivity extends BaseActivity<UserAuthPresenter> implements UserAuthContract.View {

  /**
   * Values sent to auth(); onAuthComplete turns them into the stored verify statuses 111 and 222.
   */
  private static final int CONFIRM = 1;
  private static final int REFUSE = 2;

  public static void lunch(Context context, PushMessage message) {
    Intent intent = new Intent(context, UserAuthActivity.class);
    intent.putExtra("message", message);
    context.startActivity(intent);
  }

  @BindView(R2.id.ll_btn_area)
  LinearLayout llbtnArea;

  private LoadingDialog loadingDialog;
  private PushMessage message;
  /**
   * The last button choice. onAuthComplete reads it again to pick the stored status and text, so
   * it must match the request in flight.
   */
  private int status;

  @BindView(R2.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R2.id.tv_content)
  TextView tvMsgContent;
  @BindView(R2.id.tv_refuse)
  TextView tvRefuse;
  @BindView(R2.id.tv_status)
  TextView tvStatus;

  @Override
  protected TitleBar titleBar() {
    final TitleBar titleBar = new TitleBar(R.id.title_bar);
    titleBar.setHasReturn(true);
    titleBar.setTitle(R.string.title_activity_verify_employee);
    // Besides building the title bar, this sets the status bar colour and dark icons for the view
    // with id title_bar.
    ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
    return titleBar;
  }

  @Override
  protected int setContentViewId() {
    return R.layout.activity_user_auth;
  }

  @Override
  protected void initViews() {
    loadingDialog = new LoadingDialog(this, ResUtil.str(R.string.data_loading));
    // With no message extra nothing is filled in and no request is made.
    message = (PushMessage) getIntent().getSerializableExtra("message");
    if (message != null) {
      tvMsgContent.setText(message.getContent());

      // 0: not yet handled, 111: confirmed, 222: refused
      if (message.getVerifyStatus() == 0) {
        // The buttons stay as the layout has them until onCheckResult closes this dialog; status
        // values other than 0, 111 and 222 trigger nothing.
        loadingDialog.show();
        mPresenter.checkAccessable(message.getUserId(), message.getCompanyId());
      } else if (message.getVerifyStatus() == 111) {
        llbtnArea.setVisibility(View.GONE);
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(R.string.already_confirm);
      } else if (message.getVerifyStatus() == 222) {
        llbtnArea.setVisibility(View.GONE);
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(R.string.already_refuse);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @OnClick({R2.id.tv_confirm, R2.id.tv_refuse})
  protected void onClick(View view) {
    int vid = view.getId();
    if (vid == R.id.tv_confirm) {
      // status is set before the request so the callback can read the same choice.
      status = CONFIRM;
    } else if (vid == R.id.tv_refuse) {
      status = REFUSE;
    }
    if (message != null) {
      loadingDialog.show();
      mPresenter.auth(message.getUserId(), message.getCompanyId(), status);
    }
  }

  @Override
  public void onAuthComplete(boolean success, String s) {
    loadingDialog.close();
    if (success) {
      TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.confirm_success));
      tvConfirm.setVisibility(View.GONE);
      tvRefuse.setVisibility(View.GONE);
      // For example, CONFIRM gives 111 and REFUSE gives 222, the codes initViews reads, before the
      // message goes to PushMsgManager.putMsg.
      message.setVerifyStatus(status == CONFIRM ? 111 : 222);
      PushMsgManager.putMsg(message);
      tvStatus.setVisibility(View.VISIBLE);
      if (status == CONFIRM) {
        tvStatus.setText(R.string.already_confirm);
      } else {
        tvStatus.setText(R.string.already_refuse);
      }
    } else {
      TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), s);
    }
  }

  @Override
  public void onRequesting() {
  }

  @Override
  public void onVerify(boolean b, String s) {
  }

  /**
   * The status parameter is the access-check result and hides the field. 1 shows the buttons, 2
   * shows can_not_confirm, other success values change nothing, and failure shows unknown_status.
   */
  @Override
  public void onCheckResult(boolean success, int status, String s) {
    loadingDialog.close();
    if (success) {
      if (status == 1) {
        llbtnArea.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.GONE);
      } else if (status == 2) {
        llbtnArea.setVisibility(View.GONE);
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(R.string.can_not_confirm);
      }
    } else {
      llbtnArea.setVisibility(View.GONE);
      tvStatus.setVisibility(View.VISIBLE);
      tvStatus.setText(R.string.unknown_status);
    }
  }

  @Override
  public void onCheckWithdraw(boolean b, List<String> list) {

  }

  @Override
  public void onUserWithdraw(boolean b, String s) {

  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // This injection supplies the mPresenter used by initViews and onClick.
    DaggerAuthComponent.builder().appComponent(appComponent).view(this)
        .build().inject(this);
  }
}
