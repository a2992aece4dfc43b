/*
 * Robolectric tests for the visitor-invitation flow: fillForm fills the invite form, which then
 * submits to the server's invitations table. The record list is paged and loads more on a pull-up.
 * Each record opens a details screen that can share or save itself as a picture. Other tests stop
 * the server to check how the list and its next page handle load failures, and the last test
 * checks the limits the form enforces.
 */
package cn.welverex.basebiz.ui.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;
import cn.welverex.commom.util.TimeUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: invite a visitor; see the invitation records and one invitation, share or save it. */
@RunWith(RobolectricTestRunner.class)
public class VisitorInviteActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        // Unlike most of these tests, this one stops the server without idling the looper first.
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * Keeps the current time of day; Calendar carries over months and years, so 31 January plus 2
     * gives 2 February.
     */
    private static Calendar daysAhead(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /** Opens the form, waits for the floors and fills it in; returns the screen. */
    private static VisitorInviteActivity fillForm(String name, String phone) throws Exception {
        VisitorInviteActivity invite = Robolectric.buildActivity(VisitorInviteActivity.class).setup().get();
        TextView floor = invite.findViewById(R.id.tv_floor_input);
        // The floors load from the server, so the form is filled only after the floor text
        // appears.
        AppStart.waitFor(() -> floor.getText().length() > 0);
        ((EditText) invite.findViewById(R.id.et_name)).setText(name);
        ((EditText) invite.findViewById(R.id.et_phone)).setText(phone);
        invite.findViewById(R.id.tv_thing_input).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        invite.findViewById(R.id.tv_time_input).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = daysAhead(2);
        // Calendar and DatePickerDialog both count months from 0, so the month passes through
        // unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return invite;
    }

    @Test
    public void inviteAVisitor() throws Exception {
        VisitorInviteActivity invite = fillForm("李四", "13900000002");
        // The floor shown is building A, floor 12, which is stored as actualFloorNo 12.
        assertEquals("A栋 12", ((TextView) invite.findViewById(R.id.tv_floor_input)).getText().toString());
        TextView submit = invite.findViewById(R.id.tv_btn);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The button's text turns to 完成 once the server has answered, and the form is then hidden.
        AppStart.waitFor(() -> "完成".equals(submit.getText().toString()));
        assertTrue(AppStart.shows(invite, "邀请已发送"));
        assertFalse(invite.findViewById(R.id.et_name).isShown());

        JsonObject stored = server.table("invitations").get(0).getAsJsonObject();
        assertEquals("园区科技有限公司", stored.get("companyName").getAsString());
        assertEquals("李四", stored.get("name").getAsString());
        assertEquals("商务拜访", stored.get("reason").getAsString());
        // Only the calendar day is compared, since the stored time of day can differ from the time
        // daysAhead(2) gives.
        assertEquals(TimeUtil.formatDateYMD(daysAhead(2).getTimeInMillis()),
                TimeUtil.formatDateYMD(stored.get("arriveTime").getAsLong()));
        assertEquals(12, stored.get("actualFloorNo").getAsInt());
    }

    @Test
    public void seeTheRecordsAndOneInvitationThenShareOrSaveIt() throws Exception {
        VisitorInviteActivity invite = fillForm("李四", "13900000002");
        TextView submit = invite.findViewById(R.id.tv_btn);
        submit.performClick();
        AppStart.waitFor(() -> "完成".equals(submit.getText().toString()));

        invite.findViewById(R.id.right_tv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VisitorInviteRecordActivity records = Robolectric.buildActivity(VisitorInviteRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rvRecord);
        // The wait ends once the single record has loaded; a holder is then created and bound
        // directly, so the check does not depend on the list's layout.
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("李四", ((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString());

        row.itemView.performClick();
        VisitorInviteDetailsActivity details = Robolectric.buildActivity(VisitorInviteDetailsActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        TextView info = details.findViewById(R.id.tvInfo);
        AppStart.waitFor(() -> info.getText().length() > 0);
        // The details show the inviter's phone, 13800000001.
        assertTrue(info.getText().toString().contains("13800000001"));
        assertEquals("A栋", ((TextView) details.findViewById(R.id.tvAddr)).getText().toString());

        details.findViewById(R.id.right_tv).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tvWx).performClick();
        // Choosing the WeChat option closes the share dialog.
        assertFalse(share.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View screen = details.getWindow().getDecorView(); // a display frame: the picture is drawn from the laid-out view
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The decor view gets an exact size of 1080x1920 and is laid out, so it can be drawn.
        screen.layout(0, 0, 1080, 1920);
        // The picture store: the first image inserted is written to this stream.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // With the counter at 0, the first insert gets a uri ending in /1, which matches the
        // stream registered below.
        shadowOf(details.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(details.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), picture);
        details.findViewById(R.id.right_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSave).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The toast reports success, and some bytes must have reached the stream.
        assertTrue(picture.size() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aNextPageThatFailsToLoadLetsTheListGoAgain() throws Exception {
        // Twenty-five records make the list span two pages: twenty first, then five more.
        for (int i = 1; i <= 25; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("invitationId", i);
            record.addProperty("name", "访客" + i);
            record.addProperty("phone", "13900000002");
            record.addProperty("arriveTime", System.currentTimeMillis());
            record.addProperty("invitorPhone", "13800000001");
            server.table("invitations").add(record);
        }
        VisitorInviteActivity invite = Robolectric.buildActivity(VisitorInviteActivity.class).setup().get();
        AppStart.click(invite.findViewById(R.id.right_tv));
        VisitorInviteRecordActivity records = AppStart.openStarted(VisitorInviteRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rvRecord);
        View pull = records.findViewById(R.id.smartRefreshLayout);
        View footer = AppStart.find(pull, ClassicsFooter.class);
        AppStart.waitFor(() -> AppStart.shows(records, "访客25"));
        // From here on the server is down, so asking for the second page fails.
        server.stop(); // the backend goes down: swipes past the twentieth record load nothing
        // One drag may not trigger loading, so the loop scrolls to the last row and drags up 300
        // px until the footer shows 正在加载....
        AppStart.waitFor(() -> {
            AppStart.reach(list.getChildAt(list.getChildCount() - 1));
            AppStart.drag(pull, -300);
            return AppStart.dump(footer).contains("正在加载...");
        });
        // After the failure the footer has to leave its loading state, or no further pull could
        // start.
        AppStart.waitFor(() -> !AppStart.dump(footer).contains("正在加载..."));

        AppStart.pointAppAt(server); // the backend is back: a swipe now brings the rest
        AppStart.waitFor(() -> {
            AppStart.reach(list.getChildAt(list.getChildCount() - 1));
            AppStart.drag(pull, -300);
            // The quotes match the exact text 访客1, so rows 访客10 to 访客19 do not count; that row
            // appears only once the second page has loaded.
            return AppStart.shows(records, "\"访客1\"");
        });
    }

    @Test
    public void theRecordsSayWhenTheyFailToLoad() throws Exception {
        // With the server down from the start, the first load fails and the list says 加载失败.
        server.stop();
        VisitorInviteRecordActivity records = Robolectric.buildActivity(VisitorInviteRecordActivity.class).setup().get();
        AppStart.waitFor(() -> AppStart.shows(records, "加载失败"));
    }

    @Test
    public void theFormHoldsBackAnEmptyNameABadPhoneAndAFarDate() throws Exception {
        VisitorInviteActivity invite = fillForm("", "13900000002");
        TextView submit = invite.findViewById(R.id.tv_btn);
        // An empty name keeps the submit button off.
        assertFalse(submit.isEnabled());
        ((EditText) invite.findViewById(R.id.et_name)).setText("李四");
        ((EditText) invite.findViewById(R.id.et_phone)).setText("1390000");
        assertFalse(submit.isEnabled());

        invite.findViewById(R.id.tv_time_input).performClick();
        long latest = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate();
        // daysAhead keeps the time of day, so a max date after now+5 days and no later than now+6
        // days lets arrivals be booked up to about five days ahead.
        assertTrue(latest <= daysAhead(6).getTimeInMillis());
        assertTrue(latest > daysAhead(5).getTimeInMillis());
    }
}
