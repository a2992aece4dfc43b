/*
 * Base screen for sending text plus optional pictures: it counts typed characters, adds photos
 * from the camera or gallery through GetPhotoDialog and ISNav, and on submit uploads the pictures
 * before handing off to commitContent. The upload runs as a chain: onSubmit fills uploadQueue,
 * uploadImage compresses and uploads the head, and onComplete appends the returned URL to
 * uploadedImg and calls uploadImage again until the queue is empty. Subclasses supply
 * updateInputButton, commitContent and getKey, and may override the adapter and the picture limit.
 */
package cn.welverex.basebiz.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.adapter.FeedbackAddAdapter;
import cn.welverex.basebiz.bean.FeedBackImg;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.net.FileUploader;
import cn.welverex.basebiz.ui.dialog.GetPhotoDialog;
import cn.welverex.commom.util.ImgPickUtil;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.OSSUtil;
import cn.welverex.commom.util.ResUtil;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.mvp.IPresenter;
import com.nanchen.compresshelper.CompressHelper;
import com.yuyh.library.imgsel.ISNav;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseCommitActivity<T extends IPresenter> extends BaseActivity<T>
        implements FileUploader.UploadListener {

    /**
     * Request codes passed to ISNav and matched again in onActivityResult.
     */
    public static final int REQUEST_CAMERA_CODE = 0x111;
    public static final int REQUEST_LIST_CODE   = 0x222;
    private static final int REQ_PERMISSION     = 0;

    /**
     * Used only as the limit shown in tvCount, e.g. "12/100"; this class does not cut input at
     * this length.
     */
    protected int                  MAX_COUNT = 100;
    @BindView(R.id.edt_content) protected EditText         edtContent;
    @BindView(R.id.tv_count) protected TextView       tvCount;
    @BindView(R.id.gv_images) protected GridView         gvImages;
    @BindView(R.id.btn_submit) protected TextView       btnSubmit;
    private                                      FileUploader    fileUploader;
    protected LoadingDialog                        loadingDialog;
    /**
     * Comma-separated URLs uploaded so far in the current submit, e.g. "u1,u2"; set to empty when
     * a submit with pictures starts.
     */
    protected String                               uploadedImg;
    protected FeedbackAddAdapter                   adapter;

    /**
     * Pictures still waiting to upload: created in initViews, filled in onSubmit and drained by
     * uploadImage.
     */
    LinkedBlockingQueue<FeedBackImg> uploadQueue;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_feedback);
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViews() {
        // Registers Glide as the image loader ISNav uses on its picker screens.
        ISNav.getInstance().init((context, url, imageView) ->
                Glide.with(context).load(url).into(imageView));

        OSSUtil.initLocalOssDomain(this, null);
        // Created once here and reused by every submit.
        loadingDialog = new LoadingDialog(this, ResUtil.str(R.string.uploading_property));
        uploadQueue = new LinkedBlockingQueue<>();
        fileUploader = new FileUploader(this);
        fileUploader.setListener(this);

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvCount.setText(String.format("%d/%d", editable.length(), MAX_COUNT));
                // Lets the subclass enable or style the submit button from the current text after
                // each edit.
                updateInputButton(String.valueOf(editable));
            }
        });

        // 图片选择
        adapter = getSelectImgAdapter();
        // The chosen source number is stored in a field before getPhoto because getPhoto may run
        // again after a permission grant and must still know which source was picked.
        adapter.setAddImgListener(v -> {
            GetPhotoDialog dialog = new GetPhotoDialog(BaseCommitActivity.this);
            dialog.setItemSelectedListener(num -> {
                // 设置图片拍照或者读取文件
                selectedItem = num;
                getPhoto();
            });
            dialog.show();
        });
        gvImages.setAdapter(adapter);
    }

    /**
     * 1 means camera and 2 gallery; it is -1 until the dialog reports a choice, and any other
     * value makes getPhoto do nothing.
     */
    private int selectedItem = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE: {
                    // The camera returns one path as a string extra; the gallery below returns a
                    // list under the same "result" key.
                    adapter.addItem(new FeedBackImg(data.getStringExtra("result")));
                }
                break;

                case REQUEST_LIST_CODE: {
                    List<String> pathList = data.getStringArrayListExtra("result");
                    if (pathList != null && pathList.size() > 0) {
                        for (String path : pathList) {
                            adapter.addItem(new FeedBackImg(path));
                        }
                    }
                }
                break;
            }
            // Rechecks the button because the picture list changed, using the current text.
            updateInputButton(edtContent.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels uploads and drops this activity as listener before the base teardown.
        if (fileUploader != null) {
            fileUploader.cancel();
            fileUploader.setListener(null);
        }
        super.onDestroy();
    }

    /**
     * Starts empty; subclasses may override to seed or change the adapter.
     */
    protected FeedbackAddAdapter getSelectImgAdapter() {
        return new FeedbackAddAdapter(new ArrayList<>());
    }

    protected abstract void updateInputButton(String content);

    /**
     * The gallery allows one picture unless a subclass raises it.
     */
    protected int getPhotoMaxNum() {
        return 1;
    }

    @AfterPermissionGranted(REQ_PERMISSION)
    private void getPhoto() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            if (selectedItem == 2) {
                // Gallery
                ISNav.getInstance().toListActivity(this, ImgPickUtil.getPhotoConfig(getPhotoMaxNum()), REQUEST_LIST_CODE);
            } else if (selectedItem == 1) {
                // Photo
                ISNav.getInstance().toCameraActivity(this, ImgPickUtil.takePhotoConfig(), REQUEST_CAMERA_CODE);
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.need_write_sd),
                    REQ_PERMISSION, perms);
        }
    }

    @OnClick({R.id.btn_submit})
    public void onSubmit(View v) {
        // This class closes the dialog only on its failure paths; on success that is left to
        // commitContent.
        loadingDialog.show();
        if (adapter.getItems().isEmpty()) {
            // With no pictures the text goes straight to commitContent.
            commitContent();
        } else {
            try {
                // Clearing drops items left from an earlier submit that stopped on a failed
                // upload.
                uploadQueue.clear();
                uploadedImg = "";
                for (FeedBackImg item : adapter.getItems()) {
                    // The queue has no capacity bound, so put does not block here.
                    uploadQueue.put(item);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Starts the chain; each later step is triggered from onComplete.
            uploadImage();
        }
    }

    @Override
    public void onProgress(long byteWritten, long byteTotal) {

    }

    @Override
    public void onComplete(boolean success, String url) {
        // Switches to the UI thread before touching uploadedImg, the dialog or the next upload.
        runOnUiThread(() -> {
            if (success) {
                if (TextUtils.isEmpty(uploadedImg)) {
                    uploadedImg = url;
                } else {
                    // After "u1", a second upload returning "u2" gives "u1,u2".
                    uploadedImg = uploadedImg + "," + url;
                }
                // The next picture starts only after this one succeeded, so uploads never overlap.
                uploadImage();
            } else {
                // A failed upload ends the chain; the remaining items stay queued until the next
                // submit clears them.
                loadingDialog.close();
                edtContent.post(() -> TipManager.showDialog(BaseCommitActivity.this,
                        ResUtil.str(R.string.dialog_tip_title),
                        ResUtil.str(R.string.upload_picture_failed)));
            }
        });
    }

    private void uploadImage() {
        // poll returns null at once on an empty queue instead of waiting, which marks the end of
        // the chain.
        final FeedBackImg item = uploadQueue.poll();
        if (item == null) {
            // all images uploaded
            commitContent();
        } else {
            File file = new File(item.getImgPath());
            CompressHelper compressHelper = CompressHelper.getDefault(this);
            // Each picture is compressed into a new file before upload; the original path is not
            // sent.
            File newFile = compressHelper.compressToFile(file);
            if (newFile.exists()) {
                // The subclass supplies the storage key for each upload.
                String key = getKey();
                fileUploader.uploadFile(key, newFile.getAbsolutePath());
            } else {
                // A compression failure ends the chain the same way a failed upload does.
                loadingDialog.close();
                TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.compress_failed));
            }
        }
    }

    protected abstract void commitContent();

    protected abstract String getKey();

}
