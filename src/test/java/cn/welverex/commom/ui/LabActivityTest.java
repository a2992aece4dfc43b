/*
 * Exercises the developer lab without signing in. openLab reaches the lab the way a user would: it
 * taps the About logo repeatedly, then builds the lab from the intent that About started. One test
 * adds an address through a dialog and makes it the current server, then checks the server_address
 * preference. The other test types a jump code and checks which activity the application was asked
 * to start.
 */
package cn.welverex.commom.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;
import cn.welverex.basebiz.ui.activity.AboutActivity;
import cn.welverex.commom.util.PreferenceMgr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the developer lab: reach it from About, switch the server address, test a jump code. */
@RunWith(RobolectricTestRunner.class)
public class LabActivityTest {
    private final BackendServer server = new BackendServer();
    /**
     * Kept because the jump is started from the application context, so its started-activity queue
     * is the one to read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppStart.pointAppAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    private Activity openLab() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Taps the logo 21 times and idles the main looper after each tap, so each click's queued
        // work runs before the next tap.
        for (int i = 0; i < 21; i++) {
            about.findViewById(R.id.iv_about_logo).performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent lab = shadowOf(about).getNextStartedActivity();
        assertEquals(LabActivity.class.getName(), lab.getComponent().getClassName());
        // Built with the intent it captured, so the lab gets whatever About put into it.
        return Robolectric.buildActivity(LabActivity.class, lab).setup().get();
    }

    @Test
    public void anAddedAddressCanBeChosenAsTheServer() {
        Activity lab = openLab();
        AppStart.clickText(lab.getWindow().getDecorView(), "添加地址");
        Dialog add = ShadowDialog.getLatestDialog();
        AppStart.find(add.getWindow().getDecorView(), EditText.class).setText("http://127.0.0.1:1");
        AppStart.clickText(add.getWindow().getDecorView(), "确认");

        AppStart.clickText(lab.getWindow().getDecorView(), "当前使用");
        // The choice list shows the typed address with a trailing slash added, and the preference
        // must hold that slashed form.
        AppStart.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "http://127.0.0.1:1/");

        assertEquals("http://127.0.0.1:1/", PreferenceMgr.get("server_address", ""));
    }

    @Test
    public void aJumpCodeOpensItsPage() {
        Activity lab = openLab();
        ((EditText) lab.findViewById(R.id.et_jump_code)).setText("1301");
        // Code 1301 must resolve to the meeting-room list activity, which is read from the
        // application's queue rather than the lab's.
        lab.findViewById(R.id.btn_jump).performClick();

        assertEquals("com.welverex.meetingroom.mvp.ui.MeetingRoomListActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
