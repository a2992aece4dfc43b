/*
 * Tests the express module's address list together with its new-address form. The list opens the
 * form through its toolbar's right button. The form takes a name, phone and detail, picks a region
 * in a dialog of number picker columns, and on confirm saves to ExpressAddressService and returns
 * RESULT_OK. The list then receives that result and finishes with the address as its own result.
 * Setup only points the app at the server, without signing in, and teardown closes all open
 * activities before stopping the server.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.db.ExpressAddressService;
import cn.welverex.commom.entity.ExpressRecipientBean;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.utils.AddressUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: manage the recipient addresses kept on the phone, with the region picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {
    private final BackendServer server = new BackendServer();
    /**
     * Holds the intent the list started for the form, so the form's result can be fed back to the
     * list against that same request.
     */
    private Intent asked;

    @Before
    public void pointAtBackend() throws Exception {
        AppStart.pointAppAt(server);
    }

    @After
    public void stopBackend() throws Exception {
        AppStart.closeAll();
        server.stop();
        AppStart.forgetRouter();
    }

    private PostAddressActivity openNewAddress(AddressManageActivity list) throws Exception {
        AppStart.click(((LzmBar) list.findViewById(R.id.tool_bar)).getRightTv());
        asked = shadowOf(list).getNextStartedActivity();
        PostAddressActivity form = AppStart.open(PostAddressActivity.class, asked);
        // The region data sits in the form's addressUtil field, read by reflection. Waiting until
        // its district options are non-empty keeps the picker from opening empty.
        AddressUtil regions = ReflectionHelpers.getField(form, "addressUtil");
        AppStart.waitFor(() -> !regions.getOptions3Items().isEmpty());
        ((EditText) form.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13900000002");
        ((EditText) form.findViewById(R.id.edt_address_detail)).setText("科技园1号");
        return form;
    }

    @Test
    public void addsARecipientWithItsRegionAndHandsItBack() throws Exception {
        AddressManageActivity list = AppStart.open(AddressManageActivity.class, null);
        PostAddressActivity form = openNewAddress(list);

        AppStart.click(form.findViewById(R.id.ll_select_area));
        // Confirming the picker untouched keeps the first entry of each column: province and city
        // 北京市, district 东城区.
        AppStart.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.click(form.findViewById(R.id.btn_confirm));

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The area is province, city and district joined with no separator, as 北京市北京市东城区 shows.
        ExpressRecipientBean saved = ExpressAddressService.getAll().get(0);
        assertEquals("北京市北京市东城区", saved.getArea());
        assertEquals("北京市", saved.getReceiverProvince());
        assertEquals("李四", saved.getName());

        // The list hands the new address on to the parcel form.
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(list.isFinishing());
        ExpressRecipientBean handed = (ExpressRecipientBean) shadowOf(list).getResultIntent().getSerializableExtra("ExpressRecipientBean");
        assertEquals("13900000002", handed.getPhone());
    }

    /** Turns a picker column to the entry showing this text, as a swipe does (the next columns follow). */
    private static void turnTo(NumberPicker column, String text) {
        // Finds the text among the column's displayed values, so the text must be one of them. It
        // then calls NumberPicker's private setValueInternal with notify set to true, so the
        // change listener fires and the following columns refill as after a swipe.
        int index = Arrays.asList(column.getDisplayedValues()).indexOf(text);
        ReflectionHelpers.callInstanceMethod(column, "setValueInternal",
                ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void aRecipientCanBeInAnyProvince() throws Exception {
        AddressManageActivity list = AppStart.open(AddressManageActivity.class, null);
        PostAddressActivity form = openNewAddress(list);

        AppStart.click(form.findViewById(R.id.ll_select_area));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The columns are siblings under the first NumberPicker's parent: child 0 is the province
        // column with 34 entries, child 1 the city column.
        ViewGroup columns = (ViewGroup) AppStart.find(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        assertEquals(34, ((NumberPicker) columns.getChildAt(0)).getDisplayedValues().length);
        turnTo((NumberPicker) columns.getChildAt(0), "黑龙江省");
        turnTo((NumberPicker) columns.getChildAt(1), "哈尔滨市");
        // the district column, untouched, offers the city's first district
        AppStart.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.click(form.findViewById(R.id.btn_confirm));

        ExpressRecipientBean saved = ExpressAddressService.getAll().get(0);
        assertEquals("黑龙江省哈尔滨市道里区", saved.getArea());
        assertEquals("哈尔滨市", saved.getReceiverCity());
    }

    @Test
    public void aRecipientWithoutARegionIsNotSaved() throws Exception {
        AddressManageActivity list = AppStart.open(AddressManageActivity.class, null);
        assertTrue(AppStart.shows(list, "暂无地址"));
        PostAddressActivity form = openNewAddress(list);

        // Confirming without a region is refused with a toast, and nothing is stored. The list
        // showed 暂无地址 before the form opened.
        AppStart.click(form.findViewById(R.id.btn_confirm));

        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        assertTrue(ExpressAddressService.getAll().isEmpty());
    }
}
