/*
 * Drives the launch path end to end under Robolectric: a splash flag and a cached bitmap are
 * stored, the launcher is started, and each screen is built from the intent the previous one
 * started. Main-looper time is advanced by fixed amounts to let the timed steps run. A fresh
 * BackendServer is pointed at before each test and stopped, with the router forgotten, afterwards,
 * so no backend state crosses tests.
 */
package cn.welverex.lzm.startpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.util.FileUtl;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.startpage.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: see the splash full screen when its image is cached, then go on to login. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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

    @Test
    public void aCachedSplashImageIsShownFullScreenThenLoginOpens() throws Exception {
        PreferenceMgr.put("splash_ad", true);
        // A 9×16 ARGB bitmap is enough, since the test checks only that a cached image exists and
        // how large its view is, not its pixels.
        FileUtl.saveSplash(Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888), RuntimeEnvironment.getApplication(), "splash-1.jpg");
        Activity launcher = AppStart.launch();
        // 600 ms of main-looper time lets the launcher's delayed step run, after which its next
        // started intent must name SplashActivity.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        // Built from the launcher's own intent, so any extras it carried reach the splash screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        View image = splash.findViewById(R.id.iv_splash);
        View screen = splash.findViewById(android.R.id.content);
        // Equal width and height with the content view is how full screen is checked here.
        assertEquals(screen.getWidth(), image.getWidth());
        assertEquals(screen.getHeight(), image.getHeight());
        // Another 1500 ms lets the splash timer fire: login must have been started and the splash
        // must be finishing.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
