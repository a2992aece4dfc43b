/*
 * Checks checkout against a local backend. Claimed coupons are seeded straight into the backend's
 * couponRecords table, and checkout is opened with OrderDetails parcelled into its intent. The
 * totals on screen are compared with the order, coupon state and stock the backend holds after
 * paying. Totals are goods plus a 3.00 delivery fee, minus the best coupon whose threshold the
 * goods reach. With no address, a tap on pay sends nothing.
 */
package cn.welverex.ec.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.ec.R;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.lzm.common.service.entity.AddressInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: check out the goods of one shop: preview, address, coupon, remark, create the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GoodsBalanceActivityTest {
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

    /** The coupon was claimed before (claiming is the shop's job). */
    private void claimed(int recordId, int couponId) {
        // A claimed record has state 1 and carries the signed-in phone; using it in an order moves
        // it to state 2, as the first test checks.
        JsonObject record = new JsonObject();
        record.addProperty("recordId", recordId);
        record.addProperty("couponId", couponId);
        record.addProperty("phone", "13800000001");
        record.addProperty("state", 1);
        server.table("couponRecords").add(record);
    }

    /** Opens checkout as the cart's "去结算" does. */
    private static GoodsBalanceActivity checkout(int... goodsSkuNum) throws Exception {
        // Arguments are read in triples of goods id, sku id and count: checkout(1001, 1, 2) gives
        // one line of two of goods 1001 sku 1. A length not divisible by 3 throws
        // ArrayIndexOutOfBoundsException at i + 1 or i + 2.
        ArrayList<OrderDetail> details = new ArrayList<>();
        for (int i = 0; i < goodsSkuNum.length; i += 3) {
            OrderDetail detail = new OrderDetail();
            detail.setGoodsId(goodsSkuNum[i]);
            detail.setSkuId(goodsSkuNum[i + 1]);
            detail.setGoodsNum(goodsSkuNum[i + 2]);
            details.add(detail);
        }
        Intent intent = new Intent().putParcelableArrayListExtra("OrderDetails", details);
        GoodsBalanceActivity balance = Robolectric.buildActivity(GoodsBalanceActivity.class, intent).setup().get();
        // Returns only once the total has been filled in, so callers can read prices at once.
        AppStart.waitFor(() -> text(balance, R.id.tv_price_total).length() > 0);
        return balance;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    @Test
    public void checkoutTakesTheBestCouponAndCreatesTheOrder() throws Exception {
        claimed(1, 1);
        claimed(2, 2);
        GoodsBalanceActivity balance = checkout(1001, 1, 2);
        // 2 x 18.00 + 3.00 delivery - 5.00 (30 minus 5, the larger of the two coupons)
        assertEquals("¥34.00", text(balance, R.id.tv_price_total));
        assertEquals("-￥5.00", text(balance, R.id.tv_coupon_value));

        AppStart.click(balance.findViewById(R.id.rl_address_select));
        ShadowActivity.IntentForResult edit = shadowOf(balance).getNextStartedActivityForResult();
        AddressInfo address = new AddressInfo();
        address.setUserName("张三");
        address.setUserTel("13800000001");
        address.setAddress("A栋101");
        // Answers the address picker that the tap started with an address extra and RESULT_OK, as
        // the picker would; the chosen address must then appear in the address row.
        shadowOf(balance).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("address", address));
        assertTrue(AppStart.dump(balance.findViewById(R.id.rl_address_select)).contains("A栋101"));
        // On this 360x640 screen the goods list, note and pay button are each passed through
        // AppStart.reach before they are used.
        AppStart.reach(balance.findViewById(R.id.lv_goods_list));
        ((EditText) AppStart.reach(balance.findViewById(R.id.et_note))).setText("不要辣");
        AppStart.click(AppStart.reach(balance.findViewById(R.id.tv_pay_now)));

        // A successful payment finishes checkout and starts OrderDetailActivity carrying the new
        // order's id.
        AppStart.waitFor(balance::isFinishing);
        Intent next = shadowOf(balance).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        JsonObject order = server.table("orders").get(0).getAsJsonObject();
        assertEquals(order.get("orderId").getAsInt(), next.getIntExtra("orderId", 0));
        // payAmount is kept in hundredths: the ¥34.00 shown is 3400.
        assertEquals(3400, order.get("payAmount").getAsInt());
        assertEquals("不要辣", order.get("customerRemark").getAsString());
        // The first record (coupon 1, the 30-minus-5 one) goes from state 1 to 2 once used; stock
        // of goods 1001 sku 1 drops by the 2 ordered, to 48.
        assertEquals(2, server.table("couponRecords").get(0).getAsJsonObject().get("state").getAsInt());
        assertEquals(48, server.table("goods").get(0).getAsJsonObject().getAsJsonArray("skus").get(0)
                .getAsJsonObject().get("stock").getAsInt());
    }

    @Test
    public void aCouponBelowItsThresholdIsNotOffered() throws Exception {
        claimed(1, 1);
        claimed(2, 2);
        // 25.00 of cake: under the 30.00 of the first coupon, so only the 2.00 one applies.
        GoodsBalanceActivity balance = checkout(1003, 15, 1);
        // 25.00 of goods + 3.00 delivery - 2.00 = 26.00.
        assertEquals("¥26.00", text(balance, R.id.tv_price_total));
        assertEquals("-￥2.00", text(balance, R.id.tv_coupon_value));
    }

    @Test
    public void anOrderWithoutAnAddressIsNotSent() throws Exception {
        server.table("userAddresses").remove(0); // the seed account's default address
        GoodsBalanceActivity balance = checkout(1001, 1, 2);
        // No coupon is claimed here: 2 x 18.00 + 3.00 delivery = 39.00.
        assertEquals("¥39.00", text(balance, R.id.tv_price_total));
        AppStart.click(balance.findViewById(R.id.tv_pay_now));
        // Without an address the tap creates no order on the backend.
        assertEquals(0, server.table("orders").size());
    }
}
