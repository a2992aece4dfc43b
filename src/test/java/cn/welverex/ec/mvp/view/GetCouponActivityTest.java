/*
 * Drives the coupon screens through the router against a local backend. The coupon center opened
 * by menu code 1731 lists two coupons, and the test claims each one with its own button. It then
 * checks that the backend recorded both claims. Finally it opens the my-coupons screen by code
 * 1732 and waits for both coupon names to show. Setup points the app at this test's server and
 * signs in; teardown stops the server and drops the router, so the next test starts from nothing.
 */
package cn.welverex.ec.mvp.view;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.entity.JumpEntity;
import cn.welverex.commom.util.RouterJumpUtil;
import cn.welverex.ec.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: claim the two platform coupons (menu code 1731), then see them among my unused coupons (menu code 1732). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GetCouponActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend and its own
     * seed data.
     */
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

    /**
     * Runs the router for a menu code with an empty JumpEntity and returns the intent it started,
     * so each screen is built from the intent the menu produces.
     */
    private static Intent jump(int code) {
        Application app = RuntimeEnvironment.getApplication();
        RouterJumpUtil.INSTANCE.onJump(app, code, new JumpEntity());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aClaimedPlatformCouponIsListedAsUnused() throws Exception {
        GetCouponActivity center = Robolectric.buildActivity(GetCouponActivity.class, jump(1731)).setup().get();
        RecyclerView list = center.findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> list.getChildCount() == 2);
        // Each row's button must start as get_coupon; the wait holds the loop until the label
        // turns to go_to_use, so the claim is answered before the next row is clicked.
        for (int i = 0; i < 2; i++) {
            Button claim = list.getChildAt(i).findViewById(R.id.btn_get_coupon);
            assertEquals(center.getString(R.string.get_coupon), claim.getText().toString());
            claim.performClick();
            AppStart.waitFor(() -> claim.getText().toString().equals(center.getString(R.string.go_to_use)));
        }
        // Two claims leave two rows in the backend's couponRecords table.
        assertEquals(2, server.table("couponRecords").size());

        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class, jump(1732)).setup().get();
        AppStart.waitFor(() -> AppStart.shows(mine, "全场9折") && AppStart.shows(mine, "满20减3"));
    }
}
