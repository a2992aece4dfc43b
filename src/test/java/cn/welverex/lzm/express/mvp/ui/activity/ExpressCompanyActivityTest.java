/*
 * Tests two list screens of the express module after sign-in: the company picker and the parcel
 * tracking list. Both lists use the recycler_view id. One helper therefore lays out either list at
 * a fixed size and waits for the expected number of rows before a row is clicked.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.mvp.model.entity.ExpressCompanyBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: pick an express company; track my parcels by status. */
@RunWith(RobolectricTestRunner.class)
public class ExpressCompanyActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        AppStart.closeAll();
        server.stop();
        AppStart.forgetRouter();
    }

    private static RecyclerView filledList(Activity activity, int rows) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Each poll measures and lays the list out at an exact 480 by 2000 pixels so its rows are
        // bound as children. The count compares laid-out children, not adapter items.
        AppStart.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() == rows;
        });
        return list;
    }

    @Test
    public void pickingACompanyHandsItBack() throws Exception {
        ExpressCompanyActivity activity = AppStart.open(ExpressCompanyActivity.class, null);
        // The second company row is YTO, 圆通速递. Clicking it finishes the picker with that bean as
        // its result.
        AppStart.click(filledList(activity, 2).getChildAt(1));

        assertTrue(activity.isFinishing());
        ExpressCompanyBean picked = (ExpressCompanyBean) shadowOf(activity).getResultIntent().getSerializableExtra("ExpressCompanyBean");
        assertEquals("YTO", picked.getExpressCompanyCode());
        assertEquals("圆通速递", picked.getExpressCompanyName());
    }

    @Test
    public void theTrackingListShowsMyParcelsWaitingForPickUpAndOpensOne() throws Exception {
        ExpressListActivity activity = AppStart.open(ExpressListActivity.class, null);
        // Newest first: orders 2 and 1 wait for pick-up; order 3 is already sent.
        AppStart.click(filledList(activity, 2).getChildAt(0));

        // The first row is order 2, so its click starts the next screen with orderId 2.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("orderId", -1));
    }
}
