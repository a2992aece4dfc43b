/*
 * Profile editing screen that shows the stored user's avatar, masked phone, gender and nickname,
 * and lets the user change the nickname and pick a gender from a bottom menu. The right title-bar
 * button is enabled only when both values are set and differ from what is stored. Tapping the
 * avatar opens a photo-source dialog, checks storage and camera permissions, then launches the
 * album picker or the camera. The picked image is compressed and uploaded through FileUploader,
 * whose completion callback reloads the avatar and broadcasts a RefreshAvatar event. Saving posts
 * nickname and gender to the server, and on success stores them locally and closes the screen.
 */
package cn.welverex.basebiz.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.bean.KeyValueBean;
import cn.welverex.basebiz.event.RefreshAvatar;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.net.FileUploader;
import cn.welverex.basebiz.ui.dialog.GetPhotoDialog;
import cn.welverex.commom.util.ImgPickUtil;
import cn.welverex.basebiz.widget.BottomMenu;
import cn.welverex.basebiz.widget.CircleImageView;
import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.core.ResponseErrorListenerImpl;
import cn.welverex.commom.entity.UserInfo;
import cn.welverex.commom.mvp.model.api.MiscService;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.UserInfoHelp;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nanchen.compresshelper.CompressHelper;
import com.yuyh.library.imgsel.ISNav;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/basebiz/MyInfoActivity")
public class MyInfoActivity extends BaseActivity implements FileUploader.UploadListener {

