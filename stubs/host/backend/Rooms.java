package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

/**
 * Meeting rooms: the rooms ("meetRooms", open hours in one-hour slots, price per hour), the bookable dates
 * of the next seven days with their slots (a slot is free when it has not begun and no order of the room
 * holds it), orders (payStatus 0 given way, 1 unpaid, 2 paid, 3 refunded), the payment parameters of an
 * order and my orders. A user's own unpaid order holds no slot for that user: a new order of the user
 * over its slots makes it give way, so a cancelled payment can be tried again.
 * Paying only hands out parameters for the payment channel: no order becomes paid here.
 */
final class Rooms {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private Rooms() {
    }

    static void register(BackendServer server) {
        server.route("GET", "business/v1/meet/rooms", true, call -> {
            List<JsonElement> rooms = new ArrayList<>();
            server.table("meetRooms").forEach(rooms::add);
            return BackendServer.page(rooms, call);
        });
        server.route("GET", "business/v1/meet/rooms/{roomId}", true, call -> room(server, call));
        server.route("GET", "business/v1/meet/rooms/{roomId}/dates", true, call -> {
            JsonObject room = room(server, call);
            List<Map<String, Object>> dates = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            for (int i = 0; i < 7; i++) {
                String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
                List<Map<String, Object>> times = new ArrayList<>();
                for (int start = room.get("openAt").getAsInt() * 60; start < room.get("closeAt").getAsInt() * 60; start += 60) {
                    Map<String, Object> slot = new HashMap<>();
                    slot.put("startAt", start / 60);
                    slot.put("startMinute", start % 60);
                    slot.put("endAt", (start + 60) / 60);
                    slot.put("endMinute", (start + 60) % 60);
                    slot.put("enable", free(server, room, date, start, start + 60, call.user));
                    slot.put("selected", false);
                    times.add(slot);
                }
                Map<String, Object> bean = new HashMap<>();
                bean.put("date", date);
                bean.put("dayOfWeek", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
                bean.put("timeList", times);
                dates.add(bean);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            Map<String, Object> result = new HashMap<>();
            result.put("list", dates);
            return result;
        });
        server.route("POST", "business/v1/meet/orders", true, call -> {
            call.params.put("roomId", call.require("roomId"));
            JsonObject room = room(server, call);
            String date = call.require("bookDate");
            int start = call.getInt("startAt", 0) * 60 + call.getInt("startMinute", 0);
            int end = call.getInt("endAt", 0) * 60 + call.getInt("endMinute", 0);
            if (start >= end || start % 60 != 0 || end % 60 != 0 || start < room.get("openAt").getAsInt() * 60
                    || end > room.get("closeAt").getAsInt() * 60) {
                throw new ApiError(400, 13001, "预约时段不正确");
            }
            if (!free(server, room, date, start, end, call.user)) throw new ApiError(400, 13002, "所选时段已被预定或已过");
            for (JsonObject mine : held(server, room, date, start, end)) mine.addProperty("payStatus", 0);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", server.table("meetOrders").size() + 1);
            order.addProperty("phone", call.user);
            order.addProperty("roomId", room.get("roomId").getAsInt());
            order.addProperty("roomName", room.get("roomName").getAsString());
            order.addProperty("size", room.get("size").getAsInt());
            order.addProperty("price", room.get("price").getAsInt());
            order.addProperty("date", date);
            order.addProperty("bookDate", millis(date, 0));
            order.addProperty("startAt", start / 60);
            order.addProperty("startMinute", start % 60);
            order.addProperty("endAt", end / 60);
            order.addProperty("endMinute", end % 60);
            order.addProperty("payAmount", room.get("price").getAsInt() * (end - start) / 60);
            // A free room needs no payment and is reserved at once.
            order.addProperty("payStatus", room.get("price").getAsInt() == 0 ? 2 : 1);
            order.addProperty("payTime", room.get("price").getAsInt() == 0 ? System.currentTimeMillis() : 0);
            server.table("meetOrders").add(order);
            Map<String, Object> result = new HashMap<>();
            result.put("orderId", order.get("orderId").getAsInt());
            return result;
        });
        server.route("POST", "business/v1/meet/orders/{orderId}/pays", true, call -> {
            JsonObject order = unpaid(server, call);
            Map<String, Object> result = new HashMap<>();
            result.put("sign", "orderSn=MR" + order.get("orderId").getAsInt() + "&amount=" + order.get("payAmount").getAsInt());
            return result;
        });
        server.route("POST", "business/v2/meet/orders/{orderId}/pays", true, call -> {
            JsonObject order = unpaid(server, call);
            int payType = call.getInt("payType", 0);
            if (payType != 10 && payType != 20) throw new ApiError(400, 13004, "不支持的支付方式");
            String orderSn = "MR" + order.get("orderId").getAsInt();
            Map<String, Object> pay = new HashMap<>();
            pay.put("orderSn", orderSn);
            pay.put("paytype", String.valueOf(payType));
            pay.put("sign", "orderSn=" + orderSn + "&amount=" + order.get("payAmount").getAsInt());
            if (payType == 10) {
                pay.put("prepayid", "wx" + orderSn);
                pay.put("noncestr", Long.toHexString(System.nanoTime()));
                pay.put("timestamp", System.currentTimeMillis() / 1000);
            }
            return pay;
        });
        server.route("GET", "business/v1/meet/orders", true, call -> {
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : server.table("meetOrders")) {
                if (e.getAsJsonObject().get("phone").getAsString().equals(call.user)) mine.add(0, e);
            }
            return BackendServer.page(mine, call);
        });
    }

    private static JsonObject room(BackendServer server, Call call) throws ApiError {
        int roomId = call.getInt("roomId", -1);
        for (JsonElement e : server.table("meetRooms")) {
            if (e.getAsJsonObject().get("roomId").getAsInt() == roomId) return e.getAsJsonObject();
        }
        throw new ApiError(400, 13000, "会议室不存在");
    }

    private static JsonObject unpaid(BackendServer server, Call call) throws ApiError {
        int orderId = call.getInt("orderId", -1);
        for (JsonElement e : server.table("meetOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderId").getAsInt() == orderId && order.get("phone").getAsString().equals(call.user)) {
                if (order.get("payStatus").getAsInt() != 1) throw new ApiError(400, 13003, "订单无需支付");
                return order;
            }
        }
        throw new ApiError(400, 13000, "订单不存在");
    }

