/*
 * Decides the first screen at app start. On the first run, when the "splash_ad" preference is not
 * yet true, it shows a privacy dialog that cannot be cancelled; agreeing stores the flag so later
 * starts skip the dialog. In both cases, after a 500 ms delay, it opens the splash screen if a
 * splash file exists; otherwise launch() picks login or main from cached credentials. Each route
 * finishes this activity, and onDestroy clears the pending delayed callback.
 */
package cn.welverex.dabaihui;

import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.BrowserModule;
import cn.welverex.commom.util.FileUtl;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.dabaihui.ui.dialog.PrivateDialog;
import cn.welverex.lzm.common.service.entity.BrowserParam;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

public class DbhLauncherActivity extends BaseActivity {
    public static final String SPLASH_IMG = "splash_img.jpg";
    PrivateDialog privateDialog;
    /**
     * Runs the 500 ms delayed routing; its pending callbacks are removed in onDestroy.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_launch;
    }

    @Override
    protected TitleBar titleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        // The translucent status bar flag is only applied on API 19 (KITKAT) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ARouter.getInstance().inject(this);
        privateDialog = new PrivateDialog(this, v -> {
            switch (v.getId()){
                // The empty block has no break, so it falls through: agree and submit run the same
                // path.
                case R.id.tvAgree :{}
                case R.id.tvSubmitTxt :{
                    privateDialog.dismiss();
                    // Once this flag is stored, the check below skips the dialog on every later
                    // start.
                    PreferenceMgr.put("splash_ad", true);
                    // The file is looked up now, but whether it exists is checked only when the
                    // delayed callback runs.
                    File splashFile = FileUtl.getSplash(DbhLauncherActivity.this);
                    mHandler.postDelayed(() -> {
                        if (splashFile != null && splashFile.exists()) {
                            Utils.navigation(DbhLauncherActivity.this, "/start/SplashActivity");
                            DbhLauncherActivity.this.finish();
                        } else {
                            launch();
                        }
                    }, 500);
                    break;
                }
                // Refusing finishes without storing the flag, so the dialog appears again on the
                // next start.
                case R.id.tvRefuse :{
                    finish();
                    break;
                }
                // The protocol and policy links open a browser page while the dialog stays open
                // behind it.
                case R.id.tvProtocol :{
                    BrowserModule.lunch(
                            BrowserParam.getInstance()
                            .setTitle("服务协议")
                            .setUrl(ResUtil.str(R.string.register_protocol_url))
                            .setShowHead(true)
                    );
                    break;
                }
                case R.id.tvPolicy :{
                    BrowserModule.lunch(
                            BrowserParam.getInstance()
                                    .setTitle("隐私政策")
                                    .setUrl(ResUtil.str(R.string.privacy_protocol_url))
                                    .setShowHead(true)
                    );
                    break;
                }
            }
        });

        // The flag defaults to false; the cast expects the stored value to be a boolean.
        if (!(boolean) PreferenceMgr.get("splash_ad", false)) {
            // Not cancellable, so the user must agree or refuse to get past it.
            privateDialog.setCancelable(false);
            privateDialog.show();
        } else {
            // Same routing as the agree path, without showing the dialog.
            File splashFile = FileUtl.getSplash(this);
            mHandler.postDelayed(() -> {
                if (splashFile != null && splashFile.exists()) {
                    Utils.navigation(DbhLauncherActivity.this, "/start/SplashActivity");
                    DbhLauncherActivity.this.finish();
                } else {
                    launch();
                }
            }, 500);
            closeAndroidPDialog();
        }
    }

    private void closeAndroidPDialog() {

    }


    @Override
    protected void onDestroy() {
        // Drops the pending routing so no navigation or finish runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if(privateDialog != null){
            privateDialog.dismiss();
        }
    }

    /**
     * Goes to login only when both phone and password are empty; if either is set, for example a
     * phone number with an empty password, it opens MainActivity.
     */
    final void launch(){
        String name = (String) PreferenceMgr.get("phone", "");
        String pwd = (String) PreferenceMgr.get("password", "");
        //判断是否有缓存
        if( name.equals("") && pwd.equals("")){
            Utils.navigation(this, "/start/LoginActivity");
        }else{
            Utils.navigation(this, "/common/MainActivity");
        }
        // Finishing removes this activity, so pressing back on the next screen does not return
        // here.
        finish();
    }
}
