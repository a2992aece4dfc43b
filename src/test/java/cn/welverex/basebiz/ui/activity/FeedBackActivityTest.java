/*
 * Robolectric tests that drive the feedback screen, opened through the app router with menu code
 * 2017, against an in-process backend that each test aims the app at and signs in to first, then
 * stops afterwards. Each test types into the form, clicks submit, waits for the screen to finish,
 * and then reads what the server stored. The photo test walks the result chain feedback → image
 * selector → system picker by hand, and hands each result back in reverse order.
 */
package cn.welverex.basebiz.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;
import cn.welverex.basebiz.adapter.FeedbackAddAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: send feedback (menu code 2017). */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server and
     * its own tables.
     */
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
        // The server stops only after the looper has been idled, so work queued by the last click
        // can still reach it.
        server.stop();
        AppStart.forgetRouter();
    }

    @Test
    public void sendsTheTextToTheServer() throws Exception {
        Activity feedback = SettingActivityTest.openByCode(2017);
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("门禁反应慢");
        feedback.findViewById(R.id.btn_submit).performClick();

        // Submitting is asynchronous, and the record is expected in the table once the screen
        // finishes, so the test polls for that before reading the table.
        AppStart.waitFor(feedback::isFinishing);
        JsonObject sent = server.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("门禁反应慢", sent.get("content").getAsString());
        // The phone is never typed in: it comes from the account that signIn logged in.
        assertEquals("13800000001", sent.get("phone").getAsString());
    }

    @Test
    public void aPickedPhotoReachesTheFormAndIsUploaded() throws Exception {
        AppStart.forgetOssClient();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity feedback = SettingActivityTest.openByCode(2017);
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("大堂的灯不亮");
        GridView images = feedback.findViewById(R.id.gv_images);
        // With no photos picked yet, the first grid cell opens a dialog, and its 相册 option is
        // chosen.
        AppStart.click(images.getChildAt(0));
        AppStart.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");

        // The image selector's screen has the system picker choose a photo and answers with a copy of it.
        Intent toSelector = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Robolectric only records started intents, so the selector is built from the captured
        // intent.
        Activity selector = Robolectric.buildActivity(ISListActivity.class, toSelector).setup().get();
        Intent toPicker = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.getAction());
        // The picker's answer is a document uri whose stream holds five known bytes, so the copy
        // made from it can be compared byte for byte.
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        byte[] bytes = {1, 2, 3, 4, 5};
        shadowOf(selector.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(bytes));
        shadowOf(selector).receiveResult(toPicker, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(selector.isFinishing());
        // The selector's code and data are handed back to the feedback screen by hand, which
        // closes the loop the first click opened.
        shadowOf(feedback).receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        String path = ((FeedbackAddAdapter) images.getAdapter()).getItems().get(0).getImgPath();
        // The adapter's path must name a file that holds the same five bytes, so the form holds a
        // copy of the picked photo.
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
        AppStart.click(feedback.findViewById(R.id.btn_submit));
        AppStart.waitFor(feedback::isFinishing);
        String key = server.table("ossObjects").get(0).getAsJsonObject().get("key").getAsString();
        assertTrue(key.startsWith("business/info/feedback/"));
        String image = server.table("feedbacks").get(0).getAsJsonObject().get("image").getAsString();
        // The key is passed as the failure message so a mismatch shows the stored image value; the
        // feedback's image must end with the uploaded object's key.
        assertTrue(image, image.endsWith(key));
    }

    @Test
    public void blankTextCannotBeSent() throws Exception {
        Activity feedback = SettingActivityTest.openByCode(2017);
        // The button is off before any text is entered, and whitespace alone does not turn it on.
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("   ");
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());
    }
}
