/*
 * Base for screens built on the framework's MVP BaseActivity. Subclasses supply a layout id and an
 * initViews hook. initData sets up the immersive status bar, locks portrait, fills an optional
 * title bar and then calls initViews. The class also passes memory pressure to Glide, reports
 * resume and pause to MobclickAgent, and hides the keyboard on pause. It handles the exit and
 * relogin event-bus tags and offers a press-back-twice-to-exit mode for the main activity.
 */
package cn.welverex.commom.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.Utils;
import cn.welverex.lzm.common.service.iservice.IUserService;
import cn.welverex.sdk.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<P extends IPresenter> extends com.jess.arms.base.BaseActivity<P> {
    @Inject
    public Gson gson;
    /**
     * Subclasses set this to true to enable double-press exit. onBackPressed clears it and the
     * delayed runnable sets it back.
     */
    public boolean isMainActivity = false;
    /**
     * Every activity overwrites this in initData, so it holds the most recently initialised
     * activity, which is not necessarily the visible one.
     */
    public static Context mBaseContext;
    private TitleBar bar;
    /**
     * Set when a stop leaves the app out of the foreground, and cleared on the next restart that
     * finds it in the foreground.
     */
    private boolean isEntered = false;

    /**
     * 初始化视图，在initData最后执行
     */
    protected abstract void initViews();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The framework inflates the layout id returned here, which comes from setContentViewId.
        return setContentViewId();
    }

    protected abstract int setContentViewId();

    /**
     * The default null makes initData skip all title-bar setup.
     */
    protected TitleBar titleBar() {
        return null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).init();  //所有子类都将继承这些相同的属性
        mBaseContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        bar = titleBar();
        // A zero resource id means there is no title bar. A non-zero id must name a view in the
        // current layout, because that view is used below without a null check.
        if (bar != null && bar.getResId() != 0) {
            View view = findViewById(bar.getResId());
            if (bar.isHasReturn()) {
                View back = view.findViewById(R.id.iv_back);
                if (back != null) {
                    back.setVisibility(View.VISIBLE);
                    back.setOnClickListener(v -> finish());
                }
            }
            // Title, right icon and right text are resource ids in which 0 means unset. An unset
            // element keeps its layout default.
            if (bar.getTitle() != 0) {
                TextView title = view.findViewById(R.id.tv_title);
                if (title != null) {
                    title.setText(bar.getTitle());
                }
            }
            if (bar.getRightIcon() != 0) {
                ImageView rightIcon = view.findViewById(R.id.iv_right);
                if (rightIcon != null) {
                    rightIcon.setVisibility(View.VISIBLE);
                    rightIcon.setImageResource(bar.getRightIcon());
                }
            }

            if (bar.getRightText() != 0) {
                TextView rightText = view.findViewById(R.id.tv_right);
                if (rightText != null) {
                    rightText.setVisibility(View.VISIBLE);
                    rightText.setText(bar.getRightText());
                }
            }
        }
        // initViews runs last, so subclasses see the window flags and title bar already applied.
        initViews();

    }

    @Override
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        // UI_HIDDEN means nothing is visible, so Glide's whole memory cache is cleared before the
        // level-based trim.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        //在后台释放资源
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    /**
     * 根据Class跳转Activity
     *
     * @param baseActivity
     * @param bundle
     */
    public void goActivity(Class baseActivity, Bundle bundle) {
        Intent intent = new Intent(this, baseActivity);
        // With CLEAR_TOP, if the target is already in the task, the activities above it are
        // finished and it comes forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public void showMessage(@NonNull String message) {
    }

    @Subscriber(tag = "app//exit")
    public void onExitMsg(Object object) {
        finish();
    }

    @Subscriber(tag = "app//to_login")
    public void onReloginMsg(Object object) {
        // All activities are finished and the stored login is cleared before the user service logs
        // out and the login page opens.
        ArmsUtils.killAll();
        finish();
        PreferenceMgr.logout(this);
        IUserService userService = (IUserService) ARouter.getInstance().build("/start/service/AddressService").navigation();
        userService.logout();
        // Posting to the main looper lets the toast be shown whatever thread delivers the event.
        // Its text is the event object's string value.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArmsUtils.makeText(getApplicationContext(), String.valueOf(object));
            }
        });
        Utils.navigation(this, "/start/LoginActivity");

    }

    public static void lunchForResult(Activity activity, int requestCode, Class<?> toClass) {
        activity.startActivityForResult(new Intent(activity, toClass), requestCode);
    }

    /**
     * 按两次返回键退出应用程序
     */
    @Override
    public void onBackPressed() {
        // Trace: the first press at 0 ms clears the flag and shows the toast. A second press at
        // 1000 ms finds the flag false and calls super, which leaves. A press after 2500 ms finds
        // the flag restored by the runnable and shows the toast again.
        if (isMainActivity) {
            isMainActivity = false;
            TipManager.showToast(this, "再次点击退出应用程序");
            onBack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Bound to the thread that creates the activity, so the runnable runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds during which a second back press exits.
     */
    int delayMeillis = 2500;

    public void onBack() {
        handler.postDelayed(runnable, delayMeillis);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isMainActivity = true;
        }
    };

    /**
     * App是否处于前台唤醒状态
     *
     * @return
     */
    public boolean isAppOnForeground() {
        // The app counts as in the foreground only if a process named exactly after the package
        // has IMPORTANCE_FOREGROUND; other processes of the app are ignored.
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        // The soft keyboard is hidden on every pause, before the framework's pause runs.
        closeInput();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isEntered is set only if no foreground process of the app remains at the moment of
        // stopping.
        if (!isAppOnForeground()) {
            Log.i("LOG____", "进入后台");
            isEntered = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isAppOnForeground()) {
            if (isEntered) {
                Log.i("LOG____", "重启");
                isEntered = false;
            }
        }
    }

    public void closeInput() {
        // peekDecorView returns null when the window has no decor yet, and then there is no input
        // to close.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * [支持6.0权限管理]
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * @return
     * @desc 使用默认Configuration更新资源配置
     */
    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults, so text is laid out at the default font
        // scale whatever the system setting is.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
        // Needs a view with id tv_title in the layout, since getTitleView returns null otherwise.
        getTitleView().setText(title);
    }

    /**
     * 获取标题的控件
     *
     * @return
     */
    protected TextView getTitleView() {
        return (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in initData.
        ImmersionBar.with(this).destroy();
    }
}
