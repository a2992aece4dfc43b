/*
 * Covers two shared UI pieces, both hosted by the launcher activity. The link test builds a
 * ShareDialog for id 5 and share type 4, taps copy-link, and compares the clipboard with the
 * server base returned by pointAppAt plus the share page path. The browse test launches
 * ImageBrowseActivity with three comma-separated image URLs and start index 1. It then checks the
 * pager's size and position, and the counter text after paging.
 */
package cn.welverex.commom.ui.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.dabaihui.DbhLauncherActivity;
import cn.welverex.sdk.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: share an activity's link, and browse images full screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private final BackendServer server = new BackendServer();
    /**
     * Base returned by pointAppAt; the expected link appends the share path straight onto it.
     */
    private String url;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        url = AppStart.pointAppAt(server);
        // The launcher serves only as the dialog's context and as the activity that starts the
        // image browser.
        host = Robolectric.buildActivity(DbhLauncherActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    @Test
    public void copyingTheLinkOfAnActivityGivesItsSharePageOnTheServer() {
        ShareDialog dialog = new ShareDialog.Builder(host).setTitle("篮球赛").setId(5).setShareType(4).create();
        dialog.show();
        dialog.findViewById(R.id.link_tv).performClick();

        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url + "oa/shareBlock/activity.html?id=5&project=park",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imagesOpenFullScreenAtTheTappedOneAndPage() {
        // Index 1 selects the second of the three images, because positions count from zero.
        ImageBrowseActivity.launch(host, "http://img/1.jpg,http://img/2.jpg,http://img/3.jpg", 1);
        Activity browser = Robolectric.buildActivity(ImageBrowseActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        ViewPager pager = AppStart.find(browser.getWindow().getDecorView(), ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // Paging to item 2 shows "3/3": the counter is the position plus one, over the count of 3.
        assertEquals("3/3", AppStart.find(browser.getWindow().getDecorView(), TextView.class).getText().toString());
    }
}
