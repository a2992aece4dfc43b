/*
 * Drives the goods release screens under Robolectric against a local BackendServer. These are the
 * apply form, my application list and detail, and the staff audit, each opened by AppStart.jump
 * with its code and an application id. The audit helper opens the check screen, starts the operate
 * screen for result, confirms there, and feeds that result back to the check screen so it updates.
 * Form tests fill fields through helpers that mirror typing, then check the server's
 * releaseApplications and ossObjects tables and which toast or dialog appears. Other cases cover
 * refusal and re-editing, an uncertified company, and the audit hours window.
 */
package com.welverex.propertyservice.ui.release;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.welverex.propertyservice.R;
import android.support.v7.widget.RecyclerView;

import com.welverex.propertyservice.ui.release.dialog.NoWorkingDialog;
import com.welverex.propertyservice.ui.release.property.PropertyReleaseCheckActivity;
import com.welverex.propertyservice.ui.release.property.PropertyReleaseCheckOperateActivity;
import com.welverex.propertyservice.ui.release.user.ReleaseApplyActivity;
import com.welverex.propertyservice.ui.release.user.ReleaseApplyRecordActivity;
import com.welverex.propertyservice.ui.release.user.ReleaseApplyRecordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.AppStart;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: apply for a goods release (code 1515), see my release applications and one with its pass (codes 1516,
 * 1517), and the property staff's audit (code 1518).
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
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

    /** Opens the audit of application 1 and confirms the chosen operation (4 let out, 5 refuse). */
    private PropertyReleaseCheckActivity audit(int button, int choice) throws Exception {
        // Application 1 must first show as awaiting release, with its goods listed.
        PropertyReleaseCheckActivity check = AppStart.jump(1518, 1, PropertyReleaseCheckActivity.class);
        AppStart.waitFor(() -> AppStart.shows(check, "待放行"));
        assertTrue(AppStart.shows(check, "办公桌"));
        // The same button id is pressed on both screens: on the check screen it starts the operate
        // screen for result, and on the operate screen it confirms; a choice of 0 picks no option.
        check.findViewById(button).performClick();
        Intent request = shadowOf(check).getNextStartedActivityForResult().intent;
        // Robolectric only records the start, so the operate screen is built and set up from the
        // recorded intent.
        PropertyReleaseCheckOperateActivity operate = Robolectric.buildActivity(PropertyReleaseCheckOperateActivity.class, request).setup().get();
        if (choice != 0) operate.findViewById(choice).performClick();
        operate.findViewById(button).performClick();
        AppStart.waitFor(operate::isFinishing);
        // The operate screen's result code and intent are passed back to the check screen as the
        // answer to that recorded request.
        shadowOf(check).receiveResult(request, shadowOf(operate).getResultCode(), shadowOf(operate).getResultIntent());
        return check;
    }

    @Test
    public void staffLetTheGoodsOutAndTheApplicantSeesIt() throws Exception {
        // Before the audit, the applicant's detail shows the pass text and the room.
        ReleaseApplyRecordDetailActivity before = AppStart.jump(1517, 1, ReleaseApplyRecordDetailActivity.class);
        AppStart.waitFor(() -> AppStart.shows(before, "安保检查时出示"));
        assertTrue(AppStart.shows(before, "A栋3F301"));

        PropertyReleaseCheckActivity check = audit(R.id.tvAgree, 0);
        AppStart.waitFor(() -> AppStart.shows(check, "已放行"));
        assertFalse(AppStart.shows(check, "同意"));
        JsonObject application = server.table("releaseApplications").get(0).getAsJsonObject();
        // Letting the goods out stores status 4 and a positive actual removal time.
        assertEquals(4, application.get("status").getAsInt());
        assertTrue(application.get("actualRemoveTime").getAsLong() > 0);

        ReleaseApplyRecordDetailActivity after = AppStart.jump(1517, 1, ReleaseApplyRecordDetailActivity.class);
        // The applicant's log then has two entries, newest first: the staff release above the
        // submission.
        RecyclerView log = after.findViewById(R.id.rcvDealWithProgress);
        AppStart.waitFor(() -> log.getChildCount() == 2);
        String newest = AppStart.dump(log.getChildAt(0));
        assertTrue(newest, newest.contains("物业放行") && newest.contains("已放行"));
        assertTrue(AppStart.dump(log.getChildAt(1)).contains("提交申请"));
    }

    @Test
    public void staffRefuseWithAReason() throws Exception {
        // Refusing needs a reason choice, and containerRefuse2 must store the remark 未达到放行日期 on
        // the first node along with status 5.
        PropertyReleaseCheckActivity check = audit(R.id.tvRefuse, R.id.containerRefuse2);
        AppStart.waitFor(() -> AppStart.shows(check, "拒绝放行"));
        assertFalse(AppStart.shows(check, "同意"));
        JsonObject application = server.table("releaseApplications").get(0).getAsJsonObject();
        assertEquals(5, application.get("status").getAsInt());
        assertEquals("未达到放行日期", application.getAsJsonArray("nodes").get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void myApplicationsListOpensOne() throws Exception {
        ReleaseApplyRecordActivity list = AppStart.jump(1516, 0, ReleaseApplyRecordActivity.class);
        AppStart.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rcv)).getChildCount() > 0);
        String row = AppStart.dump(((RecyclerView) list.findViewById(R.id.rcv)).getChildAt(0));
        // The move-out label must appear in the row dump, and before the value view's marker, so
        // the label reads ahead of its value.
        assertTrue(row, row.indexOf("搬出时间") >= 0 && row.indexOf("搬出时间") < row.indexOf("#tvMoveOutTimeValue"));
        ((RecyclerView) list.findViewById(R.id.rcv)).getChildAt(0).performClick();

        ReleaseApplyRecordDetailActivity detail = AppStart.openStarted(ReleaseApplyRecordDetailActivity.class);
        assertEquals(1, detail.getIntent().getIntExtra("applicationId", 0));
        AppStart.waitFor(() -> AppStart.shows(detail, "园区科技有限公司"));
    }

    /** The apply form once the permission check answered (the form is hidden until then). */
    private ReleaseApplyActivity form() throws Exception {
        ReleaseApplyActivity form = AppStart.jump(1515, 0, ReleaseApplyActivity.class);
        // Once submit turns visible, the permission check has answered and the form is ready for
        // input.
        AppStart.waitFor(() -> form.findViewById(R.id.tvSubmit).getVisibility() == View.VISIBLE);
        return form;
    }

    /** Types into a goods row as a user does: the row's fields keep what is typed while they have focus. */
    private static void typeGoods(Activity form, int row, String name, String spec) {
        View item = ((RecyclerView) form.findViewById(R.id.rcvGoodsDetail)).getChildAt(row);
        // Each field gets focus before its text is set; the spec goes into the number field.
        for (int id : new int[]{R.id.etGoodsNameValue, R.id.etGoodsNumValue}) {
            EditText field = item.findViewById(id);
            field.requestFocus();
            field.setText(id == R.id.etGoodsNameValue ? name : spec);
        }
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Fills every field of the form for one goods row, naming the company the goods belong to. */
    private static void fill(Activity form, String company) {
        typeGoods(form, 0, "文件柜", "2个");
        type(form, R.id.etTransporterValue, "李四");
        type(form, R.id.etContractPhoneValue, "13900000002");
        type(form, R.id.etIDValue, "440300199001011234");
        type(form, R.id.etCompanyNameValue, company);
        type(form, R.id.etTabletValue, "A栋3F302");
        // Opening the move-out time dialog and confirming it sets a move-out time.
        form.findViewById(R.id.containerMoveOutTime).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void applyThroughTheFormThenMyApplicationsListIt() throws Exception {
        AppStart.forgetOssClient();
        ReleaseApplyActivity form = form();
        fill(form, "园区科技有限公司");
        assertTrue(AppStart.dump(form.findViewById(R.id.containerMoveOutTime)).contains("#tvMoveOutTimeValue"));

        // Permissions are granted before the image cell is clicked; a three-byte temp file is then
        // returned as the album pick.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView images = form.findViewById(R.id.gvImages);
        images.getAdapter().getView(0, null, images).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_album).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));

        // After submit, the form shows its done state with the contact number, and the typed
        // transporter name is gone.
        form.findViewById(R.id.tvSubmit).performClick();
        AppStart.waitFor(() -> AppStart.shows(form, "0755-88886666"));
        assertTrue(AppStart.shows(form, "申请已提交"));
        assertFalse(AppStart.shows(form, "李四"));
        // Index 1 is the new application, after the seeded one at 0; exactly one upload must exist
        // and its link must be stored.
        JsonObject sent = server.table("releaseApplications").get(1).getAsJsonObject();
        assertEquals("文件柜", sent.getAsJsonArray("itemDetails").get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals("A栋3F302", sent.get("doorplateName").getAsString());
        assertTrue(sent.get("expectRemoveTime").getAsLong() > 0);
        assertEquals(1, server.table("ossObjects").size());
        assertFalse(sent.get("image").getAsString().isEmpty());

        ReleaseApplyRecordActivity list = AppStart.jump(1516, 0, ReleaseApplyRecordActivity.class);
        AppStart.waitFor(() -> AppStart.shows(list, "文件柜"));
    }

    @Test
    public void theCompanyRefusesGoodsOfAnotherCompanyAndTheApplicantEditsAgain() throws Exception {
        ReleaseApplyActivity form = form();
        fill(form, "创新设计工作室");
        form.findViewById(R.id.tvSubmit).performClick();
        AppStart.waitFor(() -> AppStart.shows(form, "申请已提交"));

        // Naming another company gets the application refused; opened as id 2, next to the seeded
        // id 1, it shows the reason and a re-edit button that reopens the form with the company
        // kept.
        ReleaseApplyRecordDetailActivity refused = AppStart.jump(1517, 2, ReleaseApplyRecordDetailActivity.class);
        AppStart.waitFor(() -> AppStart.shows(refused, "物品所属企业与认证企业不符"));
        assertTrue(AppStart.shows(refused, "审核拒绝"));
        AppStart.click(refused.findViewById(R.id.tvReEdit));
        ReleaseApplyActivity again = AppStart.openStarted(ReleaseApplyActivity.class);
        assertEquals("创新设计工作室", ((EditText) again.findViewById(R.id.etCompanyNameValue)).getText().toString());
    }

    @Test
    public void anAccountWithoutACertifiedCompanyIsAskedToCertify() throws Exception {
        // Setting the first company member's status to 1 must make the form ask the user to
        // certify and show no submit.
        server.table("companyMembers").get(0).getAsJsonObject().addProperty("status", 1);
        ReleaseApplyActivity form = AppStart.jump(1515, 0, ReleaseApplyActivity.class);
        AppStart.waitFor(() -> AppStart.shows(form, "请先认证企业"));
        assertFalse(AppStart.shows(form, "提交"));
    }

    @Test
    public void theFormTakesAtMostFiveGoodsAndAsksForEveryField() throws Exception {
        ReleaseApplyActivity form = form();
        View add = form.findViewById(R.id.constraintAddGoodsDetails);
        // Four clicks on top of the first row give five rows, after which the add button is gone.
        for (int i = 0; i < 4; i++) add.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, ((RecyclerView) form.findViewById(R.id.rcvGoodsDetail)).getChildCount());
        assertEquals(View.GONE, add.getVisibility());

        // Each submit shows one required-field toast and sends nothing, so the table keeps only
        // its single seeded row.
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("物品1为必填项", ShadowToast.getTextOfLatestToast());
        typeGoods(form, 1, "文件柜", "");
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("物品2为必填项", ShadowToast.getTextOfLatestToast());
        typeGoods(form, 1, "文件柜", "2个");
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("搬出时间为必填项", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("releaseApplications").size());
    }

    @Test
    public void outsideTheAuditHoursTheFormSaysWhenAndOkLeavesIt() throws Exception {
        // Seconds and nanos are zeroed so LocalTime.toString prints HH:mm to match the dialog. A
        // window from now+10 to now+20 minutes, for example 09:40-09:50 at 09:30, leaves the
        // current time outside the audit hours.
        java.time.LocalTime now = java.time.LocalTime.now().withSecond(0).withNano(0);
        JsonObject hours = server.table("releaseAuditHours").get(0).getAsJsonObject();
        hours.addProperty("from", now.plusMinutes(10).toString());
        hours.addProperty("to", now.plusMinutes(20).toString());
        ReleaseApplyActivity form = form();
        NoWorkingDialog closed = (NoWorkingDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppStart.dump(closed.getWindow().getDecorView())
                .contains("审核时间：" + now.plusMinutes(10) + "-" + now.plusMinutes(20)));
        // Pressing OK on the closed-hours dialog must finish the form.
        closed.findViewById(R.id.tvOK).performClick();
        assertTrue(form.isFinishing());
    }
}
