package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

/**
 * Shop: groups of the mall and the food hall, goods per group, shops and their home pages, goods details
 * and specs (each goods has skus with price and stock), shop coupons and claiming them, and the cart
 * preview. Shops, groups, goods and coupons come from seed-shop.json; claimed coupons are kept in
 * "couponRecords" (state 1 unused, 2 used, 3 expired).
 */
public final class Shop {
    private Shop() {
    }

    static void register(BackendServer server) {
        registerOrders(server);
        server.route("GET", "ec/v1/product/groups", false, call -> {
            List<JsonObject> groups = new ArrayList<>();
            int type = call.getInt("type", 0);
            String shopId = call.get("shopId");
            for (JsonElement e : server.table("groups")) {
                JsonObject group = e.getAsJsonObject();
                if (group.get("type").getAsInt() == type
                        && (shopId == null || group.has("shopId") && group.get("shopId").getAsString().equals(shopId))) {
                    groups.add(group);
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("groupList", groups);
            return result;
        });
        BackendServer.Handler groupGoods = call -> {
            int groupId = call.getInt("groupId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (contains(goods.getAsJsonArray("groupIds"), groupId)) list.add(info(server, goods, null));
            }
            return BackendServer.page(list, call);
        };
        server.route("GET", "ec/v1/product/groups/{groupId}/goods", false, groupGoods);
        server.route("GET", "ec/v2/product/groups/{groupId}/goods", false, groupGoods);
        server.route("GET", "ec/v1/merchant/shops", false, call -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : server.table("shops")) {
                JsonObject shop = e.getAsJsonObject();
                JsonObject more = new JsonObject();
                for (String key : new String[]{"shopId", "shopName", "logoImg"}) more.add(key, shop.get(key));
                JsonArray goodsList = new JsonArray();
                for (JsonElement g : server.table("goods")) {
                    if (g.getAsJsonObject().get("shopId").equals(shop.get("shopId"))) {
                        goodsList.add(BackendServer.GSON.toJsonTree(info(server, g.getAsJsonObject(), null)));
                    }
                }
                more.add("goodsList", goodsList);
                shops.add(more);
            }
            return shops;
        });
        server.route("GET", "ec/v2/merchant/shops/{shopId}/homePage", false,
                call -> shop(server, call.getInt("shopId", 0)));
        server.route("GET", "ec/v2/product/goods/{goodsId}/details", false, call -> {
            JsonObject goods = goods(server, call.getInt("goodsId", 0));
            JsonObject shop = shop(server, goods.get("shopId").getAsInt());
            JsonObject detail = info(server, goods, null);
            for (String key : new String[]{"description", "bannerImg", "detailImg"}) detail.add(key, goods.get(key));
            detail.add("type", shop.get("type"));
            detail.add("shopName", shop.get("shopName"));
            detail.add("shopLogoImg", shop.get("logoImg"));
            detail.add("shopStatus", shop.get("status"));
            detail.add("openingDuring", shop.get("openingDuring"));
            detail.add("startExpressAmount", shop.get("startExpressAmount"));
            detail.add("deliveryFee", shop.get("deliveryFee"));
            int total = 0;
            for (JsonElement e : server.table("goods")) {
                if (e.getAsJsonObject().get("shopId").equals(goods.get("shopId"))) total++;
            }
            detail.addProperty("totalGoodsNum", total);
            return detail;
        });
        server.route("GET", "ec/v1/product/goods/{goodsId}/attributes", false, call -> {
            JsonObject goods = goods(server, call.getInt("goodsId", 0));
            List<Integer> valueIds = new ArrayList<>();
            String asked = call.get("valueIds");
            if (asked != null) {
                for (String id : asked.split("\\D+")) if (!id.isEmpty()) valueIds.add(Integer.parseInt(id));
            }
            return info(server, goods, valueIds);
        });
        server.route("GET", "ec/v1/promotion/coupons/shops/{shopId}", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("shopId").getAsInt() == call.getInt("shopId", 0)) list.add(coupon(server, coupon, call.user));
            }
            return list;
        });
        server.route("POST", "ec/v1/promotion/coupons/{couponId}/record", true, call -> {
            JsonObject coupon = null;
            for (JsonElement e : server.table("coupons")) {
                if (e.getAsJsonObject().get("couponId").getAsInt() == call.getInt("couponId", 0)) coupon = e.getAsJsonObject();
            }
            if (coupon == null) throw new ApiError(400, 30001, "优惠券不存在");
            JsonObject view = coupon(server, coupon, call.user);
            if (view.get("isGet").getAsInt() == 1) throw new ApiError(400, 30002, "您已领取过该优惠券");
            if (view.get("isEmpty").getAsInt() == 1) throw new ApiError(400, 30003, "优惠券已抢光");
            JsonObject record = new JsonObject();
            record.addProperty("recordId", server.table("couponRecords").size() + 1);
            record.add("couponId", coupon.get("couponId"));
            record.addProperty("phone", call.user);
            record.addProperty("state", 1);
            server.table("couponRecords").add(record);
            return new HashMap<>();
        });
        server.route("GET", "ec/v1/promotion/haveCoupons", true, call -> {
            int count = 0;
            for (JsonElement e : server.table("coupons")) {
                JsonObject coupon = coupon(server, e.getAsJsonObject(), call.user);
                if (coupon.get("isGet").getAsInt() == 0 && coupon.get("isEmpty").getAsInt() == 0) count++;
            }
            Map<String, Object> result = new HashMap<>();
            result.put("haveCoupons", count);
            return result;
        });
        server.route("POST", "ec/v1/product/goods/preview", false, call -> {
            List<JsonObject> carts = new ArrayList<>();
            JsonArray asked = call.body.has("shopCarts") ? call.body.getAsJsonArray("shopCarts") : new JsonArray();
            for (JsonElement e : asked) {
                JsonObject shop = shop(server, e.getAsJsonObject().get("shopId").getAsInt());
                JsonObject cart = new JsonObject();
                for (String key : new String[]{"shopId", "shopName", "startExpressAmount", "deliveryFee"}) cart.add(key, shop.get(key));
                cart.add("shopType", shop.get("type"));
                JsonArray goodsList = new JsonArray();
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goodsList")) {
                    goodsList.add(cartItem(server, shop, g.getAsJsonObject()));
                }
                cart.add("goodsList", goodsList);
                carts.add(cart);
            }
            Map<String, Object> result = new HashMap<>();
            result.put("shopCarts", carts);
            return result;
        });
    }

    /**
     * Checkout and orders: preview and create (totals from the goods, the shop and a claimed coupon, stock
     * taken on create), details, progress, cancel (only while unpaid) and confirm (only once delivered),
     * prepay (payment parameters; paying is the payment channel's business, so no call here sets an order
     * paid), lists by status and counters; platform coupons and my coupons by state. Order status: 1
     * unpaid, 2 paid and waiting for the shop, 3 accepted, 4 delivering, 5 done, 6 cancelled.
     */
    static void registerOrders(BackendServer server) {
        server.route("POST", "ec/v3/transaction/orders/preview", true, call -> {
            Map<String, Object> preview = totals(server, call, 0);
            JsonArray coupons = new JsonArray();
            JsonObject best = null;
            for (JsonObject coupon : usable(server, call.user, preview)) {
                coupons.add(coupon);
                if (best == null || coupon.get("orderDiscount").getAsFloat() > best.get("orderDiscount").getAsFloat()) best = coupon;
            }
            preview.put("coupons", coupons);
            preview.put("defaultCoupon", best);
            preview.remove("shop");
            return preview;
        });
        server.route("POST", "ec/v3/transaction/orders", true, call -> {
            Map<String, Object> totals = totals(server, call, call.getInt("recordId", 0));
            for (String key : new String[]{"receiverName", "receiverContact", "receiverAddress"}) call.require(key);
            JsonObject shop = (JsonObject) totals.get("shop");
            JsonObject order = new JsonObject();
            int orderId = server.table("orders").size() + 1;
            order.addProperty("orderId", orderId);
            order.addProperty("orderSn", String.format("EC%08d", orderId));
            order.addProperty("orderStatus", 1);
            order.addProperty("phone", call.user);
            order.add("type", shop.get("type"));
            order.add("shopId", shop.get("shopId"));
            order.add("shopName", shop.get("shopName"));
            order.add("contact", shop.get("contact"));
            JsonArray details = (JsonArray) totals.get("orderDetails");
            for (JsonElement e : details) {
                JsonObject line = e.getAsJsonObject();
                JsonObject sku = sku(goods(server, line.get("goodsId").getAsInt()), line.get("skuId").getAsInt());
                sku.addProperty("stock", sku.get("stock").getAsInt() - line.get("goodsNum").getAsInt());
            }
            order.add("orderDetails", details);
            order.addProperty("deliveryFee", (Float) totals.get("deliveryFee"));
            order.addProperty("orderDiscount", (Float) totals.get("orderDiscount"));
            order.addProperty("couponDes", (String) totals.get("couponDes"));
            order.addProperty("recordId", call.getInt("recordId", 0));
            order.addProperty("payAmount", (Float) totals.get("payAmount"));
            for (String key : new String[]{"receiverName", "receiverContact", "receiverAddress", "customerRemark"}) {
                order.addProperty(key, call.get(key));
            }
            order.addProperty("orderTime", System.currentTimeMillis());
            order.addProperty("payTimeout", 900);
            order.add("actions", new JsonArray());
            act(order, "订单已提交");
            JsonObject record = record(server, call.user, call.getInt("recordId", 0));
            if (record != null) record.addProperty("state", 2);
            server.table("orders").add(order);
            Map<String, Object> result = new HashMap<>();
            result.put("orderId", orderId);
            return result;
        });
        server.route("GET", "ec/v2/transaction/orders/{orderId}/details", true, call -> {
            JsonObject view = order(server, call).deepCopy();
            view.remove("actions");
            view.addProperty("serverTime", System.currentTimeMillis());
            return view;
        });
        server.route("GET", "ec/v1/transaction/orders/{orderId}/actions", true, call -> order(server, call).get("actions"));
        server.route("PUT", "ec/v1/transaction/orders/{orderId}", true, call -> {
            JsonObject order = order(server, call);
            int status = order.get("orderStatus").getAsInt();
            int type = call.getInt("type", 0);
            if (type == 1) {
                if (status != 1) throw new ApiError(400, 40002, "订单已支付，不能取消");
                order.addProperty("orderStatus", 6);
                for (JsonElement e : order.getAsJsonArray("orderDetails")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject sku = sku(goods(server, line.get("goodsId").getAsInt()), line.get("skuId").getAsInt());
                    sku.addProperty("stock", sku.get("stock").getAsInt() + line.get("goodsNum").getAsInt());
                }
                JsonObject record = record(server, call.user, order.get("recordId").getAsInt());
                if (record != null) record.addProperty("state", 1);
                act(order, "订单已取消");
            } else if (type == 2) {
                if (status != 4) throw new ApiError(400, 40003, "订单未送达，不能确认收货");
                order.addProperty("orderStatus", 5);
                act(order, "已确认收货");
            } else {
                throw new ApiError(400, 10001, "type不正确");
            }
            return new HashMap<>();
        });
        server.route("POST", "ec/v1/transaction/orders/{orderId}/prepay", true, call -> {
            JsonObject order = order(server, call);
            if (order.get("orderStatus").getAsInt() != 1) throw new ApiError(400, 40004, "订单不是待付款状态");
            int payType = call.getInt("payType", 0);
            if (payType != 10 && payType != 20) throw new ApiError(400, 40005, "不支持的支付方式");
            String sn = order.get("orderSn").getAsString();
            JsonObject pay = new JsonObject();
            pay.addProperty("orderSn", sn);
            pay.addProperty("paytype", String.valueOf(payType));
            pay.addProperty("sign", "out_trade_no=" + sn + "&total_amount=" + order.get("payAmount").getAsFloat() / 100 + "&sign=stand-in");
            pay.addProperty("appid", "");
            pay.addProperty("partnerid", "");
            pay.addProperty("prepayid", "prepay-" + sn);
            pay.addProperty("noncestr", java.util.UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", System.currentTimeMillis() / 1000);
            pay.addProperty("pkg", "Sign=WXPay");
            Map<String, Object> result = new HashMap<>();
            result.put("payParameters", pay);
            return result;
        });
        server.route("GET", "ec/v1/transaction/orders", true, call -> {
            String statuses = call.get("orderStatus");
            List<JsonObject> list = new ArrayList<>();
            for (int i = server.table("orders").size() - 1; i >= 0; i--) {
                JsonObject order = server.table("orders").get(i).getAsJsonObject();
                if (!order.get("phone").getAsString().equals(call.user)) continue;
                if (statuses != null && !statuses.isEmpty()
                        && !("," + statuses + ",").contains("," + order.get("orderStatus").getAsInt() + ",")) continue;
                list.add(order);
            }
            return BackendServer.page(list, call);
        });
        server.route("GET", "ec/v1/transaction/orders/orderNum", true, call -> {
            int[] counts = new int[7];
            for (JsonElement e : server.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("phone").getAsString().equals(call.user)) counts[order.get("orderStatus").getAsInt()]++;
            }
            Map<String, Object> result = new HashMap<>();
            result.put("unpaidNum", counts[1]);
            result.put("unSentNum", counts[2] + counts[3]);
            result.put("unReceivedNum", counts[4]);
            return result;
        });
        server.route("GET", "ec/v1/promotion/coupons", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("coupons")) {
                if (e.getAsJsonObject().get("applyRange").getAsInt() == 1) list.add(coupon(server, e.getAsJsonObject(), call.user));
            }
            return BackendServer.page(list, call);
        });
        server.route("GET", "ec/v1/promotion/myCoupons", true, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("couponRecords")) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("phone").getAsString().equals(call.user)
                        && record.get("state").getAsInt() == call.getInt("state", 1)) list.add(claimed(server, record));
            }
            return BackendServer.page(list, call);
        });
    }

    private static void act(JsonObject order, String desc) {
        JsonObject action = new JsonObject();
        action.addProperty("orderStatusDesc", desc);
        action.addProperty("occurTime", System.currentTimeMillis());
        order.getAsJsonArray("actions").add(action);
    }

    private static JsonObject order(BackendServer server, Call call) throws ApiError {
        for (JsonElement e : server.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderId").getAsInt() == call.getInt("orderId", 0) && order.get("phone").getAsString().equals(call.user)) {
                return order;
            }
        }
        throw new ApiError(400, 40001, "订单不存在");
    }

    /** An unused coupon record of the account, or null for recordId 0. */
    private static JsonObject record(BackendServer server, String phone, int recordId) throws ApiError {
        if (recordId == 0) return null;
        for (JsonElement e : server.table("couponRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("recordId").getAsInt() == recordId && record.get("phone").getAsString().equals(phone)) return record;
        }
        throw new ApiError(400, 30004, "优惠券不存在");
    }

    /** A claimed coupon: the coupon with the record's id. */
    private static JsonObject claimed(BackendServer server, JsonObject record) {
        for (JsonElement e : server.table("coupons")) {
            if (e.getAsJsonObject().get("couponId").equals(record.get("couponId"))) {
                JsonObject coupon = coupon(server, e.getAsJsonObject(), record.get("phone").getAsString());
                coupon.add("recordId", record.get("recordId"));
                return coupon;
            }
        }
        throw new IllegalStateException("no coupon " + record);
    }

    /** The claimed, unused coupons of the account that the order's shop and goods amount allow, with what each takes off. */
    private static List<JsonObject> usable(BackendServer server, String phone, Map<String, Object> totals) {
        JsonObject shop = (JsonObject) totals.get("shop");
        float goodsAmount = (Float) totals.get("goodsAmount");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table("couponRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (!record.get("phone").getAsString().equals(phone) || record.get("state").getAsInt() != 1) continue;
            JsonObject coupon = claimed(server, record);
            boolean shopFits = coupon.get("applyRange").getAsInt() == 1 || coupon.get("shopId").equals(shop.get("shopId"));
            boolean enough = coupon.get("isThreshold").getAsInt() == 0 || goodsAmount >= coupon.get("thresholdAmount").getAsFloat();
            if (!shopFits || !enough) continue;
            float off = coupon.get("type").getAsInt() == 11 ? Math.min(goodsAmount, coupon.get("discountAmount").getAsFloat())
                    : Math.round(goodsAmount * (100 - coupon.get("discountPercent").getAsFloat()) / 100);
            coupon.addProperty("enable", 1);
            coupon.addProperty("orderDiscount", off);
            coupon.addProperty("totalDiscount", (Float) totals.get("discountAmount") + off);
            coupon.addProperty("payAmount", (Float) totals.get("payAmount") - off);
            list.add(coupon);
        }
        return list;
    }

    /**
     * The totals of the asked goods (one shop, in stock, at least the shop's minimum), with the coupon of
     * recordId taken off when it is given.
     */
    private static Map<String, Object> totals(BackendServer server, Call call, int recordId) throws ApiError {
        JsonArray asked = call.body.has("orderDetails") ? call.body.getAsJsonArray("orderDetails") : new JsonArray();
        if (asked.size() == 0) throw new ApiError(400, 10001, "orderDetails不能为空");
        JsonObject shop = null;
        JsonArray details = new JsonArray();
        float goodsAmount = 0;
        float saleAmount = 0;
        for (JsonElement e : asked) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = goods(server, line.get("goodsId").getAsInt());
            JsonObject sku = sku(goods, line.get("skuId").getAsInt());
            if (sku == null) throw new ApiError(400, 20003, "请选择商品规格");
            JsonObject lineShop = shop(server, goods.get("shopId").getAsInt());
            if (shop != null && shop != lineShop) throw new ApiError(400, 20004, "一次只能结算一个商家的商品");
            shop = lineShop;
            if (shop.get("status").getAsInt() != 1) throw new ApiError(400, 20005, "商家暂停营业");
            int num = line.get("goodsNum").getAsInt();
            if (num <= 0) throw new ApiError(400, 10001, "goodsNum不正确");
            if (num > sku.get("stock").getAsInt()) throw new ApiError(400, 20006, goods.get("goodsName").getAsString() + "库存不足");
            int limit = goods.get("limitNum").getAsInt();
            if (limit > 0 && num > limit) throw new ApiError(400, 20007, goods.get("goodsName").getAsString() + "每人限购" + limit + "件");
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"goodsId", "goodsName", "coverImg"}) detail.add(key, goods.get(key));
            for (String key : new String[]{"skuId", "goodsSpecsDesc", "salePrice", "discountPrice"}) detail.add(key, sku.get(key));
            detail.addProperty("goodsNum", num);
            details.add(detail);
            goodsAmount += sku.get("discountPrice").getAsFloat() * num;
            saleAmount += sku.get("salePrice").getAsFloat() * num;
        }
        if (goodsAmount < shop.get("startExpressAmount").getAsFloat()) throw new ApiError(400, 20008, "未达到起送金额");
        Map<String, Object> totals = new HashMap<>();
        totals.put("shop", shop);
        totals.put("shopName", shop.get("shopName").getAsString());
        totals.put("orderDetails", details);
        totals.put("goodsAmount", goodsAmount);
        totals.put("deliveryFee", shop.get("deliveryFee").getAsFloat());
        totals.put("discountAmount", saleAmount - goodsAmount);
        totals.put("payAmount", goodsAmount + shop.get("deliveryFee").getAsFloat());
        totals.put("orderDiscount", 0f);
        totals.put("couponDes", "");
        if (recordId != 0) {
            JsonObject chosen = null;
            for (JsonObject coupon : usable(server, call.user, totals)) {
                if (coupon.get("recordId").getAsInt() == recordId) chosen = coupon;
            }
            if (chosen == null) throw new ApiError(400, 30005, "该优惠券不满足使用条件");
            totals.put("orderDiscount", chosen.get("orderDiscount").getAsFloat());
            totals.put("couponDes", chosen.get("couponNameDesc").getAsString());
            totals.put("payAmount", chosen.get("payAmount").getAsFloat());
        }
        return totals;
    }

    public static JsonObject shop(BackendServer server, int shopId) throws ApiError {
        for (JsonElement e : server.table("shops")) {
            if (e.getAsJsonObject().get("shopId").getAsInt() == shopId) return e.getAsJsonObject();
        }
        throw new ApiError(400, 20001, "商家不存在");
    }

    public static JsonObject goods(BackendServer server, int goodsId) throws ApiError {
        for (JsonElement e : server.table("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return e.getAsJsonObject();
        }
        throw new ApiError(400, 20002, "商品不存在或已下架");
    }

    /** The sku of a goods (skuId 0 names the only sku of a goods without specs), or null. */
    static JsonObject sku(JsonObject goods, int skuId) {
        JsonArray skus = goods.getAsJsonArray("skus");
        if (skuId == 0 && skus.size() == 1) return skus.get(0).getAsJsonObject();
        for (JsonElement e : skus) {
            if (e.getAsJsonObject().get("skuId").getAsInt() == skuId) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A goods as GoodsInfoEntity reads it. With one sku (skuId 0, as the goods detail knows it), or with
     * valueIds naming a sku, price, stock and skuId are that sku's; otherwise the lowest price, the summed
     * stock and skuId 0.
     */
    private static JsonObject info(BackendServer server, JsonObject goods, List<Integer> valueIds) throws ApiError {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"goodsId", "shopId", "goodsName", "coverImg", "sales", "limitNum"}) info.add(key, goods.get(key));
        info.add("shopType", shop(server, goods.get("shopId").getAsInt()).get("type"));
        JsonArray skus = goods.getAsJsonArray("skus");
        JsonObject chosen = skus.size() == 1 ? skus.get(0).getAsJsonObject() : null;
        for (JsonElement e : skus) {
            JsonArray ids = e.getAsJsonObject().getAsJsonArray("valueIds");
            if (valueIds != null && ids.size() > 0 && ids.size() == valueIds.size()) {
                boolean all = true;
                for (int id : valueIds) all &= contains(ids, id);
                if (all) chosen = e.getAsJsonObject();
            }
        }
        int stock = 0;
        float price = Float.MAX_VALUE;
        float salePrice = 0;
        for (JsonElement e : skus) {
            stock += e.getAsJsonObject().get("stock").getAsInt();
            if (e.getAsJsonObject().get("discountPrice").getAsFloat() < price) {
                price = e.getAsJsonObject().get("discountPrice").getAsFloat();
                salePrice = e.getAsJsonObject().get("salePrice").getAsFloat();
            }
        }
        info.addProperty("skuId", chosen == null || skus.size() == 1 ? 0 : chosen.get("skuId").getAsInt());
        info.addProperty("goodsSpecsDesc", chosen == null ? "" : chosen.get("goodsSpecsDesc").getAsString());
        info.addProperty("discountPrice", chosen == null ? price : chosen.get("discountPrice").getAsFloat());
        info.addProperty("salePrice", chosen == null ? salePrice : chosen.get("salePrice").getAsFloat());
        info.addProperty("stock", chosen == null ? stock : chosen.get("stock").getAsInt());
        info.addProperty("hasMultiSpecs", skus.size() > 1);
        JsonArray names = goods.getAsJsonArray("attributeNames").deepCopy();
        for (JsonElement name : names) {
            for (JsonElement value : name.getAsJsonObject().getAsJsonArray("attributeValues")) {
                int id = value.getAsJsonObject().get("valueId").getAsInt();
                value.getAsJsonObject().addProperty("selected", valueIds != null && valueIds.contains(id));
            }
        }
        info.add("attributeNames", names);
        return info;
    }

    /**
     * One cart line as the app's ShopCartItem reads it, with today's price and stock: status 2 can be
     * bought, 3 is off the shelf (unknown goods or sku), 4 has less stock than asked.
     */
    private static JsonObject cartItem(BackendServer server, JsonObject shop, JsonObject line) {
        JsonObject item = line.deepCopy();
        item.add("shopId", shop.get("shopId"));
        item.add("shopName", shop.get("shopName"));
        item.add("shopType", shop.get("type"));
        item.add("deliveryFee", shop.get("deliveryFee"));
        item.add("startExpressAmount", shop.get("startExpressAmount"));
        JsonObject goods;
        try {
            goods = goods(server, line.get("goodsId").getAsInt());
        } catch (ApiError e) {
            item.addProperty("status", 3);
            return item;
        }
        JsonObject sku = sku(goods, line.get("skuId").getAsInt());
        if (sku == null || !goods.get("shopId").equals(shop.get("shopId"))) {
            item.add("goodsName", goods.get("goodsName"));
            item.addProperty("status", 3);
            return item;
        }
        for (String key : new String[]{"goodsName", "coverImg", "limitNum"}) item.add(key, goods.get(key));
        for (String key : new String[]{"goodsSpecsDesc", "discountPrice", "salePrice", "stock"}) item.add(key, sku.get(key));
        item.add("attributeValue", sku.get("goodsSpecsDesc"));
        item.addProperty("status", sku.get("stock").getAsInt() < line.get("goodsNum").getAsInt() ? 4 : 2);
        return item;
    }

    /** A coupon as the app's Coupon reads it, for one account: isGet (claimed by it) and isEmpty (all claimed). */
    static JsonObject coupon(BackendServer server, JsonObject coupon, String phone) {
        JsonObject view = coupon.deepCopy();
        int claimed = 0;
        boolean mine = false;
        for (JsonElement e : server.table("couponRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (!record.get("couponId").equals(coupon.get("couponId"))) continue;
            claimed++;
            mine |= record.get("phone").getAsString().equals(phone);
        }
        view.addProperty("isGet", mine ? 1 : 0);
        view.addProperty("isEmpty", claimed >= coupon.get("total").getAsInt() ? 1 : 0);
        return view;
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement e : array) if (e.getAsInt() == value) return true;
        return false;
    }
}