    private static final int REQ_PERMISSION = 0;
    /**
     * Path of the image returned by the picker or camera; it is cleared on a non-OK result and
     * after a successful upload.
     */
    private String imgPath;
    /**
     * Choice from GetPhotoDialog: 2 opens the album list and 1 the camera; while it is -1,
     * getPhoto launches nothing.
     */
    private int selectedItem = -1;
    /**
     * Request codes that onActivityResult matches to decide how to read the returned path.
     */
    public static final int REQUEST_LIST_CODE = 546;
    public static final int REQUEST_CAMERA_CODE = 273;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R2.id.edt_userinfo_nickname)
    EditText edtNickname;
    @BindView(R2.id.tv_userinfo_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_userinfo_sex)
    TextView tv_userinfo_sex;

    private FileUploader fileUploader;

    RxErrorHandler mErrorHandler;

    /**
     * Loaded from preferences in initViews; when null, the fields stay empty and the save button
     * stays disabled.
     */
    UserInfo userInfo;
    /**
     * Its items carry the gender keys 1 and 2, which updateUserInfo sends to the server.
     */
    BottomMenu<KeyValueBean> sexMenu;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.activity_my_info);
        titleBar.setRightText(R.string.activity_my_info_right);

        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();

        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initViews() {
        // Error handler that the save request's subscriber reports failures through.
        mErrorHandler = RxErrorHandler.builder()
                .with(MyInfoActivity.this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        fileUploader = new FileUploader(MyInfoActivity.this);
        // Tells the image picker to load its thumbnails with Glide.
        ISNav.getInstance().init((context, path, imageView) -> Glide.with(context).load(path).into(imageView));
        userInfo = PreferenceMgr.getUserInfo();

        sexMenu = new BottomMenu<>(this, new LinearLayoutManager(this));
        // Choosing a gender shows its label and rechecks whether the save button should be
        // enabled.
        sexMenu.setListener(bean -> {
            tv_userinfo_sex.setText(bean.getValue());
            updateRightStatus();
        });
        List<KeyValueBean> sexs = new ArrayList<>();
        sexs.add(new KeyValueBean(1, "男士"));
        sexs.add(new KeyValueBean(2, "女士"));
        sexMenu.setItems(sexs);
        sexMenu.setTitle("性别");

        // The cursor stays hidden until the nickname field is clicked; the click handler turns it
        // on.
        edtNickname.setCursorVisible(false);
        edtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the nickname re-evaluates the save button.
                updateRightStatus();
            }
        });
        // The fields are filled before the check, because updateRightStatus compares them against
        // userInfo; with unchanged values the button starts disabled.
        showUserInfo();
        updateRightStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result clears imgPath, so a cancelled pick uploads nothing. The camera
        // returns one path under "result", while the album returns a list under the same key and
        // only its first entry is used.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    if (resultCode == RESULT_OK) {
                        imgPath = data.getStringExtra("result");
                    }
                    break;
                case REQUEST_LIST_CODE:
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> pathList = data.getStringArrayListExtra("result");
                        if (pathList != null && pathList.size() > 0) {
                            imgPath = pathList.get(0);
                        }
                    }
                    break;
            }
        } else {
            imgPath = null;
        }
        if (!TextUtils.isEmpty(imgPath)) {
            TipManager.showToast(this, ResUtil.str(R.string.avatar_uploading));
            // 压缩图片
            //使用默认配置
            File newFile = CompressHelper.getDefault(this).compressToFile(new File(imgPath));
            if (newFile.exists()) {
                // The object key is built from the stored phone; for phone P it is
                // "business/usr/avatar/P".
                String objKey = String.format("business/usr/avatar/%s", PreferenceMgr.getUserInfo().getPhone());
                fileUploader.uploadFile(objKey, newFile.getAbsolutePath());
            } else {
                TipManager.showDialog(MyInfoActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.compress_failed));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any running upload and detaches this activity as the listener before the views
        // go away.
        if (fileUploader != null) {
            fileUploader.cancel();
            fileUploader.setListener(null);
        }
        sexMenu.onDestory();
        super.onDestroy();
    }

    @OnClick(R2.id.tv_right)
    public void onRightClick(View view) {
        // Disabled for the whole request to block double submits; onError re-enables it, and
        // success closes the screen.
        tvRight.setEnabled(false);
        // getSelectItem is non-null here, because updateRightStatus enables the button only when a
        // gender is selected.
        updateUserInfo(edtNickname.getText().toString().trim(), sexMenu.getSelectItem().getKey());
    }

    @OnClick({R2.id.iv_avatar, R2.id.tv_userinfo_sex, R2.id.vi_userinfo_sex, R2.id.edt_userinfo_nickname})
    protected void click(View view) {
        int id = view.getId();
        if (id == R.id.tv_userinfo_sex) {
            // The gender label and its row both open the same menu with the same height dimension.
            sexMenu.show(view, DisplayUtil.getResDimen(this, R.dimen.ll_height130));
        } else if (id == R.id.vi_userinfo_sex) {
            sexMenu.show(view, DisplayUtil.getResDimen(this, R.dimen.ll_height130));
        } else if (id == R.id.edt_userinfo_nickname) {
            edtNickname.setCursorVisible(true);

        } else if (id == R.id.iv_avatar) {
            // Registers this activity for upload callbacks before any image can be picked.
            fileUploader.setListener(MyInfoActivity.this);
            GetPhotoDialog dialog = new GetPhotoDialog(this);
            dialog.setItemSelectedListener(selectedItem -> {
                // The lambda parameter shadows the field, hence the explicit this.
                this.selectedItem = selectedItem;
                getPhoto();
            });
            dialog.show();
        }
    }

    @AfterPermissionGranted(REQ_PERMISSION)
    private void getPhoto() {
        // Both permissions are checked together; if either is missing, they are requested with a
        // rationale, and the annotation calls this method again after they are granted.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(MyInfoActivity.this, permissions)) {
            //相册
            if (selectedItem == 2) {
                ISNav.getInstance().toListActivity(this, ImgPickUtil.getPhotoConfig(), REQUEST_LIST_CODE);
            }
            //照相
            else if (selectedItem == 1) {
                ISNav.getInstance().toCameraActivity(this, ImgPickUtil.takePhotoConfig(), REQUEST_CAMERA_CODE);
            }
        } else {
            EasyPermissions.requestPermissions(
                    MyInfoActivity.this,
                    getString(R.string.need_write_sd),
                    REQ_PERMISSION,
                    permissions);

        }
    }

    @Override
    public void onProgress(long progress, long max) {

    }

    @Override
    public void onComplete(final boolean success, String errorMsg) {
        // The completion callback may not be on the main thread, so the view updates are posted to
        // the avatar view's UI thread.
        ivAvatar.post(() -> {
            if (success) {
                // Stores a new value each second: at a clock reading of 1,234,567 ms the stored
                // value is "avatar_key1234".
                PreferenceMgr.put("avatar_key", "avatar_key" + System.currentTimeMillis() / 1000);
                TipManager.showToast(this, ResUtil.str(R.string.avatar_upload_success));
                EventBus.getDefault().post(new RefreshAvatar());
                loadAvatar();
                imgPath = null;
            } else {
                TipManager.showToast(this, errorMsg);
            }
        });
    }

    private void showUserInfo() {
        // Without a stored user, the fields are left as the layout defines them.
        if (userInfo == null) {
            return;
        }
        loadAvatar();
        tvPhone.setText(StringUtil.showPhoneNumber(userInfo.getPhone()));
        // A gender is preselected only when the stored label is non-empty; otherwise the menu has
        // no selection and saving stays disabled until the user picks one.
        if (!TextUtils.isEmpty(userInfo.getStrGender())) {
            sexMenu.setSelectItem(new KeyValueBean(userInfo.getGender(), userInfo.getStrGender()));
            tv_userinfo_sex.setText(userInfo.getStrGender());
        }
        edtNickname.setText(userInfo.getNickname());
    }

    private void loadAvatar() {
        // The avatar is looked up by the phone from UserInfoHelp, with a default mipmap as the
        // placeholder.
        ImgLoader.loadAvatar(this, R.mipmap.discovery_activities_default_avatar, UserInfoHelp.getInstance().getPhone(), ivAvatar);
    }

    /**
     * The button is enabled only when userInfo exists, the trimmed nickname is non-empty, a gender
     * is selected, and the nickname or gender differs. For example, stored "Ann" with key 1 and
     * typed "Ann " with key 1 trims to the same values, so the button stays disabled; switching to
     * key 2 enables it.
     */
    private void updateRightStatus() {
        if (userInfo == null) {
            tvRight.setEnabled(false);
        } else {
            String nickname = edtNickname.getText().toString().trim();
            boolean enable = false;
            if (!TextUtils.isEmpty(nickname) && sexMenu.getSelectItem() != null) {
                if (!nickname.equals(userInfo.getNickname()) || userInfo.getGender() != sexMenu.getSelectItem().getKey()) {
                    enable = true;
                }
            }
            tvRight.setEnabled(enable);
        }
    }

    public void updateUserInfo(final String nickName, final int gender) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("nickname", nickName); // 修改的昵称
        // The gender key is sent as a string.
        paramsMap.put("gender", String.valueOf(gender)); // 修改的性别 1：男士 / 2：女士

        // The request runs on the io scheduler, results arrive on the main thread, and the
        // subscription is bound to the activity lifecycle.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(MiscService.class)
                .updateUserInfo(BodyBuilder.build(paramsMap))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new LzmErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
                    @Override
                    public void onNext(Map<String, Object> objectMap) {
                        TipManager.showToast(MyInfoActivity.this, "信息修改成功");
                        // The local copy is updated and persisted only after the server accepts
                        // the change, then the screen closes.
                        userInfo.setNickname(nickName);
                        userInfo.setGender(gender);
                        PreferenceMgr.saveUserInfo(userInfo);
                        finish();
                    }

                    @Override
                    protected void onError(int status, int code, String strMessage) {
                        // Re-enables the button so the user can retry after a failure.
                        tvRight.setEnabled(true);
                    }
                });
    }

}
