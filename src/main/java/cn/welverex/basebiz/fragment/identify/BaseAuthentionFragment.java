/*
 * Drives an identity-verification screen where the user chooses a front image from a list or the
 * camera, previews or clears it, then submits. Clicking the front container either opens a source
 * dialog through getPicture, which goes through getPhoto and a permission check to an image
 * picker, or opens a preview. onActivityResult stores the returned path and redraws the image and
 * the submit state. onSubmit hands the paths to ImageUploadHelper, whose comma-joined result
 * reaches commitContent, which posts it together with authType. Subclasses set authType and
 * override updateStatus, which is empty here, to gate the submit button.
 */
package cn.welverex.basebiz.fragment.identify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.mvp.presenter.IdentifyPresenter;
import cn.welverex.basebiz.ui.activity.identify.ViewPictureActivity;
import cn.welverex.basebiz.ui.dialog.GetPhotoDialog;
import cn.welverex.commom.util.ImgPickUtil;
import cn.welverex.commom.util.ToastUtils;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.ResponseErrorListenerImpl;
import cn.welverex.commom.mvp.model.api.MiscService;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ResUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.yuyh.library.imgsel.ISNav;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseAuthentionFragment extends BaseFragment {
    /**
     * Storage key template filled in getKey with a yyyyMMdd day stamp and the current millisecond
     * count, giving each uploaded image a per-day folder and a time-based name.
     */
    private static final String KEY_UPLOADIMG = "business/user/users/authInfo/%s/%s";
    private static final int REQ_PERMISSION = 0;
    /**
     * Front codes (view, camera, list) and their _BACK twins, each one higher, let this class
     * handle the front image while a subclass handles the back one; for example, picking from the
     * list for the back container returns with 547.
     */
    public static final int REQUEST_VIEW_CODE = 816;
    public static final int REQUEST_VIEW_CODE_BACK = 817;
    public static final int REQUEST_CAMERA_CODE = 273;
    public static final int REQUEST_CAMERA_CODE_BACK = 274;
    public static final int REQUEST_LIST_CODE = 546;
    public static final int REQUEST_LIST_CODE_BACK = 547;

    @BindView(R2.id.iv_authention_idcard_forward)
    ImageView ivAuthentionIdcardForward;

    @BindView(R2.id.rl_authention_idcard_forward)
    RelativeLayout rlAuthentionIdcardForward;

    @BindView(R2.id.btn_authention_submit)
    Button btnAuthentionSubmit;

    /**
     * Path of the front image; empty or null means none is chosen, which shows the placeholder
     * and, in subclasses, keeps submit disabled.
     */
    protected String imgPathDefault;

    /**
     * Dialog position read by getPhoto: 2 opens the list picker and 1 the camera. It stays set, so
     * a permission retry launches the same source.
     */
    private int selectedItem = -1;
    /**
     * Saved by getPhoto so that onPhotoPermissionGranted can retry the same request after the
     * permissions are granted.
     */
    private int pendingRequestCode;
    private RxErrorHandler errorHandler;
    LoadingDialog loadingDialog;
    ImageUploadHelper uploadHelper;
    protected String authType;

    @Override
    protected void initViews() {
        // Used by the submission subscriber so that network failures in commitContent are reported
        // through ResponseErrorListenerImpl.
        errorHandler = RxErrorHandler.builder().with(getContext())
                .responseErrorListener(new ResponseErrorListenerImpl()).build();

        // Gives the image-selection library a Glide-based loader, so its picker screens load
        // thumbnails through Glide.
        ISNav.getInstance().init((context, path, imageView) -> Glide.with(context).load(path).into(imageView));

        loadingDialog = new LoadingDialog(getContext(), ResUtil.str(R.string.uploading_property));

        // On success the comma-joined upload result goes to commitContent; on failure the button
        // and dialog are restored and the helper's message is shown.
        uploadHelper = new ImageUploadHelper(getActivity(), new ImageUploadHelper.IUploadListener() {
            @Override
            public String getKey(File file) {
                long time = System.currentTimeMillis();
                return String.format(KEY_UPLOADIMG,
                        new SimpleDateFormat("yyyyMMdd").format(time),
                        String.valueOf(System.currentTimeMillis()));
            }

            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (isSuccess) {
                    commitContent(result);
                } else {
                    btnAuthentionSubmit.setEnabled(true);
                    loadingDialog.close();
                    TipManager.showDialog(getContext(),ResUtil.str(R.string.dialog_tip_title), result);
                    updateStatus();
                }
            }
        });

        // Subclasses such as BizAuthenFragment override setForwardImg, so their own placeholder is
        // the one drawn here.
        setForwardImg();
    }

    /**
     * On selection, maps the clicked container id to a request code: the front container gets
     * REQUEST_LIST_CODE for position 2 and REQUEST_CAMERA_CODE otherwise, and any other id gets
     * the _BACK pair.
     */
    protected void getPicture(int activityRequestCode) {
        GetPhotoDialog dialog = new GetPhotoDialog(getActivity());
        dialog.setItemSelectedListener((position) -> {
            selectedItem = position;
            int requestCode = 0;
            if (activityRequestCode == R.id.rl_authention_idcard_forward) {
                requestCode = selectedItem == 2 ? REQUEST_LIST_CODE : REQUEST_CAMERA_CODE;
            } else {
                requestCode = selectedItem == 2 ? REQUEST_LIST_CODE_BACK : REQUEST_CAMERA_CODE_BACK;
            }
            getPhoto(requestCode);
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the current path untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_VIEW_CODE:
                // The preview returns RESULT_OK to remove the image, so the path is cleared and
                // the placeholder comes back.
                imgPathDefault = "";
                setForwardImg();
                updateStatus();
                break;
            case REQUEST_CAMERA_CODE:
                imgPathDefault = data.getStringExtra("result");
                setForwardImg();
                updateStatus();
                break;
            case REQUEST_LIST_CODE:
                List<String> pathList = data.getStringArrayListExtra("result");
                // Only the first selected path is kept; an empty or missing list leaves the
                // previous path in place.
                if (pathList != null && pathList.size() > 0) {
                    String path = pathList.get(0);
                    imgPathDefault = path;
                }

                setForwardImg();
                updateStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping first drops the helper's listener and cancels the running upload, so any later
        // upload result reaches no listener that touches these views.
        uploadHelper.stop();
        super.onDestroyView();
    }

    /**
     * EasyPermissions calls this once every permission of the REQ_PERMISSION request is granted;
     * it replays getPhoto with the saved code and the still-set selectedItem.
     */
    @AfterPermissionGranted(REQ_PERMISSION)
    private void onPhotoPermissionGranted() {
        getPhoto(pendingRequestCode);
    }

    private void getPhoto(int activityRequestCode) {
        pendingRequestCode = activityRequestCode;
        // Both permissions are required for either source. If one is missing, they are requested
        // and the source is launched once both are granted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Positions other than 1 and 2 launch nothing.
            if (selectedItem == 2) {
                ISNav.getInstance().toListActivity(this, ImgPickUtil.getPhotoConfig(), activityRequestCode);
            } else if (selectedItem == 1) {
                ISNav.getInstance().toCameraActivity(this, ImgPickUtil.takePhotoConfig(), activityRequestCode);
            }
        } else {
            // The outcome comes back through onRequestPermissionsResult, which passes it to
            // EasyPermissions and, on success, to onPhotoPermissionGranted.
            EasyPermissions.requestPermissions(this, getString(R.string.need_write_sd), REQ_PERMISSION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick({R2.id.rl_authention_idcard_forward})
    public void onViewClick(View view) {
        int i = view.getId();
        // With no front image a source is chosen; with one, the image opens in preview under
        // REQUEST_VIEW_CODE, whose OK result clears it.
        if (i == R.id.rl_authention_idcard_forward) {
            if (TextUtils.isEmpty(imgPathDefault)) {
                getPicture(view.getId());
            } else {
                ViewPictureActivity.lunch(this, imgPathDefault, REQUEST_VIEW_CODE);
            }
        }
    }

    /**
     * Hook called after every image change and after a failed submission; subclasses enable or
     * disable the submit button here.
     */
    protected void updateStatus() {

    }

    protected void setForwardImg() {
        if (TextUtils.isEmpty(imgPathDefault)) {
            ivAuthentionIdcardForward.setImageResource(R.mipmap.user_info_authention_idcard_front);
        } else {
            ImgLoader.load(getActivity(), imgPathDefault, ivAuthentionIdcardForward);
        }
    }

    /**
     * Disables submit and shows the loading dialog before uploading; the helper's failure path or
     * commitContent's onError restores both.
     */
    protected void onSubmit(String... imgs) {
        btnAuthentionSubmit.setEnabled(false);
        loadingDialog.show();

        uploadHelper.upload(imgs);
    }

    /**
     * Posts a JSON body such as {"authType":"1","authImg":"a,b"} for two upload results a and b; a
     * JSONException is only logged, so the request still goes out with whatever fields were put.
     */
    private void commitContent(String imgs) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("authType", authType);
            jo.put("authImg", imgs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is bound to the fragment lifecycle so its callbacks stop with the fragment,
        // and results are observed on the main thread because they update views.
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(MiscService.class)
                .identifyAuth(BodyBuilder.build(jo.toString()))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(errorHandler) {
                    // On success the dialog closes, the auth info is refreshed through a new
                    // IdentifyPresenter with a null view, and the host activity finishes.
                    @Override
                    public void onNext(Map<String, Object> body) {
                        loadingDialog.close();
                        ToastUtils.showToast(getContext(), getString(R.string.tip_identify_success));
                        // 刷新认证信息
                        new IdentifyPresenter(null, getContext()).getAuthenInfo();
                        getActivity().finish();
                    }

                    // Calls super first so that errorHandler reports the failure, then
                    // re-evaluates and re-enables submit so the user can retry.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        updateStatus();
                        btnAuthentionSubmit.setEnabled(true);
                        loadingDialog.close();
                    }
                });
    }
}
