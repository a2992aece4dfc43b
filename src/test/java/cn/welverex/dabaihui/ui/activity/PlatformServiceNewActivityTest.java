/*
 * Tests the service editor and the all-services page. Setup signs in, builds MainActivity and
 * waits for five items in its home service row. It then builds the editor and waits for its two
 * service groups. MainActivity stays alive, so the first test can watch its row refresh after the
 * editor submits. Rows are fetched with the item helper from HomeFragmentTest. The grid's drag
 * callback is read from ItemTouchHelper's private mCallback field, because the grid exposes the
 * helper only as an item decoration.
 */
package cn.welverex.dabaihui.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.dabaihui.R;
import cn.welverex.lzm.common.service.entity.BrowserParam;
import com.welverex.propertyservice.ui.release.property.PropertyReleaseCheckActivity;
import com.welverex.propertyservice.ui.release.property.PropertyReleaseCheckOperateActivity;

import static cn.welverex.dabaihui.ui.fragment.HomeFragmentTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: customise the common-services row; the "all services" page opens services too (the staff's release audit). */
@RunWith(RobolectricTestRunner.class)
public class PlatformServiceNewActivityTest {
    private final BackendServer server = new BackendServer();
    private MainActivity main;
    private PlatformServiceNewActivity editor;

    @Before
    public void openEditorFromHome() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home row holds five items, four services plus the all-services tile, as the expected
        // list in the first test shows.
        AppStart.waitFor(() -> count(main, R.id.service_rcv) == 5);
        editor = Robolectric.buildActivity(PlatformServiceNewActivity.class).setup().get();
        // The editor lists services in two groups, and service(group, position) indexes into them.
        AppStart.waitFor(() -> count(editor, R.id.service_rcv) == 2);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    private static int count(android.app.Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** A service of a group in the editor's grouped list. */
    private View service(int group, int position) {
        RecyclerView groups = editor.findViewById(R.id.service_rcv);
        // Takes the group's row, then the nested service_details_rcv inside it, and returns the
        // child at the given position.
        return item(item(groups, group).findViewById(R.id.service_details_rcv), position);
    }

    private String title(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void addRemoveAndReorderSaveTheRowAndTheHomeFollows() throws Exception {
        RecyclerView grid = editor.findViewById(R.id.recycler_select);
        // tv_update switches to edit mode. There, tapping a group service adds it to the selected
        // grid and tapping a grid item removes it.
        editor.findViewById(R.id.tv_update).performClick();
        service(0, 3).performClick();                       // add 人脸记录
        // The four selected services plus the added one make five.
        assertEquals(5, grid.getAdapter().getItemCount());
        item(grid, 0).performClick();                       // remove 停车缴费
        // Scans the item decorations for the ItemTouchHelper. If there is none, drag stays null
        // and the onMove call below throws.
        ItemTouchHelper.Callback drag = null;
        for (int i = 0; i < grid.getItemDecorationCount(); i++) {
            if (grid.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                drag = (ItemTouchHelper.Callback) callback.get(grid.getItemDecorationAt(i));
            }
        }
        item(grid, 0);
        // Calls the same callback a user's drag would use, moving position 3 to position 0. After
        // the add (5 items) and the removal (4 left), position 3 holds the added 人脸记录, which
        // becomes first.
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(3), grid.findViewHolderForAdapterPosition(0));
        editor.findViewById(R.id.tv_submit).performClick();

        RecyclerView home = main.findViewById(R.id.service_rcv);
        AppStart.waitFor(() -> home.getAdapter().getItemCount() == 5);
        // Expected home row after submit: the moved service first, then the remaining three in
        // order, then the all-services tile.
        String[] expected = {"人脸记录", "快递服务", "会议室预订", "园区公告", "全部服务"};
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], title(home, i, R.id.service_name_tv));
    }

    @Test
    public void theLastServiceCannotBeRemoved() {
        RecyclerView grid = editor.findViewById(R.id.recycler_select);
        editor.findViewById(R.id.tv_update).performClick();
        // The grid starts with four services, so three removals leave one. The fourth tap must
        // then be refused with a toast.
        for (int i = 0; i < 3; i++) item(grid, 0).performClick();
        item(grid, 0).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("最少添加1个常用应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servicesOpenTheirPagesAndAnUnknownCodeShowsItsToast() throws Exception {
        assertTrue(AppStart.shows(editor, "全部服务"));
        assertFalse(editor.findViewById(R.id.tv_submit).isShown()); // opens in view mode
        RecyclerView common = editor.findViewById(R.id.recycler_icon);
        // Waits until the four common services are laid out as children of their row.
        AppStart.waitFor(() -> common.getChildCount() == 4);  // the four common services side by side
        service(1, 3).performClick();                       // 园区官网, code 1001
        Intent web = shadowOf(editor).getNextStartedActivity();
        // Code 1001 starts the browser, with the target page carried in the BrowserParam under
        // "param".
        assertEquals("https://park.example/", ((BrowserParam) web.getSerializableExtra("param")).getUrl());

        service(0, 3).performClick();                       // 人脸记录, code 2014 has no page
        // In view mode the tap opens instead of adding, and code 2014 has no page, so only the
        // toast appears.
        assertEquals("无法识别跳转码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReleaseAuditTileOpensAnApplicationToApproveOrRefuse() throws Exception {
        // Position 4 of the home row is the all-services tile, which starts the services page.
        item(main.findViewById(R.id.service_rcv), 4).performClick();   // 全部服务 on the home page
        PlatformServiceNewActivity services = AppStart.openStarted(PlatformServiceNewActivity.class);
        AppStart.waitFor(() -> count(services, R.id.service_rcv) == 2);
        // The release-audit entry sits in the first group.
        AppStart.clickText(item(services.findViewById(R.id.service_rcv), 0), "放行审核");

        PropertyReleaseCheckActivity check = AppStart.openStarted(PropertyReleaseCheckActivity.class);
        // Waits for the pending-release status to load before it checks the item and taps refuse.
        AppStart.waitFor(() -> AppStart.shows(check, "待放行"));
        assertTrue(AppStart.shows(check, "办公桌"));
        AppStart.clickText(check.getWindow().getDecorView(), "不同意");
        // Refusing opens the operate screen rather than deciding on the list itself.
        assertEquals(PropertyReleaseCheckOperateActivity.class.getName(),
                shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }
}
