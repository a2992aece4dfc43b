/*
 * Feeds JSON payloads to GetuiIntentService as if they came from the push SDK. It then checks the
 * stored message, the notification posted to Robolectric's NotificationManager, and what a tap
 * does when the notification's saved intent is handed to NotificationBroadcastReceiver. The first
 * test runs with no activity alive, the second starts the launcher first, and that changes whether
 * the main screen opens beneath the target page.
 */
package cn.welverex.basebiz.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.core.ActivityLifecycleCallbacksImpl;
import cn.welverex.commom.receiver.NotificationBroadcastReceiver;
import cn.welverex.commom.util.PushMsgManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: a push message is stored, shown as a notification, and its tap opens its page. */
@RunWith(RobolectricTestRunner.class)
public class GetuiIntentServiceTest {
    private final BackendServer server = new BackendServer();
    /**
     * Read in setUp, so each test uses the current Robolectric application.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppStart.pointAppAt(server);
        app = RuntimeEnvironment.getApplication();
        // Robolectric drops earlier tests' activities without destroying them.
        ActivityLifecycleCallbacksImpl.activityCount = 0;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * Returns the newest notification posted; if the service posted none, size() - 1 is -1 and get
     * fails with an index error.
     */
    private Notification receive(String payload) {
        // Calls the callback directly on a set-up service; getBytes uses the platform's default
        // charset.
        Robolectric.setupService(GetuiIntentService.class).onReceiveMessageData(app, new GTTransmitMessage(payload.getBytes()));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shown.get(shown.size() - 1);
    }

    @Test
    public void aPushIsStoredAndNotifiedAndItsTapOpensTheMainScreenThenItsList() {
        // The asserts below show how this is stored: one message under kind 1, the new-message
        // flag set for kind 1 and still clear for kind 2.
        Notification notification = receive("{\"kinds\":1,\"type\":11,\"title\":\"系统通知\",\"content\":\"园区停电检修\"}");

        assertEquals("系统通知", shadowOf(notification).getContentTitle());
        assertEquals(1, PushMsgManager.getMsgByKinds(1).size());
        assertTrue(PushMsgManager.getHasNewMsg(1));
        assertFalse(PushMsgManager.getHasNewMsg(2));

        // The saved intent is the one the PendingIntent wraps; delivering it straight to the
        // receiver plays the role of the user's tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        new NotificationBroadcastReceiver().onReceive(app, tap);

        assertTrue(PushMsgManager.getMsgByKinds(1).get(0).isRead());
        // Started activities come back newest first: the list, then the main screen under it.
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.welverex.basebiz.ui.activity.MsgListActivity", list.getComponent().getClassName());
        // The default 0 would mean the msgKinds extra never reached the list page.
        assertEquals(1, list.getIntExtra("msgKinds", 0));
        assertEquals("cn.welverex.dabaihui.ui.activity.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderMessageOpensItsOrderWithoutTheMainScreenWhileTheAppRuns() throws Exception {
        // A live activity makes the tap skip the main screen, as the null check at the end shows.
        Robolectric.buildActivity(cn.welverex.dabaihui.DbhLauncherActivity.class).setup();
        Notification notification = receive("{\"kinds\":2,\"type\":2,\"orderId\":7,\"title\":\"订单\",\"content\":\"已发货\"}");

        new NotificationBroadcastReceiver().onReceive(app, shadowOf(notification.contentIntent).getSavedIntent());

        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.welverex.ec.mvp.view.OrderDetailActivity", order.getComponent().getClassName());
        // orderId 7 from the payload reaches the order page as its extra.
        assertEquals(7, order.getIntExtra("orderId", 0));
        // null here means the order page was the only activity started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
