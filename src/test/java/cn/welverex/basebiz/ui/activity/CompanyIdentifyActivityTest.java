/*
 * Runs the company screens against a local BackendServer while signed in as the default user. It
 * moves between screens by building each started activity from its intent. The tests then read
 * server tables such as companyMembers and accessRequests to check what the app sent. One test
 * registers a second account through UserModel and switches sign-ins partway through; another
 * stops the server to check how errors are reported.
 */
package cn.welverex.basebiz.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import com.jess.arms.utils.ArmsUtils;

import backend.Accounts;
import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;
import cn.welverex.lzm.startpage.mvp.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: join a company (search, apply) and switch the default company, from menu code 2012. */
@RunWith(RobolectricTestRunner.class)
public class CompanyIdentifyActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the last click queued (ButterKnife enables clicks again only from the main looper).
        ShadowLooper.idleMainLooper();
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * Builds the activity that from started most recently, through setup and with the original
     * intent, so extras arrive. It throws if nothing was started (null intent) or if the class is
     * not an Activity.
     */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /**
     * Ignores phone, so when several rows share the company the earliest one is returned; returns
     * null when there is none, and callers chaining get on it would then throw.
     */
    private static JsonObject member(BackendServer server, int companyId) {
        for (com.google.gson.JsonElement e : server.table("companyMembers")) {
            if (e.getAsJsonObject().get("companyId").getAsInt() == companyId) return e.getAsJsonObject();
        }
        return null;
    }

    /** From the company list (menu code 2012): searches, picks the one company found and applies under this name. */
    private static Activity applyToJoin(String search, String name) throws Exception {
        Activity identify = SettingActivityTest.openByCode(2012);
        AppStart.clickText(identify.getWindow().getDecorView(), "添加企业");
        Activity choose = next(identify);
        // Lets the choose screen run its queued setup before typing.
        ShadowLooper.idleMainLooper();
        ((EditText) choose.findViewById(R.id.et_company_name)).setText(search);
        choose.findViewById(R.id.tv_right).performClick();
        RecyclerView found = choose.findViewById(R.id.rv_company_list);
        // The search must match exactly one company; any other count never satisfies this wait.
        AppStart.waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();

        Activity apply = next(choose);
        ((EditText) apply.findViewById(R.id.et_user_name)).setText(name);
        AppStart.clickText(apply.getWindow().getDecorView(), "提交申请");
        AppStart.waitFor(() -> AppStart.shows(apply, "申请已提交"));
        return apply;
    }

    @Test
    public void searchAndApplyToJoinACompany() throws Exception {
        Activity apply = applyToJoin("设计", "李四");
        // The name field is hidden once the request has gone through.
        assertFalse(apply.findViewById(R.id.et_user_name).isShown());
        // The new companyMembers row for company 3 holds status 1 and the name typed in.
        assertEquals(1, member(server, 3).get("status").getAsInt());
        assertEquals("李四", member(server, 3).get("userName").getAsString());
    }

    @Test
    public void aJoinRequestMadeInTheAppIsConfirmedByACertifiedMember() throws Exception {
        String phone = "13900000005";
        UserModel accounts = new UserModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
        // blockingFirst makes verify and then registe finish before sign-in; the code passed to
        // registe is the one Accounts.codes holds for this phone.
        accounts.verify(phone, 11).blockingFirst();
        accounts.registe(phone, "123456", 1, "device", "小李", Accounts.codes.get(phone), 1).blockingFirst();
        AppStart.signIn(server, phone);
        applyToJoin("科技", "小李");
        // The new account is the third users row; pinning its id to 3 makes the pushed payload
        // below name the right user.
        long userId = server.table("users").get(2).getAsJsonObject().get("id").getAsLong();
        assertEquals(3, userId);

        AppStart.signIn(server); // 张三, certified at 园区科技有限公司, gets the request pushed
        MsgCenterActivityTest.push("{\"kinds\":1,\"type\":16,\"title\":\"员工认证\","
                + "\"content\":\"小李申请加入园区科技有限公司\",\"userId\":" + userId + ",\"companyId\":1}");
        Activity centre = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        // System messages open a list whose first row leads to the auth screen for the pushed
        // request.
        AppStart.click(centre.findViewById(R.id.rl_sys_msg));
        Activity list = next(centre);
        ShadowLooper.idleMainLooper();
        ((RecyclerView) list.findViewById(R.id.rv_msg_list)).getChildAt(0).performClick();
        Activity auth = next(list);
        // Waits until the request has loaded and the confirm button is shown before clicking it.
        AppStart.waitFor(() -> auth.findViewById(R.id.tv_confirm).isShown());
        AppStart.click(auth.findViewById(R.id.tv_confirm));
        AppStart.waitFor(() -> AppStart.shows(auth, auth.getString(R.string.already_confirm)));

        // Back as the requester, whose company list should now hold exactly the one company.
        AppStart.signIn(server, phone);
        Activity identify = SettingActivityTest.openByCode(2012);
        RecyclerView mine = identify.findViewById(R.id.rv_company_list);
        AppStart.waitFor(() -> mine.getChildCount() == 1);
        assertEquals("已认证", ((TextView) mine.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // With no default company before, the requester's mine tab now shows this one, certified.
        Activity main = Robolectric.buildActivity(cn.welverex.dabaihui.ui.activity.MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_nav_mine).performClick();
        ShadowLooper.idleMainLooper();
        AppStart.waitFor(() -> "园区科技有限公司".contentEquals(((TextView) main.findViewById(R.id.tv_company_name)).getText()));
        assertEquals("已认证", ((TextView) main.findViewById(R.id.tv_authen_status)).getText().toString());
        // 王五's earlier request to the same company is still open
        assertEquals(0, server.table("accessRequests").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void applyWithoutAChosenCompanyIsRefused() throws Exception {
        // Built with no intent, so no company has been chosen.
        Activity apply = Robolectric.buildActivity(ApplyJoinCompanyActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.et_user_name)).setText("李四");
        apply.findViewById(R.id.tv_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // 2 is the seeded row count; a third row would mean the request was sent anyway.
        assertEquals(2, server.table("companyMembers").size());
    }

    @Test
    public void tappingACertifiedCompanyMakesItTheDefault() throws Exception {
        // Adds a second membership for the signed-in phone at company 2 with status 2, not
        // default; the list then shows two rows.
        JsonObject second = new JsonObject();
        second.addProperty("phone", "13800000001");
        second.addProperty("companyId", 2);
        second.addProperty("status", 2);
        second.addProperty("isDefault", 0);
        server.table("companyMembers").add(second);
        Activity identify = SettingActivityTest.openByCode(2012);
        RecyclerView list = identify.findViewById(R.id.rv_company_list);
        AppStart.waitFor(() -> list.getChildCount() == 2);
        // The second row is the company 2 membership added above.
        list.getChildAt(1).findViewById(R.id.vi_identify_company).performClick();

        AppStart.waitFor(() -> member(server, 2).get("isDefault").getAsInt() == 1);
        // Company 1's row loses its default flag when company 2 gains it.
        assertEquals(0, member(server, 1).get("isDefault").getAsInt());
    }

    @Test
    public void aCompanyListThatCannotLoadIsReportedAndTheScreenStays() throws Exception {
        server.stop(); // the backend is down
        Activity identify = SettingActivityTest.openByCode(2012);
        // Waits for a dialog that is actually showing, not just created.
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppStart.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未知错误"));
        // The error is reported but the screen stays open with its add button.
        assertFalse(identify.isFinishing());
        assertTrue(AppStart.shows(identify, "添加企业"));
    }
}
