/*
 * Robolectric tests for account deregistration, which starts from Settings (code 2020): the
 * log-out row opens the deregistration screen, and its submit runs a server-side check. If the
 * check passes, the flow moves to the SMS-code screen, and submitting a valid code sends the app
 * to login. After that, signing in again fails. If the check refuses, an error screen lists the
 * order kinds that are still open.
 */
package cn.welverex.basebiz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import backend.AppStart;
import backend.BackendServer;
import backend.Mine;
import cn.welverex.basebiz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: deregister the account from Settings (check, SMS code, withdraw), and the refused check. */
@RunWith(RobolectricTestRunner.class)
public class LogoutServiceActivityTest {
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

    /**
     * Waits until the given screen has started another one (the start may follow a server reply),
     * then builds that activity from its intent by loading the class named in the component.
     */
    private static Activity next(Activity from) throws Exception {
        AppStart.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /**
     * The deregistration screen is submitted at once, so the caller's next() lands on whichever
     * screen the server check chose.
     */
    private Activity logoutService() throws Exception {
        Activity setting = SettingActivityTest.openByCode(2020);
        setting.findViewById(R.id.rl_log_out).performClick();
        Activity logout = next(setting);
        logout.findViewById(R.id.tvSubmit).performClick();
        return logout;
    }

    @Test
    public void deregisteredAccountCanNoLongerLogIn() throws Exception {
        // The seed account's parcels have all been signed for.
        for (JsonElement parcel : server.table("expressOrders")) parcel.getAsJsonObject().addProperty("status", 3);
        // With every parcel marked 3, the check passes and the next screen is the SMS-code one.
        Activity code = next(logoutService());
        assertEquals(LoginServiceCodeActivity.class, code.getClass());
        TextView getCode = code.findViewById(R.id.get_yzm);
        String before = getCode.getText().toString();
        getCode.performClick();
        // The code button's label changes once the code request has been answered, so its text is
        // compared with the label from before the click.
        AppStart.waitFor(() -> !before.equals(getCode.getText().toString()));
        ((EditText) code.findViewById(R.id.et_yzm)).setText(Mine.smsCode("13800000001"));
        code.findViewById(R.id.tvSubmit).performClick();

        AppStart.waitFor(code::isFinishing);
        // The login screen lives outside this module, so it is matched by its class name string.
        assertEquals("cn.welverex.lzm.startpage.ui.LoginActivity", shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        boolean loggedIn = true;
        // signIn signals a refused login with a RuntimeException, and the flag records that it was
        // thrown.
        try {
            AppStart.signIn(server);
        } catch (RuntimeException e) {
            loggedIn = false;
        }
        assertFalse(loggedIn);
        // This lets the app's logout retries finish against this test's server before it stops.
        SettingActivityTest.letLogoutRetriesEnd();
    }

    @Test
    public void unfinishedShopAndParcelOrdersRefuseTheDeregistration() throws Exception {
        // An order for the signed-in phone with orderStatus 2 makes the shopping side of the check
        // refuse.
        JsonObject order = new JsonObject();
        order.addProperty("phone", "13800000001");
        order.addProperty("orderStatus", 2);
        server.table("orders").add(order);

        Activity error = next(logoutService());
        assertEquals(LogoutServiceErrorActivity.class, error.getClass());
        // The seed account's parcels 1 and 2 still wait for pick-up.
        assertEquals(Arrays.asList("shopping", "express"), error.getIntent().getStringArrayListExtra("list"));
        assertTrue(AppStart.shows(error, "快递有未完成的订单"));
    }
}
