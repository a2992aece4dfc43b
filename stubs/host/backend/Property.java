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
 * Property services: repair types, park buildings, OSS upload tokens and the uploads themselves, and the
 * signed-in user's requests (help, repair, opinion) with their log and rating. Requests start as status 1
 * (pending); the park's staff finish them (status 3), and only a finished request can be rated, once.
 */
final class Property {
    private Property() {
    }

    static void register(BackendServer server) {
        server.route("GET", "business/v1/dict/repairItem", true, call -> {
            Map<String, Object> result = new HashMap<>();
            result.put("options", server.table("repairItems"));
            return result;
        });
        server.route("GET", "business/v1/oss/tokens", true, call -> {
            // Uploads come back to this server: its host is the OSS end point.
            Map<String, Object> token = new HashMap<>();
            token.put("accessKeyId", "park");
            token.put("accessKeySecret", "park");
            token.put("securityToken", "park");
            token.put("endPoint", "http://" + call.headers.get("host"));
            token.put("bucket", "park");
            return token;
        });
        server.route("PUT", "{bucket}/business/prop/services/{day}/{name}", false, call -> {
            JsonObject object = new JsonObject();
            object.addProperty("key", call.path);
            server.table("ossObjects").add(object);
            return null;
        });
        server.route("POST", "business/v2/prop/services", true, call -> {
            int type = call.getInt("type", 0);
            if (type < 1 || type > 3) throw new ApiError(400, 10001, "类型不正确");
            String content = call.require("content");
            if (content.length() > 300) throw new ApiError(400, 10001, "内容不能超过300字");
            JsonObject request = new JsonObject();
            JsonArray all = server.table("propServices");
            request.addProperty("serviceId", all.size() + 1);
            request.addProperty("phone", call.user);
            request.addProperty("type", type);
            request.addProperty("status", 1);
            request.addProperty("content", content);
            request.addProperty("image", call.get("image"));
            if (type == 2) {
                request.addProperty("repairType", call.getInt("repairType", 0));
                request.addProperty("repairItem", call.require("repairItem"));
                request.addProperty("position", call.require("position"));
            } else if (type == 3) {
                int opinionType = call.getInt("opinionType", 0);
                if (opinionType != 1 && opinionType != 2) throw new ApiError(400, 10001, "请选择投诉或建议");
                request.addProperty("opinionType", opinionType);
            }
            long now = System.currentTimeMillis();
            request.addProperty("createdAt", now);
            request.addProperty("isScored", 0);
            request.addProperty("score", 0);
            JsonObject log = new JsonObject();
            log.addProperty("logDesc", "已提交，等待物业处理");
            log.addProperty("createdAt", now);
            JsonArray logs = new JsonArray();
            logs.add(log);
            request.add("logs", logs);
            all.add(request);
            Map<String, Object> result = new HashMap<>();
            result.put("serviceId", request.get("serviceId").getAsInt());
            return result;
        });
        server.route("GET", "business/v2/prop/services", true, call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.table("propServices")) {
                JsonObject request = e.getAsJsonObject();
                if (call.user.equals(request.get("phone").getAsString())) {
                    JsonObject item = request.deepCopy();
                    item.remove("logs");
                    mine.add(0, item);
                }
            }
            return BackendServer.page(mine, call);
        });
        server.route("GET", "business/v1/prop/services/{id}/details", true, call -> {
            JsonObject detail = mine(server, call).deepCopy();
            detail.add("createAt", detail.get("createdAt"));
            return detail;
        });
        server.route("POST", "business/v1/prop/services/{id}/score", true, call -> {
            JsonObject request = mine(server, call);
            if (request.get("status").getAsInt() != 3) throw new ApiError(400, 10001, "物业处理完成后才能评分");
            if (request.get("isScored").getAsInt() == 1) throw new ApiError(400, 10001, "已评分");
            int score = call.getInt("score", 0);
            if (score < 1 || score > 5) throw new ApiError(400, 10001, "评分为1到5分");
            request.addProperty("score", score);
            request.addProperty("scoreContent", call.get("content"));
            request.addProperty("isScored", 1);
            return new HashMap<>();
        });
    }

    /** The signed-in user's request named by the path's id. */
    private static JsonObject mine(BackendServer server, Call call) throws ApiError {
        for (JsonElement e : server.table("propServices")) {
            JsonObject request = e.getAsJsonObject();
            if (request.get("serviceId").getAsString().equals(call.get("id"))
                    && call.user.equals(request.get("phone").getAsString())) {
                return request;
            }
        }
        throw new ApiError(400, 10404, "服务单不存在");
    }
}
