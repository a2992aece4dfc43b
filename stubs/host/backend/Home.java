package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

/**
 * Home: banners, menu groups (groupType 10 home, 20 services), announcements, news and activities
 * lists, service content, service news and the company-style list, from seed-home.json. A menu group
 * names its menus by id; the company-style list is the menus of the groups whose module is
 * "companyStyle".
 */
final class Home {
    private Home() {
    }

    static void register(BackendServer server) {
        server.route("GET", "business/v1/mkt/advertisements/list", true, call -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : rows(server, "banners")) {
                if (b.get("type").getAsInt() == call.getInt("type", 0)) banners.add(b);
            }
            return banners;
        });
        server.route("GET", "business/v2/server/menus", true, call -> {
            Map<String, Object> result = new HashMap<>();
            result.put("list", groups(server, call.getInt("groupType", 0), null));
            return result;
        });
        server.route("GET", "business/v1/server/landscapes", true, call -> {
            List<JsonObject> styles = new ArrayList<>();
            for (JsonObject group : groups(server, 10, "companyStyle")) {
                for (JsonElement e : group.getAsJsonArray("menus")) {
                    JsonObject menu = e.getAsJsonObject();
                    JsonObject style = new JsonObject();
                    style.add("menuId", menu.get("menuId"));
                    style.add("menuName", menu.get("title"));
                    style.add("iconUrl", menu.get("iconUrl"));
                    style.add("createdAt", menu.get("createdAt"));
                    styles.add(style);
                }
            }
            return BackendServer.page(styles, call);
        });
        server.route("GET", "business/v1/server/menus/{menuId}/content", true,
                call -> find(server, "menuContents", "menuId", call.getInt("menuId", 0), "服务内容不存在"));
        server.route("GET", "business/v1/server/{menuId}/infos", true, call -> {
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject info : newest(server, "serviceNews")) {
                if (info.get("menuId").getAsInt() == call.getInt("menuId", 0)) infos.add(info);
            }
            return BackendServer.page(infos, call);
        });
        server.route("GET", "business/v1/server/infos/{infoId}/details", true,
                call -> find(server, "serviceNews", "infoId", call.getInt("infoId", 0), "资讯不存在"));
        server.route("GET", "business/v1/union/enterprises/landscape", true, call -> {
            Map<String, Object> result = new HashMap<>();
            result.put("landscapes", server.table("landscapes"));
            return result;
        });
        server.route("GET", "business/v2/notice/announcements/titles", true, call -> {
            List<String> titles = new ArrayList<>();
            for (JsonObject a : newest(server, "announcements")) titles.add(a.get("title").getAsString());
            Map<String, Object> result = new HashMap<>();
            result.put("titles", titles);
            return result;
        });
        server.route("GET", "business/v2/notice/announcements", true,
                call -> BackendServer.page(newest(server, "announcements"), call));
        server.route("GET", "business/v2/notice/announcements/{announcementId}/details", true,
                call -> find(server, "announcements", "announcementId", call.getInt("announcementId", 0), "公告不存在"));
    }

    /** The groups of a type (and module, when given) with their menus filled in from the menus table. */
    private static List<JsonObject> groups(BackendServer server, int groupType, String module) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : rows(server, "menuGroups")) {
            if (g.get("groupType").getAsInt() != groupType) continue;
            if (module != null && !module.equals(g.get("groupModule").getAsString())) continue;
            JsonObject group = new JsonObject();
            group.add("groupName", g.get("groupName"));
            group.add("groupModule", g.get("groupModule"));
            JsonArray menus = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("menuIds")) {
                for (JsonObject menu : rows(server, "menus")) {
                    if (menu.get("menuId").getAsInt() == id.getAsInt()) menus.add(menu);
                }
            }
            group.add("menus", menus);
            groups.add(group);
        }
        return groups;
    }

    private static List<JsonObject> rows(BackendServer server, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** The rows of a table, latest publishTime first. */
    private static List<JsonObject> newest(BackendServer server, String table) {
        List<JsonObject> rows = rows(server, table);
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("publishTime").getAsLong()).reversed());
        return rows;
    }

    private static JsonObject find(BackendServer server, String table, String key, int id, String missing)
            throws ApiError {
        for (JsonObject row : rows(server, table)) {
            if (row.get(key).getAsInt() == id) return row;
        }
        throw new ApiError(400, 10404, missing);
    }
}
