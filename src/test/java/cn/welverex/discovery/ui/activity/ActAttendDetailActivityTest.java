/*
 * Robolectric tests of the discovery screens, each run against a fresh BackendServer with the app
 * signed in. DiscoveryListActivity is opened with two list paths, one for news and one for
 * activities. ActAttendDetailActivity is opened for activity 1, and MineActsActivity lists the
 * user's activities. Rows are checked by creating and binding a view holder by hand rather than by
 * laying the list out. Outcomes are checked both on screen and in the server's tables.
 */
package cn.welverex.discovery.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.discovery.ui.dialog.ActAttendDialog;
import cn.welverex.lzm.discovery.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: browse the news list (newest first) and open an item, which shows its publish time; the activity list;
 * view an activity, sign up, see its countdown; the detail's featured interaction and a countdown that shrinks;
 * my activities.
 */
@RunWith(RobolectricTestRunner.class)
public class ActAttendDetailActivityTest {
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
    public void theNewsListOpensANewsItemWithItsPublishTime() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoveryListActivity.class)
                .putExtra("url", "business/v2/info/discoveries");
        DiscoveryListActivity list = Robolectric.buildActivity(DiscoveryListActivity.class, intent).setup().get();
        // recycler_view may not exist until the list content is inflated, so it is null-checked
        // first. The count must equal the size of the server's discoveries table, so every stored
        // item is listed.
        AppStart.waitFor(() -> list.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == server.table("discoveries").size());

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // A holder created and bound by hand gives row 0's view without a layout pass.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        assertEquals("园区绿化升级完成", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        // The row's time text is kept and compared with the detail page, so both screens must
        // format the same publish time identically.
        String published = ((TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString();
        row.itemView.performClick();
        FeedDetailActivity feed = AppStart.openStarted(FeedDetailActivity.class);
        TextView time = feed.findViewById(R.id.tv_time);
        AppStart.waitFor(() -> time.getText().length() > 0);
        assertEquals(published, time.getText().toString());
    }

    @Test
    public void theActivityListOpensAnActivity() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoveryListActivity.class)
                .putExtra("url", "business/v2/act/infos");
        DiscoveryListActivity list = Robolectric.buildActivity(DiscoveryListActivity.class, intent).setup().get();
        AppStart.waitFor(() -> list.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        assertEquals("园区活动", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.vi_act_info).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActAttendDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first activity row carries actId 1, the id the detail tests open.
        assertEquals(1, next.getIntExtra("actId", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void viewAnActivitySignUpSeeTheCountdownAndFindItInMyActivities() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActAttendDetailActivity.class).putExtra("actId", 1);
        ActAttendDetailActivity act = Robolectric.buildActivity(ActAttendDetailActivity.class, intent).setup().get();
        TextView signUp = act.findViewById(R.id.tv_now_sign_up);
        TextView title = act.findViewById(R.id.tv_activity_title);
        AppStart.waitFor(() -> "园区羽毛球友谊赛".equals(title.getText().toString()));
        assertEquals("立即报名", signUp.getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_time_board).getVisibility());
        // on a phone's screen the countdown, the address and 立即报名 are in reach
        AppStart.reach(act.findViewById(R.id.count_down_view));
        AppStart.reach(act.findViewById(R.id.tv_activity_address));

        AppStart.click(AppStart.reach(signUp));
        // A successful sign-up turns the button to 已报名. The server's first activity then holds the
        // expected number as its first attendee.
        AppStart.waitFor(() -> "已报名".equals(signUp.getText().toString()));
        assertEquals("13800000001", server.table("activities").get(0).getAsJsonObject()
                .getAsJsonArray("attendees").get(0).getAsString());
        // The sign-up also shows an ActAttendDialog, and its content includes 活动地址.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActAttendDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppStart.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("活动地址"));

        MineActsActivity mine = Robolectric.buildActivity(MineActsActivity.class).setup().get();
        // After this single sign-up, my activities lists exactly one activity.
        AppStart.waitFor(() -> mine.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) mine.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void theDetailFeaturesTheMostLikedInteractionAndItsCountdownShrinks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActAttendDetailActivity.class).putExtra("actId", 1);
        ActAttendDetailActivity act = Robolectric.buildActivity(ActAttendDetailActivity.class, intent).setup().get();
        TextView featured = act.findViewById(R.id.tv_interactive_content);
        // The featured interaction is 去年拿了第二 by 住户5, and its view shows once the data arrives.
        AppStart.waitFor(() -> "去年拿了第二".equals(featured.getText().toString()));
        assertEquals(View.VISIBLE, act.findViewById(R.id.view_topic_interactive).getVisibility());
        assertEquals("住户5", ((TextView) act.findViewById(R.id.tv_interactive_nickname)).getText().toString());

        TextView countdown = act.findViewById(R.id.count_down_view);
        String before = countdown.getText().toString();
        // Just over two seconds of real time pass before the refresh, so the reloaded countdown
        // has less time left. compareTo orders the texts character by character, which matches
        // less time only while both texts share the same format and digit widths.
        Thread.sleep(2100);
        ((SmartRefreshLayout) act.findViewById(R.id.smart_refresh_layout)).autoRefresh(0);
        AppStart.waitFor(() -> !before.equals(countdown.getText().toString()));
        assertTrue(countdown.getText().toString().compareTo(before) < 0);
    }
}
