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
 * Companies of the park ("companies") and the accounts' memberships in them ("companyMembers": phone,
 * companyId, status 1 waiting / 2 certified / 3 refused, isDefault 1 for the default company); company
 * contacts ("enterpriseContacts" per companyId), requests to join a company that a certified member
 * decides ("accessRequests": userId, phone, companyId, status 0 open / 1 confirmed / 2 refused) and
 * visitor appointments ("visitRecords": recordId, companyId, status 1 waiting / 2 confirmed / 3 refused).
 */
final class Company {
    private Company() {
    }

    static void register(BackendServer server) {
        server.route("GET", "business/v2/user/auth/companys", true, call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.table("companyMembers")) {
                JsonObject member = e.getAsJsonObject();
                if (!call.user.equals(member.get("phone").getAsString())) continue;
                JsonObject item = company(server, member.get("companyId").getAsInt()).deepCopy();
                item.addProperty("status", member.get("status").getAsInt());
                item.addProperty("isDefault", member.get("isDefault").getAsInt());
                mine.add(item);
            }
            return mine;
        });
        server.route("GET", "business/v1/user/companys/search", true, call -> {
            String key = call.get("companyName") == null ? "" : call.get("companyName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.table("companies")) {
                if (e.getAsJsonObject().get("companyName").getAsString().contains(key)) found.add(e.getAsJsonObject());
            }
            return found;
        });
        server.route("POST", "business/v1/user/companys/apply", true, call -> {
            int companyId = call.getInt("companyId", 0);
            if (company(server, companyId) == null) throw new ApiError(400, 10040, "单位不存在");
            if (member(server, call.user, companyId) != null) throw new ApiError(400, 10041, "已申请加入该单位");
            JsonObject member = new JsonObject();
            member.addProperty("phone", call.user);
            member.addProperty("companyId", companyId);
            member.addProperty("userName", call.require("userName"));
            member.addProperty("status", 1);
            member.addProperty("isDefault", 0);
            server.table("companyMembers").add(member);
            JsonObject request = new JsonObject();
            request.addProperty("userId", Accounts.user(server, call).get("id").getAsLong());
            request.addProperty("phone", call.user);
            request.addProperty("companyId", companyId);
            request.addProperty("status", 0);
            server.table("accessRequests").add(request);
            return new HashMap<>();
        });
        server.route("PUT", "business/v1/user/auth/companys/{companyId}/switch", true, call -> {
            JsonObject chosen = certified(server, call, call.getInt("companyId", 0));
            for (JsonElement e : server.table("companyMembers")) {
                JsonObject member = e.getAsJsonObject();
                if (call.user.equals(member.get("phone").getAsString())) {
                    member.addProperty("isDefault", member == chosen ? 1 : 0);
                }
            }
            return new HashMap<>();
        });
        server.route("PUT", "business/v1/user/users/authInfo", true, call -> {
            JsonObject info = Mine.byPhone(server.table("authInfos"), call.user);
            if (info == null) {
                info = new JsonObject();
                info.addProperty("phone", call.user);
                server.table("authInfos").add(info);
            }
            info.addProperty("authType", call.require("authType"));
            info.addProperty("authImg", call.require("authImg"));
            info.addProperty("hasAuthenticated", 1);
            return new HashMap<>();
        });
        server.route("GET", "business/v2/user/enterpriseContacts", true, call -> {
            int companyId = call.getInt("companyId", 0);
            certified(server, call, companyId);
            for (JsonElement e : server.table("enterpriseContacts")) {
                if (e.getAsJsonObject().get("companyId").getAsInt() == companyId) return e;
            }
            return new HashMap<>();
        });
        server.route("GET", "business/v1/auth/user/{userId}/companys/{companyId}", true, call -> {
            JsonObject request = accessRequest(server, call);
            Map<String, Object> result = new HashMap<>();
            result.put("type", request.get("status").getAsInt() == 0 ? 1 : 2);
            return result;
        });
        server.route("PUT", "business/v1/auth/user/{userId}/companys/{companyId}", true, call -> {
            JsonObject request = accessRequest(server, call);
            int status = call.getInt("status", 0);
            if (request.get("status").getAsInt() != 0) throw new ApiError(400, 10043, "该申请已处理");
            if (status != 1 && status != 2) throw new ApiError(400, 10001, "status不正确");
            request.addProperty("status", status);
            String phone = request.get("phone").getAsString();
            JsonObject member = member(server, phone, call.getInt("companyId", 0));
            if (member != null) member.addProperty("status", status == 1 ? 2 : 3);
            // A requester with no default company gets the one that has just confirmed them.
            if (member != null && status == 1 && !hasDefault(server, phone)) member.addProperty("isDefault", 1);
            return new HashMap<>();
        });
        server.route("GET", "business/v1/visitor/records/{recordId}/status", true, call -> {
            Map<String, Object> result = new HashMap<>();
            result.put("status", visit(server, call).get("status").getAsInt());
            return result;
        });
        server.route("PUT", "business/v1/visitor/records/{recordId}/status", true, call -> {
            JsonObject visit = visit(server, call);
            int status = call.getInt("status", 0);
            if (visit.get("status").getAsInt() != 1) throw new ApiError(400, 10044, "该预约已处理");
            if (status != 2 && status != 3) throw new ApiError(400, 10001, "status不正确");
            visit.addProperty("status", status);
            return new HashMap<>();
        });
    }

    static JsonObject company(BackendServer server, int companyId) {
        for (JsonElement e : server.table("companies")) {
            if (e.getAsJsonObject().get("companyId").getAsInt() == companyId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The account's memberships of the given status (1 waiting, 2 certified, 3 refused). */
    static List<JsonObject> memberships(BackendServer server, String phone, int status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.table("companyMembers")) {
            JsonObject member = e.getAsJsonObject();
            if (phone.equals(member.get("phone").getAsString()) && member.get("status").getAsInt() == status) found.add(member);
        }
        return found;
    }

    private static JsonObject member(BackendServer server, String phone, int companyId) {
        for (JsonElement e : server.table("companyMembers")) {
            JsonObject member = e.getAsJsonObject();
            if (phone.equals(member.get("phone").getAsString()) && member.get("companyId").getAsInt() == companyId) return member;
        }
        return null;
    }

    private static boolean hasDefault(BackendServer server, String phone) {
        for (JsonElement e : server.table("companyMembers")) {
            JsonObject member = e.getAsJsonObject();
            if (phone.equals(member.get("phone").getAsString()) && member.get("isDefault").getAsInt() == 1) return true;
        }
        return false;
    }

    /** The caller's membership of a company it is certified in. */
    private static JsonObject certified(BackendServer server, Call call, int companyId) throws ApiError {
        JsonObject member = member(server, call.user, companyId);
        if (member == null || member.get("status").getAsInt() != 2) throw new ApiError(400, 10042, "未认证该单位");
        return member;
    }

    /** A request to join a company the caller is certified in. */
    private static JsonObject accessRequest(BackendServer server, Call call) throws ApiError {
        int companyId = call.getInt("companyId", 0);
        certified(server, call, companyId);
        for (JsonElement e : server.table("accessRequests")) {
            JsonObject request = e.getAsJsonObject();
            if (request.get("userId").getAsInt() == call.getInt("userId", 0)
                    && request.get("companyId").getAsInt() == companyId) return request;
        }
        throw new ApiError(400, 10045, "申请不存在");
    }

    /** A visitor appointment at a company the caller is certified in. */
    private static JsonObject visit(BackendServer server, Call call) throws ApiError {
        for (JsonElement e : server.table("visitRecords")) {
            JsonObject visit = e.getAsJsonObject();
            if (visit.get("recordId").getAsInt() == call.getInt("recordId", 0)) {
                certified(server, call, visit.get("companyId").getAsInt());
                return visit;
            }
        }
        throw new ApiError(400, 10046, "预约不存在");
    }
}
