package cn.welverex.ec.mvp.view;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.commom.entity.JumpEntity;
import cn.welverex.commom.util.RouterJumpUtil;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.ec.R;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: browse the food hall (menu code 1713): groups, goods of the first group, shops, cart badge, coupons, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MallActivityTest {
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

    @Test
    public void foodHallShowsItsGroupsAndTheGoodsOfTheFirst() throws Exception {
        // Not the first open since install (that one empties the local cart): two of one goods are in the cart (one cart line).
        PreferenceMgr.put("ec_update", true);
        ShopCartManager.addShoppingCart(new Gson().fromJson("{goodsId:1001,skuId:1,shopId:1,stock:50}", GoodsInfoEntity.class), 2, "园区食堂");
        Application app = RuntimeEnvironment.getApplication();
        RouterJumpUtil.INSTANCE.onJump(app, 1713, new JumpEntity());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("type", 0));
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, next).setup().get();

        ViewPager pager = mall.findViewById(R.id.vp_goods);
        AppStart.waitFor(() -> pager.getAdapter() != null && mall.findViewById(R.id.rv_goods) != null
                && ((RecyclerView) mall.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("热销美食", pager.getAdapter().getPageTitle(0));
        assertEquals("商家", pager.getAdapter().getPageTitle(1));
        String screen = AppStart.dump(mall.getWindow().getDecorView());
        assertEquals(true, screen.contains("红烧牛肉盖饭") && screen.contains("鲜榨橙汁"));
        // a goods card's price reads with its mark
        assertEquals(true, screen.matches("(?s).*\"￥\"\\s+\\w*TextView #tv_goods_discount_price \"18\\.00\".*"));
        assertEquals("网上大厅", ((TextView) mall.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1", ((TextView) mall.findViewById(R.id.tv_shopping_cart_num)).getText().toString());
        // The bar holds one 返回; the goods below it show a whole card, which opens its goods page.
        assertEquals(1, screen.split("\"返回\"").length - 1);
        AppStart.click(AppStart.reach(((RecyclerView) mall.findViewById(R.id.rv_goods)).getChildAt(0)));
        assertEquals(GoodsItemDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppStart.click(AppStart.reach(mall.findViewById(R.id.iv_coupon)));
        assertEquals(GetCouponActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppStart.click(AppStart.reach(mall.findViewById(R.id.iv_shopping_cart)));
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The shops page: each shop's logo and name sit in the header that opens the shop.
        AppStart.showPage(mall.getWindow().getDecorView(), "商家", pager);
        AppStart.waitFor(() -> mall.findViewById(R.id.rl_shop_info) != null);
        assertEquals(true, AppStart.dump(mall.findViewById(R.id.rl_shop_info)).contains("园区食堂"));
        // its goods cards, three across inside the row, show every line down to the sales and open the goods
        ViewGroup row = mall.findViewById(R.id.gv_goods_more);
        View third = AppStart.reach(row.getChildAt(2));
        assertEquals(true, third.getRight() <= row.getWidth());
        AppStart.reach(third.findViewById(R.id.tv_sales_one));
        AppStart.click(third);
        assertEquals(GoodsItemDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppStart.click(AppStart.reach(mall.findViewById(R.id.rl_shop_info)));
        assertEquals(ShopIndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AppStart.click(AppStart.reach(mall.findViewById(R.id.icon_back_expand)));
        assertEquals(true, mall.isFinishing());
    }
}
