/*
 * Checks the profile editor opened by menu code 2011 against a local backend. Saving a new
 * nickname must update both the locally stored user info and the first row of the server's users
 * table. Picking an album image as the avatar must upload exactly one object, with a key that ends
 * in the phone number 13800000001. Setup signs in and calls forgetOssClient. Teardown idles the
 * main looper before stopping the server.
 */
package cn.welverex.basebiz.ui.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
import cn.welverex.commom.util.PreferenceMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: edit the profile (nickname, avatar), opened by menu code 2011. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
        AppStart.forgetOssClient();
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the last click queued (ButterKnife enables clicks again only from the main looper).
        ShadowLooper.idleMainLooper();
        server.stop();
        AppStart.forgetRouter();
    }

    @Test
    public void savesTheNickname() throws Exception {
        Activity info = AppStart.jump(2011, 0, MyInfoActivity.class);
        String screen = AppStart.dump(info.getWindow().getDecorView());
        // indexOf and lastIndexOf are equal only when the sex label appears at most once on the
        // screen. They are also equal, both -1, when it is absent, so the next check confirms that
        // it is present.
        assertEquals(screen.indexOf("性别"), screen.lastIndexOf("性别"));
        String sex = AppStart.dump(info.findViewById(R.id.vi_userinfo_sex));   // one row: label, then value
        // The label index must be non-negative and lower than the value's index, so a row with no
        // label, or with the value printed first, fails.
        assertTrue(sex, sex.indexOf("性别") >= 0 && sex.indexOf("性别") < sex.indexOf("男士"));
        ((EditText) info.findViewById(R.id.edt_userinfo_nickname)).setText("新昵称");
        // Editing the nickname is what enables tv_right, and the save click below depends on that.
        assertTrue(info.findViewById(R.id.tv_right).isEnabled());
        info.findViewById(R.id.tv_right).performClick();

        // The activity finishing marks the end of the save, and only then are the preference and
        // the server row compared.
        AppStart.waitFor(info::isFinishing);
        assertEquals("新昵称", PreferenceMgr.getUserInfo().getNickname());
        assertEquals("新昵称", server.table("users").get(0).getAsJsonObject().get("nickname").getAsString());
    }

    @Test
    public void pickedAvatarIsUploadedUnderThePhone() throws Exception {
        // Permissions are granted only here, because the nickname test never opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity info = AppStart.jump(2011, 0, MyInfoActivity.class);
        info.findViewById(R.id.iv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_album).performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));

        // Waits for the one upload, then checks that its key is the avatar folder followed by the
        // signed-in phone number.
        AppStart.waitFor(() -> server.table("ossObjects").size() == 1);
        JsonElement object = server.table("ossObjects").get(0);
        assertEquals("business/usr/avatar/13800000001", object.getAsJsonObject().get("key").getAsString());
        // Polls rather than asserts, so the test waits until the app has stored an avatar_key
        // value beginning with "avatar_key".
        AppStart.waitFor(() -> PreferenceMgr.get("avatar_key", "").toString().startsWith("avatar_key"));
    }
}
