package cn.welverex.ec.mvp.view;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

    private static ShopIndexActivity open(int code, int shopId) throws Exception {
        return AppStart.jump(code, shopId, ShopIndexActivity.class);
    }

    /** The goods list of the shown group page of a hall shop. */
    private static RecyclerView hallGoods(ShopIndexActivity shop) {
        for (Fragment page : shop.getSupportFragmentManager().getFragments()) {
            if (page instanceof OnlineHallShopFragment && page.getView() != null) {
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
        AppStart.waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 2
                && hallGoods(shop) != null && hallGoods(shop).getChildCount() == 2);
        assertTrue(AppStart.dump(shop.getWindow().getDecorView()).contains("园区食堂"));

        coupons.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_coupons);
        AppStart.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.btn_get_coupon).performClick();
        AppStart.waitFor(() -> server.table("couponRecords").size() == 1);
        AppStart.waitFor(() -> !list.getChildAt(0).findViewById(R.id.btn_get_coupon).isEnabled());

        dialog.dismiss();
        hallGoods(shop).getChildAt(0).findViewById(R.id.tv_add).performClick();
        assertEquals(1, ShopCartManager.countByShop(1));
        AppStart.clickText(shop.getWindow().getDecorView(), "返回");
        assertTrue(shop.isFinishing());
    }

    /** What the hall row of this goods shows, on whichever group page it is. */
    private static String row(ShopIndexActivity shop, String name) {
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
        AppStart.waitFor(() -> row(shop, "鲜榨橙汁").contains("\"选规格\""));
        assertFalse(row(shop, "鲜榨橙汁").contains("\"+\""));
        String rice = row(shop, "红烧牛肉盖饭");
        assertTrue(rice.contains("\"+\"") && !rice.contains("\"-\"") && !rice.contains("选规格"));

        AppStart.clickText(shop.getWindow().getDecorView(), "+");
        AppStart.waitFor(() -> row(shop, "红烧牛肉盖饭").contains("\"-\""));
        assertTrue(row(shop, "红烧牛肉盖饭").contains("#tv_num \"1\""));
        assertEquals(1, ShopCartManager.countByShop(1));
    }

    @Test
    public void mallShopOpensInTheMallLayout() throws Exception {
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
        goods.getChildAt(1).findViewById(R.id.tv_add).performClick();
        // The icon flies to the cart for 400 ms; the app runs on past its end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ShopCartManager.countByShop(2));
        assertEquals("1", ((TextView) goods.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }
}
