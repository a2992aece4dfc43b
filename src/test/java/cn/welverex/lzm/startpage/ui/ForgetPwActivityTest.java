/*
 * Resets a password from the login screen and checks that the app then counts as logged in with
 * the new one. It reuses LoginActivityTest's type and click helpers. The SMS code is read from
 * Accounts.codes, where the server records the code it sent to each phone. storedPassword reads
 * the server's copy, so each test can compare it before and after.
 */
package cn.welverex.lzm.startpage.ui;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Accounts;
import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.dabaihui.ui.activity.MainActivity;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.lzm.startpage.R;

import static cn.welverex.lzm.startpage.ui.LoginActivityTest.click;
import static cn.welverex.lzm.startpage.ui.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: reset a forgotten password, then logged in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwActivityTest {
    /**
     * storedPassword reads the first users row, so this must be the phone of that row.
     */
    private static final String PHONE = "13800000001";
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
     * The server keeps the password as a SHA-256 hash, as the last check of the first test shows.
     */
    private String storedPassword() {
        return server.table("users").get(0).getAsJsonObject().get("password").getAsString();
    }

    @Test
    public void resetWithTheSmsCodeThenLoggedInWithTheNewPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The reset screen is built from the intent the login screen's link started.
        click(login, R.id.tv_forget_pw1);
        ForgetPwActivity forget = Robolectric.buildActivity(ForgetPwActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.get_yzm);
        // The code is sent asynchronously; the test waits until the server has recorded one for
        // this phone.
        AppStart.waitFor(() -> Accounts.codes.containsKey(PHONE));
        type(forget, R.id.et_yzm, Accounts.codes.get(PHONE));
        type(forget, R.id.et_pw, "new456");
        TextView sure = forget.findViewById(R.id.bt_sure);
        // Records the button colour while all three fields are filled. Clearing the code must then
        // both disable the button and change that colour.
        int enabled = sure.getCurrentTextColor();
        type(forget, R.id.et_yzm, "");
        assertFalse(sure.isEnabled());
        assertNotEquals(enabled, sure.getCurrentTextColor());   // a disabled 确定 looks disabled
        // Typing the code again re-enables the button before it is clicked.
        type(forget, R.id.et_yzm, Accounts.codes.get(PHONE));
        click(forget, R.id.bt_sure);

        AppStart.waitFor(forget::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        // The stored token maps to this phone on the server, and the new plain password is saved
        // locally.
        assertEquals(PHONE, server.tokens.get((String) PreferenceMgr.get("token", "")));
        assertEquals("new456", PreferenceMgr.get("password", ""));
        // The old password no longer matches the account.
        assertEquals(StringUtil.getSHA256Str("new456"), storedPassword());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePassword() throws Exception {
        // Captures the hash before the attempt, so the refusal can be shown to leave it unchanged.
        String before = storedPassword();
        ForgetPwActivity forget = Robolectric.buildActivity(ForgetPwActivity.class).setup().get();
        type(forget, R.id.et_phone, PHONE);
        // No code was requested for this attempt, and the server rejects this one.
        type(forget, R.id.et_yzm, "000000");
        type(forget, R.id.et_pw, "new456");
        click(forget, R.id.bt_sure);

        // The server's error dialog appears asynchronously.
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.dump(dialog.getWindow().getDecorView()).contains("验证码错误"));
        assertEquals(before, storedPassword());
    }
}
