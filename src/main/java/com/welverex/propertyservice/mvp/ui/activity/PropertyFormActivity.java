/*
 * Collects a property-service request (help, repair or suggestion) as free text plus an optional
 * photo, and drives it through photo picking, upload and submission. The page type arrives as the
 * "type" intent extra and only changes the title and the type recorded on success. Tapping the
 * add-photo views opens a source dialog, then getPhoto checks permissions and starts the picker or
 * camera, whose result in onActivityResult sets imgPath and the preview. Tapping submit captures
 * content, shows the loading dialog and, when imgPath is set, compresses the file and starts an
 * asynchronous upload whose onComplete passes the remote URL on to submit. onAddComplete closes
 * the dialog and, on success, opens the detail page with the locally built record. content,
 * imgPath, imgUrl and type are shared across these callbacks.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.net.FileUploader;
import cn.welverex.basebiz.ui.dialog.GetPhotoDialog;
import cn.welverex.commom.util.ImgPickUtil;
import cn.welverex.basebiz.util.L;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.nanchen.compresshelper.CompressHelper;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;
import com.welverex.propertyservice.di.DaggerPropertyComponent;
import com.welverex.propertyservice.entity.PropertyServiceInfo;
import com.welverex.propertyservice.mvp.contract.PropertyContract;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 物业服务提交表单页
 */
