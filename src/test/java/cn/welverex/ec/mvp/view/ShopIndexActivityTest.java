/*
 * Exercises the shop index screen in two layouts chosen by the menu code passed on opening. Code
 * 1711 shows grouped goods in a view pager of hall fragments, and code 1721 shows a single mall
 * goods list with no pager adapter. Each test opens a shop through AppStart.jump, waits on the
 * rendered views for the backend's answers, then clicks, drags and reads the screen as text
 * through AppStart.dump. Seed data lives in the BackendServer tables; tests edit a row there and
 * then pull to reload to see the change. Cart counts are read from the shared ShopCartManager.
 */
package cn.welverex.ec.mvp.view;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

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
import backend.Shop;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.MallGoodsInfoAdapter;
import cn.welverex.ec.mvp.view.fragment.OnlineHallShopFragment;
import cn.welverex.ec.util.ShopCartManager;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: open a food shop (menu code 1711), claim its coupon, add its goods to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShopIndexActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void pointAtBackend() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        AppStart.forgetRouter();
    }

    /**
     * The tests pair code 1711 with shops 1 and 3 and code 1721 with shop 2.
     */
    private static ShopIndexActivity open(int code, int shopId) throws Exception {
        return AppStart.jump(code, shopId, ShopIndexActivity.class);
    }

    /** The goods list of the shown group page of a hall shop. */
    private static RecyclerView hallGoods(ShopIndexActivity shop) {
        // A pager keeps neighbouring pages attached, so a page counts as shown only when its
        // global visible rect is non-empty and spans its full width. An off-screen neighbour fails
        // one of the two checks.
        Rect shown = new Rect();
        for (Fragment page : shop.getSupportFragmentManager().getFragments()) {
            if (page instanceof OnlineHallShopFragment && page.getView() != null
                    && page.getView().getGlobalVisibleRect(shown) && shown.width() == page.getView().getWidth()) {
                return page.getView().findViewById(R.id.rv_goods_list);
            }
        }
        return null;
    }

    @Test
    public void foodShopOpensInTheHallLayoutClaimsACouponAndAddsToTheCart() throws Exception {
        ShopIndexActivity shop = open(1711, 1);
        assertNotNull(((ViewPager) shop.findViewById(R.id.vp_groups)).getAdapter());
        RecyclerView coupons = shop.findViewById(R.id.rv_shop_coupons);
        // Waits for both coupons and both goods of the first hall page. The null check covers the
        // time before any hall page has a view.
        AppStart.waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 2
                && hallGoods(shop) != null && hallGoods(shop).getChildCount() == 2);
        assertTrue(AppStart.dump(shop.getWindow().getDecorView()).contains("园区食堂"));

        // Clicking the first coupon chip opens a dialog listing the shop's coupons, taken here as
        // the latest dialog shown.
        coupons.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_coupons);
        AppStart.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.btn_get_coupon).performClick();
        // The claim is confirmed twice. First a row appears in the server's couponRecords table,
        // then the claim button turns disabled once the answer reaches the row.
        AppStart.waitFor(() -> server.table("couponRecords").size() == 1);
        AppStart.waitFor(() -> !list.getChildAt(0).findViewById(R.id.btn_get_coupon).isEnabled());

        dialog.dismiss();
        // Adding from a hall row updates ShopCartManager at once, so the count for shop 1 is
        // asserted without waiting.
        hallGoods(shop).getChildAt(0).findViewById(R.id.tv_add).performClick();
        assertEquals(1, ShopCartManager.countByShop(1));
        // Tapping the view whose text is 返回 finishes the screen.
        AppStart.clickText(shop.getWindow().getDecorView(), "返回");
        assertTrue(shop.isFinishing());
    }

    /** What the hall row of this goods shows, on whichever group page it is. */
    private static String row(ShopIndexActivity shop, String name) {
        // Scans every attached page, not just the shown one, and returns the dump of the first row
        // whose dump contains the name in quotes. An empty string means no row matched, so the
        // contains checks on it fail and waitFor keeps polling.
        for (Fragment page : shop.getSupportFragmentManager().getFragments()) {
            RecyclerView goods = page.getView() == null ? null : page.getView().findViewById(R.id.rv_goods_list);
            for (int i = 0; goods != null && i < goods.getChildCount(); i++) {
                if (AppStart.dump(goods.getChildAt(i)).contains('"' + name + '"')) return AppStart.dump(goods.getChildAt(i));
            }
        }
        return "";
    }

    @Test
    public void hallRowsOfferOnlyTheSpecPickerOrOneBarThatFollowsTheCart() throws Exception {
        ShopIndexActivity shop = open(1711, 1);
        // The orange juice row offers the spec picker 选规格 and no plus. The rice row offers a plus
        // but neither a minus nor the picker.
        AppStart.waitFor(() -> row(shop, "鲜榨橙汁").contains("\"选规格\""));
        assertFalse(row(shop, "鲜榨橙汁").contains("\"+\""));
        String rice = row(shop, "红烧牛肉盖饭");
        assertTrue(rice.contains("\"+\"") && !rice.contains("\"-\"") && !rice.contains("选规格"));

        // After the plus click, the rice row gains a minus and its count reads 1, matching the one
        // unit ShopCartManager now holds for shop 1.
        AppStart.clickText(shop.getWindow().getDecorView(), "+");
        AppStart.waitFor(() -> row(shop, "红烧牛肉盖饭").contains("\"-\""));
        assertTrue(row(shop, "红烧牛肉盖饭").contains("#tv_num \"1\""));
        assertEquals(1, ShopCartManager.countByShop(1));
    }

    @Test
    public void mallShopOpensInTheMallLayout() throws Exception {
        // With code 1721 the group pager has no adapter, and the mall goods list uses
        // MallGoodsInfoAdapter. The null guard turns a missing adapter into an assertion failure
        // instead of a NullPointerException.
        ShopIndexActivity shop = open(1721, 2);
        assertNull(((ViewPager) shop.findViewById(R.id.vp_groups)).getAdapter());
        RecyclerView.Adapter goods = ((RecyclerView) shop.findViewById(R.id.rv_shop_index_goods)).getAdapter();
        assertEquals(MallGoodsInfoAdapter.class, goods == null ? null : goods.getClass());
    }

    @Test
    public void addingInAMallShopLetsTheAppRunOn() throws Exception {
        ShopIndexActivity shop = open(1721, 2);
        RecyclerView goods = shop.findViewById(R.id.rv_shop_index_goods);
        AppStart.waitFor(() -> goods.getChildCount() == 2);
        // Clicking add on the second mall row starts the icon's flight towards the cart.
        goods.getChildAt(1).findViewById(R.id.tv_add).performClick();
        // The icon flies to the cart for 400 ms; the app runs on past its end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ShopCartManager.countByShop(2));
        assertEquals("1", ((TextView) goods.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }

    /** Whether the view shows whole on its page, as the page stands now. */
    private static boolean whole(View view) {
        // True only when the view's visible rect on screen matches its full width and height. A
        // view partly scrolled off or clipped therefore counts as not whole.
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Seeds count copies of the goods, numbered from firstId, and returns the goods copied. */
    private JsonObject copies(int goodsId, int count, int firstId) throws Exception {
        // Each copy is a deep copy, so a later edit to the returned goods object changes only that
        // one row and none of the copies.
        JsonObject goods = Shop.goods(server, goodsId);
        for (int i = 0; i < count; i++) {
            JsonObject more = goods.deepCopy();
            // Ids run from firstId upward: for goods 2002 with 23 copies from 2100, that is 2100
            // through 2122.
            more.addProperty("goodsId", firstId + i);
            server.table("goods").add(more);
        }
        return goods;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aMallShopReadsDownwardLoadsItsNextGoodsAtTheEndAndReloadsOnAPull() throws Exception {
        // The mall shop's 2 seeded goods plus 23 copies make 25. The first load shows 20 rows, so
        // paging has 5 left to fetch.
        JsonObject tissue = copies(2002, 23, 2100);
        ShopIndexActivity shop = open(1721, 2);
        RecyclerView goods = shop.findViewById(R.id.rv_shop_index_goods);
        AppStart.waitFor(() -> goods.getChildCount() == 20);
        View top = shop.findViewById(R.id.srl_shop_index);
        // Views are passed in the order the header should read from top to bottom. The share icon
        // sits above the logo, then the back icon, name, hours and the first goods row follow.
        AppStart.readsDownward(shop.findViewById(R.id.icon_share_expand), shop.findViewById(R.id.iv_logo));
        AppStart.readsDownward(shop.findViewById(R.id.icon_back_expand), shop.findViewById(R.id.tv_shop_name), shop.findViewById(R.id.shop_hours),
                goods.getChildAt(0));

        // Reaching the twentieth row and dragging up at the list's end loads the next page, taking
        // the list from 20 to 25 rows.
        AppStart.reach(goods.getChildAt(19));
        AppStart.drag(top, -300);
        AppStart.waitFor(() -> goods.getChildCount() == 25);
        AppStart.reach(goods.getChildAt(24));
        // Adding the last loaded goods and tapping the pay button starts GoodsBalanceActivity,
        // read from the shadow's next started intent.
        AppStart.click(AppStart.reach(goods.getChildAt(24).findViewById(R.id.tv_add)));
        AppStart.click(AppStart.reach(shop.findViewById(R.id.tv_pay_for)));
        assertEquals(GoodsBalanceActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        // Renaming the original tissue row on the server and pulling down at the top reloads the
        // first page. The new name shows, and the list holds 20 items again instead of the 25
        // loaded before.
        tissue.addProperty("goodsName", "柔软抽纸");
        AppStart.reach(shop.findViewById(R.id.iv_logo));
        AppStart.drag(top, 300);
        AppStart.waitFor(() -> AppStart.dump(goods).contains("柔软抽纸"));
        assertEquals(20, goods.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFoodShopReadsHeaderTabsThenGoodsAndReloadsOnAPull() throws Exception {
        // Four copies of goods 1001 give the food shop's 主食 group six goods, more than fit at
        // w360dp-h640dp.
        copies(1001, 4, 1100);
        ShopIndexActivity shop = open(1711, 1);
        AppStart.waitFor(() -> hallGoods(shop) != null && hallGoods(shop).getAdapter().getItemCount() == 6);
        AppStart.readsDownward(shop.findViewById(R.id.icon_back_expand), shop.findViewById(R.id.tv_shop_name), shop.findViewById(R.id.psts_tab),
                hallGoods(shop).getChildAt(0));
        AppStart.reach(shop.findViewById(R.id.tv_pay_for));

        // The drinks: swipes up on the goods take the page to its end, past the tabs; swipes down bring
        // the tabs and header back, and a pull at the top reloads the shop.
        View top = shop.findViewById(R.id.srl_shop_index);
        // showPage switches the pager to the 饮品 tab, whose list hallGoods then finds.
        AppStart.showPage(shop.findViewById(R.id.psts_tab), "饮品", shop.findViewById(R.id.vp_groups));
        assertTrue(AppStart.dump(hallGoods(shop)).contains("鲜榨橙汁"));
        // Three drags up scroll the page far enough that the tab strip is no longer whole.
        for (int i = 0; i < 3; i++) AppStart.drag(top, -300);
        assertFalse(whole(shop.findViewById(R.id.psts_tab)));
        // The shop name changes on the server while the page is scrolled down. Dragging back to
        // the top and pulling on reloads the shop, and the new name appears.
        Shop.shop(server, 1).addProperty("shopName", "园区二号食堂");
        for (int i = 0; i < 3; i++) AppStart.drag(top, 300);
        AppStart.waitFor(() -> ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString().equals("园区二号食堂"));
        // The looper runs a second so the header and tab strip settle before their wholeness is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(whole(shop.findViewById(R.id.tv_shop_name)) && whole(shop.findViewById(R.id.psts_tab)));

        // The meals, more than fit: swipes up scroll the list to its last goods, whose + adds it.
        AppStart.showPage(shop.findViewById(R.id.psts_tab), "主食", shop.findViewById(R.id.vp_groups));
        RecyclerView goods = hallGoods(shop);
        // Four drags up on the 主食 page must reach the sixth goods, at position 5, with its add
        // button fully on screen. Clicking it counts one unit for shop 1.
        for (int i = 0; i < 4; i++) AppStart.drag(top, -300);
        View last = goods.getChildAt(goods.getChildCount() - 1);
        assertTrue(goods.getChildAdapterPosition(last) == 5 && whole(last.findViewById(R.id.tv_add)));
        AppStart.click(last.findViewById(R.id.tv_add));
        assertEquals(1, ShopCartManager.countByShop(1));
    }

    @Test
    public void aShopOfOneGroupShowsItsGoodsWithoutATabStrip() throws Exception {
        // Shop 3 has a single group, so its one goods shows and the group name 咖啡 never appears as
        // a tab. Matching the quoted text keeps 美式咖啡 from counting as that name.
        ShopIndexActivity shop = open(1711, 3);
        AppStart.waitFor(() -> hallGoods(shop) != null && hallGoods(shop).getChildCount() == 1);
        String screen = AppStart.dump(shop.getWindow().getDecorView());
        assertTrue(screen.contains("\"美式咖啡\""));
        assertFalse(screen.contains("\"咖啡\""));
    }
}
