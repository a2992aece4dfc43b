/*
 * Robolectric test of MineMsgActivity against a fresh BackendServer with the app signed in. It
 * waits for the single reply to the user's comments and checks that the server marked that reply
 * read. It then taps the news title in the row to open FeedDetailActivity.
 */
package cn.welverex.discovery.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.dabaihui.ui.fragment.HomeFragmentTest;
import cn.welverex.lzm.discovery.R;

/** Job: see the replies to my comments, which marks them read, and open the item one was made on. */
@RunWith(RobolectricTestRunner.class)
public class MineMsgActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    @Test
    public void repliesToMyCommentsShowAndAreMarkedRead() throws Exception {
        MineMsgActivity mine = Robolectric.buildActivity(MineMsgActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.mine_msg_rcv);
        AppStart.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The reply is the first one under the comment at index 25. Its read flag turns true only
        // after the list has loaded.
        JsonObject reply = server.table("discoveryComments").get(25).getAsJsonObject()
                .getAsJsonArray("replies").get(0).getAsJsonObject();
        AppStart.waitFor(() -> reply.get("read").getAsBoolean());

        // HomeFragmentTest.item lays the list out so row 0 has a view, and clickText taps the news
        // title inside it.
        AppStart.clickText(HomeFragmentTest.item(rows, 0), "食堂新菜品上线");
        AppStart.openStarted(FeedDetailActivity.class);
    }
}
