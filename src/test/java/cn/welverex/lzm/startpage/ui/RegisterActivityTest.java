/*
 * Registers in two steps: phone, SMS code, password and a tick on the first screen, then nickname
 * and gender on the second. The account is then logged in. The code is read from the server's
 * Accounts.codes record. A missing code is refused on the first screen by a toast. A wrong code
 * passes both screens and is refused by the server at the end.
 */
package cn.welverex.lzm.startpage.ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.dabaihui.ui.activity.MainActivity;
import cn.welverex.lzm.startpage.R;

import static cn.welverex.lzm.startpage.ui.LoginActivityTest.click;
import static cn.welverex.lzm.startpage.ui.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: register an account in two steps, then logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * The failure test expects the users table to stay at two rows after its refused attempt with
     * this phone.
     */
    private static final String PHONE = "13900000002";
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

    @Test
    public void registerWithTheSmsCodeThenLoggedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        // Each step's screen is built from the intent the previous screen started, so its extras
        // carry the first step's input.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.get_yzm);
        AppStart.waitFor(() -> Accounts.codes.containsKey(PHONE));
        type(register, R.id.et_yzm, Accounts.codes.get(PHONE));
        type(register, R.id.et_pw, "abc123");
        click(register, R.id.ivCheck);
        click(register, R.id.bt_sure);

        RegisterNextActivity next = Robolectric.buildActivity(RegisterNextActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        type(next, R.id.et_nickname, "小王");
        // Choosing this option stores gender 2, as checked at the end.
        click(next, R.id.vi_register_girl);
        click(next, R.id.bt_sure);

        AppStart.waitFor(next::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, server.tokens.get((String) PreferenceMgr.get("token", "")));
        // The nickname and gender from the second step are saved in the local user info.
        assertEquals("小王", PreferenceMgr.getUserInfo().getNickname());
        assertEquals(2, PreferenceMgr.getUserInfo().getGender());
    }

    @Test
    public void aMissingOrWrongCodeStopsTheRegistration() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, PHONE);
        type(register, R.id.et_pw, "abc123");
        click(register, R.id.ivCheck);
        // With no code typed, the first step stops with a toast and starts nothing.
        click(register, R.id.bt_sure);
        assertEquals(register.getString(R.string.toast_sms_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());

        // A wrong code passes the first step; only the server rejects it after the second.
        type(register, R.id.et_yzm, "000000");
        click(register, R.id.bt_sure);
        RegisterNextActivity next = Robolectric.buildActivity(RegisterNextActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        type(next, R.id.et_nickname, "小王");
        click(next, R.id.bt_sure);
        AppStart.waitFor(() -> AppStart.dump(next.getWindow().getDecorView()).contains("验证码错误"));
        assertEquals("", PreferenceMgr.get("token", ""));
        // The users table still holds two rows, so the refused registration added no account.
        assertEquals(2, server.table("users").size());
    }
}
