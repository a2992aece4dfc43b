/*
 * Drives the order list screen against an in-process backend. Each test signs in, seeds orders
 * through another test's helper and edits the server's order table directly. It then opens the
 * list on a chosen tab and polls until the visible page's list settles. Setup points the app at
 * the server before signing in. Teardown stops the server before calling forgetRouter.
 */
package cn.welverex.ec.mvp.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.ec.R;

import static org.junit.Assert.assertEquals;

/** Job: see my orders by status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderListActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void pointAtBackend() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    @Test
    public void theUnpaidTabListsOnlyUnpaidOrders() throws Exception {
        OrderDetailActivityTest.placeOrder();
        OrderDetailActivityTest.placeOrder();
        // Changing the first seeded order's status on the server leaves one of the two orders
        // outside the unpaid tab, which the wait for exactly one row then checks.
        server.table("orders").get(0).getAsJsonObject().addProperty("orderStatus", 6);
        // Tab 1 is "待付款", as the mine page's unpaid counter opens it.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // The null check comes first because the visible page's view may not exist until the pager
        // has attached its fragments.
        AppStart.waitFor(() -> visibleOrders(list) != null && visibleOrders(list).getAdapter().getItemCount() == 1);
        // Both orders still exist on the server, so the single row comes from the tab's filtering
        // and not from a lost order.
        assertEquals(2, server.table("orders").size());
        // 实付款 reads with its mark before the amount
        assertEquals(true, AppStart.dump(visibleOrders(list)).matches("(?s).*实付款\"\\s+\\w*TextView \"￥\"\\s+\\w*TextView #tv_price_total \"\\d+\\.\\d\\d\".*"));
    }

    /**
     * Returns the order list of the first fragment whose user-visible hint is set and whose view
     * exists. Returns null while no such page is ready, which the wait above treats as not yet
     * loaded.
     */
    private static RecyclerView visibleOrders(OrderListActivity list) {
        for (android.support.v4.app.Fragment page : list.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) return page.getView().findViewById(R.id.rv_order_list);
        }
        return null;
    }
}
