package backend;

import com.google.gson.JsonArray;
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

/**
 * Visitor invitations: the floors and reasons an account may invite to, create an invitation (arrival
 * today up to six days ahead), the account's invitations and one invitation with its QR payload. An account
 * invites for its default company (its certified membership with isDefault 1, as Company keeps them) to that
 * company's "floors"; the reasons ("visitorInvite" causes) are the park's.
 */
final class Visitors {
    private Visitors() {
    }

    static void register(BackendServer server) {
        server.route("GET", "business/v1/user/companys/floor", true, call -> {
            JsonObject company = defaultCompany(server, call.user);
            JsonObject result = new JsonObject();
            // is_blank 1: the account may invite (the screen shows the form only then), once it has a company.
            result.addProperty("is_blank", company == null ? 0 : 1);
            result.add("causes", server.data.getAsJsonObject("visitorInvite").get("causes"));
            result.add("floors", company == null ? new JsonArray() : company.get("floors"));
            return result;
        });
        server.route("POST", "business/v3/visitor/invitation/records", true, call -> {
            String name = call.require("name");
            String phone = call.require("phone");
            if (!phone.matches("1\\d{10}")) throw new ApiError(400, 10001, "手机号格式不正确");
            JsonObject user = Accounts.user(server, call);
            JsonObject company = defaultCompany(server, call.user);
            if (company == null) throw new ApiError(400, 10042, "未认证企业");
            JsonObject record = new JsonObject();
            record.addProperty("invitationId", server.table("invitations").size() + 1);
            record.addProperty("invitationCode", 100000 + server.table("invitations").size() + 1);
            record.addProperty("name", name);
            record.addProperty("phone", phone);
            record.addProperty("reason", call.require("reason"));
            record.addProperty("arriveTime", arriveTime(call.require("arriveTime")));
            record.addProperty("actualFloorNo", call.getInt("actualFloorNo", 0));
            record.addProperty("buildingName", call.get("buildingName"));
            record.addProperty("companyName", company.get("companyName").getAsString());
            record.addProperty("userName", user.get("realname").getAsString());
            record.addProperty("invitorPhone", call.user);
            record.addProperty("createdAt", System.currentTimeMillis());
            record.addProperty("source", 1);
            record.addProperty("qrcode", "VISIT-" + record.get("invitationCode").getAsString());
            server.table("invitations").add(record);
            Map<String, Object> result = new HashMap<>();
            result.put("flag", true);
            return result;
        });
        server.route("GET", "business/v1/visitor/invitation/list", true, call -> {
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : server.table("invitations")) {
                if (call.user.equals(e.getAsJsonObject().get("invitorPhone").getAsString())) mine.add(0, e);
            }
            return BackendServer.page(mine, call);
        });
        server.route("GET", "business/v1/visitor/invitation/detail/{invitationId}", true, call -> {
            for (JsonElement e : server.table("invitations")) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("invitationId").getAsString().equals(call.get("invitationId"))
                        && call.user.equals(record.get("invitorPhone").getAsString())) return record;
            }
            throw new ApiError(400, 10404, "邀请不存在");
        });
    }

    /** The company of the account's default certified membership, or null. */
    private static JsonObject defaultCompany(BackendServer server, String phone) {
        for (JsonObject member : Company.memberships(server, phone, 2)) {
            if (member.get("isDefault").getAsInt() == 1) return Company.company(server, member.get("companyId").getAsInt());
        }
        return null;
    }

    /** The arrival day in ms; today up to six days ahead. */
    private static long arriveTime(String day) throws ApiError {
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            long first = today.getTimeInMillis();
            today.add(Calendar.DAY_OF_MONTH, 6);
            if (time < first || time > today.getTimeInMillis()) throw new ApiError(400, 10001, "到访日期须在今天起6天内");
            return time;
        } catch (ParseException e) {
            throw new ApiError(400, 10001, "到访日期格式不正确");
        }
    }
}
