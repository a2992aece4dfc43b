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
 * Mine: identity info, profile update, the OSS object store (its token is Property's), feedback, app
 * upgrades, deregistration check and deregistration. Open orders hold a deregistration back: shop orders
 * ("orders": owner "phone", "orderStatus" 1 unpaid, 2/3 to send, 4 to receive), room orders ("meetOrders",
 * as Rooms keeps them: not refunded and not yet ended) and parcels ("expressOrders", as Express keeps them:
 * status 1 waiting for pick-up or 2 sent).
 */
public final class Mine {
    private Mine() {
    }

    /** The last SMS code the stand-in sent to a phone (what the user reads on the phone). */
    public static String smsCode(String phone) {
        return Accounts.codes.get(phone);
    }

    static void register(BackendServer server) {
        server.route("GET", "business/v1/user/users/authInfo", true, call -> {
            JsonObject info = byPhone(server.table("authInfos"), call.user);
            if (info != null) return info;
            JsonObject none = new JsonObject();
            none.addProperty("hasAuthenticated", 0);
            return none;
        });
        server.route("PUT", "business/v1/user/app/users", true, call -> {
            JsonObject user = Accounts.user(server, call);
            user.addProperty("nickname", call.require("nickname"));
            user.addProperty("gender", call.getInt("gender", user.get("gender").getAsInt()));
            return new HashMap<>();
        });
        // An OSS PutObject in path style (the endpoint is an address): /{bucket}/{key}.
        server.route("PUT", "{bucket}/business/.+", false, call -> {
            // Unlike a real OSS PutObject, which stores the uploaded bytes, this keeps no body: it
            // records only the bucket, the path after the bucket name as the key, and the
            // Content-Length header (or "0" when it is absent).
            JsonObject object = new JsonObject();
            object.addProperty("bucket", call.get("bucket"));
            object.addProperty("key", call.path.substring(call.get("bucket").length() + 2));
            object.addProperty("size", call.headers.getOrDefault("content-length", "0"));
            server.table("ossObjects").add(object);
            return null;
        });
        server.route("POST", "business/v1/info/feedback", true, call -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", server.table("feedbacks").size() + 1);
            feedback.addProperty("phone", call.user);
            feedback.addProperty("content", call.require("content"));
            feedback.addProperty("image", call.get("image"));
            feedback.addProperty("createTime", System.currentTimeMillis());
            server.table("feedbacks").add(feedback);
            return new HashMap<>();
        });
        server.route("GET", "business/v2/config/appVersions/appUpgrades", true, call -> {
            String current = call.require("sourceVersion");
            JsonObject newest = null;
            for (JsonElement e : server.table("appVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("app").getAsInt() != call.getInt("app", 0)) continue;
                String target = v.get("targetVersion").getAsString();
                if (compare(target, current) > 0
                        && (newest == null || compare(target, newest.get("targetVersion").getAsString()) > 0)) {
                    newest = v;
                }
            }
            if (newest == null) throw new ApiError(400, 10030, "已是最新版本");
            JsonObject update = newest.deepCopy();
            update.addProperty("url", "http://" + call.headers.get("host") + "/" + update.get("url").getAsString());
            return update;
        });
        server.route("GET", "business/v1/user/check/withdraw", true, call -> {
            List<String> reasons = new ArrayList<>();
            if (orders(server, call.user, 1, 4) > 0) reasons.add("shopping");
            if (openRoomOrder(server, call.user)) reasons.add("meeting");
            if (openParcel(server, call.user)) reasons.add("express");
            return reasons;
        });
        server.route("POST", "business/v1/user/withdraw", true, call -> {
            if (!call.require("captcha").equals(Accounts.codes.get(call.user))) {
                throw new ApiError(400, 10005, "验证码错误");
            }
            Accounts.codes.remove(call.user);
            server.table("users").remove(Accounts.user(server, call));
            server.tokens.values().removeIf(call.user::equals);
            return new HashMap<>();
        });
    }

    private static int orders(BackendServer server, String phone, int fromStatus, int toStatus) {
        int count = 0;
        for (JsonElement e : server.table("orders")) {
            JsonObject order = e.getAsJsonObject();
            int status = order.get("orderStatus").getAsInt();
            if (phone.equals(order.get("phone").getAsString()) && status >= fromStatus && status <= toStatus) count++;
        }
        return count;
    }

    private static boolean openRoomOrder(BackendServer server, String phone) {
        for (JsonElement e : server.table("meetOrders")) {
            JsonObject order = e.getAsJsonObject();
            long end = order.get("bookDate").getAsLong()
                    + (order.get("endAt").getAsInt() * 60 + order.get("endMinute").getAsInt()) * 60000L;
            if (phone.equals(order.get("phone").getAsString()) && order.get("payStatus").getAsInt() != 3
                    && end > System.currentTimeMillis()) return true;
        }
        return false;
    }

    private static boolean openParcel(BackendServer server, String phone) {
        for (JsonElement e : server.table("expressOrders")) {
            JsonObject order = e.getAsJsonObject();
            int status = order.get("status").getAsInt();
            if (phone.equals(order.get("phone").getAsString()) && (status == 1 || status == 2)) return true;
        }
        return false;
    }

    static JsonObject byPhone(JsonArray table, String phone) {
        for (JsonElement e : table) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Compares dotted version names part by part. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
