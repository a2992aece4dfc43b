/*
 * Robolectric tests for the two screens that answer a pushed request. Each screen is opened with a
 * PushMessage in its intent, waits for its buttons to appear after loading, and sends a decision
 * to the in-process server. The tests check the server's tables afterwards. The visit test then
 * reopens the screen with a reset message, to show that the refused state comes back from the
 * server's read.
 */
package cn.welverex.basebiz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;
import cn.welverex.basebiz.ui.activity.msg.VerifyVisitActivity;
import cn.welverex.commom.entity.PushMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs: approve an access authorisation (push type 16) and refuse a visitor appointment (push type 17). */
@RunWith(RobolectricTestRunner.class)
public class UserAuthActivityTest {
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

    /** Opens the screen as the message list does (its lunch puts the message in the intent). */
    private static Activity open(Class<? extends Activity> screen, PushMessage message) {
        // The message goes in under the key "message", and setup() runs the activity through
        // create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("message", message);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void approvingARequestCertifiesTheMember() throws Exception {
        PushMessage message = new PushMessage();
        // The request concerns user 2 and company 1 in the seed data.
        message.setType(16);
        message.setUserId(2);
        message.setCompanyId(1);
        message.setContent("王五申请加入园区科技有限公司");
        Activity auth = open(UserAuthActivity.class, message);
        // The button area becomes visible only after the request has loaded.
        AppStart.waitFor(() -> auth.findViewById(R.id.ll_btn_area).getVisibility() == View.VISIBLE);
        auth.findViewById(R.id.tv_confirm).performClick();

        // The status view appears once the approval has been answered.
        AppStart.waitFor(() -> auth.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        // Approval sets the request's status to 1, and the second company member (index 1, phone
        // 13800000002) gets status 2.
        assertEquals(1, server.table("accessRequests").get(0).getAsJsonObject().get("status").getAsInt());
        JsonObject member = server.table("companyMembers").get(1).getAsJsonObject();
        assertEquals("13800000002", member.get("phone").getAsString());
        assertEquals(2, member.get("status").getAsInt());
    }

    @Test
    public void refusingAVisitIsWhatTheNextReadReturns() throws Exception {
        PushMessage message = new PushMessage();
        message.setType(17);
        message.setRecordId(1);
        message.setContent("赵六预约来访");
        Activity verify = open(VerifyVisitActivity.class, message);
        AppStart.waitFor(() -> verify.findViewById(R.id.tv_refuse).getVisibility() == View.VISIBLE);
        verify.findViewById(R.id.tv_refuse).performClick();
        // Refusing sets visit record 1 to status 3 on the server.
        AppStart.waitFor(() -> server.table("visitRecords").get(0).getAsJsonObject().get("status").getAsInt() == 3);

        // Resetting verifyStatus to 0 means the message no longer carries the refusal, so the
        // reopened screen has to learn it from the server.
        message.setVerifyStatus(0);
        Activity again = open(VerifyVisitActivity.class, message);
        // Once refused, the screen hides 拒绝 and disables 确认.
        AppStart.waitFor(() -> again.findViewById(R.id.tv_refuse).getVisibility() == View.GONE);
        assertFalse(again.findViewById(R.id.tv_confirm).isEnabled());
    }
}
