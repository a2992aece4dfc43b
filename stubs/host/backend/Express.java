package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

/**
 * Parcels and my address: the park's buildings (building, floor, door), each account's address, express
 * companies and item types, price estimates, parcel orders by status, their detail, cancel/confirm and
 * prepay. Seeded from seed-express.json. Prepay only hands out a payment sign: nothing here reports paid.
 */
final class Express {
    private Express() {
    }

    static void register(BackendServer server) {
        server.route("GET", "business/v1/building/addresses", true, call -> server.table("buildings"));
        server.route("GET", "business/v1/user/addresses", true, call -> {
            JsonObject address = byPhone(server, "userAddresses", call.user);
            if (address == null) return null;
            JsonObject copy = address.deepCopy();
            copy.remove("phone");
            return copy;
        });
        server.route("POST", "business/v1/user/addresses", true, call -> {
            String name = call.require("userName");
            String tel = call.require("userTel");
            String text = call.require("address");
            if (!hasPlace(server, call.getInt("buildingId", 0), call.getInt("floorId", 0), call.get("doorplateId"))) {
                throw new ApiError(400, 10001, "楼宇地址不存在");
            }
            JsonObject address = byPhone(server, "userAddresses", call.user);
            if (address == null) {
                address = new JsonObject();
                address.addProperty("phone", call.user);
                server.table("userAddresses").add(address);
            }
            address.addProperty("userName", name);
            address.addProperty("userTel", tel);
            address.addProperty("address", text);
            address.addProperty("buildingId", call.getInt("buildingId", 0));
            address.addProperty("floorId", call.getInt("floorId", 0));
            address.addProperty("doorplateId", call.get("doorplateId"));
            return new HashMap<>();
        });
        server.route("GET", "business/v1/express/companies/options", true,
                call -> options(server.table("expressCompanies")));
        server.route("GET", "business/v1/express/itemTypes/options", true,
                call -> options(server.table("expressItemTypes")));
        server.route("GET", "business/v1/express/auth", true, call -> {
            JsonObject auth = byPhone(server, "expressAuth", call.user);
            Map<String, Object> result = new HashMap<>();
            result.put("hasAuthorized", auth != null);
            result.put("companyName", auth == null ? "" : auth.get("companyName").getAsString());
            return result;
        });
        server.route("POST", "business/v2/express/orders/preview", true, call -> {
            call.require("receiverProvince");
            Map<String, Object> result = new HashMap<>();
            result.put("anticipatedPrice", price(server, call));
            return result;
        });
        server.route("POST", "business/v2/express/orders", true, call -> {
            int price = price(server, call);
            JsonObject order = new JsonObject();
            long id = 0;
            for (JsonElement e : server.table("expressOrders")) id = Math.max(id, e.getAsJsonObject().get("orderId").getAsLong());
            order.addProperty("orderId", id + 1);
            order.addProperty("phone", call.user);
            order.addProperty("status", 1);
            order.addProperty("payStatus", 1);
            for (String key : new String[]{"senderName", "senderContact", "senderAddress", "receiverName",
                    "receiverContact", "receiverAddress", "itemType"}) {
                order.addProperty(key, call.require(key));
            }
            for (String key : new String[]{"receiverProvince", "receiverCity", "receiverArea", "remark"}) {
                order.addProperty(key, call.get(key));
            }
            JsonObject company = company(server, call.get("expressCompanyCode"));
            order.addProperty("expressCompanyCode", company.get("expressCompanyCode").getAsString());
            order.addProperty("expressCompanyName", company.get("expressCompanyName").getAsString());
            order.addProperty("expressCompanyLogo", company.get("expressCompanyLogo").getAsString());
            order.addProperty("orderType", call.getInt("orderType", 1));
            order.addProperty("anticipatedWeight", call.getInt("anticipatedWeight", 0));
            // What the app sent, kept as the order's estimate; the server's own estimate must agree.
            int sent = call.getInt("anticipatedPrice", 0);
            if (sent != price) throw new ApiError(400, 10001, "运费预估有误，请重新估价");
            order.addProperty("anticipatedPrice", sent);
            order.addProperty("orderTime", System.currentTimeMillis());
            server.table("expressOrders").add(order);
            Map<String, Object> result = new HashMap<>();
            result.put("orderId", id + 1);
            return result;
        });
        server.route("GET", "business/v1/express/orders", true, call -> {
            int status = call.getInt("status", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("expressOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (call.user.equals(o.get("phone").getAsString()) && o.get("status").getAsInt() == status) list.add(0, o);
            }
            return BackendServer.page(list, call);
        });
        server.route("GET", "business/v2/express/orders/{orderId}/details", true, call -> order(server, call));
        server.route("PUT", "business/v1/express/orders/{orderId}", true, call -> {
            JsonObject order = order(server, call);
            int type = call.getInt("type", 0);
            if (order.get("status").getAsInt() != 1) throw new ApiError(400, 30001, "订单当前状态不可操作");
            if (type == 1) {
                order.addProperty("status", 4);
            } else if (type == 3) {
                if (order.get("orderType").getAsInt() != 2 || !order.has("payAmount") || order.get("payAmount").isJsonNull()) {
                    throw new ApiError(400, 30002, "快递员尚未核实运费");
                }
                order.addProperty("status", 2);
                order.addProperty("payTime", System.currentTimeMillis());
                order.addProperty("expressOrderSn", order.get("expressCompanyCode").getAsString()
                        + (1000000000L + order.get("orderId").getAsLong()));
            } else {
                throw new ApiError(400, 10001, "type不正确");
            }
            return new HashMap<>();
        });
        server.route("POST", "business/v1/express/orders/{orderId}/prepay", true, call -> {
            JsonObject order = order(server, call);
            if (order.get("status").getAsInt() != 1 || order.get("orderType").getAsInt() != 1
                    || !order.has("payAmount") || order.get("payAmount").isJsonNull() || order.get("payStatus").getAsInt() != 1) {
                throw new ApiError(400, 30003, "订单当前不可支付");
            }
            Map<String, Object> result = new HashMap<>();
            result.put("sign", "out_trade_no=EX" + order.get("orderId").getAsLong()
                    + "&total_amount=" + order.get("payAmount").getAsInt() / 100.0);
            return result;
        });
    }

    /** The estimate: the company's first-kilo price plus its price per further kilo; month settlement at 90%. */
    private static int price(BackendServer server, Call call) throws ApiError {
        JsonObject company = company(server, call.get("expressCompanyCode"));
        int weight = call.getInt("anticipatedWeight", 0);
        if (weight <= 0) throw new ApiError(400, 10001, "寄件重量需大于0");
        int orderType = call.getInt("orderType", 1);
        if (orderType != 1 && orderType != 2) throw new ApiError(400, 10001, "付款方式不正确");
        if (orderType == 2 && byPhone(server, "expressAuth", call.user) == null) {
            throw new ApiError(400, 30004, "您的企业暂未开通企业月结");
        }
        int price = company.get("firstPrice").getAsInt() + company.get("extraPrice").getAsInt() * (weight - 1);
        return orderType == 2 ? price * 9 / 10 : price;
    }

    private static JsonObject company(BackendServer server, String code) throws ApiError {
        for (JsonElement e : server.table("expressCompanies")) {
            if (e.getAsJsonObject().get("expressCompanyCode").getAsString().equals(code)) return e.getAsJsonObject();
        }
        throw new ApiError(400, 10001, "快递公司不存在");
    }

    private static JsonObject order(BackendServer server, Call call) throws ApiError {
        for (JsonElement e : server.table("expressOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderId").getAsString().equals(call.get("orderId")) && call.user.equals(o.get("phone").getAsString())) {
                return o;
            }
        }
        throw new ApiError(400, 30000, "订单不存在");
    }

    private static boolean hasPlace(BackendServer server, int buildingId, int floorId, String doorplateId) {
        for (JsonElement b : server.table("buildings")) {
            if (b.getAsJsonObject().get("buildingId").getAsInt() != buildingId) continue;
            for (JsonElement f : b.getAsJsonObject().getAsJsonArray("floorList")) {
                if (f.getAsJsonObject().get("floorId").getAsInt() != floorId) continue;
                for (JsonElement d : f.getAsJsonObject().getAsJsonArray("doorplateList")) {
                    if (d.getAsJsonObject().get("doorplateId").getAsString().equals(doorplateId)) return true;
                }
            }
        }
        return false;
    }

    static JsonObject byPhone(BackendServer server, String table, String phone) {
        for (JsonElement e : server.table(table)) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, Object> options(Object list) {
        Map<String, Object> result = new HashMap<>();
        result.put("options", list);
        return result;
    }
}
