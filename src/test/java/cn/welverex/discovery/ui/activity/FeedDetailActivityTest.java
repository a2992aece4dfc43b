/*
 * Robolectric tests of FeedDetailActivity for news item 1, each run against a fresh BackendServer
 * with the app signed in. open builds the page and waits until both the publish time and the first
 * page of comments have loaded. The tests then like, comment, page, reply and delete, and check
 * the results in the server's tables. Likes sit in the discoveries table and comments in
 * discoveryComments, with replies nested inside each comment object. MineCommentActivity is
 * checked for the user's comment.
 */
package cn.welverex.discovery.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.lzm.discovery.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs: read a news item, like it, comment on it, page through its comments; a comment thread; my comments. */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailActivityTest {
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

    private static FeedDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity.class).putExtra("feedId", 1);
        FeedDetailActivity feed = Robolectric.buildActivity(FeedDetailActivity.class, intent).setup().get();
        TextView time = feed.findViewById(R.id.tv_time);
        RecyclerView comments = feed.findViewById(R.id.lv_comment);
        // The time text shows the item has loaded, and a non-empty adapter shows the first comment
        // page has arrived.
        AppStart.waitFor(() -> time.getText().length() > 0 && comments.getAdapter().getItemCount() > 0);
        return feed;
    }

    @Test
    public void readLikeAndCommentOnANewsItemThenFindTheCommentInMyComments() throws Exception {
        FeedDetailActivity feed = open();
        assertEquals("11浏览", ((TextView) feed.findViewById(R.id.tv_viewer)).getText().toString());
        // The publish button shows only while the user types, so it must be hidden on a freshly
        // opened page.
        assertFalse(AppStart.shows(feed, "发布"));   // 发布 shows only while typing

        feed.findViewById(R.id.tv_comment_like).performClick();
        // The like is checked on the server: likedBy of the first discovery gets exactly one
        // entry.
        AppStart.waitFor(() -> server.table("discoveries").get(0).getAsJsonObject().getAsJsonArray("likedBy").size() == 1);

        ((EditText) feed.findViewById(R.id.edt_comment_content)).setText("我也报名");
        feed.findViewById(R.id.tv_comment_publish).performClick();
        // A size of 27 and index 26 mean the new comment is appended after the 26 that were
        // already stored.
        AppStart.waitFor(() -> server.table("discoveryComments").size() == 27);
        JsonObject stored = server.table("discoveryComments").get(26).getAsJsonObject();
        assertEquals("我也报名", stored.get("content").getAsString());
        assertEquals("13800000001", stored.get("phone").getAsString());

        MineCommentActivity mine = Robolectric.buildActivity(MineCommentActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.mine_comment_rcv);
        // Once the new comment exists, my comments is expected to list two rows.
        AppStart.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void commentsLoadByPagesAndARefreshReplacesThem() throws Exception {
        FeedDetailActivity feed = open();
        RecyclerView comments = feed.findViewById(R.id.lv_comment);
        // The first page holds 20 comments. onLoadMore is called directly and appends 5 more, for
        // 25.
        assertEquals(20, comments.getAdapter().getItemCount());

        SmartRefreshLayout pull = feed.findViewById(R.id.srl_discovery_detail);
        feed.onLoadMore(pull);
        AppStart.waitFor(() -> comments.getAdapter().getItemCount() == 25);

        pull.autoRefresh(0);
        // A refresh replaces the comments rather than appending, so the count drops from 25 back
        // to the first page's 20.
        AppStart.waitFor(() -> comments.getAdapter().getItemCount() != 25);
        assertEquals(20, comments.getAdapter().getItemCount());
    }

    @Test
    public void aCommentThreadTakesAReplyAndALikeAndTheReplyIsDeleted() throws Exception {
        FeedDetailActivity feed = open();
        RecyclerView comments = feed.findViewById(R.id.lv_comment);
        RecyclerView.ViewHolder row = comments.getAdapter().createViewHolder(comments, comments.getAdapter().getItemViewType(0));
        comments.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Dialog thread = ShadowDialog.getLatestDialog();
        // Row 0, the newest comment, is stored at index 24. The wait lasts until its stored object
        // has a replies array, which the later checks read.
        JsonObject newest = server.table("discoveryComments").get(24).getAsJsonObject();
        AppStart.waitFor(() -> newest.has("replies"));

        ((EditText) thread.findViewById(R.id.reply_et)).setText("同去");
        thread.findViewById(R.id.comment_btn_tv).performClick();
        AppStart.waitFor(() -> newest.getAsJsonArray("replies").size() == 1);
        assertEquals("同去", newest.getAsJsonArray("replies").get(0).getAsJsonObject().get("content").getAsString());

        thread.findViewById(R.id.master_like_iv).performClick();
        AppStart.waitFor(() -> newest.getAsJsonArray("likedBy").size() == 1);

        RecyclerView replies = thread.findViewById(R.id.level2_comment_rcv);
        AppStart.waitFor(() -> replies.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder mine = replies.getAdapter().createViewHolder(replies, replies.getAdapter().getItemViewType(0));
        replies.getAdapter().bindViewHolder(mine, 0);
        mine.itemView.findViewById(R.id.delete_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> replies.getAdapter().getItemCount() == 0);
        // The reply is removed from the server's array as well as from the list.
        assertEquals(0, newest.getAsJsonArray("replies").size());
    }
}
