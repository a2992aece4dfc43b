/*
 * Settings screen that shows the cache size and sound and vibration switches stored in
 * PreferenceMgr. Its rows log out, clear caches, check for updates, or open other screens and web
 * pages. setupActivityComponent builds the VersionPresenter; click uses it for the update check,
 * onNewVersion gets the result and onDestroy releases it. Cache clearing runs on an IO thread
 * after confirmation, then on the main thread it resets the stored service icon, posts an event,
 * closes the loading dialog and measures the cache again.
 */
package cn.welverex.basebiz.ui.activity;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.mvp.contract.VersionContract;
import cn.welverex.basebiz.mvp.model.VersionModel;
import cn.welverex.basebiz.mvp.presenter.VersionPresenter;
import cn.welverex.basebiz.util.DataCleanManager;
import cn.welverex.basebiz.widget.SwitchButton;
import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.Update;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.AppUtils;
import cn.welverex.commom.util.BrowserModule;
import cn.welverex.commom.util.FileUtl;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.common.service.entity.BrowserParam;
import cn.welverex.lzm.common.service.iservice.IUserService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.lzy.okgo.db.CacheManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

@Route(path = "/basebiz/SettingActivity")
public class SettingActivity extends BaseActivity implements VersionContract.View {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R2.id.sb_sound)
    SwitchButton sbSound;
    @BindView(R2.id.sb_vibrate)
    SwitchButton sbVibrate;

    /**
     * Created in initViews; clearCache shows it and closes it when the clearing ends.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built in setupActivityComponent. click and onDestroy use it with no null check, so that
     * method has to run before either.
     */
    private VersionPresenter versionPresenter;
    IUserService userService;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_setting);
        //设置状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {

        showCacheSize();
        // Has to exist before any clear-cache tap, because clearCache shows it.
        loadingDialog = new LoadingDialog(this, ResUtil.str(R.string.clearing_cache));
        initNotifySetting();
    }

    /**
     * Measures getCacheDir only, not the other folders that clearCache empties. On any exception
     * the label falls back to size_unknown.
     */
    private void showCacheSize() {
        try {
            tvCacheSize.setText(DataCleanManager.getCacheSize(this.getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
            tvCacheSize.setText(R.string.size_unknown);
        }
    }

    @OnClick({R2.id.bt_logout, R2.id.rl_clear_cache, R2.id.vi_setting_check_update, R2.id.iv_back, R2.id.rl_about_us, R2.id.rl_log_out, R2.id.rl_policy, R2.id.rl_agreement, R2.id.rl_other_view, R2.id.rl_user_info})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.bt_logout) { //退出登录
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.logout_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Posts an empty string tagged "app//to_login" on the simple EventBus; this
                    // screen does nothing more for logout.
                    EventBus.getDefault().post("", "app//to_login");
                }
            }, (dialog, which) -> {
            });
        } else if (id == R.id.rl_clear_cache) {
            clearCache();
        } else if (id == R.id.vi_setting_check_update) {
            // Passes the fixed arguments 11 and 2 with the current version name; the answer comes
            // back through onNewVersion.
            versionPresenter.checkUpgrade(11, AppUtils.getAppVersionName(this), 2);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_about_us) {
            goActivity(AboutActivity.class, null);
        } else if (id == R.id.rl_log_out) {
            goActivity(LogoutServiceActivity.class, null);
        } else if (id == R.id.rl_policy) {
            // Each web row opens the browser module with a fixed title, a URL from string
            // resources and the header shown.
            BrowserModule.lunch(BrowserParam.getInstance().setTitle("隐私政策").setUrl(ResUtil.str(R.string.privacy_protocol_url)).setShowHead(true));
        } else if (id == R.id.rl_agreement) {
            BrowserModule.lunch(BrowserParam.getInstance().setTitle("用户协议").setUrl(ResUtil.str(R.string.register_protocol_url)).setShowHead(true));
        } else if (id == R.id.rl_other_view) {
            BrowserModule.lunch(BrowserParam.getInstance().setTitle("与第三方共享清单").setUrl(ResUtil.str(R.string.setting_other_protocol_url)).setShowHead(true));
        } else if (id == R.id.rl_user_info) {
            BrowserModule.lunch(BrowserParam.getInstance().setTitle("个人信息收集清单").setUrl(ResUtil.str(R.string.user_info_protocol_url)).setShowHead(true));
        }
    }

    /**
     * 初始化消息提醒设置
     */
    private void initNotifySetting() {
        // Sound defaults to off and vibration to on when nothing is stored. Each switch writes its
        // new state straight back under the same key.
        sbSound.setChecked((boolean) PreferenceMgr.get("notify_sound", false));
        sbSound.setOnCheckedChangeListener((btn, checked) -> {
            PreferenceMgr.put("notify_sound", checked);
        });

        sbVibrate.setChecked((boolean) PreferenceMgr.get("notify_vibrate", true));
        sbVibrate.setOnCheckedChangeListener((btn, checked) -> {
            PreferenceMgr.put("notify_vibrate", checked);
        });
    }

    /**
     * 清空缓存目录
     */
    private void clearCache() {
        TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.confirm_clear_cache), (dialog, which) -> {
            loadingDialog.show();
            // fromCallable runs the four clears in order on the IO scheduler, so a failure skips
            // the steps after it. onErrorReturn turns that failure into a normal item, so the
            // subscriber still runs and the loading dialog is closed either way.
            Observable.fromCallable(() -> {
                Glide.get(SettingActivity.this).clearDiskCache();
                CacheManager.getInstance().clear();
                DataCleanManager.deleteFolderFile(this.getCacheDir().getPath(), false);
                DataCleanManager.deleteFolderFile(FileUtl.getCacheFileDir(this), false);
                return new Object();
            }).onErrorReturn(e -> new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                // Runs on the main thread. It empties the stored home_service_icon and posts a
                // BaseEvent on the greenrobot EventBus, which is a different bus from the one the
                // logout post uses.
                PreferenceMgr.put("home_service_icon", "");
                org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent<>("home_service_icon"));
                loadingDialog.close();
                // Measures again so the label shows the size after clearing.
                showCacheSize();
            });
        }, (dialog, which) -> {
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class teardown.
        versionPresenter.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onRequesting() {

    }

    @Override
    public void onNewVersion(boolean hasNewVersion, Update update, String curVersion) {
        // Acts only when a version name is available and a new version exists. With a download URL
        // it opens the update prompt, and without one it shows the update_tip toast. When there is
        // no new version the user gets no feedback.
        if (AppUtils.getAppVersionName(this) != null) {
            if (hasNewVersion) {
                if (!TextUtils.isEmpty(update.getUrl())) {
                    UpdatePromptActivity.launch(this, update);
                } else {
                    TipManager.showToast(this, getString(R.string.update_tip));
                }
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the presenter by hand from the app component's repository manager, passing this
        // activity as both of the other arguments.
        versionPresenter = new VersionPresenter(new VersionModel(appComponent.repositoryManager()), this, this);
        userService = (IUserService) ARouter.getInstance().build("/start/service/AddressService").navigation();
    }
}
