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
 * Rent items and goods release: both need a certified company (a membership of status 2). The company
 * audits a release on submit: goods it owns (the form names the applicant's certified company) wait at
 * status 3 for the property staff, who let them out (4, with the removal time) or refuse them (5); goods
 * of another company it refuses (2), and the applicant may edit and apply again. Each audit writes a
 * node, newest first, whose status is the application's status it set.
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
            // As in the OSS upload in Mine, the uploaded bytes are dropped, whereas OSS stores
            // them; only the request path is recorded, as the object's key.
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
        // The property home (v2) and the service record screen (v1) page the same requests, newest
        // first; the record screen reads the time a request was made as feedbackAt.
        BackendServer.Handler myRequests = call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.table("propServices")) {
                JsonObject request = e.getAsJsonObject();
                if (call.user.equals(request.get("phone").getAsString())) {
                    JsonObject item = request.deepCopy();
                    item.remove("logs");
                    item.add("feedbackAt", item.get("createdAt"));
                    mine.add(0, item);
                }
            }
            return BackendServer.page(mine, call);
        };
        server.route("GET", "business/v2/prop/services", true, myRequests);
        server.route("GET", "business/v1/prop/services", true, myRequests);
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
        registerRentAndRelease(server);
    }

    /** Rent items (lease) and goods release applications with the property staff's audit. */
    static void registerRentAndRelease(BackendServer server) {
        server.route("GET", "business/lease/v1/goods", true, call -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : server.table("rentGoods")) goods.add(e.getAsJsonObject());
            return BackendServer.page(goods, call);
        });
        server.route("GET", "business/lease/v1/goods/{goodsId}", true, call -> {
            JsonObject goods = find(server.table("rentGoods"), "goodsId", call.get("goodsId")).deepCopy();
            // 3 reserved by the caller (4 received, to return), else 2 when none is left, else 1.
            int held = 0;
            for (JsonObject record : mineOf(server.table("rentRecords"), call)) {
                int status = record.get("status").getAsInt();
                if (record.get("goodsId").getAsInt() == goods.get("goodsId").getAsInt() && (status == 1 || status == 2)) held = status;
            }
            goods.addProperty("reservationStatus", held == 1 ? 3 : held == 2 ? 4 : left(server, goods) > 0 ? 1 : 2);
            return goods;
        });
        server.route("POST", "business/lease/v1/records", true, call -> {
            JsonObject company = certified(server, call);
            if (company == null) throw new ApiError(400, 10001, "请先认证企业");
            JsonObject goods = find(server.table("rentGoods"), "goodsId", call.require("goodsId"));
            if (left(server, goods) <= 0) throw new ApiError(400, 10001, "物品已借完");
            JsonArray records = server.table("rentRecords");
            JsonObject record = new JsonObject();
            record.addProperty("id", records.size() + 1);
            record.addProperty("phone", call.user);
            record.addProperty("goodsId", goods.get("goodsId").getAsInt());
            record.addProperty("status", 1);
            record.addProperty("reservationTime", System.currentTimeMillis());
            record.addProperty("reservationNumber", 1);
            record.addProperty("company", company.get("companyName").getAsString());
            records.add(record);
            return record;
        });
        server.route("GET", "business/lease/v1/records", true, call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject record : mineOf(server.table("rentRecords"), call)) mine.add(0, rentRecord(server, record));
            return BackendServer.page(mine, call);
        });
        server.route("GET", "business/lease/v1/records/{recordId}", true, call -> {
            JsonObject record = find(mineOf(server.table("rentRecords"), call), "id", call.get("recordId"));
            JsonObject user = Accounts.user(server, call);
            JsonObject detail = rentRecord(server, record);
            detail.addProperty("reservationNumber", record.get("reservationNumber").getAsInt());
            detail.addProperty("userName", user.get("realname").getAsString());
            detail.addProperty("phone", call.user);
            detail.addProperty("company", record.get("company").getAsString());
            return detail;
        });
        server.route("GET", "business/release/v1/permissions", true, call -> {
            boolean permitted = certified(server, call) != null;
            Map<String, Object> permission = new HashMap<>();
            permission.put("hasApplicatePermit", permitted ? 1 : 0);
            // The staff audit releases within the park's hours [from, to); equal ends mean all day.
            JsonObject hours = server.table("releaseAuditHours").get(0).getAsJsonObject();
            java.time.LocalTime from = java.time.LocalTime.parse(hours.get("from").getAsString());
            java.time.LocalTime to = java.time.LocalTime.parse(hours.get("to").getAsString());
            java.time.LocalTime now = java.time.LocalTime.now();
            boolean open = from.equals(to) || (from.isBefore(to) ? !now.isBefore(from) && now.isBefore(to)
                    : !now.isBefore(from) || now.isBefore(to));
            permission.put("hasInEffectiveTimePermit", open ? 1 : 0);
            permission.put("noPermitMessage", !permitted ? "请先认证企业" : open ? "" : from + "-" + to);
            return permission;
        });
        server.route("POST", "business/release/v1/applications", true, call -> {
            JsonObject company = certified(server, call);
            if (company == null) throw new ApiError(400, 10001, "请先认证企业");
            JsonArray items = call.body.has("itemDetails") ? call.body.getAsJsonArray("itemDetails") : new JsonArray();
            if (items.size() < 1 || items.size() > 5) throw new ApiError(400, 10001, "物品清单为1到5项");
            JsonObject application = new JsonObject();
            JsonArray all = server.table("releaseApplications");
            application.addProperty("applicationId", all.size() + 1);
            application.addProperty("phone", call.user);
            for (String field : new String[]{"companyName", "contact", "doorplateName", "idCard", "transporter"}) {
                application.addProperty(field, call.require(field));
            }
            application.addProperty("expectRemoveTime", Long.parseLong(call.require("expectRemoveTime")));
            application.addProperty("image", call.get("image") == null ? "" : call.get("image"));
            application.add("itemDetails", items);
            long now = System.currentTimeMillis();
            application.addProperty("createdAt", now);
            application.addProperty("updatedAt", now);
            // The company's audit on submit: its own goods wait for the property staff at the gate.
            boolean own = company.get("companyName").getAsString().equals(application.get("companyName").getAsString());
            application.addProperty("status", own ? 3 : 2);
            application.addProperty("qrCode", own ? "release:" + application.get("applicationId").getAsInt() : "");
            application.addProperty("propertyContact", PROPERTY_CONTACT);
            JsonArray nodes = new JsonArray();
            nodes.add(node("提交申请", Accounts.user(server, call).get("realname").getAsString(), "", 1));
            application.add("nodes", nodes);
            if (!own) addNode(application, node("申请审核", company.get("companyName").getAsString(), "物品所属企业与认证企业不符", 2));
            all.add(application);
            Map<String, Object> result = new HashMap<>();
            result.put("applicationId", application.get("applicationId").getAsInt());
            result.put("effectiveTimeRange", "当日有效");
            result.put("propertyContact", PROPERTY_CONTACT);
            return result;
        });
        server.route("GET", "business/release/v1/applications", true, call -> {
            List<JsonObject> mine = mineOf(server.table("releaseApplications"), call);
            java.util.Collections.reverse(mine);
            return BackendServer.page(mine, call);
        });
        server.route("GET", "business/release/v1/applications/{applicationId}", true, call ->
                find(mineOf(server.table("releaseApplications"), call), "applicationId", call.get("applicationId")));
        server.route("GET", "business/release/v1/applications/{applicationId}/audit_details", true, call -> {
            auditor(server, call);
            return find(server.table("releaseApplications"), "applicationId", call.get("applicationId"));
        });
        server.route("POST", "business/release/v1/nodes", true, call -> {
            JsonObject staff = auditor(server, call);
            JsonObject application = find(server.table("releaseApplications"), "applicationId", call.require("applicationId"));
            if (application.get("status").getAsInt() != 3) throw new ApiError(400, 10001, "该申请不在待放行状态");
            int status = call.getInt("status", 0);
            String remark = call.get("remark") == null ? "" : call.get("remark").trim();
            if (status == 4) {
                String removed = call.get("actualRemoveTime");
                if (removed == null || Long.parseLong(removed) <= 0) throw new ApiError(400, 10001, "请选择实际搬出时间");
                application.addProperty("actualRemoveTime", Long.parseLong(removed));
            } else if (status == 5) {
                if (remark.isEmpty()) throw new ApiError(400, 10001, "请选择拒绝理由");
                application.addProperty("qrCode", "");
            } else {
                throw new ApiError(400, 10001, "审核结果不正确");
            }
            application.addProperty("status", status);
            application.addProperty("updatedAt", System.currentTimeMillis());
            addNode(application, node(status == 4 ? "物业放行" : "拒绝放行", staff.get("realname").getAsString(), remark, status));
            return new HashMap<>();
        });
    }

    private static final String PROPERTY_CONTACT = "0755-88886666";

    private static JsonObject node(String name, String by, String remark, int status) {
        JsonObject node = new JsonObject();
        node.addProperty("nodeName", name);
        node.addProperty("nodeTime", System.currentTimeMillis());
        node.addProperty("realname", by);
        node.addProperty("remark", remark);
        node.addProperty("status", status);
        return node;
    }

    /** Puts the node first: the application's log reads newest first. */
    private static void addNode(JsonObject application, JsonObject node) {
        JsonArray nodes = new JsonArray();
        nodes.add(node);
        nodes.addAll(application.getAsJsonArray("nodes"));
        application.add("nodes", nodes);
    }

    /** The signed-in user when the park lists them as property staff who audit releases. */
    private static JsonObject auditor(BackendServer server, Call call) throws ApiError {
        for (JsonElement e : server.table("releaseAuditors")) {
            if (e.getAsString().equals(call.user)) return Accounts.user(server, call);
        }
        throw new ApiError(400, 10403, "没有审核权限");
    }

    /** The company the signed-in user is a certified member of (status 2, as Company keeps them), or null. */
    private static JsonObject certified(BackendServer server, Call call) throws ApiError {
        List<JsonObject> members = Company.memberships(server, call.user, 2);
        return members.isEmpty() ? null : find(server.table("companies"), "companyId", members.get(0).get("companyId").getAsString());
    }

    /** How many of an item are not out on an open reservation (waiting to be received or returned). */
    private static int left(BackendServer server, JsonObject goods) {
        int left = goods.get("stock").getAsInt();
        for (JsonElement e : server.table("rentRecords")) {
            JsonObject record = e.getAsJsonObject();
            int status = record.get("status").getAsInt();
            if (record.get("goodsId").getAsInt() == goods.get("goodsId").getAsInt() && (status == 1 || status == 2)) left--;
        }
        return left;
    }

    private static JsonObject rentRecord(BackendServer server, JsonObject record) throws ApiError {
        JsonObject view = find(server.table("rentGoods"), "goodsId", record.get("goodsId").getAsString()).deepCopy();
        view.remove("stock");
        view.addProperty("id", record.get("id").getAsInt());
        view.addProperty("status", record.get("status").getAsInt());
        view.addProperty("reservationTime", record.get("reservationTime").getAsLong());
        return view;
    }

    private static List<JsonObject> mineOf(Iterable<JsonElement> all, Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : all) {
            if (call.user.equals(e.getAsJsonObject().get("phone").getAsString())) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    private static JsonObject find(Iterable<? extends JsonElement> all, String key, String id) throws ApiError {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiError(400, 10404, "记录不存在");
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
