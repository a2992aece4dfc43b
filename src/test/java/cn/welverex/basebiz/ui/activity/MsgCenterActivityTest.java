/*
 * Robolectric tests for pushed messages: push() hands JSON to the push intent service the way the
 * push channel does, and PushMsgManager keeps the messages and a new-message flag for each kind.
 * The centre screen opens a list for one kind, which clears that kind's flag. A row opens the
 * screen for its message type, and the list's right title clears the stored messages after a
 * confirm dialog. The tests go through these screens in order, building each started activity from
 * the captured intent.
 */
package cn.welverex.basebiz.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;
import cn.welverex.basebiz.service.GetuiIntentService;
import cn.welverex.basebiz.ui.activity.msg.VerifyVisitActivity;
import cn.welverex.commom.util.PushMsgManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: read the message centre and a list of pushed messages, open a message's target, clear the list; a mall message. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        // Unlike the other tests here, this one stops the server without idling the main looper
        // first.
        server.stop();
        AppStart.forgetRouter();
    }

    /** A message as the push channel hands it to the app. */
    static void push(String json) {
        // Builds the real service, then calls onReceiveMessageData on it with the UTF-8 bytes of
        // the JSON.
        GetuiIntentService service = Robolectric.setupService(GetuiIntentService.class);
        service.onReceiveMessageData(service, new GTTransmitMessage(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void aPushedMessageShowsInItsListOpensItsTargetAndCanBeCleared() throws Exception {
        // kinds 1 sets the flag for kind 1 only, as the next two assertions show.
        push("{\"kinds\":1,\"type\":17,\"title\":\"访客预约\",\"content\":\"李四预约来访\",\"recordId\":5}");
        assertTrue(PushMsgManager.getHasNewMsg(1));
        assertFalse(PushMsgManager.getHasNewMsg(2));

        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        // The icon must sit inside the clickable system-message row.
        assertEquals(centre.findViewById(R.id.rl_sys_msg), centre.findViewById(R.id.icon_sys_msg).getParent());
        centre.findViewById(R.id.rl_sys_msg).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        // The default 0 makes a missing msgKinds extra fail the assertion.
        assertEquals(1, next.getIntExtra("msgKinds", 0));

        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, next).setup().get();
        // Opening the list for kind 1 is enough to clear its new-message flag.
        assertFalse(PushMsgManager.getHasNewMsg(1));
        RecyclerView rows = list.findViewById(R.id.rv_msg_list);
        // Idling runs the posted work so the RecyclerView has laid out its rows before
        // getChildAt(0).
        ShadowLooper.idleMainLooper();
        assertEquals("访客预约", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_msg_title)).getText().toString());
        // This message has no orderSn, so its row hides the order-number area.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ll_order_id_area).getVisibility());
        rows.getChildAt(0).performClick();
        // A type 17 message opens the visit-verification screen.
        assertEquals(VerifyVisitActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        list.findViewById(R.id.tv_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PushMsgManager.getMsgByKinds(1).isEmpty());
    }

    @Test
    public void aMallMessageShowsItsLabelledOrderNumberInTheListTheCentreNames() throws Exception {
        // A kinds 2 message with an orderSn appears in the list the centre labels 商城消息.
        push("{\"kinds\":2,\"type\":21,\"title\":\"订单已发货\",\"content\":\"请留意收货\",\"orderSn\":\"DBH2026001\"}");
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        AppStart.clickText(centre.getWindow().getDecorView(), "商城消息");
        MsgListActivity list = AppStart.openStarted(MsgListActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("商城消息", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // Both the 订单号： label and the number itself must appear on screen.
        assertTrue(AppStart.shows(list, "订单号："));
        assertTrue(AppStart.shows(list, "DBH2026001"));
    }
}
