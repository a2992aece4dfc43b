/*
 * Exercises the property service screens end to end under Robolectric against a local
 * BackendServer that each test signs in to. Screens are opened by AppStart.jump with a code and an
 * id, or by their router route, and are then driven through their views, popups and dialogs.
 * Results are checked in the server's propServices and ossObjects tables, mostly through
 * lastRequest, which reads the newest stored request. The cases cover the home list, and the
 * repair, help and opinion forms with the fields each needs before submit enables. They also cover
 * rating a finished request once, and the paged, pull-to-refresh service record list with its
 * empty state.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.welverex.propertyservice.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.core.RouterHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the property home with my requests, my service records, report a repair, ask for help, give an opinion, view and rate a request. */
@RunWith(RobolectricTestRunner.class)
public class PropertyServiceTest {
    private final BackendServer server = new BackendServer();
    /**
     * The Robolectric application, used to read the latest popup window, grant permissions and
     * reach the cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        // ButterKnife's debounced clicks are enabled again by a posted task.
        ShadowLooper.idleMainLooper();
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * The newest row is the last element of propServices; on an empty table size()-1 is -1 and the
     * get throws, so each caller first waits for a submitted form to finish.
     */
    private JsonObject lastRequest() {
        JsonArray all = server.table("propServices");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void homeListsMyRequestsAndOpensOne() throws Exception {
        // The home list must show the seeded request, and tapping its first row must open the
        // detail with propertyId 1.
        PropMainActivity home = AppStart.jump(1504, 0, PropMainActivity.class);
        AppStart.waitFor(() -> AppStart.shows(home, "会议室空调不制冷"));

        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        PropertyDetailActivity detail = AppStart.openStarted(PropertyDetailActivity.class);
        assertEquals(1, detail.getIntent().getIntExtra("propertyId", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void repairNeedsTypePositionAndTextAndSendsThePhoto() throws Exception {
        PropertyRepairActivity form = AppStart.jump(1501, 0, PropertyRepairActivity.class);
        View submit = form.findViewById(R.id.btn_submit);
        EditText text = form.findViewById(R.id.edt_content);
        text.setText("走廊灯不亮");
        // Text alone leaves submit disabled, because a repair type and a position are also needed.
        assertFalse(submit.isEnabled());

        form.findViewById(R.id.vi_property_repair_type).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet is a two-step choice, category first and then item, whose name the type row
        // then shows; there is still no position, so submit stays off.
        AppStart.clickText(sheet, "企业报修");
        AppStart.pick(sheet, "空调维修");
        assertFalse(submit.isEnabled());
        assertTrue(AppStart.dump(form.findViewById(R.id.vi_property_repair_type)).contains("空调维修"));

        View position = form.findViewById(R.id.vi_property_repair_position);
        // The picker is first opened and closed with its close button, which must dismiss the
        // window, and is then opened again for the real pick.
        AppStart.click(AppStart.reach(position));
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        AppStart.reach(window.getContentView().findViewById(R.id.psts_tab));
        AppStart.click(AppStart.reach(window.getContentView().findViewById(R.id.iv_close)));
        assertFalse(window.isShowing());
        AppStart.click(position);
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        AppStart.pick(picker, "A栋");
        AppStart.pick(picker, "1层");
        AppStart.pick(picker, "101室");
        assertTrue(AppStart.dump(position).contains("A栋1层101室"));
        // With type, position and text all set, the button enables; clearing the text disables it
        // again, so the check reruns on each change.
        assertTrue(submit.isEnabled());
        text.setText("");
        assertFalse(submit.isEnabled());
        text.setText("走廊灯不亮");

        // A three-byte file in the cache directory is what the album chooser returns; the storage
        // and camera permissions are granted so the chooser can open.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView images = form.findViewById(R.id.gv_images);
        // Cell 0 of the image grid opens the source dialog; the chosen paths come back under the
        // result extra with RESULT_OK.
        images.getAdapter().getView(0, null, images).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.welverex.basebiz.R.id.tv_from_album).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));

        submit.performClick();
        AppStart.waitFor(form::isFinishing);
        JsonObject sent = lastRequest();
        // A repair is stored as type 2, with the chosen item and the room path as position.
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("空调维修", sent.get("repairItem").getAsString());
        assertEquals("A栋1层101室", sent.get("position").getAsString());
        // The stored image URL must end with the uploaded key's part from /business/ onward, which
        // ties the link to the single object upload.
        String uploaded = server.table("ossObjects").get(0).getAsJsonObject().get("key").getAsString();
        assertTrue(sent.get("image").getAsString().endsWith(uploaded.substring(uploaded.indexOf("/business/"))));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRoomPickedBeforeChoosingAPublicAreaRepairIsNotSent() throws Exception {
        PropertyRepairActivity form = AppStart.jump(1501, 0, PropertyRepairActivity.class);
        View submit = form.findViewById(R.id.btn_submit);
        ((EditText) form.findViewById(R.id.edt_content)).setText("走廊灯不亮");
        // Waiting for the server and running the main looper lets the building and type data
        // arrive, so the picker and sheet below have their entries.
        server.awaitQuiet(); // the buildings and repair types have arrived
        ShadowLooper.idleMainLooper();
        View position = form.findViewById(R.id.vi_property_repair_position);
        AppStart.click(AppStart.reach(position));
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        AppStart.pick(picker, "A栋");
        AppStart.pick(picker, "1层");
        AppStart.pick(picker, "101室");
        assertTrue(AppStart.dump(position).contains("A栋1层101室"));

        AppStart.click(form.findViewById(R.id.vi_property_repair_type));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.clickText(sheet, "公共区域报修");
        AppStart.pick(sheet, "公共照明");
        // a public area is a building and floor: the room's position is dropped and must be picked again
        assertFalse(AppStart.dump(position).contains("A栋1层101室"));
        // Submit is off again until a position exists; this time only building and floor are
        // picked.
        assertFalse(submit.isEnabled());
        AppStart.click(position);
        picker = shadowOf(app).getLatestPopupWindow().getContentView();
        AppStart.pick(picker, "A栋");
        AppStart.pick(picker, "1层");
        // Submitting with a floor-level position stores A栋1层, with repairType 1 for the public
        // area.
        AppStart.click(submit);
        AppStart.waitFor(form::isFinishing);
        assertEquals("A栋1层", lastRequest().get("position").getAsString());
        assertEquals(1, lastRequest().get("repairType").getAsInt());
    }

    @Test
    public void askForHelpIsSentAndListedAsHelp() throws Exception {
        PropertyAskHelpActivity form = AppStart.jump(1502, 0, PropertyAskHelpActivity.class);
        View submit = form.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        ((EditText) form.findViewById(R.id.edt_content)).setText("大堂可以借伞吗");
        submit.performClick();

        AppStart.waitFor(form::isFinishing);
        // A help request is stored as type 1, with the typed text as its content.
        assertEquals(1, lastRequest().get("type").getAsInt());
        assertEquals("大堂可以借伞吗", lastRequest().get("content").getAsString());

        // Reopening home lists the new request first, and its row names the kind 咨询求助 along with
        // the text.
        PropMainActivity home = AppStart.jump(1504, 0, PropMainActivity.class);
        AppStart.waitFor(() -> AppStart.shows(home, "大堂可以借伞吗"));
        String row = AppStart.dump(((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0));
        assertTrue(row, row.contains("咨询求助") && row.contains("大堂可以借伞吗"));
    }

    @Test
    public void anOpinionNeedsComplaintOrSuggestion() throws Exception {
        PropertyOpinionActivity form = AppStart.jump(1503, 0, PropertyOpinionActivity.class);
        View submit = form.findViewById(R.id.btn_submit);
        ((EditText) form.findViewById(R.id.edt_content)).setText("希望增加自行车位");
        // Text alone keeps submit off until complaint or suggestion is chosen; picking 建议 stores
        // opinionType 2 in a type 3 request.
        assertFalse(submit.isEnabled());
        AppStart.clickText(form.getWindow().getDecorView(), "建议");
        submit.performClick();

        AppStart.waitFor(form::isFinishing);
        assertEquals(3, lastRequest().get("type").getAsInt());
        assertEquals(2, lastRequest().get("opinionType").getAsInt());
    }

    @Test
    public void aFinishedRequestShowsItsLogAndIsRatedOnce() throws Exception {
        // Opens the detail of request 1, which must show its finished log together with the type
        // and address lines.
        PropertyDetailActivity detail = AppStart.jump(1505, 1, PropertyDetailActivity.class);
        AppStart.waitFor(() -> AppStart.shows(detail, "维修完成"));
        assertTrue(AppStart.shows(detail, "类型：企业报修"));
        assertTrue(AppStart.shows(detail, "地址：A栋3F301"));

        detail.findViewById(R.id.vi_property_score).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // The looper runs so the dialog lays out; before a layout pass the RatingBar's width is 0
        // and the touch point would land at 0.
        ShadowLooper.idleMainLooper();
        RatingBar stars = rating.findViewById(R.id.rb_property_score);
        // The touch lands at 3.5 of 5 stars' width, for example 70 px on a 100 px bar, and the
        // server must then hold score 4.
        float x = stars.getWidth() * 3.5f / 5, y = stars.getHeight() / 2f;
        // A press and a release 10 ms apart at the same point make one tap on the bar.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        rating.findViewById(R.id.tv_property_score_submit).performClick();
        AppStart.waitFor(() -> !rating.isShowing());
        assertEquals(4, server.table("propServices").get(0).getAsJsonObject().get("score").getAsInt());

        // Running the posted task re-enables the debounced click; the second tap must then show no
        // rating dialog, since the request is already rated.
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.vi_property_score).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void helpRequest(int id, String content) {
        JsonObject request = new JsonObject();
        request.addProperty("serviceId", id);
        request.addProperty("phone", "13800000001");
        request.addProperty("type", 1);
        request.addProperty("content", content);
        // Adding the id to a fixed base makes a higher id mean a later creation time, so id 25 is
        // the newest of the seeded rows.
        request.addProperty("createdAt", 1766000000000L + id);
        server.table("propServices").add(request);
    }

    /** The service record screen, opened by its route. */
    private static ServiceRecordActivity serviceRecords() throws Exception {
        // Navigates by route, then opens the activity that the navigation started.
        ARouter.getInstance().build(RouterHub.PROPERTY_SERVICE_RECORD).navigation();
        return AppStart.openStarted(ServiceRecordActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myServiceRecordsPageOnSwipesReloadOnAPullAndOpenTheirDetail() throws Exception {
        // Seeds ids 2 to 25, which is 24 help requests; with the one request already stored, that
        // makes 25 rows.
        for (int id = 2; id <= 25; id++) helpRequest(id, "第" + id + "条求助");
        ServiceRecordActivity records = serviceRecords();
        RecyclerView list = records.findViewById(R.id.rv_service_list);
        View top = records.findViewById(R.id.srl_service_record);
        // The first page holds 10 rows, newest first, so row 0 must be request 25 and row 0 must
        // sit above row 9.
        AppStart.waitFor(() -> list.getChildCount() == 10);
        assertTrue(AppStart.shows(records, "服务记录"));
        AppStart.readsDownward(list.getChildAt(0), list.getChildAt(9));
        assertTrue(AppStart.dump(list.getChildAt(0)).contains("第25条求助"));
        // Each upward drag from the last row loads one more page, giving 10, then 20, then 25
        // rows; the last page holds the remaining 5.
        for (int shown : new int[]{20, 25}) {
            AppStart.reach(list.getChildAt(list.getChildCount() - 1));
            AppStart.drag(top, -300);
            AppStart.waitFor(() -> list.getChildCount() == shown);
        }
        // Row 24, the 25th row, is the oldest one: the request stored before seeding.
        assertTrue(AppStart.dump(AppStart.reach(list.getChildAt(24))).contains("会议室空调不制冷"));
        // One more drag past the end loads nothing, so after a second of looper time the count is
        // still 25.
        AppStart.drag(top, -300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(25, list.getChildCount());
        // what the footer says under a pull past the end
        assertEquals("没有更多数据了", ((TextView) AppStart.find(top, ClassicsFooter.class).getChildAt(0)).getText().toString());

        // A new request 26 followed by a downward pull from the top reloads a first page of 10
        // with it on top; tapping that row opens its detail.
        helpRequest(26, "电梯按钮失灵");
        AppStart.reach(list.getChildAt(0));
        AppStart.drag(top, 300);
        AppStart.waitFor(() -> list.getChildCount() == 10 && AppStart.dump(list.getChildAt(0)).contains("电梯按钮失灵"));
        AppStart.click(AppStart.reach(list.getChildAt(0)));
        ServiceDetailActivity detail = AppStart.openStarted(ServiceDetailActivity.class);
        assertTrue(AppStart.shows(detail, "服务详情"));
        assertTrue(AppStart.shows(detail, "电梯按钮失灵"));
    }

    @Test
    public void aUserWithoutRequestsSeesNoServiceRecords() throws Exception {
        // Signs in as a second number that has no requests, so the list must end in its empty
        // state rather than loading or failed.
        AppStart.signIn(server, "13800000002");
        ServiceRecordActivity records = serviceRecords();
        AppStart.waitFor(() -> AppStart.shows(records, "暂无服务记录"));
        assertFalse(AppStart.shows(records, "数据加载中") || AppStart.shows(records, "加载失败"));
    }
}