public class PropertyFormActivity extends BaseActivity<PropertyPresenter> implements FileUploader.UploadListener, PropertyContract.View {
    /**
     * These bound views are assigned by PropertyFormActivity_ViewBinding and set back to null by
     * its unbind, so they are only usable while the binding is live.
     */
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_photo)
    ImageView ivPhoto;
    /**
     * Clicking this icon, or the fl_add_pic container, opens the photo source dialog.
     */
    @BindView(R2.id.iv_photo_icon)
    ImageView ivAddIcon;
    @BindView(R2.id.rl_building_address)
    RelativeLayout rlBuilding;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.et_content)
    EditText etContent;
    /**
     * Visible only while a photo is attached; clicking it removes the photo.
     */
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;

    // 类型
    public static final int ASK_FOR_HELP = 1; // 求助
    /**
     * Together with ASK_FOR_HELP, these are the values carried by the "type" extra and stored in
     * type; PropertyOpinionActivity also sends SUGGESTION as its JSON "type".
     */
    public static final int REPAIR = 2; // 报修
    public static final int SUGGESTION = 3; // 建议

    /**
     * Request codes handed to ISNav and matched again in onActivityResult; the two must stay
     * distinct, or a camera result would be read as a list result.
     */
    public static final int REQUEST_CAMERA_CODE = 273; // 拍照
    public static final int REQUEST_LIST_CODE = 546; // 相册

    private static final int REQ_PERMISSION = 0;

    /**
     * Stays -1 until the photo dialog reports a choice; getPhoto treats 1 as camera and 2 as
     * album, and any other value starts nothing.
     */
    private int selectedItem = -1; // 弹框选择

    /**
     * Local path of the picked image; null or empty means submit skips the upload and goes
     * straight to submit(content, null).
     */
    private String imgPath; // 上传的图片路径
    /**
     * Set only after a successful upload and cleared by the delete button; onAddComplete reads it
     * for the record's image.
     */
    private String imgUrl; // 上传图片的远程地址

    private LoadingDialog loadingDialog;
    private FileUploader fileUploader;

    /**
     * Captured when submit is tapped, so the upload callback and onAddComplete use that text even
     * if the field is edited while the upload runs.
     */
    private String content; // 事由

    private int type; // 当前页面类型

    /**
     * Starts this screen with the page type in the "type" extra, which initViews reads back.
     */
    public static void lunch(Context context, int type){
        Intent intent = new Intent(context, PropertyFormActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_property_service);
        // Applies the status bar colour and dark icons while the title bar is being built.
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_property_form;
    }

    @Override
    protected void initViews() {
        // Registers this activity as the upload listener so onProgress and onComplete receive
        // results; onDestroy removes it again.
        fileUploader = new FileUploader(this);
        fileUploader.setListener(this);
        tvRight.setText(R.string.submit);

        Intent intent = getIntent();
        if(null != intent){
            // A missing extra falls back to ASK_FOR_HELP; an unknown value matches no case below,
            // so the title stays unchanged while type keeps that value.
            type = intent.getIntExtra("type", ASK_FOR_HELP);
            switch (type){
                // 求助
                case ASK_FOR_HELP:
                    tvTitle.setText(R.string.ask_for_help);
                    break;
                // 报修
                case REPAIR:
                    tvTitle.setText(R.string.repair);
                    break;
                // 建议
                case SUGGESTION:
                    tvTitle.setText(R.string.suggestion);
                    break;
            }
        }

        // Created once here and reused by every submit attempt.
        loadingDialog = new LoadingDialog(this, ResUtil.str(R.string.uploading_property));

        // Registers a Glide-based loader on the shared ISNav instance, which the picker screens
        // use to draw thumbnails; it must be set before getPhoto opens them.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        });
    }

    /**
     * A single handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R2.id.tv_right, R2.id.rl_building_address, R2.id.iv_photo_icon, R2.id.fl_add_pic, R2.id.iv_delete})
    protected void onClick(View v){
        if(v.getId() == R.id.tv_right) {
            // 完成-提交
            content = etContent.getText().toString();
            // 判断
            if(TextUtils.isEmpty(content)){
                // Only zero-length text is rejected here; text made only of spaces passes, because
                // TextUtils.isEmpty checks length alone.
                TipManager.showDialog(PropertyFormActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.dialog_content_empty));
                return;
            }

            // Shown before any work starts; it is closed on compression failure below, on upload
            // failure in onComplete, and in onAddComplete.
            loadingDialog.show();

            // 如果有图片，则先上传图片
            if(!TextUtils.isEmpty(imgPath)) {
                // The compressed copy is uploaded, not the picked file itself.
                File file = CompressHelper.getDefault(PropertyFormActivity.this).compressToFile(new File(imgPath));
                if(file.exists()){
                    try {
                        // Builds a key of the form
                        // business/prop/services/<yyyyMMdd>/<milliseconds>, so two uploads in the
                        // same millisecond get the same key.
                        String key = getKey(file);
                        // Returns at once; the loading dialog stays open until onComplete reports
                        // the outcome.
                        fileUploader.uploadFile(key, file.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadingDialog.close();
                        TipManager.showDialog(PropertyFormActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.compress_failed));
                    }
                }else {
                    loadingDialog.close();
                    TipManager.showDialog(PropertyFormActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.compress_failed));
                }
            }else {
                // 直接提交
                submit(content, null);
            }
        }else if(v.getId() == R.id.rl_building_address){

        }else if(v.getId() == R.id.iv_photo_icon
                    || v.getId() == R.id.fl_add_pic){
            // 拍照
            GetPhotoDialog photoDialog = new GetPhotoDialog(PropertyFormActivity.this);
            // Stores the chosen source before calling getPhoto, because getPhoto, including its
            // re-run after a permission grant, reads selectedItem.
            photoDialog.setItemSelectedListener((item) -> {
                PropertyFormActivity.this.selectedItem = item;
                getPhoto();
            });
            photoDialog.show();
        }else if(v.getId() == R.id.iv_delete){
            // Clearing both fields means the next submit skips the upload and onAddComplete
            // records no image.
            imgPath = null;
            imgUrl = null;

            ivDelete.setVisibility(View.GONE);
            ivPhoto.setImageBitmap(null);
        }
    }

    /**
     * EasyPermissions calls this method again after REQ_PERMISSION is fully granted, reusing the
     * source choice stored in selectedItem.
     */
    @AfterPermissionGranted(REQ_PERMISSION)
    private void getPhoto() {
        // Both permissions are requested for either source, including the album.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(PropertyFormActivity.this, perms)) {
            //有权限
            if (selectedItem == 2) {
                ISNav.getInstance().toListActivity(PropertyFormActivity.this, ImgPickUtil.getPhotoConfig(), REQUEST_LIST_CODE);
            }else if(selectedItem == 1){
                ISNav.getInstance().toCameraActivity(PropertyFormActivity.this, ImgPickUtil.takePhotoConfig(), REQUEST_CAMERA_CODE);
            }
        } else {
            //没有权限
            EasyPermissions.requestPermissions(PropertyFormActivity.this, getString(R.string.need_write_sd), REQ_PERMISSION, perms);
        }
    }

    /**
     * Called with a null imageUrl when no photo is attached, or with the uploaded URL from
     * onComplete.
     */
    private void submit(String content, String imageUrl) {

    }

    /**
     * 根据当前时间生成上传文件的key
     */
    private String getKey(File file) throws IOException {
        long time = System.currentTimeMillis();
        // SimpleDateFormat uses the device's default time zone, so the date segment follows the
        // local calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String date = format.format(time);
        String ossPath = "business/prop/services/%s/%s";
        // The millisecond segment comes from a second clock read, separate from the one used for
        // the date.
        String key = String.format(ossPath, date, String.valueOf(System.currentTimeMillis()));
        return key;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 相机
            case REQUEST_CAMERA_CODE:
                if (resultCode == RESULT_OK) {
                    // The camera screen returns one path under the "result" extra.
                    imgPath = data.getStringExtra("result");
                    ImgLoader.load(PropertyFormActivity.this, imgPath, ivPhoto);
                    ivDelete.setVisibility(View.VISIBLE);
                }else{
                    // Cancelling the camera clears any photo picked earlier as well, not just the
                    // new attempt.
                    imgPath = null;
                    ivDelete.setVisibility(View.GONE);
                    ivPhoto.setImageBitmap(null);
                }
                break;
            // 相册
            case REQUEST_LIST_CODE:
                if (resultCode == RESULT_OK) {
                    // Only the first selected path is used; an empty or missing list leaves the
                    // earlier photo in place.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    if(null != pathList && pathList.size() > 0) {
                        imgPath = pathList.get(0);
                        ImgLoader.load(PropertyFormActivity.this, imgPath, ivPhoto);
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }else{
                    imgPath = null;
                    ivDelete.setVisibility(View.GONE);
                    ivPhoto.setImageBitmap(null);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending upload and drops the listener, so onComplete is not delivered to a
        // destroyed activity.
        if(null != fileUploader){
            fileUploader.cancel();
            fileUploader.setListener(null);
        }
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        // Progress is only logged; no progress is shown in the UI.
        L.d("", "currentSize=" + currentSize + "  totalSize=" + totalSize);
    }

    @Override
    public void onComplete(boolean success, String url) {
        // Moves the result handling onto the main thread, because it touches the dialog and the
        // views whatever thread the uploader calls from.
        runOnUiThread(() -> {
            if(success){
                // submit gets the URL directly; imgUrl is stored next so that onAddComplete can
                // put it into the record.
                submit(content, url);
                imgUrl = url;
            }else{
                loadingDialog.close();
                // Posts the tip dialog to tvRight's queue, so it appears after the loading dialog
                // has closed.
                tvRight.post(new Runnable() {
                    @Override
                    public void run() {
                        TipManager.showDialog(PropertyFormActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.upload_picture_failed));
                    }
                });
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the feature's Dagger component from the app component and this view, then injects
        // this activity's members, including the presenter.
        DaggerPropertyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onPropertyServiceList(boolean success, ListResponse<PropertyServiceInfo> response, String msg) {

    }

    @Override
    public void onAddComplete(boolean success, String msg) {
        // The loading dialog closes on both outcomes, so a failed submit can be retried.
        loadingDialog.close();
        if(success){
            // 提交成功
            PropertyServiceInfo info = new PropertyServiceInfo();
            info.setContent(content);
            info.setImage(imgUrl); // 远程图片url
            info.setFeedbackAt(System.currentTimeMillis());
            info.setType(type);

            // Opens the detail page, then finishes so that Back does not return to the submitted
            // form.
            ServiceDetailActivity.lunch(this, info);
            finish();
        }else{
            // On failure the form stays open with its input intact, showing the message that was
            // passed in.
            TipManager.showDialog(PropertyFormActivity.this, ResUtil.str(R.string.dialog_tip_title), msg);
        }
    }

    @Override
    public void onRequesting() {

    }
}
