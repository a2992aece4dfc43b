/*
 * Shows an identity verification that has already been submitted. On start it asks
 * IdentifyPresenter for the stored record, which comes back through onGetAuthenInfo; updateView
 * then fills the image slots and the tip text. Tapping an image slot opens a full-screen browser
 * at that image's index. The submit button, after a confirmation dialog, opens the unauthenticated
 * screen to start over and closes this one. authenBean is the shared state: it stays null until a
 * successful callback, so image taps before then do nothing.
 */
package cn.welverex.basebiz.ui.activity.identify;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.mvp.presenter.IdentifyPresenter;
import cn.welverex.basebiz.mvp.view.IdentifyView;
import cn.welverex.commom.entity.IdentifyAuthenBean;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ViewUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string.
 */
@Route(path = "/basebiz/IdentifyAuthenActivity")
public class IdentifyAuthenActivity extends BaseActivity implements IdentifyView {
    @BindView(R2.id.tv_tip)
    TextView tv_tip;
    @BindView(R2.id.iv_authention_idcard_forward)
    ImageView ivAuthentionIdcardForward;
    @BindView(R2.id.rl_authention_idcard_forward)
    RelativeLayout rlAuthentionIdcardForward;
    @BindView(R2.id.iv_authention_idcard_back)
    ImageView ivAuthentionIdcardBack;
    @BindView(R2.id.rl_authention_idcard_back)
    RelativeLayout rlAuthentionIdcardBack;
    @BindView(R2.id.btn_authention_submit)
    TextView btnAuthentionSubmit;

    private IdentifyPresenter presenter;
    /**
     * Null until the presenter reports success; every read below checks for null first.
     */
    IdentifyAuthenBean authenBean;

    @Override
    protected TitleBar titleBar() {
        TitleBar bar = new TitleBar(R.id.title_bar);
        bar.setHasReturn(true);
        bar.setTitle(R.string.title_activity_identify);
        // Applies the status bar colour and dark icons, and offsets the title bar view so it is
        // not drawn under the status bar.
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return bar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_identify_authen;
    }

    @Override
    protected void initViews() {
        presenter = new IdentifyPresenter(this, this);
        // The record arrives later through onGetAuthenInfo, not as a return value.
        presenter.getAuthenInfo();
    }

    @OnClick({R2.id.rl_authention_idcard_forward, R2.id.rl_authention_idcard_back,  R2.id.btn_authention_submit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_authention_idcard_forward) {
            // The front slot needs at least one image; the whole list is passed with start index
            // 0.
            if (authenBean != null && !authenBean.getImages().isEmpty()) {
                ImageBrowseActivity.launch(this, 0, authenBean.getImages().toArray(new String[authenBean.getImages().size()]));
            }
        } else if (id == R.id.rl_authention_idcard_back) {
            // The back slot needs two or more images, e.g. with two it opens at index 1; with one
            // image updateView has already hidden this slot.
            if (authenBean != null && authenBean.getImages().size() > 1) {
                ImageBrowseActivity.launch(this, 1, authenBean.getImages().toArray(new String[authenBean.getImages().size()]));
            }
        } else if (id == R.id.btn_authention_submit) {
            // Only the positive button acts; finishing afterwards keeps Back from returning to the
            // old record.
            TipManager.showDialog(this, "重新认证", "确认需要重新认证吗？", "确定", (dialog, which) -> {
                goActivity(IdentifyUnauthenActivity.class, null);
                finish();
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Relies on initViews having created the presenter; it is released before the superclass
        // tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public <T> void onGetAuthenInfo(boolean success, T data) {
        if (success) {
            // On success, data must be an IdentifyAuthenBean or this cast throws; a failed call
            // keeps whatever was shown before.
            authenBean = (IdentifyAuthenBean) data;
            updateView();
        }
    }

    private void updateView() {
        if (authenBean == null)
            return;
        List<String> images = authenBean.getImages();
        // The back slot is visible only with two or more images.
        ViewUtil.showView(rlAuthentionIdcardBack, images.size() > 1);
        if (!images.isEmpty()) {
            ImgLoader.load(this, images.get(0), ivAuthentionIdcardForward);
            // With exactly one image the business card tip stays; with two or more, the tip below
            // replaces it.
            tv_tip.setText("拍摄/上传您的名片照\n拍摄时确保名片边框完整，图像清晰，光线均匀");
        }
        if (images.size() > 1){
            ImgLoader.load(this, images.get(1), ivAuthentionIdcardBack);
            tv_tip.setText("拍摄/上传您的二代身份证照\n拍摄时确保身份证边框完整，图像清晰，光线均匀");
        }
    }
}
