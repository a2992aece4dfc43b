package com.welverex.entrancecontrol.mvp.ui;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welverex.entrancecontrol.R;
import com.welverex.entrancecontrol.mvp.ui.adapter.FloorFragmentAdapter;
import com.welverex.entrancecontrol.utils.FloorStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: open doors and call the lift by floor QR codes, resolve the not-authorised states, read the instructions. */
@RunWith(RobolectricTestRunner.class)
public class EntranceGuardActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    private JsonObject myAccess() {
        return server.table("accessUsers").get(0).getAsJsonObject();
    }

    /** The page of the pager shown once the floor groups arrived. */
    private static View floorPage(EntranceGuardActivity activity, String groupName) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_qrcode);
        AppStart.waitFor(() -> pager.getAdapter() instanceof FloorFragmentAdapter && page(pager) != null
                && groupName.contentEquals(((TextView) page(pager).findViewById(R.id.tv_type)).getText()));
        return page(pager);
    }

    private static View page(ViewPager pager) {
        FloorFragmentAdapter adapter = (FloorFragmentAdapter) pager.getAdapter();
        return adapter.getCount() == 0 ? null : adapter.getItem(pager.getCurrentItem()).getView();
    }

    private static void chooseFloor(View page, int position) {
        page.findViewById(R.id.ll_call_floor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.pop_recyler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aFloorQrCodeIsDrawnAndFloorsAreChosenAndToggled() throws Exception {
        EntranceGuardActivity activity = Robolectric.buildActivity(EntranceGuardActivity.class).setup().get();
        View page = floorPage(activity, "A座低区");
        TextView floor = page.findViewById(R.id.tv_floor_num);
        ImageView qr = page.findViewById(R.id.iv_qrcode);
        assertEquals("1F", floor.getText().toString());
        AppStart.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);

        chooseFloor(page, 1);
        chooseFloor(page, 2);
        assertEquals("8F", floor.getText().toString());
        page.findViewById(R.id.tv_floor_switch).performClick();
        assertEquals("5F", floor.getText().toString());
        assertEquals(5, FloorStorage.getFloorId(1));
        assertEquals(8, FloorStorage.getPreFloorId(1));
    }

    @Test
    public void freshFloorGroupsFromTheServerReplaceTheOnesShownBefore() throws Exception {
        floorPage(Robolectric.buildActivity(EntranceGuardActivity.class).setup().get(), "A座低区");

        server.table("floorGroups").get(0).getAsJsonObject().addProperty("groupName", "A座低区(新)");
        floorPage(Robolectric.buildActivity(EntranceGuardActivity.class).setup().get(), "A座低区(新)");
    }

    @Test
    public void notAuthorisedStatesShowTheirStepAndOnlyTheActionableOnesLead() throws Exception {
        String[][] cases = {
                {"none", "true", "true", "您还未进行企业认证", "cn.welverex.basebiz.ui.activity.ChooseCompanyActivity"},
                {"reviewing", "true", "true", "您的企业认证审核中", null},
                {"joined", "false", "true", "您还未进行身份认证", "cn.welverex.basebiz.ui.activity.identify.IdentifyUnauthenActivity"},
                {"joined", "true", "false", "您还未通过授权", null},
        };
        for (String[] c : cases) {
            myAccess().addProperty("company", c[0]);
            myAccess().addProperty("identityVerified", Boolean.parseBoolean(c[1]));
            myAccess().addProperty("authorised", Boolean.parseBoolean(c[2]));
            EntranceGuardActivity activity = Robolectric.buildActivity(EntranceGuardActivity.class).setup().get();
            ViewPager pager = activity.findViewById(R.id.vp_qrcode);
            AppStart.waitFor(() -> pager.findViewById(R.id.tv_guard_warn_title) != null
                    && c[3].contentEquals(((TextView) pager.findViewById(R.id.tv_guard_warn_title)).getText()));
            View action = pager.findViewById(R.id.tv_guard_warn_action);
            assertEquals(c[4] != null, action.isEnabled());
            if (c[4] != null) {
                action.performClick();
                assertEquals(c[4], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void theInstructionsOpenFromTheGateScreen() throws Exception {
        EntranceGuardActivity activity = Robolectric.buildActivity(EntranceGuardActivity.class).setup().get();
        activity.findViewById(R.id.ll_instructions).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(InstructionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
