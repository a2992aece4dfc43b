/*
 * Tests the first-launch privacy dialog of the launcher with nobody signed in. Each test starts
 * through AppStart.launch and reads whichever dialog is showing. The splash_ad preference records
 * consent. Agreeing sets it to true, refusing leaves it false, and setting it to true before
 * launch skips the dialog. After consent, the launcher moves on to the login screen once its delay
 * has run, which the tests cover by advancing the main looper by 600 ms.
 */
package cn.welverex.dabaihui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.common.service.entity.BrowserParam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: accept the privacy terms on first launch. */
@RunWith(RobolectricTestRunner.class)
public class DbhLauncherActivityTest {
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
     * Returns the newest dialog only while it is still showing, so both no dialog and a dismissed
     * dialog give null.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void agreeSavesTheChoiceAndOpensLoginWhenNoAccountIsStored() throws Exception {
        Activity launcher = AppStart.launch();
        Dialog dialog = shownDialog();
        assertTrue(dialog != null);

        dialog.findViewById(R.id.tvAgree).performClick();
        // Advancing the looper by 600 ms lets the delayed jump to login run, so that delay must be
        // 600 ms or less for the assertions to pass.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertFalse(dialog.isShowing());
        assertTrue((Boolean) PreferenceMgr.get("splash_ad", false));
        // signIn is never called in this class, so with no stored account the next screen is
        // LoginActivity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("cn.welverex.lzm.startpage.ui.LoginActivity", next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void refuseClosesTheAppWithoutSavingTheChoice() throws Exception {
        Activity launcher = AppStart.launch();
        shownDialog().findViewById(R.id.tvRefuse).performClick();

        assertTrue(launcher.isFinishing());
        assertFalse((Boolean) PreferenceMgr.get("splash_ad", false));
        // Refusing finishes the launcher without starting any other activity.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void policyLinkOpensThePolicyPage() throws Exception {
        Activity launcher = AppStart.launch();
        shownDialog().findViewById(R.id.tvPolicy).performClick();

        // The link opens the page from the application context, as ARouter does without one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.welverex.web.activity.BrowserActivity", next.getComponent().getClassName());
        // The browser gets a serializable BrowserParam under "param", and its URL must equal the
        // privacy protocol string resource.
        BrowserParam param = (BrowserParam) next.getSerializableExtra("param");
        assertEquals(launcher.getString(R.string.privacy_protocol_url), param.getUrl());
    }

    @Test
    public void aSecondStartSkipsTheDialog() throws Exception {
        // Storing consent before the launch stands for a second start of the app.
        PreferenceMgr.put("splash_ad", true);
        Activity launcher = AppStart.launch();
        assertNull(shownDialog());

        // Even with the dialog skipped, the jump to login still waits for the same looper time.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("cn.welverex.lzm.startpage.ui.LoginActivity", next.getComponent().getClassName());
    }
}
