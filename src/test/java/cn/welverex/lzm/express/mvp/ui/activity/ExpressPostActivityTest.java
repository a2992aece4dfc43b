/*
 * Runs the express screens under Robolectric against a local BackendServer, with every test
 * starting signed in. openForm opens the post form and waits for the sender line, and pick feeds
 * the form the result a chooser screen would return. lastOrder reads the newest row of the
 * server's expressOrders table. The tests check what the form shows, which dialogs it raises and
 * what order the server stored. Teardown closes the screens, stops the server and resets the
 * router, so each test starts with no screens and no routes left over.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.entity.ExpressRecipientBean;
import cn.welverex.commom.entity.JumpEntity;
import cn.welverex.commom.util.RouterJumpUtil;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.mvp.model.entity.ExpressCompanyBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the express home (code 1401) and sending a parcel; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ExpressPostActivityTest {
    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own server
     * with its own tables and sessions.
     */
    private final BackendServer server = new BackendServer();

    /**
     * Points the app at this test's server before signing in, so the session belongs to the same
     * server the form will post to.
     */
    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    /**
     * Undoes the setup in three steps: closes every screen, stops the server, then clears the
     * router.
     */
    @After
    public void stopBackend() throws Exception {
        AppStart.closeAll();
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * Returns an empty string when no dialog was shown or the latest one is no longer showing.
     * ShadowDialog still returns a dismissed dialog, so the isShowing check keeps an old message
     * from matching. Callers can use contains on the result without a null check.
     */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? AppStart.dump(dialog.getWindow().getDecorView()) : "";
    }

    /**
     * Opens the form with no intent and blocks until the sender line holds the signed-in account's
     * name. A test that picked or confirmed earlier could run before the address service has
     * answered.
     */
    private ExpressPostActivity openForm() throws Exception {
        ExpressPostActivity form = AppStart.open(ExpressPostActivity.class, null);
        // The sender comes from the account's address, posted by the address service.
        AppStart.waitFor(() -> ((TextView) form.findViewById(R.id.tv_express_userinfo)).getText().toString().contains("张三"));
        return form;
    }

    /**
     * Clicks the view that starts a chooser and takes the intent that click started. It then hands
     * that intent back with RESULT_OK and one serializable extra, so the key must be the one the
     * form reads back, for example "ExpressRecipientBean". If the click starts nothing, the intent
     * is null.
     */
    private static void pick(Activity form, int clicked, String key, java.io.Serializable value) {
        AppStart.click(form.findViewById(clicked));
        Intent asked = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(key, value));
    }

    /**
     * The area string repeats the three receiver fields joined, so both forms of the address
     * agree.
     */
    private static ExpressRecipientBean recipient() {
        ExpressRecipientBean bean = new ExpressRecipientBean();
        bean.setName("李四");
        bean.setPhone("13900000002");
        bean.setArea("广东省深圳市南山区");
        bean.setAddressDetail("科技园1号");
        bean.setReceiverProvince("广东省");
        bean.setReceiverCity("深圳市");
        bean.setReceiverArea("南山区");
        return bean;
    }

    private static ExpressCompanyBean company() {
        ExpressCompanyBean bean = new ExpressCompanyBean();
        bean.setExpressCompanyCode("SF");
        bean.setExpressCompanyName("顺丰速运");
        return bean;
    }

    /**
     * Reads the last row as the newest order; it throws if the table is empty.
     */
    private JsonObject lastOrder() {
        return server.table("expressOrders").get(server.table("expressOrders").size() - 1).getAsJsonObject();
    }

    @Test
    public void menuCode1401OpensTheHomeThatLeadsToSendingAndTracking() throws Exception {
        // Menu code 1401 must start ExpressActivity from the application context. The started
        // intent is then opened, and each of the home screen's two entries is checked in turn.
        RouterJumpUtil.INSTANCE.onJump(RuntimeEnvironment.getApplication(), 1401, new JumpEntity());
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpressActivity.class.getName(), home.getComponent().getClassName());

        ExpressActivity activity = AppStart.open(ExpressActivity.class, home);
        AppStart.click(activity.findViewById(R.id.ll_express_post));
        assertEquals(ExpressPostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppStart.click(activity.findViewById(R.id.ll_express_track));
        assertEquals(ExpressListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The qualifier fixes a phone-sized screen, so the lower controls can lie off screen until
     * reached.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void placesAnOrderWithTheEstimatedPriceAndOpensTheList() throws Exception {
        ExpressPostActivity form = openForm();
        pick(form, R.id.cl_express_recipient, "ExpressRecipientBean", recipient());
        pick(form, R.id.ll_express_company, "ExpressCompanyBean", company());
        TextView cost = form.findViewById(R.id.tv_cost);
        // The estimate only arrives after both recipient and company are set, since the presenter
        // answers asynchronously.
        AppStart.waitFor(() -> cost.getText().toString().equals("运费预估：12.00元"));
        TextView type = form.findViewById(R.id.tv_object_type);
        AppStart.waitFor(() -> type.getText().length() > 0);

        // on a phone's screen the pay types scroll into reach, and 确定 stays in it
        AppStart.reach(form.findViewById(R.id.express_pay_month));
        // reach returns the view it scrolled into sight, so the click lands on a visible button.
        AppStart.click(AppStart.reach(form.findViewById(R.id.btn_confirm)));
        AppStart.waitFor(form::isFinishing);

        JsonObject order = lastOrder();
        // Id 4 follows the three orders the table holds before any test adds one; the last test
        // checks that count of 3.
        assertEquals(4, order.get("orderId").getAsInt());
        // The price is stored in hundredths: the shown 12.00 becomes 1200.
        assertEquals(1200, order.get("anticipatedPrice").getAsInt());
        assertEquals("李四", order.get("receiverName").getAsString());
        assertEquals("张三", order.get("senderName").getAsString());
        assertEquals("文件", order.get("itemType").getAsString());
        assertEquals(ExpressListActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedEstimateKeepsTheLastPriceForTheOrder() throws Exception {
        ExpressPostActivity form = openForm();
        pick(form, R.id.cl_express_recipient, "ExpressRecipientBean", recipient());
        pick(form, R.id.ll_express_company, "ExpressCompanyBean", company());
        TextView cost = form.findViewById(R.id.tv_cost);
        AppStart.waitFor(() -> cost.getText().toString().equals("运费预估：12.00元"));
        AppStart.waitFor(() -> ((TextView) form.findViewById(R.id.tv_object_type)).getText().length() > 0);

        // What the presenter reports when an answer cannot be read.
        form.onEvaluate(false, -1, "数据解析出错");
        // A failed estimate only resets the label to dashes. The order confirmed afterwards still
        // carries 1200, the last good estimate.
        assertEquals("运费预估：--元", cost.getText().toString());
        AppStart.click(form.findViewById(R.id.btn_confirm));
        AppStart.waitFor(form::isFinishing);
        assertEquals(1200, lastOrder().get("anticipatedPrice").getAsInt());
    }

    @Test
    public void theFormAsksForTheRecipientThenTheCompany() throws Exception {
        ExpressPostActivity form = openForm();
        // The untouched form shows a prompt in the recipient block, while the sender block already
        // holds the account holder.
        assertTrue(AppStart.dump(form.findViewById(R.id.cl_express_recipient)).contains("请填写收件人信息"));
        assertTrue(AppStart.dump(form.findViewById(R.id.cl_express_sender)).contains("张三"));
        AppStart.click(form.findViewById(R.id.btn_confirm));
        // Confirming with nothing chosen asks for the recipient before anything else.
        assertTrue(dialogText().contains("请填写收件地址"));

        pick(form, R.id.cl_express_recipient, "ExpressRecipientBean", recipient());
        AppStart.click(form.findViewById(R.id.btn_confirm));
        assertTrue(dialogText().contains("请选择快递公司"));
        // Neither refused confirm reached the server, as the table still holds its three orders.
        assertEquals(3, server.table("expressOrders").size());
    }
}
