package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Companies of the park ("companies") and the accounts' memberships in them ("companyMembers": phone,
 * companyId, status 1 waiting / 2 certified / 3 refused, isDefault 1 for the default company).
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
    }

    static JsonObject company(BackendServer server, int companyId) {
        for (JsonElement e : server.table("companies")) {
            if (e.getAsJsonObject().get("companyId").getAsInt() == companyId) return e.getAsJsonObject();
        }
        return null;
    }
}
