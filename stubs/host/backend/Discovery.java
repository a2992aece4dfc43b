package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import cn.welverex.commom.util.TimeUtil;

/**
 * Discovery news: the news list, one item (each read counts a view), each with how long ago it was
 * published, its comments newest first, a like and a new comment, both of which the next read shows.
 * Park activities: list, detail, sign-up and the caller's signed-up activities; the caller's comments;
 * a comment's thread (replies, reply, like, delete); replies to the caller's comments;
 * a repeated like answers success and counts nothing;
 * an activity's interactions and each one's thread (replies, reply, like, delete).
 */
final class Discovery {
    private Discovery() {
    }

    static void register(BackendServer server) {
        registerActivities(server);
        registerMine(server);
        registerThreads(server);
        registerReplies(server);
        registerInteractives(server);
        registerInteractiveThreads(server);
        server.route("GET", "business/v2/info/discoveries", false, call -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : server.table("discoveries")) all.add(view(server, e.getAsJsonObject(), call));
            all.sort(Comparator.comparingLong((JsonElement r) -> r.getAsJsonObject().get("publishTime").getAsLong()).reversed());
            return BackendServer.page(all, call);
        });
        server.route("GET", "business/v2/info/discoveries/{id}/details", false, call -> {
            JsonObject feed = feed(server, call);
            feed.addProperty("viewNum", feed.get("viewNum").getAsInt() + 1);
            return view(server, feed, call);
        });
        server.route("GET", "business/v2/info/discoveries/{id}/comments", false, call -> {
            feed(server, call);
            if (call.getInt("pageNum", 1) < 1) throw new ApiError(400, 10001, "页码从1开始");
            List<JsonElement> comments = new ArrayList<>();
            for (JsonElement e : server.table("discoveryComments")) {
                JsonObject comment = e.getAsJsonObject();
                if (comment.get("discoveryId").getAsString().equals(call.get("id"))) {
                    comments.add(0, comment(server, call, comment(server, comment.get("commentId").getAsString())));
                }
            }
            return BackendServer.page(comments, call);
        });
        server.route("POST", "business/v1/info/discoveries/{id}/like", true, call -> {
            like(feed(server, call).getAsJsonArray("likedBy"), call.user);
            return new JsonObject();
        });
        server.route("POST", "business/v1/info/discoveries/{id}/comments", true, call -> {
            JsonObject feed = feed(server, call);
            JsonObject user = Accounts.user(server, call);
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", server.table("discoveryComments").size() + 1);
            comment.addProperty("discoveryId", feed.get("discoveryId").getAsInt());
            comment.addProperty("content", call.require("content"));
            comment.addProperty("nickname", user.get("nickname").getAsString());
            comment.addProperty("headerImg", user.get("avatar").getAsString());
            comment.addProperty("phone", call.user);
            comment.addProperty("commentTime", System.currentTimeMillis());
            comment.addProperty("likeNum", 0);
            comment.addProperty("replyNum", 0);
            server.table("discoveryComments").add(comment);
            return comment;
        });
    }

    static void registerActivities(BackendServer server) {
        long now = System.currentTimeMillis();
        for (JsonElement e : server.table("activities")) {
            JsonObject act = e.getAsJsonObject();
            act.addProperty("entryStart", now + act.get("entryStartsIn").getAsLong() * 1000);
            act.addProperty("entryEnd", now + act.get("entryEndsIn").getAsLong() * 1000);
        }
        server.route("GET", "business/v2/act/infos", false, call -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : server.table("activities")) all.add(act(server, e.getAsJsonObject(), call));
            return BackendServer.page(all, call);
        });
        server.route("GET", "business/v2/act/infos/{id}/details", false, call -> {
            JsonObject act = activity(server, call);
            act.addProperty("viewNum", act.get("viewNum").getAsInt() + 1);
            JsonObject detail = act(server, act, call);
            JsonObject top = null;
            for (JsonElement e : server.table("interactives")) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("actId").getAsInt() == act.get("actId").getAsInt()
                        && (top == null || post.get("likeNum").getAsInt() > top.get("likeNum").getAsInt())) top = post;
            }
            if (top != null) detail.add("topTopic", interactive(server, call, top));
            return detail;
        });
        server.route("GET", "business/v1/act/myInfos", true, call -> {
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : server.table("activities")) {
                JsonObject act = act(server, e.getAsJsonObject(), call);
                if (act.get("entryStatus").getAsInt() == 1) mine.add(act);
            }
            return BackendServer.page(mine, call);
        });
        server.route("POST", "business/v2/act/info/{id}/entry", true, call -> {
            JsonObject act = act(server, activity(server, call), call);
            if (act.get("attendStatus").getAsInt() != 2) throw new ApiError(400, 10007, "不在报名时间内");
            if (act.get("entryStatus").getAsInt() == 1) throw new ApiError(400, 10008, "已报名");
            if (act.get("remainNum").getAsInt() <= 0) throw new ApiError(400, 10009, "名额已满");
            activity(server, call).getAsJsonArray("attendees").add(call.user);
            return new JsonObject();
        });
    }

    private static JsonObject activity(BackendServer server, Call call) throws ApiError {
        for (JsonElement e : server.table("activities")) {
            if (e.getAsJsonObject().get("actId").getAsString().equals(call.get("id"))) return e.getAsJsonObject();
        }
        throw new ApiError(400, 10404, "活动不存在");
    }

    /**
     * The activity as the caller sees it: sign-up open (attendStatus 2) from entryStart until entryEnd (set
     * once, when the backend starts), 1 before and 3 after; entryStatus 1 once the caller signed up; seconds
     * left to sign up; places left; the sign-up button's label; its number of interactions.
     */
    private static JsonObject act(BackendServer server, JsonObject act, Call call) {
        JsonObject copy = act.deepCopy();
        JsonArray attendees = copy.getAsJsonArray("attendees");
        copy.remove("attendees");
        String user = server.tokens.get(call.headers.get("token"));
        long now = System.currentTimeMillis();
        long start = copy.get("entryStart").getAsLong();
        long end = copy.get("entryEnd").getAsLong();
        int attendStatus = now < start ? 1 : now < end ? 2 : 3;
        boolean entered = user != null && attendees.contains(new JsonPrimitive(user));
        copy.addProperty("id", copy.get("actId").getAsInt());
        copy.addProperty("attendStatus", attendStatus);
        copy.addProperty("entryStatus", entered ? 1 : 0);
        copy.addProperty("attendTip", entered ? "已报名" : attendStatus == 1 ? "报名未开始" : attendStatus == 2 ? "立即报名" : "报名结束");
        copy.addProperty("remainTime", Math.max(0, (end - now) / 1000));
        copy.addProperty("attendNum", attendees.size());
        copy.addProperty("remainNum", copy.get("places").getAsInt() - attendees.size());
        int posts = 0;
        for (JsonElement e : server.table("interactives")) {
            if (e.getAsJsonObject().get("actId").getAsInt() == copy.get("actId").getAsInt()) posts++;
        }
        copy.addProperty("count", posts);
        return copy;
    }

    /**
     * The caller's comments on news and interactions with activities, newest first, each with the news item
     * (code 1801) or the activity (1911, 1921 by its type) it opens; an interaction's commentId is its own id.
     */
    static void registerMine(BackendServer server) {
        server.route("GET", "business/v1/aggregation/comments", true, call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.table("discoveryComments")) {
                JsonObject comment = e.getAsJsonObject();
                if (!call.user.equals(comment.get("phone").getAsString())) continue;
                call.params.put("id", comment.get("discoveryId").getAsString());
                JsonObject feed = feed(server, call);
                JsonObject row = new JsonObject();
                row.add("commentId", comment.get("commentId"));
                row.add("content", comment.get("content"));
                row.add("commentTime", comment.get("commentTime"));
                row.addProperty("isParentLabel", 1);
                row.addProperty("jumpType", 1801);
                row.add("jumpId", feed.get("discoveryId"));
                row.add("title", feed.get("title"));
                row.add("coverImg", feed.get("coverImg"));
                mine.add(row);
            }
            for (JsonElement e : server.table("interactives")) {
                JsonObject post = e.getAsJsonObject();
                if (!call.user.equals(post.get("phone").getAsString())) continue;
                JsonObject act = activityOf(server, call, post);
                JsonObject row = new JsonObject();
                row.add("commentId", post.get("interactiveId"));
                row.add("content", post.get("content"));
                row.add("images", post.get("images"));
                row.add("commentTime", post.get("createdAt"));
                row.addProperty("isParentLabel", 1);
                row.addProperty("jumpType", 1901 + 10 * act.get("type").getAsInt());
                row.add("jumpId", act.get("actId"));
                row.add("title", act.get("title"));
                row.add("coverImg", act.get("coverImg"));
                mine.add(row);
            }
            mine.sort(Comparator.comparingLong((JsonObject r) -> r.get("commentTime").getAsLong()).reversed());
            return BackendServer.page(mine, call);
        });
    }

    /** A news comment's thread: the comment, its replies oldest first, a reply, a like, deleting it; liking and deleting a reply. */
    static void registerThreads(BackendServer server) {
        server.route("GET", "business/v1/info/comments/{id}/detail", false, call -> comment(server, call, comment(server, call.get("id"))));
        server.route("GET", "business/v1/info/comments/{id}/replies", false, call -> replies(server, call, comment(server, call.get("id"))));
        server.route("POST", "business/v1/info/discoveries/comments/{id}/replies", true, call -> reply(server, call, "discoveryComments", comment(server, call.get("id"))));
        server.route("POST", "business/v1/info/comments/{id}/like", true, call -> {
            like(comment(server, call.get("id")).getAsJsonArray("likedBy"), call.user);
            return new JsonObject();
        });
        server.route("PUT", "business/v1/info/discoveries/comments/{id}", true, call -> {
            JsonObject comment = comment(server, call.get("id"));
            if (!call.user.equals(comment.get("phone").getAsString())) throw new ApiError(400, 10010, "只能删除自己的评论");
            server.table("discoveryComments").remove(comment);
            return new JsonObject();
        });
        registerReplyActions(server, "discoveryComments", "business/v1/info/replies/{id}/like", "business/v1/info/discoveries/comments/replies/{id}");
    }

    /**
     * An interaction's thread: the interaction, its replies oldest first, a reply, a like, deleting it (one's
     * own); liking and deleting a reply.
     */
    static void registerInteractiveThreads(BackendServer server) {
        server.route("GET", "business/v1/act/interactives/{id}/detail", false, call -> interactive(server, call, interactive(server, call.get("id"))));
        server.route("GET", "business/v1/act/interactives/{id}/replies", false, call -> replies(server, call, interactive(server, call.get("id"))));
        server.route("POST", "business/v1/act/interactive/{id}/replies", true, call -> reply(server, call, "interactives", interactive(server, call.get("id"))));
        server.route("POST", "business/v1/act/interactives/{id}/like", true, call -> {
            JsonObject post = interactive(server, call.get("id"));
            if (like(post.getAsJsonArray("likedBy"), call.user)) post.addProperty("likeNum", post.get("likeNum").getAsInt() + 1);
            return new JsonObject();
        });
        server.route("PUT", "business/v1/act/interactives/{id}", true, call -> {
            JsonObject post = interactive(server, call.get("id"));
            if (!call.user.equals(post.get("phone").getAsString())) throw new ApiError(400, 10010, "只能删除自己的评论");
            server.table("interactives").remove(post);
            call.params.put("id", post.get("actId").getAsString());
            JsonObject act = activity(server, call);
            act.addProperty("topicNum", act.get("topicNum").getAsInt() - 1);
            return new JsonObject();
        });
        registerReplyActions(server, "interactives", "business/v1/act/replies/{id}/like", "business/v1/act/interactives/replies/{id}");
    }

    /** Adds the user to those who liked, once: a repeated like changes nothing. Whether it was added. */
    private static boolean like(JsonArray likedBy, String user) {
        if (likedBy.contains(new JsonPrimitive(user))) return false;
        likedBy.add(user);
        return true;
    }

    /** Liking a reply in the threads of a table, and deleting one's own. */
    private static void registerReplyActions(BackendServer server, String table, String like, String delete) {
        server.route("POST", like, true, call -> {
            JsonObject reply = find(thread(server, table, call.get("id")), call.get("id"));
            if (!reply.has("likedBy")) reply.add("likedBy", new JsonArray());
            like(reply.getAsJsonArray("likedBy"), call.user);
            return new JsonObject();
        });
        server.route("PUT", delete, true, call -> {
            JsonArray replies = thread(server, table, call.get("id"));
            JsonObject reply = find(replies, call.get("id"));
            if (!call.user.equals(reply.get("phone").getAsString())) throw new ApiError(400, 10010, "只能删除自己的回复");
            replies.remove(reply);
            return new JsonObject();
        });
    }

    /** The replies of a thread oldest first, each with its like count and whether the caller liked it. */
    private static Object replies(BackendServer server, Call call, JsonObject parent) {
        String user = server.tokens.get(call.headers.get("token"));
        List<JsonElement> replies = new ArrayList<>();
        for (JsonElement e : parent.getAsJsonArray("replies")) {
            JsonObject reply = e.getAsJsonObject().deepCopy();
            JsonArray likedBy = reply.has("likedBy") ? reply.getAsJsonArray("likedBy") : new JsonArray();
            reply.remove("likedBy");
            reply.addProperty("likeNum", likedBy.size());
            reply.addProperty("isLiked", user != null && likedBy.contains(new JsonPrimitive(user)) ? 1 : 0);
            replies.add(reply);
        }
        return BackendServer.page(replies, call);
    }

    /** The caller's reply to the thread's comment, or to one of its replies when the body names a replyId. */
    private static JsonObject reply(BackendServer server, Call call, String table, JsonObject parent) throws ApiError {
        JsonObject user = Accounts.user(server, call);
        JsonObject reply = new JsonObject();
        int id = 1;
        for (JsonElement e : server.table(table)) {
            if (!e.getAsJsonObject().has("replies")) continue;
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("replies")) id = Math.max(id, r.getAsJsonObject().get("replyId").getAsInt() + 1);
        }
        reply.addProperty("replyId", id);
        reply.addProperty("replyNickname", user.get("nickname").getAsString());
        reply.addProperty("replyAvatar", user.get("avatar").getAsString());
        reply.addProperty("phone", call.user);
        reply.addProperty("content", call.require("content"));
        reply.addProperty("createdAt", System.currentTimeMillis());
        reply.addProperty("likeNum", 0);
        if (call.get("replyId") != null) {
            reply.addProperty("hasParent", 1);
            reply.add("targetNickname", find(parent.getAsJsonArray("replies"), call.get("replyId")).get("replyNickname"));
        }
        parent.getAsJsonArray("replies").add(reply);
        return reply;
    }

    /** The replies list, in a record of the table, that holds the reply with this id. */
    private static JsonArray thread(BackendServer server, String table, String id) throws ApiError {
        for (JsonElement e : server.table(table)) {
            JsonObject record = e.getAsJsonObject();
            if (record.has("replies")) {
                for (JsonElement r : record.getAsJsonArray("replies")) {
                    if (r.getAsJsonObject().get("replyId").getAsString().equals(id)) return record.getAsJsonArray("replies");
                }
            }
        }
        throw new ApiError(400, 10404, "回复不存在");
    }

    private static JsonObject find(JsonArray replies, String id) throws ApiError {
        for (JsonElement r : replies) {
            if (r.getAsJsonObject().get("replyId").getAsString().equals(id)) return r.getAsJsonObject();
        }
        throw new ApiError(400, 10404, "回复不存在");
    }

    /** Replies by others to the caller's news comments and interactions: the list, the unread count, marking them read. */
    static void registerReplies(BackendServer server) {
        server.route("GET", "business/v1/note/replies", true, call -> BackendServer.page(repliesToMe(server, call), call));
        server.route("GET", "business/v1/note/replies/unread", true, call -> {
            int count = 0;
            for (JsonObject reply : repliesToMe(server, call)) if (!reply.get("read").getAsBoolean()) count++;
            JsonObject result = new JsonObject();
            result.addProperty("count", count);
            return result;
        });
        server.route("PUT", "business/v1/note/replies/setRead", true, call -> {
            for (JsonObject reply : repliesToMe(server, call)) reply.getAsJsonObject("stored").addProperty("read", true);
            return new JsonObject();
        });
    }

    /**
     * Newest first, in the shape of the app's MineMsgEntity; "stored" is the reply record itself. A reply to an
     * interaction names the interaction as its commentId and the activity as its content (1911, 1921 by type).
     */
    private static List<JsonObject> repliesToMe(BackendServer server, Call call) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table("interactives")) {
            JsonObject post = e.getAsJsonObject();
            if (!call.user.equals(post.get("phone").getAsString()) || !post.has("replies")) continue;
            JsonObject act = activityOf(server, call, post);
            for (JsonElement r : post.getAsJsonArray("replies")) {
                JsonObject reply = r.getAsJsonObject();
                if (call.user.equals(reply.get("phone").getAsString())) continue;
                JsonObject row = replyRow(post.get("interactiveId"), post.get("nickname"), reply);
                row.addProperty("jumpType", 1901 + 10 * act.get("type").getAsInt());
                row.add("contentId", act.get("actId"));
                row.add("contentTitle", act.get("title"));
                row.add("contentImg", act.get("coverImg"));
                rows.add(row);
            }
        }
        for (JsonElement e : server.table("discoveryComments")) {
            JsonObject comment = e.getAsJsonObject();
            if (!call.user.equals(comment.get("phone").getAsString()) || !comment.has("replies")) continue;
            call.params.put("id", comment.get("discoveryId").getAsString());
            JsonObject feed = feed(server, call);
            for (JsonElement r : comment.getAsJsonArray("replies")) {
                JsonObject reply = r.getAsJsonObject();
                if (call.user.equals(reply.get("phone").getAsString())) continue;
                JsonObject row = replyRow(comment.get("commentId"), comment.get("nickname"), reply);
                row.addProperty("jumpType", 1801);
                row.add("contentId", feed.get("discoveryId"));
                row.add("contentTitle", feed.get("title"));
                row.add("contentImg", feed.get("coverImg"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createdAt").getAsLong()).reversed());
        return rows;
    }

    /** A reply to the caller's comment or interaction (commentId, by target), as a replies-to-me row. */
    private static JsonObject replyRow(JsonElement commentId, JsonElement target, JsonObject reply) {
        JsonObject row = new JsonObject();
        row.add("commentId", commentId);
        row.add("replyNickname", reply.get("replyNickname"));
        row.add("replyAvatar", reply.get("replyAvatar"));
        row.add("targetNickname", target);
        row.add("content", reply.get("content"));
        row.add("createdAt", reply.get("createdAt"));
        row.addProperty("read", reply.has("read") && reply.get("read").getAsBoolean());
        row.add("stored", reply);
        return row;
    }

    /** The activity an interaction belongs to. */
    private static JsonObject activityOf(BackendServer server, Call call, JsonObject post) throws ApiError {
        call.params.put("id", post.get("actId").getAsString());
        return activity(server, call);
    }

    /** An activity's interactions, newest first (orderBy 1) or most liked first (orderBy 3), and posting one. */
    static void registerInteractives(BackendServer server) {
        server.route("GET", "business/v3/act/interactives", false, call -> {
            call.params.put("id", call.require("actId"));
            activity(server, call);
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : server.table("interactives")) {
                if (e.getAsJsonObject().get("actId").getAsString().equals(call.get("actId"))) posts.add(0, interactive(server, call, e.getAsJsonObject()));
            }
            if (call.getInt("orderBy", 1) == 3) posts.sort((a, b) -> b.get("likeNum").getAsInt() - a.get("likeNum").getAsInt());
            return BackendServer.page(posts, call);
        });
        server.route("POST", "business/v2/act/interactives", true, call -> {
            call.params.put("id", call.require("actId"));
            JsonObject act = activity(server, call);
            if (call.get("content") == null && call.get("image") == null) throw new ApiError(400, 10001, "内容不能为空");
            JsonObject user = Accounts.user(server, call);
            JsonObject post = new JsonObject();
            post.addProperty("interactiveId", server.table("interactives").size() + 1);
            post.add("actId", act.get("actId"));
            post.addProperty("nickname", user.get("nickname").getAsString());
            post.addProperty("avatar", user.get("avatar").getAsString());
            post.addProperty("phone", call.user);
            post.addProperty("content", call.get("content"));
            post.addProperty("images", call.get("image"));
            post.addProperty("createdAt", System.currentTimeMillis());
            post.addProperty("commentTime", System.currentTimeMillis());
            post.addProperty("likeNum", 0);
            post.addProperty("replyNum", 0);
            server.table("interactives").add(post);
            act.addProperty("topicNum", act.get("topicNum").getAsInt() + 1);
            return new JsonObject();
        });
    }

    private static JsonObject interactive(BackendServer server, String id) throws ApiError {
        return withThread(server, "interactives", "interactiveId", id, "互动不存在");
    }

    /** The record of the table with this id, given its replies and likes lists if it has none yet. */
    private static JsonObject withThread(BackendServer server, String table, String key, String id, String missing) throws ApiError {
        for (JsonElement e : server.table(table)) {
            JsonObject record = e.getAsJsonObject();
            if (record.get(key).getAsString().equals(id)) {
                if (!record.has("replies")) record.add("replies", new JsonArray());
                if (!record.has("likedBy")) record.add("likedBy", new JsonArray());
                return record;
            }
        }
        throw new ApiError(400, 10404, missing);
    }

    /** An interaction with its reply count and whether the caller liked it. */
    private static JsonObject interactive(BackendServer server, Call call, JsonObject post) {
        JsonObject copy = post.deepCopy();
        String user = server.tokens.get(call.headers.get("token"));
        copy.addProperty("isLiked", user != null && copy.has("likedBy") && copy.getAsJsonArray("likedBy").contains(new JsonPrimitive(user)) ? 1 : 0);
        copy.addProperty("replyNum", copy.has("replies") ? copy.getAsJsonArray("replies").size() : 0);
        copy.remove("likedBy");
        copy.remove("replies");
        return copy;
    }

    private static JsonObject comment(BackendServer server, String id) throws ApiError {
        return withThread(server, "discoveryComments", "commentId", id, "评论不存在");
    }

    /** A comment with its like and reply counts and whether the caller liked it. */
    private static JsonObject comment(BackendServer server, Call call, JsonObject comment) {
        JsonObject copy = comment.deepCopy();
        JsonArray likedBy = copy.getAsJsonArray("likedBy");
        String user = server.tokens.get(call.headers.get("token"));
        copy.remove("likedBy");
        copy.remove("replies");
        copy.addProperty("likeNum", likedBy.size());
        copy.addProperty("isLiked", user != null && likedBy.contains(new JsonPrimitive(user)) ? 1 : 0);
        copy.addProperty("replyNum", comment.getAsJsonArray("replies").size());
        return copy;
    }

    private static JsonObject feed(BackendServer server, Call call) throws ApiError {
        for (JsonElement e : server.table("discoveries")) {
            if (e.getAsJsonObject().get("discoveryId").getAsString().equals(call.get("id"))) return e.getAsJsonObject();
        }
        throw new ApiError(400, 10404, "资讯不存在");
    }

    /** The item with its like and comment counts and whether the caller liked it. */
    private static JsonObject view(BackendServer server, JsonObject feed, Call call) {
        JsonObject copy = feed.deepCopy();
        JsonArray likedBy = copy.getAsJsonArray("likedBy");
        String user = server.tokens.get(call.headers.get("token"));
        copy.remove("likedBy");
        copy.addProperty("likeNum", likedBy.size());
        copy.addProperty("isLiked", user != null && likedBy.contains(new JsonPrimitive(user)) ? 1 : 0);
        int comments = 0;
        for (JsonElement e : server.table("discoveryComments")) {
            if (e.getAsJsonObject().get("discoveryId").getAsInt() == feed.get("discoveryId").getAsInt()) comments++;
        }
        copy.addProperty("commentNum", comments);
        copy.addProperty("count", comments);
        copy.addProperty("timeDesc", TimeUtil.getTimeFormat(feed.get("publishTime").getAsLong()));
        return copy;
    }
}
