/*
 * Tests the parcel order screen. Each test opens an order by its orderId extra, lets the main
 * looper run half a second, then waits for the company name to fill before acting. Orders live in
 * the server's expressOrders table; tests read a status after an action, or change it first to
 * force a failure. Errors show either as a toast or as a dialog whose text
 * ExpressPostActivityTest.dialogText reads. Several checks count the shown dialogs to prove a
 * failure is reported once.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.lzm.express.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: view one parcel order, cancel it or confirm it; failures are reported once, as what failed. */
@RunWith(RobolectricTestRunner.class)
public class ExpressOrderActivityTest {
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

    private ExpressOrderActivity open(int orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressOrderActivity.class).putExtra("orderId", orderId);
        ExpressOrderActivity activity = AppStart.open(ExpressOrderActivity.class, intent);
        // The half-second idle lets work posted to the main looper run before the wait on the
        // company name begins.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        AppStart.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_company_name)).getText().length() > 0);
        return activity;
    }

    private JsonObject order(int id) {
        // Orders are stored in id order from 1, so id 1 is row 0. An id past the table's end
        // throws.
        return server.table("expressOrders").get(id - 1).getAsJsonObject();
    }

    private static void confirmDialog() {
        AppStart.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void showsAnOrderAndCancelsIt() throws Exception {
        ExpressOrderActivity activity = open(1);
        assertEquals("顺丰速运", ((TextView) activity.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("待取件", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("支付订单", ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString());

        AppStart.click(activity.findViewById(R.id.btn_cancel));
        // Cancelling asks for confirmation first. After the positive button, the server row's
        // status becomes 4 and the screen shows 已取消.
        confirmDialog();
        AppStart.waitFor(() -> order(1).get("status").getAsInt() == 4);
        AppStart.waitFor(() -> "已取消".contentEquals(((TextView) activity.findViewById(R.id.tv_status)).getText()));
        // A cancelled order offers neither paying nor cancelling.
        assertFalse(activity.findViewById(R.id.btn_confirm).isShown());
        assertFalse(activity.findViewById(R.id.btn_cancel).isShown());
    }

    @Test
    public void anOrderThatFailsToLoadOffersNoButton() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressOrderActivity.class).putExtra("orderId", 999);
        // Order 999 does not exist on the server, so loading ends in a dialog saying 订单不存在. No
        // action button or copy link is shown.
        ExpressOrderActivity activity = AppStart.open(ExpressOrderActivity.class, intent);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        AppStart.waitFor(() -> ExpressPostActivityTest.dialogText().contains("订单不存在")); // after the app's 3 retries
        assertFalse(activity.findViewById(R.id.btn_confirm).isShown());
        assertFalse(activity.findViewById(R.id.btn_cancel).isShown());
        assertFalse(activity.findViewById(R.id.tv_copy).isShown());
    }

    @Test
    public void confirmsAMonthlySettledOrder() throws Exception {
        ExpressOrderActivity activity = open(2);
        TextView confirm = activity.findViewById(R.id.btn_confirm);
        assertEquals("确认寄件", confirm.getText().toString());

        // Order 2 confirms without a dialog: the server moves it to status 2, then the toast
        // 确认寄件成功 follows.
        AppStart.click(confirm);
        AppStart.waitFor(() -> order(2).get("status").getAsInt() == 2);
        AppStart.waitFor(() -> "确认寄件成功".equals(ShadowToast.getTextOfLatestToast()));
        // Monthly billing: confirming sends the parcel, nothing is paid.
        assertEquals(1, order(2).get("payStatus").getAsInt());

        // Opened again, the sent parcel shows its waybill number, and 复制 copies it.
        ExpressOrderActivity sent = open(2);
        // Reopening reads the order afresh, now with waybill YTO1000000002. The copy action puts
        // that exact text as the clipboard's first item.
        assertEquals("YTO1000000002", ((TextView) sent.findViewById(R.id.tv_order_no)).getText().toString());
        AppStart.click(sent.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) sent.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YTO1000000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aFailedConfirmOrCancelIsReportedOnceAsItself() throws Exception {
        ExpressOrderActivity activity = open(2);
        order(2).addProperty("status", 4); // cancelled meanwhile elsewhere
        // Confirming an order that is already cancelled fails with a toast only. No dialog is
        // shown, and the button stays enabled.
        AppStart.click(activity.findViewById(R.id.btn_confirm));
        AppStart.waitFor(() -> "订单当前状态不可操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertTrue(activity.findViewById(R.id.btn_confirm).isEnabled());

        AppStart.click(activity.findViewById(R.id.btn_cancel));
        confirmDialog();
        // Cancelling the same order shows the confirmation dialog and then one error dialog.
        // Idling half a second and counting again proves no further error dialog follows.
        AppStart.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ExpressPostActivityTest.dialogText().contains("订单当前状态不可操作"));
    }

    @Test
    public void aPaymentThatFailsToStartCanBeTriedAgain() throws Exception {
        ExpressOrderActivity activity = open(1);
        TextView pay = activity.findViewById(R.id.btn_confirm);
        assertTrue(pay.isShown() && pay.isEnabled());
        // With the server stopped, the pay request fails with a dialog saying 未知错误. The pay button
        // keeps its text and stays enabled, so it can be pressed again.
        server.stop(); // the backend is down
        AppStart.click(pay);
        AppStart.waitFor(() -> ExpressPostActivityTest.dialogText().contains("未知错误"));
        assertEquals("支付订单", pay.getText().toString());
        assertTrue(pay.isEnabled());
    }
}
