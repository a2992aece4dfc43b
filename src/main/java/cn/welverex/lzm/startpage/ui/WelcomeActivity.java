/*
 * Launch screen: it first reports the device's unique id through the IUserService found at route
 * "/start/service/AddressService". After 1500 ms it checks for splash_img.jpg in the cache
 * directory. If the file exists it hands over to SplashActivity with a fade; otherwise it applies
 * the same login-or-main routing itself. CancelAdapt is the AutoSize library's marker that opts
 * this activity out of screen adaptation.
 */
package cn.welverex.lzm.startpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import cn.welverex.commom.util.AppPhoneMgr;
import cn.welverex.commom.util.FileUtl;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.Utils;
import cn.welverex.lzm.common.service.iservice.IUserService;
import cn.welverex.lzm.startpage.R;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

public class WelcomeActivity extends AppCompatActivity implements CancelAdapt {
    public static final String SPLASH_IMG = "splash_img.jpg";
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        initViews();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void initViews() {
       initParams();
        // The File object is created now, but exists() is checked only when the delayed callback
        // runs.
        File file = new File(FileUtl.getCacheFileDir(this), SPLASH_IMG);
        // When the image exists, startup waits 1500 ms here plus another 1500 ms in
        // SplashActivity, so 3000 ms pass before the login or main screen appears.
        mHandler.postDelayed(() -> {
            if (file.exists()) {
                // 用安卓原生切换方案
                this.startActivity(new Intent(this, SplashActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                this.finish();
            } else {
                // 没有splash图片时直接跳转
                gotoActivity();
            }
        }, 1500);
    }

    /**
     * Same rule as SplashActivity: the login screen opens only when the stored phone and password
     * are both empty.
     */
    private void gotoActivity() {
        String phone = (String) PreferenceMgr.get("phone", "");
        String password = (String) PreferenceMgr.get("password", "");
        if (phone.equals("") && password.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));

        } else {
            // 如果已经登录过 则直接跳转
            Utils.navigation(this, "/common/MainActivity");
        }
        this.finish();
    }

    private void initParams() {
        //地址管理
        IUserService addressService = (IUserService) ARouter.getInstance().build("/start/service/AddressService").navigation();
        // 上报cid
        addressService.reportCid(AppPhoneMgr.getInstance().getUniqueId());
    }


}
