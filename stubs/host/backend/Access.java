package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer.Call;

/**
 * Door access: the gate status of the signed-in user, from the company and identity state kept in
 * "accessUsers" (company none / reviewing / joined, identity verified, access authorised), and the
 * floor groups with the lift keys the user may use ("floorGroups", "accessInit").
 */
final class Access {
    private Access() {
    }

    static void register(BackendServer server) {
        server.route("GET", "business/v1/access/user/status", true, call -> {
            JsonObject state = state(server, call);
            Map<String, Object> status = new HashMap<>();
            int closeType = 0;
            String company = state == null ? "none" : state.get("company").getAsString();
            if (company.equals("none")) closeType = 2;
            else if (company.equals("reviewing")) closeType = 3;
            else if (!state.get("identityVerified").getAsBoolean()) closeType = 5;
            else if (!state.get("authorised").getAsBoolean()) closeType = 4;
            status.put("status", closeType == 0 ? 1 : 0);
            status.put("closeType", closeType);
            return status;
        });
        server.route("GET", "business/v2/access/user/groups", true, call -> {
            JsonObject state = state(server, call);
            JsonArray groups = new JsonArray();
            if (state != null && state.get("authorised").getAsBoolean()) {
                for (JsonElement id : state.getAsJsonArray("groupIds")) {
                    for (JsonElement group : server.table("floorGroups")) {
                        if (group.getAsJsonObject().get("groupId").equals(id)) groups.add(group);
                    }
                }
            }
            JsonObject door = new JsonObject();
            door.add("initData", server.data.get("accessInit"));
            door.add("groupList", groups);
            return door;
        });
    }

    /** The access state of the signed-in user, or null before the user is known to the gates. */
    static JsonObject state(BackendServer server, Call call) {
        for (JsonElement e : server.table("accessUsers")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(call.user)) return e.getAsJsonObject();
        }
        return null;
    }
}
