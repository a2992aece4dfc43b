/*
 * Robolectric tests for the settings screen on a 360x640 dp phone, plus helpers that the other
 * screen tests share: openByCode routes a menu code and builds the screen it starts, confirm
 * presses the latest dialog's positive button, and letLogoutRetriesEnd waits out the app's logout
 * retries. Each test opens Settings with code 2020 and checks the result of a click through stored
 * preferences or the started intent. Tests that log out must wait for the retries before the
 * server stops.
 */
package cn.welverex.basebiz.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;
import cn.welverex.commom.entity.JumpEntity;
import cn.welverex.commom.entity.Update;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.RouterJumpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: settings (cache, sound and vibrate, about, check for an update, log out, in reach on a phone), opened by menu code 2020. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the last click queued (ButterKnife enables clicks again only from the main looper).
        ShadowLooper.idleMainLooper();
        server.stop();
        AppStart.forgetRouter();
    }

    static Activity openByCode(int code) throws Exception {
        // Jumps from the application context with an empty JumpEntity; the router must start an
        // activity for the code, or next is null and the test fails.
        RouterJumpUtil.INSTANCE.onJump(RuntimeEnvironment.getApplication(), code, new JumpEntity());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The app retries a failed logout twice, a second apart: let those retries end against this test's server. */
    static void letLogoutRetriesEnd() throws Exception {
        // Two retries one second apart fit in about two seconds, and 3000 ms leaves a margin;
        // waitFor keeps polling until the wall clock passes that point.
        long end = System.currentTimeMillis() + 3000;
        AppStart.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void updateCheckOpensThePrompt() throws Exception {
        Activity setting = openByCode(2020);
        setting.findViewById(R.id.vi_setting_check_update).performClick();
        // The update check answers asynchronously, so the test waits until the prompt has been
        // started.
        AppStart.waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent prompt = shadowOf(setting).getNextStartedActivity();
        assertEquals(UpdatePromptActivity.class.getName(), prompt.getComponent().getClassName());
        // The prompt receives the server's Update object with target version 3.6.0.
        assertEquals("3.6.0", ((Update) prompt.getSerializableExtra("update")).getTargetVersion());
    }

    @Test
    public void switchesCacheAndAbout() throws Exception {
        Activity setting = openByCode(2020);
        String size = ((TextView) setting.findViewById(R.id.tv_cache_size)).getText().toString();
        assertFalse(size.isEmpty());
        // The size sits in the 清除缓存 row; 退出登录 comes last.
        assertTrue(AppStart.dump(setting.findViewById(R.id.rl_clear_cache)).contains(size));
        // The dump of the whole window must end with the quoted 退出登录 label, which puts that row
        // last.
        assertTrue(AppStart.dump(setting.getWindow().getDecorView()).trim().endsWith("\"退出登录\""));
        setting.findViewById(R.id.sb_sound).performClick();
        setting.findViewById(R.id.sb_vibrate).performClick();
        // Each read passes the opposite of the expected value as its default, so the assertion
        // holds only if the click actually stored the value.
        assertTrue((Boolean) PreferenceMgr.get("notify_sound", false));
        assertFalse((Boolean) PreferenceMgr.get("notify_vibrate", true));

        setting.findViewById(R.id.rl_clear_cache).performClick();
        confirm();
        // The default "x" means the wait ends only when clearing has stored an empty string, not
        // when the key is missing.
        AppStart.waitFor(() -> "".equals(PreferenceMgr.get("home_service_icon", "x")));

        setting.findViewById(R.id.rl_about_us).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        Activity setting = openByCode(2020);
        // On the 360x640 dp screen the logout button is brought into reach before the click.
        AppStart.click(AppStart.reach(setting.findViewById(R.id.bt_logout)));
        confirm();

        AppStart.waitFor(setting::isFinishing);
        // Logging out must leave the stored token empty.
        assertEquals("", PreferenceMgr.get("token", ""));
        assertEquals("cn.welverex.lzm.startpage.ui.LoginActivity", shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // The wait keeps the retries from reaching the server after it stops.
        letLogoutRetriesEnd();
    }
}
