/*
 * Robolectric tests of the home page in MainActivity against a fresh BackendServer. The
 * before-hook signs in, starts MainActivity and waits until four home lists hold their expected
 * row counts, so each test begins on a loaded page. item gives a RecyclerView a fixed layout pass
 * so a row's view holder exists. text reads a TextView in such a row, and click taps a row and
 * returns the intent that tap started. item is public and static because other test classes reuse
 * it to reach list rows.
 */
package cn.welverex.dabaihui.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.dabaihui.R;
import cn.welverex.dabaihui.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: browse the home page; open a feature from its menus. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final BackendServer server = new BackendServer();
    /**
     * Set in openHome before each test and read by count, text and click.
     */
    private MainActivity main;

    @Before
    public void openHome() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Expected counts: 5 service menus, 3 company-style rows, 3 news rows and 4 park
        // activities.
        AppStart.waitFor(() -> count(R.id.service_rcv) == 5 && count(R.id.company_style_rcv) == 3
                && count(R.id.news_rcv) == 3 && count(R.id.park_activity_rcv) == 4);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    private int count(int list) {
        return ((RecyclerView) main.findViewById(list)).getAdapter().getItemCount();
    }

    /** The row at position of a list, laid out. */
    public static View item(RecyclerView list, int position) {
        // This pass is 1080 px wide and at most 4000 px tall, and it binds the rows that fit. A
        // row outside that height has no holder, so findViewHolderForAdapterPosition returns null
        // and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int list, int position, int id) {
        return ((TextView) item(main.findViewById(list), position).findViewById(id)).getText().toString();
    }

    private Intent click(int list, int position) {
        item(main.findViewById(list), position).performClick();
        // getNextStartedActivity removes the oldest recorded start, so the result belongs to this
        // tap only if every earlier start was already read.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsMenusAnnouncementsNewsAndActivities() {
        // Position 0 is the first service menu; position 4, the fifth and last, is the 全部服务 entry.
        assertEquals("停车缴费", text(R.id.service_rcv, 0, R.id.service_name_tv));
        assertEquals("全部服务", text(R.id.service_rcv, 4, R.id.service_name_tv));
        assertEquals("创业服务", ((TextView) main.findViewById(R.id.tv_pioneer_title)).getText().toString());
        assertEquals("融资对接", text(R.id.pioneer_rcv, 1, R.id.pointer_title_tv));
        assertEquals("税务咨询", text(R.id.consultant_rcv, 0, R.id.consultant_name_tv));
        assertEquals("园区绿化升级完成", text(R.id.news_rcv, 0, R.id.tv_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_broadcast).getVisibility());
        assertEquals("元旦假期班车调整", ((TextView) main.findViewById(R.id.broadcast_1_tv)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.dbh_banner).getVisibility());
    }

    @Test
    public void menusOpenTheirPages() {
        // Class names are compared as strings, so the target activities need not be on this
        // module's classpath.
        assertEquals("cn.welverex.notices.AnnouncementActivity",
                click(R.id.service_rcv, 3).getComponent().getClassName());
        assertEquals("cn.welverex.dabaihui.ui.activity.PlatformServiceNewActivity",
                click(R.id.service_rcv, 4).getComponent().getClassName());

        Intent news = click(R.id.pioneer_rcv, 1);
        assertEquals("cn.welverex.dabaihui.ui.activity.ServiceNewsActivity", news.getComponent().getClassName());
        // The pioneer row sends menu id 11 and its own title, the same two extras readRow sets
        // when it opens ServiceNewsActivity.
        assertEquals(11, news.getIntExtra("menu_id", 0));
        assertEquals("融资对接", news.getStringExtra("menu_title"));

        Intent content = click(R.id.consultant_rcv, 0);
        assertEquals("cn.welverex.dabaihui.ui.activity.ServiceContentActivity", content.getComponent().getClassName());
        // The consultant row opens service 12 and the first company-style row opens service 15,
        // both under INTENT_KEY_PLATFORM_SERVICE_ID.
        assertEquals(12, content.getIntExtra("INTENT_KEY_PLATFORM_SERVICE_ID", 0));
        assertEquals(15, click(R.id.company_style_rcv, 0).getIntExtra("INTENT_KEY_PLATFORM_SERVICE_ID", 0));

        main.findViewById(R.id.company_style_tv).performClick();
        // The default of -1 makes a missing extra fail here. The value 0 is the company-style list
        // id that ServiceNewsActivityTest opens.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("menu_id", -1));

        // a tap on a news row's title opens that news
        AppStart.clickText(item(main.findViewById(R.id.news_rcv), 0), "园区绿化升级完成");
        assertEquals("cn.welverex.discovery.ui.activity.FeedDetailActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the message icon shows and opens the message centre
        ImageView msg = main.findViewById(R.id.iv_msg);
        // isShown is true only if the icon and all its ancestors are visible; the drawable check
        // makes sure an image is set.
        assertTrue(msg.isShown() && msg.getDrawable() != null);
        AppStart.click(msg);
        assertEquals("cn.welverex.basebiz.ui.activity.MsgCenterActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
