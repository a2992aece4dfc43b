/*
 * Shows a splash image if FileUtl.getSplash returns an existing file, then routes the user after
 * 1500 ms. If the stored phone and password are both empty it opens LoginActivity; otherwise it
 * opens the main screen by route path. It then finishes itself. onDestroy removes the pending
 * callback, so leaving early never triggers the redirect.
 */
package cn.welverex.lzm.startpage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welverex.commom.util.FileUtl;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.Utils;
import cn.welverex.lzm.startpage.R;
import cn.welverex.lzm.startpage.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import java.io.File;

@Route(path = "/start/SplashActivity")
public class SplashActivity extends AppCompatActivity {
    @BindView(R2.id.iv_splash) ImageView ivSplash;
    public static final String SPLASH_IMG = "splash_img.jpg";
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        File splash = FileUtl.getSplash(this);
        if (splash != null && splash.exists()) {
            Glide.with(this).load(splash).into(ivSplash);
        }
        // The redirect runs 1500 ms after onCreate, whether or not an image was loaded.
        mHandler.postDelayed(() -> gotoActivity(), 1500);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void gotoActivity() {
        String phone = (String) PreferenceMgr.get("phone", "");
        String password = (String) PreferenceMgr.get("password", "");
        // The login screen opens only when both values are empty. If only one is stored, the app
        // goes to the main screen.
        if (phone.equals("") && password.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));

        } else {
            // 如果已经登录过 则直接跳转
            Utils.navigation(this, "/common/MainActivity");
        }
        // Finishing here removes the splash from the back stack.
        this.finish();
    }

}
