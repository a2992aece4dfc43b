package com.welverex.propertyservice.ui.rent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welverex.propertyservice.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.entity.JumpEntity;
import cn.welverex.commom.util.RouterJumpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: rent an item (list, detail, confirm) and see my rental records. */
@RunWith(RobolectricTestRunner.class)
public class RentTest {
    private final BackendServer server = new BackendServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        ShadowLooper.idleMainLooper();
        server.stop();
        AppStart.forgetRouter();
    }

    private <T extends Activity> T jump(int code, int id, Class<T> type) throws Exception {
        JumpEntity entity = new JumpEntity();
        entity.setId(id);
        RouterJumpUtil.INSTANCE.onJump(app, code, entity);
        return open(type);
    }

    private <T extends Activity> T open(Class<T> type) throws Exception {
        AppStart.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static boolean shows(Activity activity, String text) {
        return AppStart.dump(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void rentAnItemThenOpenItsRecord() throws Exception {
        RentGoodsListActivity list = jump(1510, 0, RentGoodsListActivity.class);
        AppStart.waitFor(() -> shows(list, "折叠梯"));
        ((RecyclerView) list.findViewById(R.id.rcv)).getChildAt(0).performClick();

        RentGoodsDetailActivity detail = open(RentGoodsDetailActivity.class);
        AppStart.waitFor(() -> shows(detail, "A栋1F服务台"));
        detail.findViewById(R.id.tvSubmit).performClick();

        RentConfirmActivity confirm = open(RentConfirmActivity.class);
        confirm.findViewById(R.id.tvConfirm).performClick();
        AppStart.waitFor(() -> shows(confirm, "待领取"));
        assertEquals(2, server.table("rentRecords").size());
        confirm.findViewById(R.id.containerGoodsInfo).performClick();

        RentRecordDetailActivity record = open(RentRecordDetailActivity.class);
        AppStart.waitFor(() -> shows(record, "折叠梯"));
        assertTrue(shows(record, "园区科技有限公司"));
    }

    @Test
    public void myRecordsListOpensOne() throws Exception {
        RentRecordListActivity list = jump(1511, 0, RentRecordListActivity.class);
        AppStart.waitFor(() -> shows(list, "手推车"));
        ((RecyclerView) list.findViewById(R.id.rcv)).getChildAt(0).performClick();

        RentRecordDetailActivity record = open(RentRecordDetailActivity.class);
        AppStart.waitFor(() -> shows(record, "张三"));
        assertTrue(shows(record, "手推车"));
    }

    @Test
    public void aUserWithoutACertifiedCompanyIsAskedToCertifyFirst() throws Exception {
        server.table("companyMembers").get(0).getAsJsonObject().addProperty("status", 1);
        RentGoodsListActivity list = jump(1510, 0, RentGoodsListActivity.class);
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.dump(ask.getWindow().getDecorView()).contains("您还没有认证"));
        assertFalse(shows(list, "折叠梯"));
    }
}
