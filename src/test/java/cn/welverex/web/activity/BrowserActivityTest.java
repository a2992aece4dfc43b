package cn.welverex.web.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.lzm.common.service.entity.BrowserParam;
import cn.welverex.web.R;
import cn.welverex.web.service.JsInterface;
import cn.welverex.web.widget.ProgressWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: open a web page, pay from it, jump or share from it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private final BackendServer server = new BackendServer();
    private String base;

    @Before
    public void pointAtBackend() throws Exception {
        base = AppStart.pointAppAt(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    private BrowserActivity open(String path) {
        BrowserParam param = new BrowserParam().setUrl(base + path).setTitle("园区服务").setShowHead(true).setShowLeft(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("param", param);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    private static WebView view(BrowserActivity activity) {
        // ProgressWebView wraps the WebView; getView yields the inner WebView whose shadow records
        // loaded URLs, the client and the bridges.
        return (WebView) ((ProgressWebView) activity.findViewById(R.id.pwv_browser)).getView();
    }

    @Test
    public void aPageOpensWithItsTitleAndTheTokenAndItsCallLinksOpenTheDialer() {
        PreferenceMgr.put("token", "t1");
        // The $t in the query is expected to be replaced by the stored token, so
        // service.html?token=$t is loaded as service.html?token=t1.
        BrowserActivity activity = open("h5/service.html?token=$t");

        assertEquals("园区服务", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        ShadowWebView page = shadowOf(view(activity));
        assertEquals(base + "h5/service.html?token=t1", page.getLastLoadedUrl());
        assertFalse(AppStart.shows(activity, "加载失败"));

        // Calling the client directly plays the page following a tel: link; the activity must
        // start a dial intent with the same URI.
        page.getWebViewClient().shouldOverrideUrlLoading(view(activity), "tel:02100000000");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02100000000", dial.getDataString());

        // An error reported through the client must turn on the failure text and hide the web
        // view.
        page.getWebViewClient().onReceivedError(view(activity), -2, "net::ERR_NAME_NOT_RESOLVED", base);
        assertTrue(AppStart.shows(activity, "加载失败"));
        assertFalse(view(activity).isShown());
    }

    @Test
    public void aPayCallFromThePageScriptGoesToTheChannelAndThenToTheJumpPage() throws Exception {
        BrowserActivity activity = open("h5/bill.html");
        ShadowWebView page = shadowOf(view(activity));
        // The bridge is fetched by the name it was registered under, welverex, and called as page
        // script would call it.
        JsInterface bridge = (JsInterface) page.getJavascriptInterface("welverex");
        bridge.pay("{\"Sign\":\"order=1\",\"JumpUrl\":\"" + base + "h5/bill-result.html\",\"PayType\":20}");

        // Waits until the web view has loaded the JumpUrl given in the pay JSON.
        AppStart.waitFor(() -> (base + "h5/bill-result.html").equals(page.getLastLoadedUrl()));
    }

    @Test
    public void welverexLinksJumpToAServiceAndShareToWeChat() {
        BrowserActivity activity = open("h5/home.html");
        WebView view = view(activity);
        ShadowWebView page = shadowOf(view);

        page.getWebViewClient().shouldOverrideUrlLoading(view,
                "welverex://{\"action\":\"jump\",\"params\":{\"jumpId\":0,\"jumpType\":1,\"infoUrl\":\"" + base + "h5/news.html\"}}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "h5/news.html", ((BrowserParam) next.getSerializableExtra("param")).getUrl());

        page.getWebViewClient().shouldOverrideUrlLoading(view,
                "welverex://{\"action\":\"wxShare\",\"params\":{\"title\":\"园区\",\"shareUrl\":\"" + base + "h5/home.html\"}}");
        // A wxShare action is expected to end here in the toast with the sdk module's
        // we_chat_not_install string.
        assertEquals(activity.getString(cn.welverex.sdk.R.string.we_chat_not_install), ShadowToast.getTextOfLatestToast());
    }
}
