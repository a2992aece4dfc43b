package cn.welverex.basebiz.ui.activity;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job: send feedback (menu code 2017). */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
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

    @Test
    public void sendsTheTextToTheServer() throws Exception {
        Activity feedback = SettingActivityTest.openByCode(2017);
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("门禁反应慢");
        feedback.findViewById(R.id.btn_submit).performClick();

        AppStart.waitFor(feedback::isFinishing);
        JsonObject sent = server.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("门禁反应慢", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("phone").getAsString());
    }

    @Test
    public void blankTextCannotBeSent() throws Exception {
        Activity feedback = SettingActivityTest.openByCode(2017);
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("   ");
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());
    }
}
