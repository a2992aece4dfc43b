/*
 * Opens the announcement list against a signed-in, seeded backend, waits for its three rows and
 * checks the title of the first, then taps the second row and follows the started intent into the
 * detail screen. The detail screen is built from that very intent, so the id it carries is what it
 * loads by. The backend is pointed at and signed in before the test and stopped, with the router
 * forgotten, after it.
 */
package cn.welverex.notices;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AppStart;
import backend.BackendServer;

import static cn.welverex.dabaihui.ui.fragment.HomeFragmentTest.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: browse announcements and read one. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    @Test
    public void listIsNewestFirstAndOpensTheAnnouncement() throws Exception {
        AnnouncementActivity list = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.announcement_rcv);
        // The list loads asynchronously, so the count is polled rather than read once; the first
        // row is expected to be the newest announcement.
        AppStart.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("元旦假期班车调整", ((TextView) item(rows, 0).findViewById(R.id.title_tv)).getText().toString());

        item(rows, 1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Default 0 makes a missing extra fail here instead of passing by accident; the second row
        // is expected to carry id 2.
        assertEquals(2, next.getIntExtra(AnnouncementActivity.ANNOUNCEMENT_ID, 0));
        AnnouncementDetailActivity detail = Robolectric.buildActivity(AnnouncementDetailActivity.class, next).setup().get();
        TextView title = detail.findViewById(R.id.title_tv);
        AppStart.waitFor(() -> "A座电梯检修通知".equals(title.getText().toString()));
    }
}
