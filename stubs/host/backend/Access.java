package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;

/**
 * Door access: the gate status of the signed-in user, from its company state as the company routes
 * keep it in "companyMembers" (none, waiting = reviewing, certified = joined) and its identity state in
 * "authInfos"; and the floor groups with the lift keys the user may use ("floorGroups" open to the
 * companies in their companyIds that the user is certified in, "accessInit"). A certified account whose
 * companies have no floor group is not authorised yet.
 */
final class Access {
    private Access() {
    }

    static void register(BackendServer server) {
        server.route("GET", "business/v1/access/user/status", true, call -> {
            List<Integer> joined = companies(server, call, 2);
            JsonObject identity = Mine.byPhone(server.table("authInfos"), call.user);
            Map<String, Object> status = new HashMap<>();
            int closeType = 0;
            if (joined.isEmpty()) closeType = companies(server, call, 1).isEmpty() ? 2 : 3;
            else if (identity == null || identity.get("hasAuthenticated").getAsInt() != 1) closeType = 5;
            else if (groups(server, joined).size() == 0) closeType = 4;
            status.put("status", closeType == 0 ? 1 : 0);
            status.put("closeType", closeType);
            return status;
        });
        server.route("GET", "business/v2/access/user/groups", true, call -> {
            JsonObject door = new JsonObject();
            door.add("initData", server.data.get("accessInit"));
            door.add("groupList", groups(server, companies(server, call, 2)));
            return door;
        });
    }

    /** The companies the signed-in user holds a membership of the given status in (1 waiting, 2 certified). */
    private static List<Integer> companies(BackendServer server, Call call, int status) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject member : Company.memberships(server, call.user, status)) ids.add(member.get("companyId").getAsInt());
        return ids;
    }

    /** The floor groups open to any of the companies. */
    private static JsonArray groups(BackendServer server, List<Integer> companies) {
        JsonArray groups = new JsonArray();
        for (JsonElement group : server.table("floorGroups")) {
            for (JsonElement id : group.getAsJsonObject().getAsJsonArray("companyIds")) {
                if (companies.contains(id.getAsInt())) {
                    groups.add(group);
                    break;
                }
            }
        }
        return groups;
    }
}
