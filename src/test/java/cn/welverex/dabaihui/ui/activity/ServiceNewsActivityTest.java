/*
 * Robolectric tests that drive ServiceNewsActivity and ServiceContentActivity against a
 * BackendServer. Each test starts with the app pointed at a fresh server and signed in. The
 * after-hook stops the server and clears the router, so the next test starts clean. readRow opens
 * a list the way a menu entry does, waits for its rows, taps one and hands the started intent to
 * read. read builds ServiceContentActivity from that intent and returns the title once it has
 * loaded.
 */
package cn.welverex.dabaihui.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import cn.welverex.dabaihui.R;

import static cn.welverex.dabaihui.ui.fragment.HomeFragmentTest.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: browse service news and the company-style list; read a news item or a service page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceNewsActivityTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own server and its own data.
     */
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

    /** Opens the list as the jump table does, taps a row and opens the page it starts; returns its title. */
    private String readRow(int menuId, int position, int expectedRows) throws Exception {
        // menu_id selects which list the activity loads; menu_title is given a fixed label because
        // only rows are checked.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ServiceNewsActivity.class)
                .putExtra("menu_id", menuId).putExtra("menu_title", "列表");
        ServiceNewsActivity list = Robolectric.buildActivity(ServiceNewsActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_service_news);
        // Rows arrive asynchronously, so the tap waits for exactly expectedRows; tapping earlier
        // could find no view holder at position.
        AppStart.waitFor(() -> rows.getAdapter().getItemCount() == expectedRows);
        item(rows, position).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ServiceContentActivity.class.getName(), next.getComponent().getClassName());
        return read(next);
    }

    private static String read(Intent intent) throws Exception {
        ServiceContentActivity page = Robolectric.buildActivity(ServiceContentActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tv_info_title);
        // The title starts empty and fills when the page's data arrives, so a non-empty title
        // marks the load as done.
        AppStart.waitFor(() -> title.getText().length() > 0);
        return title.getText().toString();
    }

    @Test
    public void newsListIsNewestFirstAndOpensTheItem() throws Exception {
        // Menu 7 lists two news items, newest first, so row 0 opens the newest one.
        assertEquals("园区租金补贴政策解读", readRow(7, 0, 2));
    }

    @Test
    public void companyStyleListOpensTheCompanyPage() throws Exception {
        // Menu id 0 is the company-style list of three rows; position 2 is its last.
        assertEquals("青木传媒", readRow(0, 2, 3));
    }

    @Test
    public void aServiceWithoutContentShowsTheErrorAndNoPage() throws Exception {
        // Service 2 has no content on the server, so the page shows the error text and keeps
        // group_info hidden.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ServiceContentActivity.class)
                .putExtra("INTENT_KEY_PLATFORM_SERVICE_ID", 2);
        ServiceContentActivity page = Robolectric.buildActivity(ServiceContentActivity.class, open).setup().get();
        AppStart.waitFor(() -> AppStart.dump(page.getWindow().getDecorView()).contains("服务内容不存在"));
        assertEquals(View.GONE, page.findViewById(R.id.group_info).getVisibility());
    }
}
