/*
 * Tests the shopping cart screen by filling ShopCartManager directly with goods entities parsed
 * from short JSON strings, then opening the cart and reading its rows. The cart list holds one row
 * per shop, each with a nested goods list. Helpers find a shop row by its shown name and a goods
 * row by position inside it. Totals and button states change only after the server answers, so
 * checks after a click wait for the shown text. The open screen is kept in a field so the finders
 * can reach it.
 */
package cn.welverex.ec.mvp.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.ec.R;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: manage the shopping cart: select, change quantities, delete, check out per shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShoppingCartActivityTest {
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

    private static void add(int shopId, int goodsId, int skuId, int count) {
        // Builds a bare goods entity with only shop, goods, sku and a stock of 99, and puts count
        // units of it in the cart. Gson's lenient parse accepts the unquoted keys.
        String json = "{shopId:" + shopId + ",goodsId:" + goodsId + ",skuId:" + skuId + ",stock:99}";
        ShopCartManager.addShoppingCart(new Gson().fromJson(json, GoodsInfoEntity.class), count, "");
    }

    private ShoppingCartActivity cart;

    /**
     * shops is the number of shop rows to wait for, one per distinct shopId added. For example,
     * goods of shops 1, 1 and 2 give 2 rows.
     */
    private ShoppingCartActivity open(int shops) throws Exception {
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.rcv);
        // The cart asks for its preview on create and again on resume: both answers land first.
        server.awaitQuiet();
        AppStart.waitFor(() -> list.getChildCount() == shops);
        return cart;
    }

    /** The row of the named shop. */
    private View shop(String name) {
        // Only rows currently laid out are searched. An unknown name fails the test at once with
        // the name in the message, instead of returning null.
        RecyclerView list = cart.findViewById(R.id.rcv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no shop " + name);
    }

    /**
     * index is the position among the shop's laid-out goods rows, in the order the cart shows
     * them.
     */
    private View goods(String shop, int index) {
        return ((RecyclerView) shop(shop).findViewById(R.id.rcv_goods)).getChildAt(index);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void selectAShopRaiseAQuantityAndCheckOutItsGoods() throws Exception {
        add(1, 1001, 1, 2);
        open(1);
        shop("园区食堂").findViewById(R.id.iv_shop_all_selector).performClick();
        // Two units show ¥36.00, so one costs ¥18.00. The plus makes three units at ¥54.00, and
        // the manager's count for goods 1001, sku 1 becomes 3.
        AppStart.waitFor(() -> text(shop("园区食堂"), R.id.tv_total_discount_price).equals("¥36.00"));
        // The stepper's minus and plus show.
        ImageView minus = goods("园区食堂", 0).findViewById(R.id.iv_minus);
        ImageView plus = goods("园区食堂", 0).findViewById(R.id.iv_plus);
        assertTrue(minus.isShown() && minus.getDrawable() != null && plus.isShown() && plus.getDrawable() != null);
        goods("园区食堂", 0).findViewById(R.id.iv_plus).performClick();
        AppStart.waitFor(() -> text(shop("园区食堂"), R.id.tv_total_discount_price).equals("¥54.00"));
        assertEquals(3, ShopCartManager.countByGood(1001, 1));

        // Checking out the selected shop hands GoodsBalanceActivity a single OrderDetail under the
        // OrderDetails extra, carrying the raised quantity.
        shop("园区食堂").findViewById(R.id.tv_pay_for).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsBalanceActivity.class.getName(), next.getComponent().getClassName());
        List<OrderDetail> details = next.getParcelableArrayListExtra("OrderDetails");
        assertEquals(1, details.size());
        assertEquals(3, details.get(0).getGoodsNum());
    }

    @Test
    public void stockLimitsAndTheMinimumOrderHoldPerShop() throws Exception {
        add(1, 1001, 1, 1);
        add(1, 1003, 15, 3);
        add(2, 2001, 21, 2);
        open(2);
        // The cake has 2 left for 3 asked: it cannot be selected or bought.
        View cake = goods("园区食堂", 1);
        assertEquals("库存不足", text(cake, R.id.tv_goods_status));
        // Selecting the shop leaves the cake out, so the total is the rice's single ¥18.00.
        shop("园区食堂").findViewById(R.id.iv_shop_all_selector).performClick();
        AppStart.waitFor(() -> text(shop("园区食堂"), R.id.tv_total_discount_price).equals("¥18.00"));
        // 18 yuan is short of the shop's 20 yuan minimum.
        assertEquals("差2.00元起送", text(shop("园区食堂"), R.id.tv_pay_for));
        assertFalse(shop("园区食堂").findViewById(R.id.tv_pay_for).isEnabled());
        // The flask's limit of 2 per person stops the plus button at 2.
        assertEquals("每人限购2", text(goods("优品生活馆", 0), R.id.tv_lave_stock_limit));
        assertFalse(goods("优品生活馆", 0).findViewById(R.id.iv_plus).isEnabled());
        // Nothing selected in the second shop: no checkout.
        shop("优品生活馆").findViewById(R.id.tv_pay_for).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // No next activity was started, so the toast was the only result of the click.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void editModeDeletesTheSelectedGoods() throws Exception {
        add(1, 1001, 1, 1);
        add(2, 2002, 22, 1);
        open(2);
        // Out of edit mode the delete bar is hidden; a full cart does not say it is empty.
        assertEquals(View.GONE, cart.findViewById(R.id.container_delete).getVisibility());
        assertFalse(AppStart.shows(cart, "购物车是空的"));
        AppStart.clickText(cart.getWindow().getDecorView(), "编辑");
        assertEquals(View.VISIBLE, cart.findViewById(R.id.container_delete).getVisibility());
        // In edit mode one goods of the second shop is selected and deleted. The first shop's
        // goods keeps its one unit, and the list drops to one shop row.
        goods("优品生活馆", 0).findViewById(R.id.iv_goods_selector).performClick();
        cart.findViewById(R.id.tv_delete).performClick();

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShopCartManager.countByGood(2002, 22));
        assertEquals(1, ShopCartManager.countByGood(1001, 1));
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCartSaysSo() throws Exception {
        // Nothing is in the cart here, so the screen is checked for its empty message without
        // waiting on the server.
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(AppStart.shows(cart, "购物车是空的"));
    }

    @Test
    public void anEmptyCartShowsGoodsAddedElsewhereOnItsReturn() throws Exception {
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> screen =
                Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        cart = screen.get();
        assertTrue(AppStart.shows(cart, "购物车是空的"));
        // The cart is paused and stopped while the detail screen adds goods, then restarted and
        // resumed. The added goods must therefore reach it through the resume path and not the
        // create path.
        screen.pause().stop();
        // The wait on the goods name makes sure the detail has loaded before add is clicked.
        GoodsItemDetailActivity detail = AppStart.jump(1712, 1001, GoodsItemDetailActivity.class);
        AppStart.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().length() > 0);
        AppStart.click(AppStart.reach(detail.findViewById(R.id.tv_add)));
        screen.restart().resume();
        AppStart.waitFor(() -> AppStart.shows(cart, "红烧牛肉盖饭"));
        assertFalse(AppStart.shows(cart, "购物车是空的"));
        // The edit button is the toolbar's right text. Once the cart has goods it must be shown,
        // enabled and read 编辑, and clicking it reveals the delete bar.
        TextView edit = ((cn.welverex.commom.widget.LzmBar) cart.findViewById(R.id.tool_bar)).getRightTv();
        assertTrue(edit.isShown() && edit.isEnabled() && "编辑".contentEquals(edit.getText()));
        AppStart.click(edit);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.container_delete).getVisibility());
    }

    @Test
    public void aRowBuiltAfreshForGoodsInTheCartUpdatesTheirRow() {
        // Putting a freshly built ShopCartItem for goods already in the cart replaces that entry.
        // The cart keeps one item, and its count becomes 3 rather than 1 plus 3.
        add(7, 70, 700, 1);
        ShopCartItem fresh = new ShopCartItem(new Gson().fromJson("{shopId:7,goodsId:70,skuId:700,stock:99}", GoodsInfoEntity.class));
        fresh.setGoodsNum(3);
        assertTrue(ShopCartManager.put(fresh));
        assertEquals(1, ShopCartManager.allCount());
        assertEquals(3, ShopCartManager.getGoodsInfoEntityNum(70, 700));
    }
}
