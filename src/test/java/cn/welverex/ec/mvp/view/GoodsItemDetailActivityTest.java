/*
 * Exercises the goods detail page opened by menu code 1712 against a local backend. It covers what
 * the page shows, adding to the cart through its dialog, and the spec picker for goods that have
 * specs. It also covers the +/- counter that follows the cart line of this goods in this shop.
 * Cart state is preloaded and read through ShopCartManager, and dialogs and toasts through
 * Robolectric shadows. Goods 1001 has no specs and 50 in stock; goods 1002 has two attributes
 * whose combinations carry their own stock, one of them 0.
 */
package cn.welverex.ec.mvp.view;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.AppStart;
import backend.BackendServer;
import backend.Shop;
import cn.welverex.commom.ui.ImageBrowseActivity;
import cn.welverex.ec.R;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: view a goods detail (menu code 1712), add it to the cart, or pick a spec first (in reach on a phone). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GoodsItemDetailActivityTest {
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

    private static GoodsItemDetailActivity open(int goodsId) throws Exception {
        // Jumps by menu code 1712 with the goods id and returns only once the name is filled,
        // meaning the page's data has arrived.
        GoodsItemDetailActivity detail = AppStart.jump(1712, goodsId, GoodsItemDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_goods_name);
        AppStart.waitFor(() -> name.getText().length() > 0);
        return detail;
    }


    @Test
    public void detailShowsTheGoodsAndAddsItToTheCart() throws Exception {
        GoodsItemDetailActivity detail = open(1001);
        // A name of exactly six characters shows whole, without an ellipsis.
        assertEquals("红烧牛肉盖饭", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已售320", ((TextView) detail.findViewById(R.id.tv_sold_out_num)).getText().toString());
        String screen = AppStart.dump(detail.getWindow().getDecorView());
        // In the dumped screen the delivery-time label must come before its hours.
        assertTrue(screen.indexOf("配送时间") < screen.indexOf("08:00-20:00"));

        AppStart.click(detail.findViewById(R.id.tv_add_shopping_cart));
        // The add button opens a dialog, which is the latest one the shadows saw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stock line reading 库存50件 shows that the dialog has loaded the goods' stock.
        AppStart.waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_goods_stock_limit)).getText().toString().startsWith("库存50件"));
        // Until the dialog's own format answer arrives it asks for the attributes, as a user would see.
        AppStart.waitFor(() -> {
            AppStart.click(dialog.findViewById(R.id.tv_add_shopping_cart_2));
            return "加入购物车成功".equals(ShadowToast.getTextOfLatestToast());
        });
        // A goods without specs is kept under sku 0.
        assertEquals(1, ShopCartManager.countByGood(1001, 0));
    }

    @Test
    public void thePageOpensOnItsBannerAndATapOnItOpensTheImageBrowser() throws Exception {
        GoodsItemDetailActivity detail = open(1001);
        View banner = detail.findViewById(R.id.iv_goods_img);
        // A top of 0 on the banner's parent means the page opens at its banner; the next line
        // requires the banner to be square.
        assertEquals(0, ((View) banner.getParent()).getTop());
        assertEquals(banner.getWidth(), banner.getHeight());
        ViewPager pages = banner.findViewById(R.id.vp);
        // Taps only the ViewPager child whose left edge equals the pager's scroll offset, which is
        // the page in view.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) AppStart.click(pages.getChildAt(i));
        }
        // The tap on the banner must have started ImageBrowseActivity.
        AppStart.openStarted(ImageBrowseActivity.class);
    }

    private static String screen(GoodsItemDetailActivity detail) {
        // The dump quotes view texts, which is why the tests match strings such as "+", "-" and
        // "选规格" with their quotes.
        return AppStart.dump(detail.getWindow().getDecorView());
    }

    @Test
    public void goodsWithSpecsOfferOnlyTheSpecPicker() throws Exception {
        String screen = screen(open(1002));
        // Goods 1002 has specs, so the page offers the spec picker and no +/- counter.
        assertTrue(screen.contains("\"选规格\""));
        assertFalse(screen.contains("\"+\"") || screen.contains("\"-\""));
    }

    @Test
    public void theCounterShowsTheCartLineOfThisGoodsInThisShop() throws Exception {
        // Preloads one line of goods 1001 under sku 0 in shop 1, which is the cart line the
        // counter reflects.
        ShopCartManager.addShoppingCart(new Gson().fromJson("{goodsId:1001,skuId:0,shopId:1,stock:50}", GoodsInfoEntity.class), 1, "园区食堂");
        GoodsItemDetailActivity detail = open(1001);
        String screen = screen(detail);
        // One +/- bar and no spec picker.
        assertEquals(3, screen.split("\"[-+]\"", -1).length);
        assertTrue(screen.contains("\"-\"") && screen.contains("\"+\"") && !screen.contains("选规格"));
        // The plus adds one to the preloaded line, so the count goes from 1 to 2.
        AppStart.click(detail.findViewById(R.id.tv_add));
        // The icon flies to the cart; the app runs on past its end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_num)).getText().toString());
        // Two taps on minus take 2 down to 0; the cart then holds none, and the minus leaves the
        // screen.
        AppStart.click(detail.findViewById(R.id.tv_reduce));
        AppStart.click(detail.findViewById(R.id.tv_reduce));
        assertEquals(0, ShopCartManager.countByGood(1001, 0));
        assertFalse(screen(detail).contains("\"-\""));
    }

    private static void pick(RecyclerView attributes, int attribute, int value) throws Exception {
        // attribute picks the row in the attribute list; value picks the row inside that
        // attribute's own value list.
        RecyclerView values = attributes.getChildAt(attribute).findViewById(R.id.rcv_attribute_detail);
        values.getChildAt(value).performClick();
        // An always-true waitFor, used in these tests between a click and reading what it changed.
        AppStart.waitFor(() -> true);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void specDialogAddsOnlyAPickedSpecInStock() throws Exception {
        GoodsItemDetailActivity detail = open(1002);
        AppStart.click(detail.findViewById(R.id.tv_add_shopping_cart));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView attributes = dialog.findViewById(R.id.rcv_goods_attribute);
        AppStart.waitFor(() -> attributes.getChildCount() == 2);

        // With nothing picked, the add is refused with a request to pick the attributes.
        AppStart.click(dialog.findViewById(R.id.tv_add_shopping_cart_2));
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());

        // Value 0 of the first attribute with value 1 of the second shows 库存0件, so adding is
        // refused with a request for a quantity.
        pick(attributes, 0, 0);
        pick(attributes, 1, 1);
        AppStart.waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_goods_stock_limit)).getText().toString().startsWith("库存0件"));
        AppStart.click(dialog.findViewById(R.id.tv_add_shopping_cart_2));
        assertEquals("请选择商品数量", ShadowToast.getTextOfLatestToast());

        // Switching the second attribute to value 0 gives stock 10; the add then succeeds and the
        // line is kept under sku 11, with nothing under sku 12.
        pick(attributes, 1, 0);
        AppStart.waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_goods_stock_limit)).getText().toString().startsWith("库存10件"));
        // on a phone's screen the count and 加入购物车 stay in reach below the specs
        AppStart.reach(dialog.findViewById(R.id.tv_number));
        AppStart.click(AppStart.reach(dialog.findViewById(R.id.tv_add_shopping_cart_2)));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShopCartManager.countByGood(1002, 11));
        assertEquals(0, ShopCartManager.countByGood(1002, 12));
    }

    @Test
    public void thePlusAddsOnAfterTheDialogAddedTheGoodsTheShopListHadAddedUnderItsSku() throws Exception {
        // A line the shop's list added under the rice's own sku, 1; the page's dialog then keeps it under sku 0.
        ShopCartManager.addShoppingCart(new Gson().fromJson("{goodsId:1001,skuId:1,shopId:1,stock:50}", GoodsInfoEntity.class), 1, "园区食堂");
        GoodsItemDetailActivity detail = open(1001);
        AppStart.click(detail.findViewById(R.id.tv_add_shopping_cart));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppStart.waitFor(() -> {
            AppStart.click(dialog.findViewById(R.id.tv_add_shopping_cart_2));
            return "加入购物车成功".equals(ShadowToast.getTextOfLatestToast());
        });
        // After the dialog's add, the plus adds one more. That makes one under sku 1 from the shop
        // list, one under sku 0 from the dialog and one from the plus, 3 in all for goods 1001.
        AppStart.click(AppStart.reach(detail.findViewById(R.id.tv_add)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, ShopCartManager.countByGood(1001));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void buyNowOnASoldOutSpecAsksForAQuantityAndOpensNoCheckout() throws Exception {
        // Sets startExpressAmount of shop 1 to 0 on the backend, so that amount cannot be what
        // holds back checkout here.
        Shop.shop(server, 1).addProperty("startExpressAmount", 0);
        GoodsItemDetailActivity detail = open(1002);
        AppStart.click(AppStart.reach(detail.findViewById(R.id.tv_buy_now)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView attributes = dialog.findViewById(R.id.rcv_goods_attribute);
        AppStart.waitFor(() -> attributes.getChildCount() == 2);
        // The same combination as in the spec dialog test, whose stock is 0.
        pick(attributes, 0, 0);
        pick(attributes, 1, 1);
        AppStart.waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_goods_stock_limit)).getText().toString().startsWith("库存0件"));
        AppStart.click(AppStart.reach(dialog.findViewById(R.id.tv_buy_now_2)));
        // Buy now on stock 0 starts no activity and shows the same request for a quantity.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("请选择商品数量", ShadowToast.getTextOfLatestToast());
    }
}
