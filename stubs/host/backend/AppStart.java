package backend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.welverex.commom.util.PreferenceMgr;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The start (host code): under Robolectric it starts the backend stand-in, points the app at it the way
 * the app's own LabActivity does (server_address and the api_base_url domain), launches the manifest's
 * LAUNCHER activity and prints what the screen shows. Run: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private BackendServer server;

    /** Starts the backend stand-in and points the running app at it; returns its base URL. */
    public static String pointAppAt(BackendServer server) throws Exception {
        String url = server.start();
        PreferenceMgr.put("server_address", url);
        RetrofitUrlManager.getInstance().putDomain("api_base_url", url);
        return url;
    }

    /**
     * ARouter keeps the first Application it was given in static fields, while Robolectric makes a new
     * Application for each test: this lets the next test's Application initialise it again.
     */
    public static void forgetRouter() throws Exception {
        for (String type : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            java.lang.reflect.Field hasInit = Class.forName(type).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
    }

    /**
     * Logs the seed account 13800000001/123456 in against the server through POST business/v2/auth/login
     * (the app's UserService, password hashed as UserModel does) and stores the session as
     * UserPresenter.login does.
     */
    public static void signIn(BackendServer server) {
        String phone = "13800000001";
        String password = "123456";
        cn.welverex.commom.entity.LoginResponse r = com.jess.arms.utils.ArmsUtils
                .obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(cn.welverex.lzm.startpage.mvp.api.UserService.class)
                .login(new cn.welverex.commom.util.BodyBuilder().put("phone", phone)
                        .put("password", cn.welverex.commom.util.StringUtil.getSHA256Str(password))
                        .put("deviceId", "").put("deviceType", 1).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst();
        PreferenceMgr.put("token", r.getToken());
        PreferenceMgr.put("login", true);
        PreferenceMgr.saveUserInfo(r.getUser());
        PreferenceMgr.put("phone", phone);
        PreferenceMgr.put("password", password);
    }

    /** OSSUtil keeps the OSS client of an earlier test's server in static fields: this drops it. */
    public static void forgetOssClient() throws Exception {
        for (String name : new String[]{"oss", "tokenInfo"}) {
            java.lang.reflect.Field field = cn.welverex.commom.util.OSSUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads); fails after 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Launches the LAUNCHER activity the manifest names. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The visible views under root, one a line: class, id name and text. */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer();
        System.out.println("Backend stand-in at " + pointAppAt(server));
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        forgetRouter();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("== Screen: " + activity.getClass().getName());
        System.out.print(dump(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog");
            System.out.print(dump(dialog.getWindow().getDecorView()));
        }
    }
}
