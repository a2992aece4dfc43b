/*
 * Drives ID-card verification end to end against a local backend. Each test signs in, picks a
 * photo for the front and then the back of the card through the album dialog, submits, and checks
 * what the backend stored and what the result screen shows. Setup calls forgetOssClient after
 * pointing the app at this test's server. It also grants storage and camera permissions, so
 * choosing the album leads straight to the picker. Teardown drains the main looper before stopping
 * the server, so the last click's queued work still reaches a running backend.
 */
package cn.welverex.basebiz.ui.activity.identify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: verify the identity with both sides of the ID card, then see the result (menu code 2013). */
@RunWith(RobolectricTestRunner.class)
public class IdentifyUnauthenActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
        AppStart.forgetOssClient();
        // Both permissions are granted before the activity exists, so the album choice starts the
        // picker instead of waiting on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the last click queued (ButterKnife enables clicks again only from the main looper).
        ShadowLooper.idleMainLooper();
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * Fakes choosing one card side from the album: tap the side's tile, tap the album entry in the
     * newest dialog, then answer the picker with RESULT_OK and a "result" list holding one temp
     * file path. Idling first lets the previous click re-enable clicks. The three bytes only make
     * the file exist and be non-empty.
     */
    private static void pick(Activity activity, int side) throws Exception {
        ShadowLooper.idleMainLooper();
        activity.findViewById(side).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_album).performClick();
        // Takes the queued picker request so that receiveResult can answer it with its own request
        // code.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }

    @Test
    public void bothSidesAreUploadedAndTheResultShows() throws Exception {
        Activity unauthen = Robolectric.buildActivity(IdentifyUnauthenActivity.class).setup().get();
        AppStart.waitFor(() -> unauthen.findViewById(R.id.btn_authention_submit) != null);
        pick(unauthen, R.id.rl_authention_idcard_forward);
        // With only the front picked, submit stays disabled, so both sides are required.
        assertFalse(unauthen.findViewById(R.id.btn_authention_submit).isEnabled());
        pick(unauthen, R.id.rl_authention_idcard_back);
        assertTrue(unauthen.findViewById(R.id.btn_authention_submit).isEnabled());
        // Idles so the second pick's click work is done before submit is tapped.
        ShadowLooper.idleMainLooper();
        unauthen.findViewById(R.id.btn_authention_submit).performClick();
        // Waits on the server table rather than the screen, because the upload and the save run
        // asynchronously.
        AppStart.waitFor(() -> server.table("authInfos").size() == 1);

        AppStart.waitFor(unauthen::isFinishing);
        JsonObject info = server.table("authInfos").get(0).getAsJsonObject();
        assertEquals("1", info.get("authType").getAsString());
        // authImg joins the two image references with commas, so splitting it gives 2, which
        // matches the two stored OSS objects.
        assertEquals(2, info.get("authImg").getAsString().split(",").length);
        assertEquals(2, server.table("ossObjects").size());

        // Menu code 2013 opens the result screen, whose tip is filled in once its data arrives.
        Activity result = AppStart.jump(2013, 0, IdentifyAuthenActivity.class);
        TextView tip = result.findViewById(R.id.tv_tip);
        AppStart.waitFor(() -> tip.getText().toString().contains("身份证"));
        assertTrue(tip.getText().toString().startsWith("拍摄/上传您的二代身份证照"));
    }
}
