/*
 * Tests the main screen. The tests cover logging in through LoginActivity, switching the bottom
 * tabs, the mall tab's goods list, and the double back press that leaves. Which tab is visible is
 * judged from the fragment manager, not from views. Which tab is highlighted is judged from label
 * text colours and from the colour of each icon's GradientDrawable. Only the login test goes
 * through LoginActivity. The others call AppStart.signIn and build MainActivity without an intent.
 * Teardown stops the server and forgets the router without idling the looper first.
 */
package cn.welverex.dabaihui.ui.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.fragment.MineFragment;
import cn.welverex.dabaihui.R;
import cn.welverex.dabaihui.ui.fragment.HomeFragment;
import cn.welverex.ec.mvp.view.GoodsItemDetailActivity;
import cn.welverex.lzm.startpage.ui.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: log in and land on the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void pointAtBackend() throws Exception {
        AppStart.pointAppAt(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * A tab counts as shown when its fragment is added and not hidden. Only the first fragment of
     * that class is judged, so a later instance is ignored, and no instance gives false.
     */
    private static boolean shows(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.isAdded() && !f.isHidden();
        }
        return false;
    }

    @Test
    public void loginLandsOnTheHomeTabAndTheBarSwitchesTabs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(cn.welverex.lzm.startpage.R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(cn.welverex.lzm.startpage.R.id.et_pw)).setText("123456");
        login.findViewById(cn.welverex.lzm.startpage.R.id.bt_login).performClick();
        // Login completes asynchronously. Peeking leaves the intent queued so that the next line
        // can take it.
        AppStart.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the login's own intent so any extras it carries reach MainActivity, which
        // must open on the home tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shows(main, HomeFragment.class));

        main.findViewById(cn.welverex.basebiz.R.id.tv_main_nav_mine).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(main, MineFragment.class));
        assertFalse(shows(main, HomeFragment.class));
        // A new intent with goHome set to true brings the home tab back from the mine tab. Idling
        // lets the fragment change commit before the check.
        main.onNewIntent(new Intent().putExtra("goHome", true));
        ShadowLooper.idleMainLooper();
        assertTrue(shows(main, HomeFragment.class));
    }

    private static int iconColour(MainActivity main, int id) {
        // Reads the icon's current state drawable, which must be a GradientDrawable, and takes the
        // default colour of its colour list.
        return ((GradientDrawable) ((ImageView) main.findViewById(id)).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void theBottomBarShowsFourLabelledTabsAndTheChosenOneStandsOut() throws Exception {
        AppStart.signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView home = main.findViewById(cn.welverex.basebiz.R.id.tv_main_nav_home);
        TextView shop = main.findViewById(cn.welverex.basebiz.R.id.tv_main_nav_shop);
        TextView discovery = main.findViewById(cn.welverex.basebiz.R.id.tv_main_nav_discovery);
        TextView mine = main.findViewById(cn.welverex.basebiz.R.id.tv_main_nav_mine);
        // Joining the four labels in id order checks both their texts and which id carries which
        // label in one comparison.
        assertEquals("首页 商城 发现 我的", home.getText() + " " + shop.getText() + " " + discovery.getText() + " " + mine.getText());
        assertEquals(home.getWidth(), mine.getWidth());
        // At start home is selected, so its colour must differ from shop's unselected colour.
        assertNotEquals(shop.getCurrentTextColor(), home.getCurrentTextColor());

        AppStart.clickText(main.getWindow().getDecorView(), "发现");
        ShadowLooper.idleMainLooper();
        // After discovery is chosen, home drops back to shop's unselected colour while discovery
        // differs. The icons are then checked the same way.
        assertEquals(shop.getCurrentTextColor(), home.getCurrentTextColor());
        assertNotEquals(shop.getCurrentTextColor(), discovery.getCurrentTextColor());
        assertEquals(iconColour(main, cn.welverex.basebiz.R.id.iv_main_nav_shop), iconColour(main, cn.welverex.basebiz.R.id.iv_main_nav_home));
        assertNotEquals(iconColour(main, cn.welverex.basebiz.R.id.iv_main_nav_shop), iconColour(main, cn.welverex.basebiz.R.id.iv_main_nav_discovery));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMallTabShowsWholeCardsThatOpenTheirGoodsAndNoBack() throws Exception {
        AppStart.signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.clickText(main.getWindow().getDecorView(), "商城");
        // Waits both for the goods list to exist, since it appears only once the mall tab loads,
        // and for its adapter to hold two items.
        AppStart.waitFor(() -> main.findViewById(cn.welverex.ec.R.id.rv_goods) != null
                && ((RecyclerView) main.findViewById(cn.welverex.ec.R.id.rv_goods)).getAdapter().getItemCount() == 2);
        // Shown as a tab, the mall has no back control.
        assertFalse(AppStart.shows(main, "返回"));
        // reach is applied to the first card before it is clicked, and the click must start the
        // goods detail screen.
        AppStart.click(AppStart.reach(((RecyclerView) main.findViewById(cn.welverex.ec.R.id.rv_goods)).getChildAt(0)));
        assertEquals(GoodsItemDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // showPage moves the goods pager to the page titled 店铺. The test then waits for that
        // page's grid and reaches its first cell.
        AppStart.showPage(main.getWindow().getDecorView(), "店铺", main.findViewById(cn.welverex.ec.R.id.vp_goods));
        AppStart.waitFor(() -> main.findViewById(cn.welverex.ec.R.id.gv_goods_more) != null);
        AppStart.reach(((ViewGroup) main.findViewById(cn.welverex.ec.R.id.gv_goods_more)).getChildAt(0));
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() throws Exception {
        AppStart.signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only warns, and the activity keeps running. The second press follows at
        // once with no looper time in between, and it finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
