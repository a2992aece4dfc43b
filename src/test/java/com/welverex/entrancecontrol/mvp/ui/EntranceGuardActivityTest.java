/*
 * Walks the entrance gate screen against a signed-in backend whose authInfos, companyMembers and
 * floorGroups tables the tests edit between builds. Each edit is made before a fresh
 * EntranceGuardActivity is built, and the tests then wait for what that screen loads. warning and
 * floorPage poll the ViewPager until it shows either a warning with a given title or a floor page
 * of a given group, and chooseFloor opens the floor list dialog and taps a position in it. The
 * tests cover floor codes and switching, replacement of old groups, four not-authorised states,
 * joining a company in the app, the instructions link and recreation.
 */
package com.welverex.entrancecontrol.mvp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.ui.activity.ApplyJoinCompanyActivity;
import cn.welverex.basebiz.ui.activity.ChooseCompanyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: open doors and call the lift by floor QR codes, resolve the not-authorised states, read the instructions. */
@RunWith(RobolectricTestRunner.class)
public class EntranceGuardActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
        // the resident has verified its identity
        JsonObject identity = new JsonObject();
        identity.addProperty("phone", "13800000001");
        identity.addProperty("hasAuthenticated", 1);
        // Identity is verified from the start, so the tests reach the company states unless one
        // clears hasAuthenticated, as the third not-authorised case does.
        server.table("authInfos").add(identity);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    private JsonObject myCompany() {
        // Gson's get returns the element itself, not a copy, so properties added to it reach the
        // table the server reads for later screens.
        return server.table("companyMembers").get(0).getAsJsonObject();
    }

    /** The warning the gate shows once its status arrived. */
    private static View warning(EntranceGuardActivity activity, String title) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_qrcode);
        // The title view may not exist until the status arrives, so the null check guards the
        // cast; contentEquals compares with the CharSequence without converting it.
        AppStart.waitFor(() -> pager.findViewById(R.id.tv_guard_warn_title) != null
                && title.contentEquals(((TextView) pager.findViewById(R.id.tv_guard_warn_title)).getText()));
        return pager.findViewById(R.id.tv_guard_warn_action);
    }

    /** The page of the pager shown once the floor groups arrived. */
    private static View floorPage(EntranceGuardActivity activity, String groupName) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_qrcode);
        // The instanceof check comes first so page never casts an adapter of another type; page
        // returns null when there are no groups, which ends the condition early.
        AppStart.waitFor(() -> pager.getAdapter() instanceof FloorFragmentAdapter && page(pager) != null
                && groupName.contentEquals(((TextView) page(pager).findViewById(R.id.tv_type)).getText()));
        return page(pager);
    }

    private static View page(ViewPager pager) {
        FloorFragmentAdapter adapter = (FloorFragmentAdapter) pager.getAdapter();
        // Zero groups give null instead of calling getItem; a fragment's getView is also null
        // until its view has been created.
        return adapter.getCount() == 0 ? null : adapter.getItem(pager.getCurrentItem()).getView();
    }

    private static void chooseFloor(View page, int position) {
        // a tap on the floor shown opens the floor list
        AppStart.clickText(page, ((TextView) page.findViewById(R.id.tv_floor_num)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.pop_recyler);
        // measure(0, 0) passes unspecified specs and layout gives a 1000×2000 box, so the
        // RecyclerView binds rows; findViewHolderForAdapterPosition returns null for rows never
        // laid out.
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
        // The first group is expected to open on 1F.
        assertEquals("1F", floor.getText().toString());
        AppStart.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);

        // Choosing list positions 1 then 2 leaves 8F shown; the switch then expects 5F, with
        // FloorStorage holding 5 as floor id and 8 as previous floor id for 1.
        chooseFloor(page, 1);
        chooseFloor(page, 2);
        assertEquals("8F", floor.getText().toString());
        page.findViewById(R.id.tv_floor_switch).performClick();
        assertEquals("5F", floor.getText().toString());
        assertEquals(5, FloorStorage.getFloorId(1));
        assertEquals(8, FloorStorage.getPreFloorId(1));
        // no door banner is seeded: its card goes, placeholder and all
        AppStart.waitFor(() -> activity.findViewById(R.id.cv_advert).getVisibility() == View.GONE);
        assertFalse(activity.findViewById(R.id.iv_advert).isShown());
    }

    @Test
    public void freshFloorGroupsFromTheServerReplaceTheOnesShownBefore() throws Exception {
        floorPage(Robolectric.buildActivity(EntranceGuardActivity.class).setup().get(), "A座低区");

        // Renames the first group on the server only; the next screen must show the new name, not
        // the groups shown before.
        server.table("floorGroups").get(0).getAsJsonObject().addProperty("groupName", "A座低区(新)");
        floorPage(Robolectric.buildActivity(EntranceGuardActivity.class).setup().get(), "A座低区(新)");
    }

    @Test
    public void notAuthorisedStatesShowTheirStepAndOnlyTheActionableOnesLead() throws Exception {
        // company, membership status (1 waiting, 2 certified, 3 refused), identity verified, title, next screen
        String[][] cases = {
                {"1", "3", "1", "您还未进行企业认证", "cn.welverex.basebiz.ui.activity.ChooseCompanyActivity"},
                {"1", "1", "1", "您的企业认证审核中", null},
                {"1", "2", "0", "您还未进行身份认证", "cn.welverex.basebiz.ui.activity.identify.IdentifyUnauthenActivity"},
                {"3", "2", "1", "您还未通过授权", null},
        };
        // Each case edits the same seeded rows and builds a new screen; values set by one case
        // remain for the next, so every case sets all three.
        for (String[] c : cases) {
            myCompany().addProperty("companyId", Integer.parseInt(c[0]));
            myCompany().addProperty("status", Integer.parseInt(c[1]));
            server.table("authInfos").get(0).getAsJsonObject().addProperty("hasAuthenticated", Integer.parseInt(c[2]));
            EntranceGuardActivity activity = Robolectric.buildActivity(EntranceGuardActivity.class).setup().get();
            View action = warning(activity, c[3]);
            // The action is enabled exactly when the case names a next screen, and tapping it must
            // start that class.
            assertEquals(c[4] != null, action.isEnabled());
            if (c[4] != null) {
                action.performClick();
                assertEquals(c[4], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void anAccountThatJoinsACompanyInTheAppGetsItsFloorCodesOnceCertified() throws Exception {
        // Without this membership row the gate shows the company-certification warning, whose
        // action leads to ChooseCompanyActivity.
        server.table("companyMembers").remove(0);
        EntranceGuardActivity gate = Robolectric.buildActivity(EntranceGuardActivity.class).setup().get();
        warning(gate, "您还未进行企业认证").performClick();
        Activity choose = AppStart.openStarted(ChooseCompanyActivity.class);
        // The looper is run so work the new screen posted has run before the name is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) choose.findViewById(cn.welverex.basebiz.R.id.et_company_name)).setText("科技");
        // Tapping tv_right after typing is expected to list exactly one matching company, which is
        // then tapped.
        choose.findViewById(cn.welverex.basebiz.R.id.tv_right).performClick();
        RecyclerView found = choose.findViewById(cn.welverex.basebiz.R.id.rv_company_list);
        AppStart.waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        Activity apply = AppStart.openStarted(ApplyJoinCompanyActivity.class);
        ((EditText) apply.findViewById(cn.welverex.basebiz.R.id.et_user_name)).setText("张三");
        apply.findViewById(cn.welverex.basebiz.R.id.tv_right).performClick();
        // Submitting the application adds a membership row; until its status changes the gate
        // shows the review-in-progress warning.
        AppStart.waitFor(() -> server.table("companyMembers").size() == 2);

        warning(Robolectric.buildActivity(EntranceGuardActivity.class).setup().get(), "您的企业认证审核中");
        // a certified member of the company confirms the request
        server.table("companyMembers").get(1).getAsJsonObject().addProperty("status", 2);
        // Once the row at index 1 has status 2, the gate reaches the floor page of the first
        // group.
        floorPage(Robolectric.buildActivity(EntranceGuardActivity.class).setup().get(), "A座低区");
    }

    @Test
    public void theInstructionsOpenFromTheGateScreen() throws Exception {
        EntranceGuardActivity activity = Robolectric.buildActivity(EntranceGuardActivity.class).setup().get();
        activity.findViewById(R.id.ll_instructions).performClick();
        // The looper runs so anything the click posted has run before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(InstructionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turningThePhoneKeepsOneGateScreen() throws Exception {
        ActivityController<EntranceGuardActivity> gate = Robolectric.buildActivity(EntranceGuardActivity.class).setup();
        floorPage(gate.get(), "A座低区");
        gate.recreate(); // the phone is turned: the activity is made again with its saved fragments
        floorPage(gate.get(), "A座低区");
        String screen = AppStart.dump(gate.get().getWindow().getDecorView());
        // split with limit -1 keeps trailing empty strings, so length - 1 counts occurrences even
        // at the very end: "x#vp_qrcode\n" splits into ["x", ""], giving 1. One of each means
        // recreation left a single pager and a single instructions row.
        assertEquals(1, screen.split("#vp_qrcode\n", -1).length - 1);
        assertEquals(1, screen.split("#ll_instructions\n", -1).length - 1);
    }
}
