package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.Reply;

/**
 * Accounts: SMS codes, register, log in, reset password, log out, token reset. Passwords arrive hashed by
 * the app and are kept as they come; the SMS code "sent" to a phone is kept in {@link #codes}.
 */
public final class Accounts {
    /** phone -> the last SMS code sent to it. */
    public static final Map<String, String> codes = new HashMap<>();
    /** token -> phone of sessions whose token has run out (a test lets one run out); tokens/reset renews them. */
    public static final Map<String, String> expired = new HashMap<>();
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(BackendServer server) {
        server.route("POST", "business/v1/config/messages", false, call -> {
            String phone = phone(call);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return new HashMap<>();
        });
        server.route("POST", "business/v1/user/registers", false, call -> {
            String phone = phone(call);
            checkCode(call, phone);
            if (find(server, phone) != null) throw new ApiError(400, 10003, "该手机号已注册");
            long id = 0;
            for (JsonElement e : server.table("users")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            JsonObject user = new JsonObject();
            user.addProperty("id", id + 1);
            user.addProperty("phone", phone);
            user.addProperty("password", call.require("password"));
            user.addProperty("nickname", call.get("nickname"));
            user.addProperty("gender", call.getInt("gender", 0));
            user.addProperty("avatar", "");
            user.addProperty("realname", "");
            server.table("users").add(user);
            return new HashMap<>();
        });
        server.route("POST", "business/v2/auth/login", false, call -> {
            JsonObject user = find(server, phone(call));
            if (user == null || !user.get("password").getAsString().equals(call.require("password"))) {
                throw new ApiError(400, 10002, "账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            server.tokens.put(token, user.get("phone").getAsString());
            Map<String, Object> result = new HashMap<>();
            result.put("token", token);
            result.put("user", view(user));
            return result;
        });
        server.route("PUT", "business/v1/user/passwords", false, call -> {
            String phone = phone(call);
            checkCode(call, phone);
            JsonObject user = find(server, phone);
            if (user == null) throw new ApiError(400, 10004, "该手机号未注册");
            user.addProperty("password", call.require("password"));
            return new HashMap<>();
        });
        server.route("POST", "business/v1/auth/logout", true, call -> {
            server.tokens.remove(call.headers.get("token"));
            return new HashMap<>();
        });
        server.route("PUT", "business/v1/user/cids/{cid}", true, call -> {
            user(server, call).addProperty("cid", call.get("cid"));
            return new HashMap<>();
        });
        server.route("POST", "business/v1/auth/tokens/reset", false, call -> {
            String phone = server.tokens.remove(call.headers.get("token"));
            if (phone == null) phone = expired.remove(call.headers.get("token"));
            if (phone == null) throw new ApiError(401, 10018, "令牌不存在");
            String token = UUID.randomUUID().toString();
            server.tokens.put(token, phone);
            Map<String, Object> result = new HashMap<>();
            result.put("refreshToken", token);
            return new Reply(201, result);
        });
    }

    /** The signed-in account of a call that needs one. */
    static JsonObject user(BackendServer server, Call call) {
        return find(server, call.user);
    }

    static JsonObject find(BackendServer server, String phone) {
        for (JsonElement e : server.table("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The account as the app's UserInfo reads it: no password. */
    static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static String phone(Call call) throws ApiError {
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, 10001, "手机号格式不正确");
        return phone;
    }

    private static void checkCode(Call call, String phone) throws ApiError {
        if (!call.require("captcha").equals(codes.get(phone))) throw new ApiError(400, 10005, "验证码错误");
        codes.remove(phone);
    }
}
