package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

/**
 * Parking: the fee of a parked car (from its entry time and the park's rate), monthly cards and their
 * recharge rules, temporary-fee orders and card recharges, the account's payment history. Seeded from
 * seed-parking.json, where a parked car's entry is given in minutes before the server starts. Orders are
 * created unpaid and handed a payment sign: nothing here reports paid, so only paid records are listed.
 */
final class Parking {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";

    private Parking() {
    }

    static void register(BackendServer server) {
        long now = System.currentTimeMillis();
        for (JsonElement e : server.table("parkedCars")) {
            JsonObject car = e.getAsJsonObject();
            car.addProperty("inTime", time(now - car.get("minutesAgo").getAsLong() * 60000));
        }
        server.route("GET", "business/v1/park/carOrders/paymentInfo", true, call -> {
            JsonObject car = parked(server, plate(call.get("carPlate")));
            long in = millis(car.get("inTime").getAsString());
            long minutes = (System.currentTimeMillis() - in) / 60000;
            Map<String, Object> info = new HashMap<>();
            info.put("thirdOrderNo", "P" + in);
            info.put("inTime", car.get("inTime").getAsString());
            info.put("outTime", time(System.currentTimeMillis()));
            info.put("elapsedTime", minutes);
            info.put("inImgUrl", "");
            info.put("delayTime", server.data.getAsJsonObject("parkingRate").get("delayMinutes").getAsInt());
            info.put("payAmount", fee(server, minutes));
            return info;
        });
        server.route("GET", "business/v1/park/carCardInfo", true, call -> card(server, call.get("carPlate")));
        server.route("GET", "business/v1/park/cardRules", true, call -> {
            Map<String, Object> result = new HashMap<>();
            result.put("cardRules", server.table("parkingCardRules"));
            return result;
        });
        server.route("POST", "business/v2/park/carOrders", true, call -> {
            String plate = plate(call.get("carPlate"));
            JsonObject car = parked(server, plate);
            long in = millis(car.get("inTime").getAsString());
            if (!car.get("inTime").getAsString().equals(call.get("inTime"))) throw new ApiError(400, 40003, "入场记录已变化，请重新查询");
            int minutes = call.getInt("parkingTime", 0);
            if (call.getInt("receivableAmount", -1) != fee(server, minutes) || fee(server, minutes) <= 0) {
                throw new ApiError(400, 40004, "停车费用有误，请重新查询");
            }
            JsonObject order = order(server, call, 1, plate, fee(server, minutes));
            order.addProperty("startTime", in);
            order.addProperty("endTime", in + minutes * 60000L);
            order.addProperty("parkingTime", minutes);
            return sign(order);
        });
        server.route("POST", "business/v2/park/carRecharges", true, call -> {
            String plate = plate(call.get("carPlate"));
            JsonObject card = card(server, plate);
            if (card.get("cardId").getAsInt() != call.getInt("cardId", 0)) throw new ApiError(400, 40005, "月卡不存在");
            JsonObject rule = null;
            for (JsonElement e : server.table("parkingCardRules")) {
                if (e.getAsJsonObject().get("monthNum").getAsInt() == call.getInt("monthNum", 0)) rule = e.getAsJsonObject();
            }
            if (rule == null || rule.get("ruleMoney").getAsInt() != call.getInt("payAmount", -1)) {
                throw new ApiError(400, 40006, "充值规则有误");
            }
            JsonObject order = order(server, call, 2, plate, rule.get("ruleMoney").getAsInt());
            long end = millis(card.get("endTime").getAsString() + " 23:59:59");
            Calendar until = Calendar.getInstance();
            until.setTimeInMillis(end);
            until.add(Calendar.MONTH, rule.get("monthNum").getAsInt());
            order.addProperty("startTime", end + 1000);
            order.addProperty("endTime", until.getTimeInMillis());
            order.addProperty("monthNum", rule.get("monthNum").getAsInt());
            return sign(order);
        });
        server.route("GET", "business/v1/park/carOrders", true, call -> {
            List<JsonObject> paid = new ArrayList<>();
            for (JsonElement e : server.table("parkingOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (call.user.equals(o.get("phone").getAsString()) && o.get("payStatus").getAsInt() == 1) paid.add(0, o);
            }
            return BackendServer.page(paid, call);
        });
    }

    /** A plate as the park writes it (upper case), checked: province, a letter, five or six letters or digits. */
    private static String plate(String raw) throws ApiError {
        String plate = raw == null ? "" : raw.trim().toUpperCase();
        if (plate.length() < 7 || PROVINCES.indexOf(plate.charAt(0)) < 0 || !plate.substring(1).matches("[A-Z][A-Z0-9]{5,6}")) {
            throw new ApiError(400, 40001, "车牌号格式不正确");
        }
        return plate;
    }

    private static JsonObject parked(BackendServer server, String plate) throws ApiError {
        for (JsonElement e : server.table("parkedCars")) {
            if (e.getAsJsonObject().get("carPlate").getAsString().equals(plate)) return e.getAsJsonObject();
        }
        throw new ApiError(400, 40002, "未查询到该车辆的入场记录");
    }

    /** The card of a plate, asked with or without its province. */
    private static JsonObject card(BackendServer server, String asked) throws ApiError {
        String plate = asked == null ? "" : asked.trim().toUpperCase();
        for (JsonElement e : server.table("parkingCards")) {
            String cardPlate = e.getAsJsonObject().get("carPlate").getAsString();
            if (cardPlate.equals(plate) || cardPlate.substring(1).equals(plate)) return e.getAsJsonObject();
        }
        throw new ApiError(400, 40007, "该车辆未办理月卡");
    }

    /** Free for the first minutes, then per started hour, at most the daily cap for each started day. */
    private static int fee(BackendServer server, long minutes) {
        JsonObject rate = server.data.getAsJsonObject("parkingRate");
        if (minutes <= rate.get("freeMinutes").getAsInt()) return 0;
        long days = minutes / (24 * 60);
        long rest = minutes % (24 * 60);
        long hours = (rest + 59) / 60;
        int cap = rate.get("dailyCap").getAsInt();
        return (int) (days * cap + Math.min(cap, hours * rate.get("perHour").getAsInt()));
    }

    private static JsonObject order(BackendServer server, Call call, int type, String plate, int amount) throws ApiError {
        int payType = call.getInt("payType", 0);
        if (payType != 10 && payType != 20) throw new ApiError(400, 10001, "支付方式不正确");
        JsonObject order = new JsonObject();
        order.addProperty("orderSn", "PK" + System.currentTimeMillis() + server.table("parkingOrders").size());
        order.addProperty("phone", call.user);
        order.addProperty("type", type);
        order.addProperty("carPlate", plate);
        order.addProperty("payAmount", amount);
        order.addProperty("payType", String.valueOf(payType));
        order.addProperty("payStatus", 0);
        order.addProperty("produceTime", System.currentTimeMillis());
        server.table("parkingOrders").add(order);
        return order;
    }

    private static Map<String, Object> sign(JsonObject order) {
        Map<String, Object> pay = new HashMap<>();
        pay.put("orderSn", order.get("orderSn").getAsString());
        pay.put("paytype", order.get("payType").getAsString());
        pay.put("sign", "out_trade_no=" + order.get("orderSn").getAsString() + "&total_amount=" + order.get("payAmount").getAsInt() / 100.0);
        return pay;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long millis(String time) throws ApiError {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new ApiError(400, 10001, "时间格式不正确");
        }
    }
}
