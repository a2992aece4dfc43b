/*
 * Hooks app startup into the framework's AppLifecycles: onCreate stores the instance and
 * application context for static access, then runs initApp on a ThreadPool worker. initApp sets up
 * PreferenceMgr and OkGo, loads the saved token, records screen size and density in static fields,
 * and binds GetuiPushService. Because initApp runs in the background, the static fields and the
 * token may still be unset when onCreate returns.
 */
package cn.welverex.basebiz.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.welverex.basebiz.service.GetuiPushService;
import cn.welverex.basebiz.util.L;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ThreadPool;

import com.jess.arms.base.delegate.AppLifecycles;
import com.lzy.okgo.OkGo;

public class AppLifecyclesImpl implements AppLifecycles {

    public static int SCREEN_H;
    public static int SCREEN_W;
    public static float DENSITY;
    public static String token;

    private static AppLifecyclesImpl instance;
    private Context context;
    private ServiceConnection connection;

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        ThreadPool.getInstance().addWorkTask(() -> {
            initApp(application);
        });

        // getInstance returns null until this line runs.
        instance = this;
        context = application;
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    public Context getContext() {
        return context;
    }

    public static AppLifecyclesImpl getInstance() {
        return instance;
    }

    private void initApp(Application application) {
        Log.d("==========", "init");
        /* 偏好接口初始化 */
        PreferenceMgr.init(application);

        /* OKGO初始化 */
        OkGo.getInstance().init(application);

        L.isDebug = false;
        // PreferenceMgr.init above must run first, since this read depends on it; an absent token
        // becomes the empty string.
        token = (String) PreferenceMgr.get("token", "");

        /* 获取屏幕宽高与密度 */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        AppLifecyclesImpl.SCREEN_W = displayMetrics.widthPixels;
        AppLifecyclesImpl.SCREEN_H = displayMetrics.heightPixels;
        AppLifecyclesImpl.DENSITY = displayMetrics.density;
        int width = SCREEN_W;
        int height = SCREEN_H;
        // Width and height are swapped when the display is landscape so SCREEN_W always holds the
        // shorter side, e.g. 1920x1080 stores SCREEN_W 1080 and SCREEN_H 1920.
        if (width > height) { // 竖屏固定
            AppLifecyclesImpl.SCREEN_H = width;
            AppLifecyclesImpl.SCREEN_W = height;
        }

        // The connection callbacks are empty; binding with BIND_AUTO_CREATE creates the push
        // service and keeps it running while the binding lasts.
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        //bindService的回调在主线程中执行
        application.bindService(new Intent(application, GetuiPushService.class), connection, Context.BIND_AUTO_CREATE);
    }
}
