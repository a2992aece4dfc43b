/*
 * Logs in against a local BackendServer and checks the saved session, or that none is saved on a
 * refusal. Its package-level type and click helpers are also used by the reset and registration
 * tests.
 */
package cn.welverex.lzm.startpage.ui;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.dabaihui.ui.activity.MainActivity;
import cn.welverex.lzm.startpage.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job: log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void pointAtBackend() throws Exception {
        AppStart.pointAppAt(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * setText fires the field's text watchers, so screens that enable buttons as fields change
     * react as if the user typed.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper after the click, so tasks the click posted have run before the caller
     * asserts. Replies from the server can still come later, which is why tests wait on them.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pw, "123456");
        click(login, R.id.bt_login);

        AppStart.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The saved token is one the server maps to this phone, and the plain password and the
        // nickname are saved locally.
        assertEquals("13800000001", server.tokens.get((String) PreferenceMgr.get("token", "")));
        assertEquals("123456", PreferenceMgr.get("password", ""));
        assertEquals("园区用户", PreferenceMgr.getUserInfo().getNickname());
    }

    @Test
    public void anEmptyPhoneOrAWrongPasswordKeepsTheUserOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty phone is refused before any request, with a toast.
        type(login, R.id.et_pw, "123456");
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.hint_phone_register), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pw, "654321");
        click(login, R.id.bt_login);
        // A wrong password is refused by the server, and its message appears in the screen; no
        // token is saved and the screen stays open.
        AppStart.waitFor(() -> AppStart.dump(login.getWindow().getDecorView()).contains("账号或密码错误"));
        assertEquals("", PreferenceMgr.get("token", ""));
        assertFalse(login.isFinishing());
    }
}
