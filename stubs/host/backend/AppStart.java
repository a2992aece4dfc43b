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
import cn.welverex.commom.util.AppPhoneMgr;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.startpage.mvp.UserModel;
import com.jess.arms.utils.ArmsUtils;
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
        // ButterKnife ignores clicks until a reset it posts has run; Robolectric drops a previous test's
        // posted work, so the guard is opened again for this test.
        openClickGuard();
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

    /**
     * Logs the seed account (13800000001 / 123456) in against the server the app points at, through
     * business/v2/auth/login as the app's UserModel sends it, and stores the session as UserPresenter.login
     * does; returns the token.
     */
    public static String signIn(BackendServer server) {
        return signIn(server, "13800000001");
    }

    /** Logs this account in as {@link #signIn(BackendServer)} does the seed account; its password is 123456. */
    public static String signIn(BackendServer server, String phone) {
        Context app = RuntimeEnvironment.getApplication();
        LoginResponse r = new UserModel(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager())
                .login(phone, "123456", AppPhoneMgr.getInstance().getUniqueId(), 1).blockingFirst();
        if (!server.tokens.containsKey(r.getToken())) throw new IllegalStateException("the app points at another server");
        PreferenceMgr.put("token", r.getToken());
        PreferenceMgr.put("login", true);
        PreferenceMgr.saveUserInfo(r.getUser());
        PreferenceMgr.put("phone", phone);
        PreferenceMgr.put("password", "123456");
        return r.getToken();
    }

    /**
     * Clicks a view as a tap does and runs the main looper. ButterKnife's click guard is re-armed before
     * and after, as the runnable it posts would do; that runnable is lost when the click closes the view's
     * window (a dialog dismissed, a screen finished), which would block later clicks.
     */
    public static void click(View view) {
        openClickGuard();
        view.performClick();
        ShadowLooper.idleMainLooper();
        openClickGuard();
    }

    private static void openClickGuard() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Follows a menu code as the home page's menus do and builds the page it starts. */
    public static <T extends Activity> T jump(int code, int id, Class<T> type) throws Exception {
        cn.welverex.commom.entity.JumpEntity entity = new cn.welverex.commom.entity.JumpEntity();
        entity.setId(id);
        cn.welverex.commom.util.RouterJumpUtil.INSTANCE.onJump(RuntimeEnvironment.getApplication(), code, entity);
        return openStarted(type);
    }

    /** Builds the next activity the app starts, which must be of this type. */
    public static <T extends Activity> T openStarted(Class<T> type) throws Exception {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Scrolls the view's scrolling parents until it shows, as a user's swipe would, and returns it; fails
     * unless it then lies whole inside its window, with a size. The window is laid out first, as a frame would.
     */
    public static <T extends View> T reach(T view) {
        View root = view.getRootView();
        layOut(root);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layOut(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || at[1] < 0 || at[1] + view.getHeight() > root.getHeight()) {
            throw new AssertionError("out of reach: " + dump(view).trim() + " at y " + at[1] + ", height " + view.getHeight() + " of " + root.getHeight());
        }
        return view;
    }

    /** A finger's drag down the middle of the view (up when dp is negative), released at its end, a second after the last. */
    public static void drag(View view, int dp) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, dy = dp * view.getResources().getDisplayMetrics().density;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the tab showing this title under tabs and lets the pager's slide run its course, as the frames Robolectric does not draw would run it. */
    public static void showPage(View tabs, String title, View pager) {
        clickText(tabs, title);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        pager.computeScroll();
    }

    /** Each view, reached in turn, stands lower on its page than the one before (scrolling aside). */
    public static void readsDownward(View... views) {
        int last = Integer.MIN_VALUE;
        for (View view : views) {
            int[] at = new int[2];
            reach(view).getLocationOnScreen(at);
            for (android.view.ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                at[1] += ((View) parent).getScrollY();
            }
            if (at[1] <= last) throw new AssertionError("not below the one before: " + dump(view).trim() + " at y " + at[1]);
            last = at[1];
        }
    }

    /** Taps the row showing this text of a list under root once it shows, the row in reach. */
    public static void pick(View root, String text) throws InterruptedException {
        View[] row = new View[1];
        waitFor(() -> (row[0] = listRow(root, text)) != null);
        android.widget.ListView list = (android.widget.ListView) row[0].getParent();
        int position = list.getPositionForView(row[0]);
        list.performItemClick(reach(row[0]), position, list.getItemIdAtPosition(position));
    }

    private static View listRow(View view, String text) {
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (view instanceof android.widget.ListView) {
                if (dump(child).contains("\"" + text + "\"")) return child;
            } else if ((child = listRow(child, text)) != null) {
                return child;
            }
        }
        return null;
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /** Whether a view of the activity's window shows this text. */
    public static boolean shows(Activity activity, String text) {
        return dump(activity.getWindow().getDecorView()).contains(text);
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

    /** Clicks the view showing this text, or its nearest clickable parent, as a tap on it would. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\"");
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The first view of this type under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
