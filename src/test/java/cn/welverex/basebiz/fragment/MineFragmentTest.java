/*
 * Drives the main screen's mine tab against a local BackendServer. Each test is signed in as the
 * default user in @Before, and @After stops the server and forgets the router. Tests seed server
 * tables before building MainActivity, so its first load already sees the data. They then click
 * the tab, idle the main looper and wait for the asynchronous results before asserting.
 */
package cn.welverex.basebiz.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;
import cn.welverex.basebiz.widget.DotImageView;
import cn.welverex.dabaihui.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;

/**
 * Jobs: see the mine page (account, company status, order counters) from the main screen's mine tab; my
 * activities; the rows below a phone's screen (访客邀请) and 设置 are in reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MineFragmentTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh server and
     * tables never carry over.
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
        server.stop();
        AppStart.forgetRouter();
    }

    @Test
    public void mineTabShowsAccountCompanyAndOrderCounters() throws Exception {
        // Three orders for the signed-in phone: two with status 1 and one with status 4. The
        // asserts expect 2 in the wait-pay row, 1 on the unreceived dot and 0 on the unsent dot,
        // so the two status-1 orders count as wait-pay and the status-4 one as unreceived.
        for (int status : new int[]{1, 1, 4}) {
            JsonObject order = new JsonObject();
            order.addProperty("phone", "13800000001");
            order.addProperty("orderStatus", status);
            server.table("orders").add(order);
        }
        // setup runs create, start and resume, so the page is visible before the tab is clicked.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_nav_mine).performClick();
        // Lets the tab switch queued on the main looper run before any views are looked up.
        ShadowLooper.idleMainLooper();

        // Waits on both values, because each arrives asynchronously; asserting sooner could read a
        // view's default empty state.
        AppStart.waitFor(() -> ((DotImageView) main.findViewById(R.id.dv_mine_unreceive)).getTipsCount() == 1
                && "园区科技有限公司".equals(text(main, R.id.tv_company_name)));
        // the count stands in its 待付款 row
        assertEquals(2, AppStart.find(main.findViewById(R.id.ll_wait_pay), DotImageView.class).getTipsCount());
        assertEquals(0, ((DotImageView) main.findViewById(R.id.dv_mine_unsent)).getTipsCount());
        assertEquals("园区用户", text(main, R.id.tv_account));
        assertEquals("已认证", text(main, R.id.tv_authen_status));
    }

    @Test
    public void myActivitiesListsTheActivitiesSignedUpFor() throws Exception {
        // Adds the signed-in phone to the attendees of the seeded activity at index 2 only, so
        // just that one should be listed and another seeded activity must not appear.
        server.table("activities").get(2).getAsJsonObject().getAsJsonArray("attendees").add("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_nav_mine).performClick();
        ShadowLooper.idleMainLooper();
        // The row may lie below the 640dp-high screen set in @Config, so reach brings it into view
        // before the click.
        AppStart.click(AppStart.reach(main.findViewById(R.id.rl_mine_myacts)));
        Activity acts = AppStart.openStarted(cn.welverex.discovery.ui.activity.MineActsActivity.class);
        AppStart.waitFor(() -> AppStart.shows(acts, "亲子读书会"));
        assertEquals(true, AppStart.shows(acts, "我的活动"));
        assertEquals(false, AppStart.shows(acts, "园区羽毛球友谊赛"));
    }

    @Test
    public void theLastRowAndTheSettingsAreInReachOnAPhone() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_nav_mine).performClick();
        ShadowLooper.idleMainLooper();
        // Visitor invite is the last row, so reaching it shows the list scrolls far enough on this
        // screen size.
        AppStart.click(AppStart.reach(main.findViewById(R.id.rl_visitor_invite)));
        AppStart.openStarted(cn.welverex.basebiz.ui.activity.VisitorInviteActivity.class);
        AppStart.click(AppStart.reach(main.findViewById(R.id.setting)));
        AppStart.openStarted(cn.welverex.basebiz.ui.activity.SettingActivity.class);
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
