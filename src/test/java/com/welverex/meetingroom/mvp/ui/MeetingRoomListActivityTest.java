/*
 * Drives the meeting room screens against a signed-in backend, reading and editing its meetOrders
 * table to check what each screen sent. row waits for a RecyclerView to hold a position, lays the
 * list out at a fixed size and returns that row's view; tapRoom and reserve build the room list
 * and open a room's detail or reservation screen from the intent a tap starts; chooseTomorrow taps
 * the second date row, then the given slot rows. The assertions tie slot positions to hours: slot
 * 0 starts at 9:00, slot 2 ends at 12:00 and slot 4 is 13:00 - 14:00, and one slot of room 0 costs
 * ￥50.00.
 */
package com.welverex.meetingroom.mvp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welverex.meetingroom.R;
import com.welverex.meetingroom.mvp.model.MeetingRoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.ui.dialog.PayDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: browse the rooms and view one, reserve contiguous slots and pay, see my reservations. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomListActivityTest {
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

    /** Row i of a list once it holds at least i + 1 rows, laid out so its views can be tapped. */
    private static View row(RecyclerView list, int i) throws Exception {
        // The adapter fills asynchronously, so the count is polled; measuring exactly 1080×5000
        // and then laying out binds enough rows that findViewHolderForAdapterPosition does not
        // return null for i.
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches the whole decor view, so ids anywhere in the activity's window, fragments
        // included, are found.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Opens the rooms (code 1301) and taps a part of room i; returns the screen that tap opens. */
    private static Intent tapRoom(int i, int id) throws Exception {
        Activity list = Robolectric.buildActivity(MeetingRoomListActivity.class).setup().get();
        // An id of 0 taps the row itself, which opens the room's details; any other id taps that
        // child, such as tv_reserve for the reservation screen.
        View room = row(list.findViewById(R.id.rv_meeting_rooms), i);
        (id == 0 ? room : room.findViewById(id)).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static ReserveRoomActivity reserve(int room) throws Exception {
        Intent next = tapRoom(room, R.id.tv_reserve);
        return Robolectric.buildActivity(ReserveRoomActivity.class, next).setup().get();
    }

    /** Taps the slots of the day after today, whose slots have not begun. */
    private static void chooseTomorrow(ReserveRoomActivity screen, int... slots) throws Exception {
        // Tapping date row 1 first keeps slot availability independent of the hour the test runs,
        // unlike today's list.
        row(screen.findViewById(R.id.rv_meeting_reserve_date), 1).findViewById(R.id.ll_meeting_reserve_date).performClick();
        // Tapping two slots selects the run between them: 0 and 2 give 9:00 - 12:00.
        for (int slot : slots) row(screen.findViewById(R.id.rv_meeting_reserve_time), slot).performClick();
    }

    @Test
    public void theRoomsAreListedAndOneOpensWithItsDetails() throws Exception {
        Intent next = tapRoom(0, 0);
        assertEquals(RoomDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(RoomDetailActivity.class, next).setup().get();
        assertEquals("星河会议室", text(detail, R.id.tv_room_name));
        assertEquals("12人", text(detail, R.id.tv_size));
        assertEquals("投影仪、白板、视频会议设备", text(detail, R.id.tv_detail));
    }

    @Test
    public void contiguousSlotsMakeAnUnpaidOrderThatAsksHowToPayAndHoldsTheSlots() throws Exception {
        ReserveRoomActivity screen = reserve(0);
        chooseTomorrow(screen, 0, 2);
        // Slots 0 and 2 select three hours, 9:00 to 12:00, at ￥50.00 each: ￥150.00.
        assertEquals("已选(9:00 - 12:00)", text(screen, R.id.tv_meeting_reserve_choose_time));
        assertEquals("￥150.00", text(screen, R.id.tv_meeting_reserve_money));

        screen.findViewById(R.id.tv_meeting_reserve_confirm).performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        JsonObject order = server.table("meetOrders").get(0).getAsJsonObject();
        assertEquals(1, order.get("payStatus").getAsInt());
        // 15000 matches ￥150.00 read in hundredths, and endAt 12 is the hour the run ends.
        assertEquals(15000, order.get("payAmount").getAsInt());
        assertEquals(12, order.get("endAt").getAsInt());

        // Cancelling the pay dialog must enable confirm again.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.findViewById(R.id.tv_meeting_reserve_confirm).isEnabled());
        // the slots are held for everyone else
        order.addProperty("phone", "13800000002");
        // With the order now under another phone, a new screen must show slot 1, inside the held
        // 9:00 - 12:00 run, disabled and slot 3 still enabled.
        ReserveRoomActivity again = reserve(0);
        chooseTomorrow(again);
        RecyclerView slots = again.findViewById(R.id.rv_meeting_reserve_time);
        assertFalse(row(slots, 1).findViewById(R.id.vi_meeting_reserve_status).isEnabled());
        assertTrue(row(slots, 3).findViewById(R.id.vi_meeting_reserve_status).isEnabled());
    }

    @Test
    public void slotRulesPastAndTakenSlotsAndRunsThatCrossThem() throws Exception {
        ReserveRoomActivity first = reserve(0);
        // Both screens open before any order exists, so the second one's slot list is stale once
        // the first one books.
        ReserveRoomActivity second = reserve(0);
        RecyclerView today = second.findViewById(R.id.rv_meeting_reserve_time);
        // the last slot of today ends at 18:00; today's slots that began are not offered
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Today's slot 0 starts at 9:00, so it is offered only before nine by the device clock;
        // the expectation follows the clock so the test passes at any hour.
        boolean nineHasBegun = now.get(java.util.Calendar.HOUR_OF_DAY) >= 9;
        assertEquals(!nineHasBegun, row(today, 0).findViewById(R.id.vi_meeting_reserve_status).isEnabled());

        chooseTomorrow(first, 2);
        first.findViewById(R.id.tv_meeting_reserve_confirm).performClick();
        AppStart.waitFor(() -> server.table("meetOrders").size() == 1);
        // Reassigning the new order to another phone makes 11:00 someone else's slot.
        server.table("meetOrders").get(0).getAsJsonObject().addProperty("phone", "13800000002");

        // the second screen still offers 11:00, now another's: confirming there is refused by the server
        chooseTomorrow(second, 0, 2);
        assertEquals("已选(9:00 - 12:00)", text(second, R.id.tv_meeting_reserve_choose_time));
        second.findViewById(R.id.tv_meeting_reserve_confirm).performClick();
        // The message view is checked too, because the latest dialog may not hold one yet; the
        // server refuses and no second order is stored.
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("所选时段已被预定或已过", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, server.table("meetOrders").size());

        // a fresh screen shows 11:00 taken, and a run across it starts again at the tapped slot
        ReserveRoomActivity third = reserve(0);
        // Tapping 0 then 4 across the taken 11:00 slot does not make a run: the selection restarts
        // at slot 4, 13:00 - 14:00.
        chooseTomorrow(third, 0, 4);
        assertEquals("已选(13:00 - 14:00)", text(third, R.id.tv_meeting_reserve_choose_time));
    }

    @Test
    public void aCancelledPaymentIsRetriedWithANewOrderForTheSameHour() throws Exception {
        ReserveRoomActivity screen = reserve(0);
        chooseTomorrow(screen, 1);
        // One slot of room 0 costs ￥50.00, stored below as 5000.
        assertEquals("￥50.00", text(screen, R.id.tv_meeting_reserve_money));
        screen.findViewById(R.id.tv_meeting_reserve_confirm).performClick();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.cancel();
        ShadowLooper.idleMainLooper();

        // A second confirm after cancelling creates a second order: the first is then expected at
        // payStatus 0, the new one at 1 with the same amount, and the same pay dialog object shows
        // again.
        screen.findViewById(R.id.tv_meeting_reserve_confirm).performClick();
        AppStart.waitFor(() -> server.table("meetOrders").size() == 2 && pay.isShowing());
        assertEquals(0, server.table("meetOrders").get(0).getAsJsonObject().get("payStatus").getAsInt());
        JsonObject retry = server.table("meetOrders").get(1).getAsJsonObject();
        assertEquals(1, retry.get("payStatus").getAsInt());
        assertEquals(5000, retry.get("payAmount").getAsInt());
    }

    @Test
    public void myReservationsListPaidAndRefundedOrders() throws Exception {
        // Room 1's order completes without a pay dialog here: the screen finishes and starts the
        // reservation list, whose intent is reused below.
        ReserveRoomActivity free = reserve(1);
        chooseTomorrow(free, 0, 1);
        free.findViewById(R.id.tv_meeting_reserve_confirm).performClick();
        AppStart.waitFor(free::isFinishing);
        Intent next = shadowOf(free).getNextStartedActivity();
        assertEquals(MeetingRoomReserveListActivity.class.getName(), next.getComponent().getClassName());

        ReserveRoomActivity paid = reserve(0);
        chooseTomorrow(paid, 4);
        paid.findViewById(R.id.tv_meeting_reserve_confirm).performClick();
        AppStart.waitFor(() -> server.table("meetOrders").size() == 2);
        // only a test sets an order refunded: no payment completes here
        server.table("meetOrders").get(1).getAsJsonObject().addProperty("payStatus", 3);

        Activity mine = Robolectric.buildActivity(MeetingRoomReserveListActivity.class, next).setup().get();
        ViewPager tabs = mine.findViewById(R.id.vp_order_list);
        // The pager creates its tab pages only on layout, so it is measured and laid out inside
        // the polled condition until both pages exist and the first list is visible.
        AppStart.waitFor(() -> {
            tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            tabs.layout(0, 0, 1080, 1920);
            return tabs.getChildCount() == 2 && tabs.getChildAt(0).findViewById(R.id.rv_order_list).getVisibility() == View.VISIBLE;
        });
        // Tab 0 holds room 1's order and tab 1 the refunded order of room 0.
        assertEquals("晨光洽谈室", text(row(tabs.getChildAt(0).findViewById(R.id.rv_order_list), 0), R.id.tv_room_name));
        View refunded = row(tabs.getChildAt(1).findViewById(R.id.rv_order_list), 0);
        assertEquals("星河会议室", text(refunded, R.id.tv_room_name));
        // its amount reads with its mark
        assertTrue(AppStart.dump(refunded).matches("(?s).*\"￥\"\\s+\\w*TextView #tv_price_total \"50\\.00\".*"));
    }
}
