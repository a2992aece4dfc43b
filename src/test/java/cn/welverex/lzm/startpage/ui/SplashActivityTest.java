package cn.welverex.lzm.startpage.ui;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.util.FileUtl;
import cn.welverex.commom.util.PreferenceMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: see the splash when its image is cached, then go on to login. */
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
    public void aCachedSplashImageIsShownThenLoginOpens() throws Exception {
        PreferenceMgr.put("splash_ad", true);
        assertTrue(new File(FileUtl.getCacheFileDir(RuntimeEnvironment.getApplication()), "splash_img.jpg").createNewFile());
        Activity launcher = AppStart.launch();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
