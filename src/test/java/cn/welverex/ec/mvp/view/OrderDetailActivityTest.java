/*
 * Drives the order detail page opened by menu code 1762 against a local backend. Each test first
 * posts an order straight to the backend's order endpoint. It then reads the order back through
 * order(), the first row of the orders table. Tests move the order through its statuses by editing
 * that row: 1 待付款, 2 待商家接单, 4 待收货, 5 已完成, 6 订单已取消. Cancel and receive are confirmed in an
 * AlertDialog whose positive button confirm() taps.
 */
package cn.welverex.ec.mvp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.event.WeChatPayMsg;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.ec.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: see an order (menu code 1762), pay it (no wallet app here), cancel or confirm it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderDetailActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void pointAtBackend() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    /** Places an order of two rice bowls and a cheesecake as checkout does. */
    static void placeOrder() throws Exception {
        // Posts two of goods 1001 sku 1 and one of goods 1003 sku 15, with a receiver and no
        // coupon. The request goes to ec/v3/transaction/orders at the stored server_address with
        // the stored token, and any answer other than 200 fails the test.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                "{orderDetails:[{goodsId:1001,skuId:1,goodsNum:2},{goodsId:1003,skuId:15,goodsNum:1}],receiverName:'张三',receiverContact:'13800000001',"
                        + "receiverAddress:'A栋101'}");
        okhttp3.Request request = new okhttp3.Request.Builder().url(PreferenceMgr.get("server_address", "") + "ec/v3/transaction/orders")
                .header("token", (String) PreferenceMgr.get("token", "")).post(body).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    /**
     * First row of the orders table; tests read it, and addProperty on it changes the status the
     * backend then reports.
     */
    private JsonObject order() {
        return server.table("orders").get(0).getAsJsonObject();
    }

    private OrderDetailActivity open() throws Exception {
        // Returns only once the status line is filled, meaning the order has loaded.
        OrderDetailActivity detail = AppStart.jump(1762, order().get("orderId").getAsInt(), OrderDetailActivity.class);
        AppStart.waitFor(() -> text(detail, R.id.tv_order_status).length() > 0);
        return detail;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the positive button of the latest dialog; that dialog must be an AlertDialog or the
     * cast throws.
     */
    private static void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }


    @Test
    public void anOrderOfTwoGoodsShowsBothLines() throws Exception {
        placeOrder();
        OrderDetailActivity detail = open();
        AppStart.waitFor(() -> AppStart.shows(detail, "限量芝士蛋糕"));
        assertTrue(AppStart.shows(detail, "红烧牛肉盖饭"));
        assertTrue(AppStart.shows(detail, "订单编号"));
        assertFalse(detail.findViewById(R.id.tv_coupon_value).isShown());   // no coupon used: no coupon row
    }

    @Test
    public void payingWithoutTheWalletAppLeavesTheOrderUnpaidAndCancelWorks() throws Exception {
        placeOrder();
        OrderDetailActivity detail = open();
        assertEquals("待付款", text(detail, R.id.tv_order_status));
        // The first order on a fresh backend reads EC00000001.
        assertEquals("EC00000001", text(detail, R.id.tv_order_no));

        AppStart.click(detail.findViewById(R.id.tv_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        ListView methods = pay.findViewById(R.id.lv_payment_methods);
        // The pay dialog lists two methods, and the first is picked.
        assertEquals(2, methods.getAdapter().getCount());
        methods.performItemClick(methods.getAdapter().getView(0, null, methods), 0, 0);
        // Waits for a new dialog other than the pay one: the notice that WeChat is not installed.
        // The order stays at status 1.
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppStart.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(detail.getString(R.string.we_chat_not_install)));
        assertEquals(1, order().get("orderStatus").getAsInt());
        ShadowDialog.getLatestDialog().dismiss();

        AppStart.click(detail.findViewById(R.id.cancel_order));
        confirm();
        AppStart.waitFor(() -> text(detail, R.id.tv_order_status).equals("订单已取消"));
        // Cancelling sets status 6 and gives stock back: goods 1001 sku 1 reads 50 again after the
        // 2 ordered.
        assertEquals(6, order().get("orderStatus").getAsInt());
        assertEquals(50, server.table("goods").get(0).getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().get("stock").getAsInt());
    }

    @Test
    public void aPaidOrderShowsWaitingForTheShopAndCannotBeCancelled() throws Exception {
        placeOrder();
        OrderDetailActivity detail = open();
        // WeChat's answer "paid" (only a test can give it), and the backend told so by test code.
        order().addProperty("orderStatus", 2);
        // After WeChatPayMsg(0) is posted on the default EventBus, the page must show status 2 as
        // 待商家接单.
        EventBus.getDefault().post(new WeChatPayMsg(0));
        AppStart.waitFor(() -> true);
        assertEquals("待商家接单", text(detail, R.id.tv_order_status));
        // When paid, cancel stays visible, and pay is INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_order).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_pay).getVisibility());

        AppStart.click(detail.findViewById(R.id.cancel_order));
        confirm();
        // The backend refuses to cancel a paid order and the page shows its message; the status
        // stays 2.
        AppStart.waitFor(() -> AppStart.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单已支付，不能取消"));
        assertEquals(2, order().get("orderStatus").getAsInt());
    }

    @Test
    public void onlyADeliveredOrderCanBeConfirmed() throws Exception {
        placeOrder();
        // Status 4 is set before the page opens, so it loads as 待收货 and offers the receive button.
        order().addProperty("orderStatus", 4);
        OrderDetailActivity detail = open();
        assertEquals("待收货", text(detail, R.id.tv_order_status));
        AppStart.click(detail.findViewById(R.id.tv_receive));
        confirm();
        AppStart.waitFor(() -> text(detail, R.id.tv_order_status).equals("已完成"));
        // Confirming receipt moves the order from 4 to 5.
        assertEquals(5, order().get("orderStatus").getAsInt());
    }

    @Test
    public void anOrderThatFailsToLoadSaysSoAndOffersNoButtons() throws Exception {
        placeOrder();
        // The server is stopped after the order exists but before the page opens, so loading
        // fails.
        server.stop();
        OrderDetailActivity detail = AppStart.jump(1762, order().get("orderId").getAsInt(), OrderDetailActivity.class);
        AppStart.waitFor(() -> AppStart.shows(detail, "加载失败"));
        assertFalse(AppStart.shows(detail, "联系商家"));
        // none of the order's labels shows without the order
        assertFalse(AppStart.shows(detail, "订单编号") || AppStart.shows(detail, "收货人"));
    }

    @Test
    public void progressListsTheOrderSteps() throws Exception {
        placeOrder();
        OrderDetailActivity detail = open();
        // ll_enter opens the progress dialog; the test waits until its steps include 订单已提交.
        AppStart.click(detail.findViewById(R.id.ll_enter));
        Dialog progress = ShadowDialog.getLatestDialog();
        AppStart.waitFor(() -> AppStart.dump(progress.getWindow().getDecorView()).contains("订单已提交"));
    }
}
