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

import cn.welverex.commom.entity.LoginResponse;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.StringUtil;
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
     * Logs the seed account 13800000001/123456 in against the server (POST business/v2/auth/login, as the
     * app does) and stores the session as the app's UserPresenter.login does.
     */
    public static void signIn(BackendServer server) throws Exception {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                "{\"phone\":\"13800000001\",\"password\":\"" + StringUtil.getSHA256Str("123456") + "\"}");
        String url = PreferenceMgr.get("server_address", "") + "business/v2/auth/login";
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(url).post(body).build()).execute()) {
            LoginResponse login = BackendServer.GSON.fromJson(
                    com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject().get("data"),
                    LoginResponse.class);
            PreferenceMgr.put("token", login.getToken());
            PreferenceMgr.put("login", true);
            PreferenceMgr.saveUserInfo(login.getUser());
            PreferenceMgr.put("phone", "13800000001");
            PreferenceMgr.put("password", "123456");
        }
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

    /**
     * Clicks a view and runs what the click posts to the main looper (ButterKnife's click guard lets the
     * next click through only once its posted reset has run).
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** Starts an activity as the system would (create, start, resume) and keeps it for {@link #closeAll}. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys the activities {@link #open} started, so none of their requests outlives the test. */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        OPENED.clear();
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
