/*
 * Drives the address editor end to end under Robolectric against a local BackendServer; each test
 * signs in first, and teardown closes activities, stops the server and clears the router. The main
 * path opens the parcel form and follows its sender row into the editor. It then picks a building,
 * floor and room from the popup picker, confirms, checks the server's stored address and hands the
 * editor's result back to the form. Two further cases cover a stopped backend, where the editor
 * shows a failure and hides the address field, and a whitespace phone, which is refused without
 * touching the stored row.
 */
package com.welverex.myaddress.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.express.mvp.ui.activity.ExpressPostActivity;
import com.welverex.myaddress.R;
import com.welverex.myaddress.mvp.ui.widget.SelectAddressDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: edit my address (building, floor, door) from the parcel form; the address service posts it back. */
@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {
    private final BackendServer server = new BackendServer();
    /**
     * Intent the parcel form started for the editor, kept so the editor's result can be delivered
     * back to the form against that same request.
     */
    private Intent asked;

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

    /** The parcel form's sender line opens the editor with the current address. */
    private EditAddressActivity openFromParcelForm(ExpressPostActivity form) throws Exception {
        TextView sender = form.findViewById(cn.welverex.lzm.express.R.id.tv_express_addr);
        // The sender line must first show the stored address, so the click below opens the editor
        // with loaded data rather than an empty form.
        AppStart.waitFor(() -> sender.getText().toString().equals("A栋1层101室"));
        AppStart.click(form.findViewById(cn.welverex.lzm.express.R.id.cl_express_sender));
        asked = shadowOf(form).getNextStartedActivity();
        EditAddressActivity editor = AppStart.open(EditAddressActivity.class, asked);
        // Reads the editor's private dialog by field name; waiting until its building list is
        // non-null means the picker has data before a test opens it.
        SelectAddressDialog dialog = ReflectionHelpers.getField(editor, "addressDialog");
        AppStart.waitFor(() -> dialog.getBuildingInfos() != null);
        return editor;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void savesThePickedAddressAndHandsItToTheParcelForm() throws Exception {
        ExpressPostActivity form = AppStart.open(ExpressPostActivity.class, null);
        EditAddressActivity editor = openFromParcelForm(form);
        // The receiver name comes prefilled from the current address that the form passed in.
        assertEquals("张三", ((EditText) editor.findViewById(R.id.et_receiver_name)).getText().toString());

        AppStart.click(editor.findViewById(R.id.et_address));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppStart.reach(picker.findViewById(R.id.psts_tab));
        AppStart.reach(picker.findViewById(R.id.iv_close));
        // Each pick narrows the next level; together the three turn the stored A栋1层101室 into
        // A栋2层201室, which the field must then show.
        AppStart.pick(picker, "A栋");
        AppStart.pick(picker, "2层");
        AppStart.pick(picker, "201室");
        assertEquals("A栋2层201室", ((EditText) editor.findViewById(R.id.et_address)).getText().toString());
        AppStart.click(editor.findViewById(R.id.tv_confirm));
        AppStart.waitFor(editor::isFinishing);

        // Confirming must have written both the text and the door number 201 into the first stored
        // address row by the time the editor finishes.
        assertEquals("A栋2层201室", server.table("userAddresses").get(0).getAsJsonObject().get("address").getAsString());
        assertEquals(201, server.table("userAddresses").get(0).getAsJsonObject().get("doorplateId").getAsInt());
        // Delivers the editor's result intent to the form as RESULT_OK, after which the sender
        // line must show the new address.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("A栋2层201室", ((TextView) form.findViewById(cn.welverex.lzm.express.R.id.tv_express_addr)).getText().toString());
    }

    @Test
    public void withTheBackendStoppedTheFormGivesWayToTheFailure() throws Exception {
        server.stop();
        // The server is already stopped and the intent is bare, carrying no address, so the first
        // load fails.
        EditAddressActivity editor = AppStart.open(EditAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class));
        AppStart.waitFor(() -> AppStart.shows(editor, "加载失败"));
        assertFalse(editor.findViewById(R.id.et_address).isShown());
    }

    @Test
    public void anIncompleteAddressIsNotSaved() throws Exception {
        EditAddressActivity editor = openFromParcelForm(AppStart.open(ExpressPostActivity.class, null));
        ((EditText) editor.findViewById(R.id.et_phone)).setText(" ");
        // The phone holds only a space, so it counts as missing: a dialog reports incomplete
        // information and the stored phone stays 13800000001.
        AppStart.click(editor.findViewById(R.id.tv_confirm));

        assertTrue(AppStart.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("信息不完整"));
        assertEquals("13800000001", server.table("userAddresses").get(0).getAsJsonObject().get("userTel").getAsString());
    }
}
