package com.welverex.propertyservice.ui.rent;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.welverex.propertyservice.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs: rent an item (list, detail, confirm; each row in reach on a phone) and see my rental records. */
@RunWith(RobolectricTestRunner.class)
public class RentTest {
    private final BackendServer server = new BackendServer();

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

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void rentAnItemThenOpenItsRecord() throws Exception {
        RentGoodsListActivity list = AppStart.jump(1510, 0, RentGoodsListActivity.class);
        AppStart.waitFor(() -> AppStart.shows(list, "折叠梯"));
        ((RecyclerView) list.findViewById(R.id.rcv)).getChildAt(0).performClick();

        RentGoodsDetailActivity detail = AppStart.openStarted(RentGoodsDetailActivity.class);
        AppStart.waitFor(() -> AppStart.shows(detail, "A栋1F服务台"));
        // The page reads cover, name, details with the rules line, the agreement, then 提交.
        AppStart.readsDownward(detail.findViewById(R.id.iv), detail.findViewById(R.id.tvGoodsName), detail.findViewById(R.id.tvReceiveAddressValue),
                detail.findViewById(R.id.tvRules), detail.findViewById(R.id.ivSelect), detail.findViewById(R.id.tvSubmit));
        AppStart.click(AppStart.reach(detail.findViewById(R.id.tvSubmit)));

        RentConfirmActivity confirm = AppStart.openStarted(RentConfirmActivity.class);
        confirm.findViewById(R.id.tvConfirm).performClick();
        AppStart.waitFor(() -> AppStart.shows(confirm, "待领取"));
        assertEquals(2, server.table("rentRecords").size());
        assertTrue(AppStart.dump(confirm.findViewById(R.id.containerGoodsInfo)).contains("折叠梯"));
        assertFalse(AppStart.shows(confirm, "预约数量"));
        confirm.findViewById(R.id.containerGoodsInfo).performClick();

        RentRecordDetailActivity record = AppStart.openStarted(RentRecordDetailActivity.class);
        AppStart.waitFor(() -> AppStart.shows(record, "折叠梯"));
        assertTrue(AppStart.shows(record, "园区科技有限公司"));
        AppStart.reach(record.findViewById(R.id.tvContractPhoneValue));
    }

    @Test
    public void myRecordsListOpensOne() throws Exception {
        RentRecordListActivity list = AppStart.jump(1511, 0, RentRecordListActivity.class);
        AppStart.waitFor(() -> AppStart.shows(list, "手推车"));
        ((RecyclerView) list.findViewById(R.id.rcv)).getChildAt(0).performClick();

        RentRecordDetailActivity record = AppStart.openStarted(RentRecordDetailActivity.class);
        AppStart.waitFor(() -> AppStart.shows(record, "张三"));
        assertTrue(AppStart.shows(record, "手推车"));
    }

    @Test
    public void aUserWithoutACertifiedCompanyIsAskedToCertifyFirst() throws Exception {
        server.table("companyMembers").get(0).getAsJsonObject().addProperty("status", 1);
        RentGoodsListActivity list = AppStart.jump(1510, 0, RentGoodsListActivity.class);
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.dump(ask.getWindow().getDecorView()).contains("您还没有认证"));
        assertFalse(AppStart.shows(list, "折叠梯"));
    }
}
