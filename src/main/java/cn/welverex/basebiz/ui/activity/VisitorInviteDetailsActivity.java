/*
 * Shows one visitor invitation by the id passed in the intent: it loads the details through the
 * presenter, fills the info text, address, QR code and valid-date views, and switches the status
 * layout between content and error. From the title bar's share dialog, the user can save the
 * content area as an image. savePic draws clContent into a bitmap and inserts it into the media
 * store once write-storage permission is held. Without the permission it requests it, and
 * EasyPermissions calls back into onPermissionsGranted, which runs savePic again.
 */
package cn.welverex.basebiz.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.bean.InvitationBean;
import cn.welverex.basebiz.di.auth.DaggerAuthComponent;
import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.CodeCreator;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.lzm.user.dialog.InviteShareDialog;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 访客邀请详情
 */
public class VisitorInviteDetailsActivity extends BaseActivity<UserAuthPresenter>
        implements UserAuthContract.View, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.titleBar)
    LzmBar titleBar;
    @BindView(R.id.slServices)
    StatusLayout slServices;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvValidTime)
    TextView tvValidTime;
    @BindView(R.id.clContent)
    ViewGroup clContent;

    /**
     * Stays 0 when the intent has no id; initViews treats 0 as invalid.
     */
    private int invitationId = 0;
    private static final int REQUEST_STORAGE_PERMISSION_CODE = 12001;
    /**
     * The intent extra key that callers use to pass the invitation id.
     */
    public static final String INVITATION_ID = "invitationId";


    @Override
    protected int setContentViewId() {
        return R.layout.user_activity_visitor_invite_details;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(titleBar).statusBarColor(R.color.c9).statusBarDarkFont(true).init();
        if (getIntent() != null) {
            invitationId = getIntent().getIntExtra(INVITATION_ID, 0);
        }
        // The return stops the status layout setup and the load from running for a screen that is
        // already finishing.
        if (invitationId == 0) {
            finish();
            TipManager.showToast(this, "数据出错，请稍后重试");
            return;
        }
        // The share dialog receives the invitation id and a save callback that runs savePic.
        titleBar.setRightOnClick(() ->
                new InviteShareDialog(VisitorInviteDetailsActivity.this, invitationId, () -> {
                    savePic();
                    return null;
                }).show());
        slServices.setContentViewResId(R.id.scrollView)
                .setLoadingViewResId(R.id.rlLoading)
                .setErrorViewResId(R.id.rlLoadFailure).initWithState(4);
        loadData();
    }

    /**
     * EasyPermissions calls this method again once every requested permission is granted for this
     * code; when the permission is already held, it does nothing.
     */
    @AfterPermissionGranted(REQUEST_STORAGE_PERMISSION_CODE)
    public void requestPermissions() {
        if (!hasPermission()) {
            EasyPermissions.requestPermissions(this, "保存邀请图片需要使用外部存储",
                    REQUEST_STORAGE_PERMISSION_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    private Bitmap viewToBitmap(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void savePic() {
        // The bitmap is drawn before the permission check; when permission is missing, it is
        // dropped, and the later retry draws a fresh one.
        Bitmap bitmap = viewToBitmap(clContent);
        if (!hasPermission()) {
            requestPermissions();
            return;
        }
        String savedUri = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap,
                "访客邀请_" + invitationId,
                "访客邀请_" + invitationId);
        // insertImage returns null when the insert fails, and the toast chooses its text from that
        // result.
        TipManager.showToast(this, savedUri != null ? "保存成功" : "保存失败");
    }

    private boolean hasPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void loadData() {
        // Unlike the invite screen, there is no null check on mPresenter here, so injection must
        // happen before initViews.
        mPresenter.loadInvitationDetails(invitationId);
    }


    @Override
    public void onLoadInvitationDetails(boolean success, InvitationBean bean) {
        if (success && bean != null) {
            // The arrival time, company name, user name and inviter phone fill the format string's
            // placeholders in that order.
            String info = getString(R.string.user_invitation_record_details_info
                    , TimeUtil.formatDateYMD(bean.getArriveTime()),
                    bean.getCompanyName(),
                    bean.getUserName(),
                    bean.getInvitorPhone());
            tvInfo.setText(info);
            tvAddr.setText(bean.getBuildingName());
            if (bean.getQrcode() != null && !bean.getQrcode().isEmpty()) {
                // The QR bitmap is generated square at 400 dp converted to pixels; a null or empty
                // code shows the error image instead.
                Bitmap bitmap = CodeCreator.createQRCode(bean.getQrcode(), DensityUtil.dp2px(400), DensityUtil.dp2px(400), null);
                ivQrCode.setImageBitmap(bitmap);
            } else {
                ivQrCode.setImageResource(R.mipmap.user_qrcode_error);
            }
            tvValidTime.setText(getString(R.string.user_invitation_record_details_valid_time,
                    TimeUtil.formatDateYMD(bean.getArriveTime())));
            // Only a successful reply with a non-null bean leaves the loading state for content;
            // anything else shows the error view.
            slServices.setState(StatusLayout.STATE_CONTENT);
        } else {
            slServices.setState(StatusLayout.STATE_ERROR);
        }
    }

    @Override
    public void onCheckWithdraw(boolean success, List<String> list) {

    }

    @Override
    public void onUserWithdraw(boolean success, String message) {

    }

    @Override
    public void onVerify(boolean success, String message) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Retries the save after the permission is granted.
        savePic();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }



}
