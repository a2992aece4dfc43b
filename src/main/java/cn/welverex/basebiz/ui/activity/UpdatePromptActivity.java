/*
 * Shows an update prompt built from a serializable Update passed as the "update" extra. initViews
 * fills in the version and message. For a forced update (isForce equal to 1) it hides cancel and
 * blocks back. Confirm passes the url and hash to DownloadUtil.download and finishes.
 */
package cn.welverex.basebiz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.util.DownloadUtil;
import cn.welverex.commom.entity.Update;
import cn.welverex.commom.ui.BaseActivity;

/**
 * Description : 更新提示
 */
public class UpdatePromptActivity extends BaseActivity {

  @BindView(R2.id.tv_cancel)
  View mTvCancel;
  @BindView(R2.id.tv_confirm)
  TextView mTvConfirm;
  @BindView(R2.id.activity_update_prompt_msg_tv)
  TextView mTvMsg;

  private Update mUpdate;

  @BindView(R2.id.tv_update_version)
  TextView tv_update_version;

  /**
   * NEW_TASK lets a non-Activity context start the prompt, and REORDER_TO_FRONT brings an existing
   * instance forward. The fade transition is applied only when the context is an Activity.
   */
  public static void launch(Context context, Update update) {
    Intent intent = new Intent(context, UpdatePromptActivity.class);
    intent.putExtra("update", update);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    context.startActivity(intent);
    if (context instanceof Activity)
      ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
  @Override
  protected int setContentViewId() {
    return R.layout.activity_update_prompt;
  }

  @Override
  protected void initViews() {
    // Touching outside does not close the prompt, so only the buttons or back can close it.
    setFinishOnTouchOutside(false);
    Intent intent = getIntent();
    if (intent != null) {
      mUpdate = (Update) intent.getSerializableExtra("update");
    }

    // Without an update both buttons are disabled, so confirm can never run against a null
    // mUpdate; back remains the way out.
    if (mUpdate == null) {
      mTvConfirm.setEnabled(false);
      mTvCancel.setEnabled(false);
      return;
    }

    tv_update_version.setText(String.format("发现新版本 %s",mUpdate.getTargetVersion()));
    mTvMsg.setText(mUpdate.getMessage());
    if (mUpdate.getIsForce() == 1) {
      mTvCancel.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    // Back is allowed when mUpdate is null, since both buttons are disabled then.
    if (mUpdate == null || mUpdate.getIsForce() != 1) {
      super.onBackPressed();
    }
  }

  @OnClick(R2.id.tv_confirm)
  void confirm() {
    DownloadUtil.download(this, mUpdate.getUrl(), mUpdate.getHash());
    finish();
  }

  @OnClick(R2.id.tv_cancel)
  void cancel() {
    setResult(RESULT_OK);
    finish();
  }
}
