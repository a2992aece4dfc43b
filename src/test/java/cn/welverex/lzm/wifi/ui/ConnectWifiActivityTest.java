/*
 * Exercises the park Wi-Fi screen with its private wifiSDK field replaced by OperatorWifi, a
 * WifiSDK subclass that logs each call into calls and answers success at once. One test leaves the
 * connectivity shadow without a Wi-Fi network and expects a settings prompt and no SDK call; the
 * other reports a connected Wi-Fi network with a given SSID and follows the button through
 * disconnect and then connect. setUp stores the phone number that register later receives and
 * grants fine location before any screen is built. The backend is stopped and the router forgotten
 * after each test.
 */
package cn.welverex.lzm.wifi.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.AppStart;
import backend.BackendServer;
import cn.eshore.wifisdk.WifiSDK;
import cn.eshore.wifisdk.WifiSDKResultListener;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.wifi.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: connect to / disconnect from the park Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class ConnectWifiActivityTest {
    private final BackendServer server = new BackendServer();
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time; the
     * assertions compare its exact contents and order.
     */
    private final List<String> calls = new ArrayList<>();

    /** The operator's Wi-Fi service as it answers on the park network: every call succeeds. */
    private class OperatorWifi extends WifiSDK {
        OperatorWifi(Context context) {
            // Empty strings go to the superclass constructor; none of the overrides here read
            // them.
            super(context, "", "");
        }

        @Override
        public void register(String phone, String password, String type, WifiSDKResultListener listener) {
            calls.add("register " + phone);
            // Answers success with a password in the reply; the login that follows must receive
            // p1, which shows the activity takes the password from this reply.
            listener.onResult(true, "{\"code\":\"0\",\"password\":\"p1\"}");
        }

        @Override
        public void login(String phone, String password, String type, WifiSDKResultListener listener) {
            // Logs the password rather than the phone, which is what proves register's reply is
            // passed on to login.
            calls.add("login " + password);
            listener.onResult(true, "{\"code\":\"0\"}");
        }

        @Override
        public void logout(String phone, WifiSDKResultListener listener) {
            calls.add("logout");
            listener.onResult(true, "{\"code\":\"0\"}");
        }
    }

    @Before
    public void setUp() throws Exception {
        AppStart.pointAppAt(server);
        PreferenceMgr.put("phone", "13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    private ConnectWifiActivity open() throws Exception {
        ConnectWifiActivity activity = Robolectric.buildActivity(ConnectWifiActivity.class).setup().get();
        // The field is private, so reflection replaces it after setup; whatever the activity
        // created during onCreate is discarded, and SDK calls made before this point would not be
        // logged.
        Field sdk = ConnectWifiActivity.class.getDeclaredField("wifiSDK");
        sdk.setAccessible(true);
        sdk.set(activity, new OperatorWifi(activity));
        return activity;
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only then). */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void offTheParkWifiATapAsksToConnectInSettingsAndDoesNotRegister() throws Exception {
        ConnectWifiActivity activity = open();
        tap(activity.findViewById(R.id.tv_connect));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.connect_wifi_in_settings),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No SDK call at all off the park network: the prompt takes the place of registration.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void onTheParkWifiTheProbeShowsConnectedAndTapsDisconnectAndConnect() throws Exception {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Extra info carries the SSID wrapped in double quotes; the activity's probe is expected
        // to recognise this value as the park network.
        wifi.setExtraInfo("\"CES-UFine\"");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);

        ConnectWifiActivity activity = open();
        TextView connect = activity.findViewById(R.id.tv_connect);
        String disconnect = activity.getString(R.string.one_key_disconnect);
        // The probe is asynchronous, so the test polls until the button reads disconnect before
        // tapping it.
        AppStart.waitFor(() -> disconnect.contentEquals(connect.getText()));

        // First tap disconnects: logout is logged and the label returns to the connect text.
        tap(connect);
        assertEquals(activity.getString(R.string.one_key_connect), connect.getText().toString());
        // Second tap connects: register with the stored phone, then login with the password from
        // register's reply, and the label reads disconnect again.
        tap(connect);
        assertEquals(disconnect, connect.getText().toString());
        assertEquals(Arrays.asList("logout", "register 13800000001", "login p1"), calls);
    }
}
