package cn.welverex.basebiz.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;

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

    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    private static JsonObject member(BackendServer server, int companyId) {
        for (com.google.gson.JsonElement e : server.table("companyMembers")) {
            if (e.getAsJsonObject().get("companyId").getAsInt() == companyId) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void searchAndApplyToJoinACompany() throws Exception {
        Activity identify = SettingActivityTest.openByCode(2012);
        AppStart.clickText(identify.getWindow().getDecorView(), "添加企业");
        Activity choose = next(identify);
        ShadowLooper.idleMainLooper();
        ((EditText) choose.findViewById(R.id.et_company_name)).setText("设计");
        choose.findViewById(R.id.tv_right).performClick();
        RecyclerView found = choose.findViewById(R.id.rv_company_list);
        AppStart.waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();

        Activity apply = next(choose);
        ((EditText) apply.findViewById(R.id.et_user_name)).setText("李四");
        AppStart.clickText(apply.getWindow().getDecorView(), "提交申请");
        AppStart.waitFor(() -> AppStart.shows(apply, "申请已提交"));
        assertFalse(apply.findViewById(R.id.et_user_name).isShown());
        assertEquals(1, member(server, 3).get("status").getAsInt());
        assertEquals("李四", member(server, 3).get("userName").getAsString());
    }

    @Test
    public void applyWithoutAChosenCompanyIsRefused() throws Exception {
        Activity apply = Robolectric.buildActivity(ApplyJoinCompanyActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.et_user_name)).setText("李四");
        apply.findViewById(R.id.tv_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(2, server.table("companyMembers").size());
    }

    @Test
    public void tappingACertifiedCompanyMakesItTheDefault() throws Exception {
        JsonObject second = new JsonObject();
        second.addProperty("phone", "13800000001");
        second.addProperty("companyId", 2);
        second.addProperty("status", 2);
        second.addProperty("isDefault", 0);
        server.table("companyMembers").add(second);
        Activity identify = SettingActivityTest.openByCode(2012);
        RecyclerView list = identify.findViewById(R.id.rv_company_list);
        AppStart.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.vi_identify_company).performClick();

        AppStart.waitFor(() -> member(server, 2).get("isDefault").getAsInt() == 1);
        assertEquals(0, member(server, 1).get("isDefault").getAsInt());
    }
}