    /**
     * Whether the minutes [start, end) of a day are still ahead and held by no order of the room, other
     * than an unpaid one of the user.
     */
    private static boolean free(BackendServer server, JsonObject room, String date, int start, int end, String user) throws ApiError {
        if (millis(date, start) <= System.currentTimeMillis()) return false;
        for (JsonObject o : held(server, room, date, start, end)) {
            if (o.get("payStatus").getAsInt() == 2 || !o.get("phone").getAsString().equals(user)) return false;
        }
        return true;
    }

    /** The unpaid and paid orders of the room that hold some of the minutes [start, end) of a day. */
    private static List<JsonObject> held(BackendServer server, JsonObject room, String date, int start, int end) {
        List<JsonObject> held = new ArrayList<>();
        for (JsonElement e : server.table("meetOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("roomId").equals(room.get("roomId")) && o.get("date").getAsString().equals(date)
                    && (o.get("payStatus").getAsInt() == 1 || o.get("payStatus").getAsInt() == 2)) {
                int from = o.get("startAt").getAsInt() * 60 + o.get("startMinute").getAsInt();
                int to = o.get("endAt").getAsInt() * 60 + o.get("endMinute").getAsInt();
                if (from < end && start < to) held.add(o);
            }
        }
        return held;
    }

    private static long millis(String date, int minutes) throws ApiError {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() + minutes * 60000L;
        } catch (ParseException e) {
            throw new ApiError(400, 13001, "预约日期不正确");
        }
    }
}
