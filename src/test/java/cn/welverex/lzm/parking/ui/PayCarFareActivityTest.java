/*
 * Tests the parking screens under Robolectric against a local BackendServer: plate entry, fee and
 * card payment, payment history and the notice. plateScreen builds a plate through menu code 1201
 * and the letter grids. next waits for the screen a click started and opens it with that intent.
 * choosePayment reaches into PayDialog by reflection and fires its selection listener directly.
 * Payments end up as rows in the server's parkingOrders table, which lastOrder reads.
 */
package cn.welverex.lzm.parking.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.db.CarPlateNumberManager;
import cn.welverex.commom.entity.CarPlateNumber;
import cn.welverex.commom.entity.JumpEntity;
import cn.welverex.commom.ui.dialog.PayDialog;
import cn.welverex.commom.util.RouterJumpUtil;
import cn.welverex.lzm.parking.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: plate and fee or card lookup (code 1201), temporary fee, monthly card, history, notice; plate checks. */
@RunWith(RobolectricTestRunner.class)
public class PayCarFareActivityTest {
    /**
     * Each test method gets a fresh instance and so a fresh server.
     */
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        AppStart.closeAll();
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * The start can follow an asynchronous lookup, so it polls with peek before consuming the
     * intent. getNextStartedActivity removes the intent, so a later call sees the next start. The
     * intent's class is asserted and the same intent is opened, so its extras reach the new
     * screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        AppStart.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppStart.open(type, intent);
    }

    /**
     * Searches the latest dialog's grid and clicks every position whose adapter item equals key.
     * If nothing matches, nothing is clicked and the plate stays incomplete.
     */
    private static void pickInGrid(String key) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.share_gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (key.equals(grid.getItemAtPosition(i))) grid.performItemClick(null, i, i);
        }
    }

    /**
     * Opens the plate screen through code 1201, picks the province and the letter from their
     * grids, then types the rest. For example, 粤, B and "12345" give the plate 粤B12345 that the
     * fee test checks.
     */
    private PayCarFareActivity plateScreen(String number) throws Exception {
        RouterJumpUtil.INSTANCE.onJump(RuntimeEnvironment.getApplication(), 1201, new JumpEntity());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayCarFareActivity activity = AppStart.open(PayCarFareActivity.class, intent);
        AppStart.click(activity.findViewById(R.id.tv_province));
        pickInGrid("粤");
        AppStart.click(activity.findViewById(R.id.tv_province_en));
        pickInGrid("B");
        ((EditText) activity.findViewById(R.id.et_car_plate)).setText(number);
        return activity;
    }

    /**
     * Reads the private fields payDialog and itemSelectedListener by reflection, so renaming
     * either breaks this helper. It dismisses the showing dialog and then calls the listener with
     * payType, as a tap on that option would.
     */
    private static void choosePayment(Activity activity, int payType) {
        PayDialog dialog = ReflectionHelpers.getField(activity, "payDialog");
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        ReflectionHelpers.<PayDialog.OnItemSelectedListener>getField(dialog, "itemSelectedListener").onItemSelected(payType);
    }

    /**
     * Returns the newest payment row; it throws on an empty table.
     */
    private JsonObject lastOrder() {
        return server.table("parkingOrders").get(server.table("parkingOrders").size() - 1).getAsJsonObject();
    }

    @Test
    public void aTemporaryFeeIsLookedUpAndItsOrderCreatedButNotReportedPaid() throws Exception {
        PayCarFareActivity plate = plateScreen("12345");
        AppStart.click(plate.findViewById(R.id.ll_pay_car));
        PayFreeCarActivity fee = next(plate, PayFreeCarActivity.class);
        // The typed plate is already saved as the selected one when the fee screen opens.
        assertEquals("粤B12345", CarPlateNumberManager.getSelected().getShowStr());

        TextView amount = fee.findViewById(R.id.tv_pay_amount);
        // The fee arrives asynchronously; the same amount is stored as 1500, in hundredths.
        AppStart.waitFor(() -> amount.getText().toString().equals("￥15.00"));
        assertTrue(AppStart.shows(fee, "停车时长:"));
        AppStart.click(fee.findViewById(R.id.bt_free_car));
        choosePayment(fee, PayDialog.WE_CHAT);
        // Paying creates an order on the server, which the test waits for by the row count
        // reaching three.
        AppStart.waitFor(() -> server.table("parkingOrders").size() == 3);

        assertEquals(1500, lastOrder().get("payAmount").getAsInt());
        assertEquals("粤B12345", lastOrder().get("carPlate").getAsString());
        // The payment stand-in never reports it paid.
        assertEquals(0, lastOrder().get("payStatus").getAsInt());
    }

    @Test
    public void aMonthlyCardIsRechargedByTheChosenRule() throws Exception {
        // Saves the plate through the manager instead of typing it, then opens the plate screen
        // with no intent.
        CarPlateNumberManager.save(new CarPlateNumber("粤", "B", "66666", System.currentTimeMillis()));
        PayCarFareActivity plate = AppStart.open(PayCarFareActivity.class, null);
        AppStart.click(plate.findViewById(R.id.ll_vip_car));
        PayVipCarActivity card = next(plate, PayVipCarActivity.class);
        assertEquals("2026-12-31", ((TextView) card.findViewById(R.id.tv_expiry_date)).getText().toString());

        GridView rules = card.findViewById(R.id.gv_rules);
        // The rules load asynchronously; the test waits for an adapter holding three rules before
        // clicking the one at index 1.
        AppStart.waitFor(() -> rules.getAdapter() != null && rules.getCount() == 3);
        rules.performItemClick(null, 1, 1);
        AppStart.click(card.findViewById(R.id.pay_vip_car));
        choosePayment(card, PayDialog.WE_CHAT);
        AppStart.waitFor(() -> server.table("parkingOrders").size() == 3);

        // The rule at index 1 charges 850.00 for three months, stored as 85000 in hundredths; the
        // history test shows the same record.
        assertEquals(85000, lastOrder().get("payAmount").getAsInt());
        assertEquals(3, lastOrder().get("monthNum").getAsInt());
        assertEquals(0, lastOrder().get("payStatus").getAsInt());
    }

    @Test
    public void theHistoryListsPaidRecordsAndOpensOne() throws Exception {
        // Code 1202 opens the history screen directly, without passing through the plate screen.
        RouterJumpUtil.INSTANCE.onJump(RuntimeEnvironment.getApplication(), 1202, new JumpEntity());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayDetailHistoryActivity history = AppStart.open(PayDetailHistoryActivity.class, intent);
        RecyclerView list = history.findViewById(R.id.rv_pay_history);
        // A RecyclerView only attaches rows as children during layout, so each poll forces a
        // measure and layout pass of 480 by 2000 pixels before counting two rows.
        AppStart.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() == 2;
        });
        AppStart.click(list.getChildAt(0));

        PayDetailActivity detail = next(history, PayDetailActivity.class);
        assertEquals("月卡充值", ((TextView) detail.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("粤B66666", ((TextView) detail.findViewById(R.id.tv_car_plate)).getText().toString());
        assertEquals("850.00", ((TextView) detail.findViewById(R.id.tv_real_pay)).getText().toString());
        String screen = AppStart.dump(detail.getWindow().getDecorView());
        // Checks that the quantity label comes before its value in the dumped screen text.
        assertTrue(screen.indexOf("充值数量:") < screen.indexOf("3个月"));
    }

    @Test
    public void theNoticeAndTheHistoryOpenFromThePlateScreen() throws Exception {
        // Opened with no intent; the notice link and the title's right button each start their own
        // screen.
        PayCarFareActivity plate = AppStart.open(PayCarFareActivity.class, null);
        AppStart.click(plate.findViewById(R.id.tv_handle_know));
        next(plate, PayHandleKnowActivity.class);
        AppStart.click(plate.findViewById(R.id.tv_right));
        next(plate, PayDetailHistoryActivity.class);
    }

    @Test
    public void aPlateWithNoProvincePickedIsRefused() throws Exception {
        // Leaves the province unpicked but fills the letter and the number, so only the province
        // is missing.
        PayCarFareActivity plate = AppStart.jump(1201, 0, PayCarFareActivity.class);
        AppStart.click(plate.findViewById(R.id.tv_province_en));
        pickInGrid("B");
        ((EditText) plate.findViewById(R.id.et_car_plate)).setText("12345");
        AppStart.click(plate.findViewById(R.id.ll_pay_car));

        assertTrue(AppStart.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(plate.getString(R.string.car_plate_number_incomplete)));
        // A refused plate is neither saved nor looked up.
        assertTrue(CarPlateNumberManager.getAllNumber().isEmpty());
        assertNull(shadowOf(plate).getNextStartedActivity());
    }

    @Test
    public void anIncompleteOrMalformedPlateLooksNothingUp() throws Exception {
        // Four digits are too short and raise the incomplete-plate dialog.
        PayCarFareActivity plate = plateScreen("1234");
        AppStart.click(plate.findViewById(R.id.ll_pay_car));
        assertTrue(AppStart.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(plate.getString(R.string.car_plate_number_incomplete)));

        ((EditText) plate.findViewById(R.id.et_car_plate)).setText("12-45");
        AppStart.click(plate.findViewById(R.id.ll_pay_car));
        // A hyphen gives the right length but fails the format check. That message shows in the
        // screen itself rather than a dialog, and the test waits for it.
        AppStart.waitFor(() -> AppStart.dump(plate.getWindow().getDecorView()).contains("车牌号格式不正确"));
        assertNull(shadowOf(plate).getNextStartedActivity());
    }
}
