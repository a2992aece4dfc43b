/*
 * Checks the user service's logout and how the app handles a call whose session the server no
 * longer accepts. Services are fetched by ARouter path. server.tokens is the server's live map of
 * sessions, so clearing it or moving an entry into Accounts.expired makes the next call fail
 * differently. A cleared session forces a relogin, while an expired one is renewed and the call
 * repeated. No test signs in during setup; each does so itself.
 */
package cn.welverex.lzm.startpage.component.service;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.iservice.IAddressService;
import cn.welverex.lzm.common.service.iservice.IUserService;
import cn.welverex.lzm.startpage.ui.ForgetPwActivity;
import cn.welverex.lzm.startpage.ui.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: log out through the user service; relogin and token renewal when a call answers 401. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceImplTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void pointAtBackend() throws Exception {
        AppStart.pointAppAt(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * Resolves the service by its ARouter path and casts it; the path must match the one the
     * service was registered under.
     */
    private static IUserService userService() {
        return (IUserService) ARouter.getInstance().build("/start/service/AddressService").navigation();
    }

    private static IAddressService addressService() {
        return (IAddressService) ARouter.getInstance().build("/address/service/AddressService").navigation();
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        String token = AppStart.signIn(server);
        userService().logout();
        // Logout reaches the server asynchronously, so the test waits until the token leaves the
        // live session map.
        AppStart.waitFor(() -> !server.tokens.containsKey(token));
    }

    @Test
    public void aSessionTheServerEndedIsClearedAndLoginOpens() throws Exception {
        AppStart.signIn(server);
        // Clearing every session makes the server refuse the next call outright.
        server.tokens.clear();
        // Any open screen hears the relogin event.
        ForgetPwActivity screen = Robolectric.buildActivity(ForgetPwActivity.class).setup().get();
        addressService().getAddressInfo();

        AppStart.waitFor(screen::isFinishing);
        // After the relogin the stored token is empty, the saved user info is gone and the login
        // screen is started.
        assertEquals("", PreferenceMgr.get("token", ""));
        assertNull(PreferenceMgr.getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheCallRepeated() throws Exception {
        // Seeds the express data, which supplies the address checked at the end.
        server.seed("seed-express.json");
        String token = AppStart.signIn(server);
        // Moves the session from the live map into Accounts.expired, keyed by the old token with
        // its phone. The server then sees the token as expired, not unknown, which is what sets
        // renewal apart from the relogin in the test above.
        Accounts.expired.put(token, server.tokens.remove(token));
        List<AddressInfo> heard = new ArrayList<>();
        // Subscribes on the address tag so the test hears the result of the repeated call.
        Object listener = new Object() {
            @Subscriber(tag = "app/address//info")
            void onAddress(AddressInfo info) {
                heard.add(info);
            }
        };
        EventBus.getDefault().register(listener);
        addressService().getAddressInfo();

        AppStart.waitFor(() -> !heard.isEmpty());
        // Unregistered once heard, so the listener does not outlive this test on the shared
        // default bus.
        EventBus.getDefault().unregister(listener);
        String renewed = (String) PreferenceMgr.get("token", "");
        // Renewal stores a new token, and the server maps it to the same phone as the old one.
        assertNotEquals(token, renewed);
        assertEquals("13800000001", server.tokens.get(renewed));
        assertEquals("A栋1层101室", heard.get(0).getAddress());
    }
}
