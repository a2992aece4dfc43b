/*
 * Robolectric tests of TopicListActivity and the interaction thread dialog, reached from
 * ActAttendDetailActivity and run against a fresh BackendServer with the app signed in. detail
 * opens activity 1 and waits for its title. topics taps the topic count on that page, builds
 * TopicListActivity from the started intent and waits for two interactions. A thread opens as the
 * latest dialog when a row is tapped, either in the topic list or in my comments. Two tests share
 * aThreadOfNinePicturesTakesAReplyAndOpensEachPicture to check such a dialog. Server rows get
 * their images before a list loads, so the rows bind with nine pictures.
 */
package cn.welverex.discovery.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.lzm.discovery.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: browse an activity's interactions by time or by likes; each topic list's footer by the activity's type;
 * an interaction's thread (a second like counts nothing); post an interaction and open its thread from my comments;
 * an interaction's nine pictures, in rows across its row, each opens in the image browser; its thread, from its row or
 * from my comments, scrolls to each picture and keeps the reply box and 发送 in reach.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {
    private final BackendServer server = new BackendServer();
    /**
     * Nine comma-separated image addresses. When set as an interaction's images, the picture at
     * index i is expected to open the browser at position i.
     */
    private static final String NINE = "https://park.example/img/topic-1.jpg,https://park.example/img/topic-2.jpg,"
            + "https://park.example/img/topic-3.jpg,https://park.example/img/topic-4.jpg,https://park.example/img/topic-5.jpg,"
            + "https://park.example/img/topic-6.jpg,https://park.example/img/topic-7.jpg,https://park.example/img/topic-8.jpg,"
            + "https://park.example/img/topic-9.jpg";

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

    /** The activity's detail, loaded. */
    private static ActAttendDetailActivity detail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActAttendDetailActivity.class).putExtra("actId", 1);
        ActAttendDetailActivity act = Robolectric.buildActivity(ActAttendDetailActivity.class, intent).setup().get();
        TextView title = act.findViewById(R.id.tv_activity_title);
        AppStart.waitFor(() -> "园区羽毛球友谊赛".equals(title.getText().toString()));
        return act;
    }

    /** The activity's interactions, opened from its detail and loaded. */
    private static Activity topics() throws Exception {
        ActAttendDetailActivity act = detail();
        act.findViewById(R.id.tv_topic_count).performClick();
        // The detail's own started intent is reused, so whatever extras it set reach
        // TopicListActivity.
        Activity topics = Robolectric.buildActivity(TopicListActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        AppStart.waitFor(() -> topics.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) topics.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        return topics;
    }

    private static View firstRow(RecyclerView rows) {
        // The holder is created and bound by hand and is not attached to the list, so clicks reach
        // its listeners without a layout pass.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        return row.itemView;
    }

    private static String firstRowText(RecyclerView rows) {
        return ((TextView) firstRow(rows).findViewById(R.id.comment_content_tv)).getText().toString();
    }

    @Test
    public void interactionsByTimeThenByLikes() throws Exception {
        Activity topics = topics();
        RecyclerView rows = topics.findViewById(R.id.recycler_view);
        // By time, 求组队 comes first. Sorting by likes moves 去年拿了第二 to the top, the same text the
        // detail page features.
        assertEquals("求组队", firstRowText(rows));

        topics.findViewById(R.id.tv_interactive_sort_like).performClick();
        AppStart.waitFor(() -> "去年拿了第二".equals(firstRowText(rows)));
    }

    @Test
    public void eachTopicListShowsOnlyItsTypesFooterAndItsButtonsWork() throws Exception {
        Activity attend = topics();
        // Activity 1's list shows only the 立即参与 footer. Tapping it signs up, so the first
        // activity's attendees grow to one.
        assertTrue(AppStart.shows(attend, "立即参与"));
        assertFalse(AppStart.shows(attend, "参与话题"));
        AppStart.clickText(attend.getWindow().getDecorView(), "立即参与");
        AppStart.waitFor(() -> server.table("activities").get(0).getAsJsonObject().getAsJsonArray("attendees").size() == 1);

        // Activity 2 has the other type: its list shows only 参与话题, which opens
        // AddInteractiveActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActAttendDetailActivity.class).putExtra("actId", 2);
        ActAttendDetailActivity photos = Robolectric.buildActivity(ActAttendDetailActivity.class, intent).setup().get();
        TextView title = photos.findViewById(R.id.tv_activity_title);
        AppStart.waitFor(() -> "园区摄影展".equals(title.getText().toString()));
        AppStart.click(photos.findViewById(R.id.tv_topic_count));
        TopicListActivity topic = AppStart.openStarted(TopicListActivity.class);
        assertTrue(AppStart.shows(topic, "参与话题"));
        assertFalse(AppStart.shows(topic, "立即参与"));
        AppStart.clickText(topic.getWindow().getDecorView(), "参与话题");
        AppStart.openStarted(AddInteractiveActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anInteractionsNinePicturesStandInRowsAcrossItsRowAndOpenInTheBrowser() throws Exception {
        // Interactives entry 1 is the one listed first by time, so it is the row at position 0
        // that gets the nine pictures.
        server.table("interactives").get(1).getAsJsonObject().addProperty("images", NINE);
        RecyclerView rows = topics().findViewById(R.id.recycler_view);
        AppStart.waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        ViewGroup grid = AppStart.reach(row.findViewById(R.id.nine_img_view));
        // three rows of three, each picture 48dp or more and inside the row
        assertEquals(3, grid.getChildCount());
        // 48 dp in pixels is the density times 48; for example, a density of 2 gives 96 px.
        int least = (int) (48 * grid.getResources().getDisplayMetrics().density);
        int[] rowAt = new int[2];
        int[] at = new int[2];
        row.getLocationOnScreen(rowAt);
        // The grid holds three lines of three pictures. Each picture must be at least 48 dp wide
        // and tall, and its left and right edges must lie within the row's horizontal span.
        for (int r = 0; r < 3; r++) {
            ViewGroup line = (ViewGroup) grid.getChildAt(r);
            assertEquals(3, line.getChildCount());
            for (int c = 0; c < 3; c++) {
                View picture = line.getChildAt(c);
                picture.getLocationOnScreen(at);
                assertTrue(picture.getWidth() >= least && picture.getHeight() >= least
                        && at[0] >= rowAt[0] && at[0] + picture.getWidth() <= rowAt[0] + row.getWidth());
            }
        }
        AppStart.click(AppStart.reach(((ViewGroup) grid.getChildAt(2)).getChildAt(2)));
        assertEquals(8, AppStart.openStarted(ImageBrowseActivity.class).getIntent().getIntExtra("position", -1));

        // a tap on the row's text, which takes no tap of its own, is the row's
        AppStart.reach(row.findViewById(R.id.comment_content_tv));
        AppStart.click(row);
        aThreadOfNinePicturesTakesAReplyAndOpensEachPicture(ShadowDialog.getLatestDialog());
    }

    /** The reply box and 发送 in the window, a reply sent and listed, each of the nine pictures scrolled to and opened. */
    private static void aThreadOfNinePicturesTakesAReplyAndOpensEachPicture(Dialog thread) throws Exception {
        ViewGroup grid = thread.findViewById(R.id.nine_img_view);
        // Three line children mean the nine pictures are bound.
        AppStart.waitFor(() -> grid.getChildCount() == 3);
        ((EditText) AppStart.reach(thread.findViewById(R.id.reply_et))).setText("九张都好看");
        AppStart.click(AppStart.reach(thread.findViewById(R.id.comment_btn_tv)));
        // The 回复成功 toast confirms the send before the reply list is searched for the text.
        AppStart.waitFor(() -> ShadowToast.showedToast("回复成功"));
        RecyclerView replies = thread.findViewById(R.id.level2_comment_rcv);
        AppStart.waitFor(() -> AppStart.dump(replies).contains("九张都好看"));
        // The newest reply is brought into reach before the pictures are checked one by one.
        AppStart.reach(replies.getChildAt(replies.getChildCount() - 1));
        for (int i = 0; i < 9; i++) {
            AppStart.click(AppStart.reach(((ViewGroup) grid.getChildAt(i / 3)).getChildAt(i % 3)));
            Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ImageBrowseActivity.class.getName(), browser.getComponent().getClassName());
            assertEquals(i, browser.getIntExtra("position", -1));
        }
    }

    @Test
    public void anInteractionThreadTakesAReplyAndALike() throws Exception {
        firstRow(topics().findViewById(R.id.recycler_view)).performClick();
        Dialog thread = ShadowDialog.getLatestDialog();
        TextView total = thread.findViewById(R.id.total_comment_number_tv);
        // The thread starts at 0条评论, and one reply must bring it to 1条评论.
        AppStart.waitFor(() -> "0条评论".equals(total.getText().toString()));

        ((EditText) thread.findViewById(R.id.reply_et)).setText("算我一个");
        thread.findViewById(R.id.comment_btn_tv).performClick();
        AppStart.waitFor(() -> "1条评论".equals(total.getText().toString()));
        JsonObject post = server.table("interactives").get(1).getAsJsonObject();
        assertEquals("算我一个", post.getAsJsonArray("replies").get(0).getAsJsonObject().get("content").getAsString());

        // The reply's like icon and count sit in the like area that takes the tap.
        RecyclerView replies = thread.findViewById(R.id.level2_comment_rcv);
        AppStart.waitFor(() -> replies.getChildCount() == 1);
        View likeArea = replies.getChildAt(0).findViewById(R.id.like_ll);
        // The like count must be a direct child of like_ll, so a tap on the count lands in the
        // area that handles the like.
        assertSame(likeArea, replies.getChildAt(0).findViewById(R.id.like_number_tv).getParent());
        AppStart.click(likeArea);
        AppStart.waitFor(() -> "1".contentEquals(((TextView) replies.getChildAt(0).findViewById(R.id.like_number_tv)).getText()));

        thread.findViewById(R.id.master_like_iv).performClick();
        TextView likes = thread.findViewById(R.id.master_like_number_tv);
        // The interaction already had two likes, so one more makes 3, both on the page and in
        // likeNum on the server.
        AppStart.waitFor(() -> "3".equals(likes.getText().toString()));
        assertEquals(3, post.get("likeNum").getAsInt());

        // A second like of the reply and of the interaction succeeds and counts nothing.
        ShadowToast.reset();
        AppStart.click(replies.getChildAt(0).findViewById(R.id.like_ll));
        thread.findViewById(R.id.master_like_iv).performClick();
        AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server is left to finish every pending request before the final checks, so no like
        // response is still in flight.
        server.awaitQuiet();
        AppStart.waitFor(() -> true);
        // The repeated likes must not raise the ended-activity toast, and all counts stay as they
        // were: 3 for the interaction and 1 for the reply.
        assertFalse(ShadowToast.showedToast("活动已结束，不能点赞了哟"));
        assertEquals("3", likes.getText().toString());
        assertEquals(3, post.get("likeNum").getAsInt());
        assertEquals("1", ((TextView) replies.getChildAt(0).findViewById(R.id.like_number_tv)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void postAnInteractionThenOpenItsThreadFromMyComments() throws Exception {
        ActAttendDetailActivity act = detail();
        // ll_attend_act opens AddInteractiveActivity, and submitting stores the post as the third
        // interaction, at index 2.
        act.findViewById(R.id.ll_attend_act).performClick();
        Activity post = Robolectric.buildActivity(AddInteractiveActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(R.id.edt_content)).setText("我报名了");
        post.findViewById(R.id.btn_submit).performClick();
        AppStart.waitFor(() -> server.table("interactives").size() == 3);
        assertEquals("我报名了", server.table("interactives").get(2).getAsJsonObject().get("content").getAsString());

        // The images are added after posting but before my comments loads, so the thread opened
        // from there shows nine pictures.
        server.table("interactives").get(2).getAsJsonObject().addProperty("images", NINE);

        MineCommentActivity mine = Robolectric.buildActivity(MineCommentActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.mine_comment_rcv);
        // The wait also requires a laid-out child, so findViewHolderForAdapterPosition(0) has a
        // holder to return.
        AppStart.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        View mineRow = rows.findViewHolderForAdapterPosition(0).itemView;
        // A tap on the activity title inside the row opens the activity's detail, while a tap
        // elsewhere on the row opens the thread.
        AppStart.clickText(mineRow, "园区羽毛球友谊赛");
        AppStart.openStarted(ActAttendDetailActivity.class);
        AppStart.reach(mineRow.findViewById(R.id.comment_content_tv));
        AppStart.click(mineRow);
        Dialog thread = ShadowDialog.getLatestDialog();
        TextView content = thread.findViewById(R.id.master_comment_content_tv);
        AppStart.waitFor(() -> "我报名了".equals(content.getText().toString()));
        // a tap on the main comment's name makes it the one replied to
        AppStart.clickText(thread.getWindow().getDecorView(), ((TextView) thread.findViewById(R.id.master_comment_name_tv)).getText().toString());
        // Tapping the main comment's name sets the reply box's hint to 回复楼主.
        assertEquals("回复楼主", ((EditText) thread.findViewById(R.id.reply_et)).getHint().toString());
        TextView total = thread.findViewById(R.id.total_comment_number_tv);
        AppStart.waitFor(() -> "0条评论".equals(total.getText().toString()));
        // A thread opened from my comments must pass the same reply and picture checks as one
        // opened from its topic row.
        aThreadOfNinePicturesTakesAReplyAndOpensEachPicture(thread);
    }
}
