/*
 * Stand-in (stubs/): the IM server's part of StubServer, the other end of the IM SDK stand-in
 * (cn.wildfirechat.remote.ChatManager). POST /im/<op> with a JSON body that carries the token the app server
 * issued; users, friends, friend requests and groups are the app server's (Store), messages and each user's
 * conversation state are kept here. Clients poll /im/sync for what changed since the sequence number they hold.
 */
package stubs.server.im;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.Store;
import stubs.server.StubServer;

public class ImRoutes {
    /** Content types as the SDK numbers them: recall notice, typing. */
    static final int RECALL = 80;
    static final int TYPING = 91;
    /** Contents that are delivered but make no conversation entry: typing, call answer and bye. */
    static final java.util.Set<Integer> TRANSPARENT = java.util.Set.of(TYPING, 401, 402);

    /** One stored message; seq changes whenever the message does, so that pollers see it again. */
    static class Msg {
        long uid;
        long seq;
        String from;
        JsonObject conversation;
        String[] toUsers;
        JsonObject content;
        long time;
        boolean recalled;
        boolean deletedAll;
        Set<String> deletedFor = new HashSet<>();
        Set<String> readBy = new HashSet<>();
        Set<String> playedBy = new HashSet<>();
    }

    /** One user's settings for one conversation. */
    static class Conv {
        JsonObject conversation;
        boolean top;
        boolean silent;
        String draft;
        boolean removed;
        long changed;
    }

    private final StubServer server;
    private final Store store;
    final List<Msg> messages = new ArrayList<>();
    private long seq;
    /** user -> conversation key -> settings. */
    final Map<String, Map<String, Conv>> convs = new HashMap<>();
    final Map<String, Set<String>> blacklist = new HashMap<>();
    final Map<String, Set<String>> favUsers = new HashMap<>();
    final Map<String, Map<String, String>> profileExtra = new HashMap<>();
    final Map<String, Long> lastSeen = new HashMap<>();
    final Map<String, List<JsonObject>> pcSessions = new HashMap<>();
    /** user -> friend requests (from|to|timestamp) the user has seen. */
    final Map<String, Set<String>> seenRequests = new HashMap<>();

    private ImRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    public static ImRoutes install(StubServer s) {
        ImRoutes r = new ImRoutes(s);
        s.route("/im/", r::handle);
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/im/file/")) {
            byte[] bytes;
            synchronized (store) {
                bytes = store.uploads.get(path.substring("/im/file/".length()));
            }
            if (bytes == null) {
                StubServer.send(ex, 404, StubServer.error(404, "not found"));
                return;
            }
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            return;
        }
        String op = path.substring("/im/".length());
        if (op.equals("upload")) {
            byte[] bytes = StubServer.readBytes(ex);
            JsonObject q = StubServer.params(ex);
            if (store.userByToken(StubServer.str(q, "token")) == null) {
                StubServer.send(ex, 401, StubServer.error(401, "token incorrect"));
                return;
            }
            // A folder of its own, then the file's name: the address ends with the name it was sent under.
            String folder = String.valueOf(System.nanoTime());
            String name = StubServer.str(q, "name");
            synchronized (store) {
                store.uploads.put(folder + "/" + name, bytes);
            }
            JsonObject r = answer(0);
            r.addProperty("path", "/im/file/" + folder + "/" + java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
            StubServer.send(ex, 200, r);
            return;
        }
        JsonObject p = StubServer.params(ex);
        Store.User user = store.userByToken(StubServer.str(p, "token"));
        if (user == null) {
            StubServer.send(ex, 401, StubServer.error(401, "token incorrect"));
            return;
        }
        JsonObject r;
        synchronized (store) {
            lastSeen.put(user.userId, System.currentTimeMillis());
            r = op(op, user.userId, p);
        }
        StubServer.send(ex, 200, r);
    }

    private static JsonObject answer(int code) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        return r;
    }

    private JsonObject op(String op, String me, JsonObject p) {
        switch (op) {
            case "connect":
                return answer(me.equals(StubServer.str(p, "userId")) ? 0 : 401);
            case "logout":
                return answer(0);
            case "sync":
                return sync(me, p.get("since").getAsLong());
            case "send":
                return send(me, p.getAsJsonObject("message"));
            case "recall":
                return recall(me, p.get("messageUid").getAsLong());
            case "deleteMessage":
            case "deleteRemoteMessage": {
                Msg m = find(p.get("messageUid").getAsLong());
                if (m == null || !visible(m, me)) {
                    return answer(253);
                }
                if (op.equals("deleteMessage")) {
                    m.deletedFor.add(me);
                } else {
                    m.deletedAll = true;
                }
                m.seq = ++seq;
                return answer(0);
            }
            case "markPlayed": {
                Msg m = find(p.get("messageUid").getAsLong());
                if (m != null) {
                    m.playedBy.add(me);
                }
                return answer(0);
            }
            case "markRead":
                for (Msg m : messages) {
                    if (visible(m, me) && key(m, me).equals(key(p.getAsJsonObject("conversation")))) {
                        m.readBy.add(me);
                    }
                }
                conv(me, p.getAsJsonObject("conversation")).changed = System.currentTimeMillis();
                return answer(0);
            case "setTop":
                conv(me, p.getAsJsonObject("conversation")).top = p.get("value").getAsBoolean();
                return answer(0);
            case "setSilent":
                conv(me, p.getAsJsonObject("conversation")).silent = p.get("value").getAsBoolean();
                return answer(0);
            case "setDraft": {
                Conv c = conv(me, p.getAsJsonObject("conversation"));
                c.draft = StubServer.str(p, "value");
                c.changed = System.currentTimeMillis();
                return answer(0);
            }
            case "removeConversation": {
                JsonObject conversation = p.getAsJsonObject("conversation");
                conv(me, conversation).removed = true;
                if (p.get("clear").getAsBoolean()) {
                    clear(me, key(conversation), false);
                }
                return answer(0);
            }
            case "clearMessages":
                clear(me, key(p.getAsJsonObject("conversation")), false);
                return answer(0);
            case "clearRemoteMessages":
                clear(me, key(p.getAsJsonObject("conversation")), true);
                return answer(0);
            case "clearAllMessages":
                for (Msg m : messages) {
                    if (visible(m, me)) {
                        m.deletedFor.add(me);
                        m.seq = ++seq;
                        if (p.get("remove").getAsBoolean()) {
                            conv(me, m.conversation).removed = true;
                        }
                    }
                }
                return answer(0);
            case "deleteFriend":
                store.removeFriends(me, StubServer.str(p, "userId"));
                return answer(0);
            case "setFriendAlias": {
                String other = StubServer.str(p, "userId");
                if (!store.areFriends(me, other)) {
                    return answer(404);
                }
                store.friends.get(me).put(other, StubServer.str(p, "alias"));
                return answer(0);
            }
            case "setBlacklist":
                flag(blacklist, me, StubServer.str(p, "userId"), p.get("value").getAsBoolean());
                return answer(0);
            case "setFavUser":
                flag(favUsers, me, StubServer.str(p, "userId"), p.get("value").getAsBoolean());
                return answer(0);
            case "readFriendRequests":
                for (Store.FriendRequest q : store.friendRequests) {
                    if (q.to.equals(me)) {
                        seenRequests.computeIfAbsent(me, k -> new HashSet<>()).add(q.from + "|" + q.to + "|" + q.timestamp);
                    }
                }
                return answer(0);
            case "searchUser":
                return searchUser(me, StubServer.str(p, "keyword"));
            case "modifyMyInfo":
                return modifyMyInfo(me, p.getAsJsonArray("entries"));
            case "kickPc": {
                List<JsonObject> list = pcSessions.getOrDefault(me, new ArrayList<>());
                list.removeIf(s -> StubServer.str(s, "clientId").equals(StubServer.str(p, "clientId")));
                return answer(0);
            }
            default:
                return answer(404);
        }
    }

    private static void flag(Map<String, Set<String>> map, String me, String other, boolean on) {
        Set<String> set = map.computeIfAbsent(me, k -> new HashSet<>());
        if (on) {
            set.add(other);
        } else {
            set.remove(other);
        }
    }

    private Msg find(long uid) {
        for (Msg m : messages) {
            if (m.uid == uid) {
                return m;
            }
        }
        return null;
    }

    private static String type(JsonObject conversation) {
        return conversation.get("type").getAsString();
    }

    private static String key(JsonObject conversation) {
        return type(conversation) + ":" + StubServer.str(conversation, "target") + ":" + conversation.get("line").getAsInt();
    }

    /** The conversation of m as user sees it: in a single chat the target is the other party. */
    private static JsonObject conversationFor(Msg m, String user) {
        JsonObject c = m.conversation.deepCopy();
        if (type(c).equals("Single") && !m.from.equals(user)) {
            c.addProperty("target", m.from);
        }
        return c;
    }

    private static String key(Msg m, String user) {
        return key(conversationFor(m, user));
    }

    private boolean participant(Msg m, String user) {
        if (type(m.conversation).equals("Group")) {
            Store.Group g = store.groups.get(StubServer.str(m.conversation, "target"));
            return g != null && g.members.contains(user);
        }
        return m.from.equals(user) || StubServer.str(m.conversation, "target").equals(user);
    }

    private boolean visible(Msg m, String user) {
        return !m.deletedAll && !m.deletedFor.contains(user) && participant(m, user);
    }

    private Conv conv(String user, JsonObject conversation) {
        return convs.computeIfAbsent(user, k -> new LinkedHashMap<>()).computeIfAbsent(key(conversation), k -> {
            Conv c = new Conv();
            c.conversation = conversation.deepCopy();
            return c;
        });
    }

    private void clear(String me, String key, boolean everyone) {
        for (Msg m : messages) {
            if (visible(m, me) && key(m, me).equals(key)) {
                if (everyone) {
                    m.deletedAll = true;
                } else {
                    m.deletedFor.add(me);
                }
                m.seq = ++seq;
            }
        }
    }

    private JsonObject send(String me, JsonObject message) {
        JsonObject conversation = message.getAsJsonObject("conversation");
        String target = StubServer.str(conversation, "target");
        if (type(conversation).equals("Group")) {
            Store.Group g = store.groups.get(target);
            if (g == null || !g.members.contains(me)) {
                return answer(404);
            }
            if ((g.mute == 1 && !g.owner.equals(me) && !g.managers.contains(me) && !g.allowedMembers.contains(me))
                    || g.mutedMembers.contains(me)) {
                return answer(249);
            }
        } else if (!store.users.containsKey(target)) {
            return answer(404);
        } else if (blacklist.getOrDefault(target, new HashSet<>()).contains(me)) {
            return answer(245);
        }
        Msg m = new Msg();
        m.uid = messages.size() + 1;
        m.seq = ++seq;
        m.from = me;
        m.conversation = conversation;
        m.content = message.getAsJsonObject("content");
        m.time = System.currentTimeMillis();
        m.readBy.add(me);
        messages.add(m);
        for (String u : store.users.keySet()) {
            if (participant(m, u)) {
                conv(u, conversationFor(m, u)).removed = false;
            }
        }
        JsonObject r = answer(0);
        r.addProperty("messageUid", m.uid);
        r.addProperty("serverTime", m.time);
        return r;
    }

    private JsonObject recall(String me, long uid) {
        Msg m = find(uid);
        if (m == null || !visible(m, me)) {
            return answer(253);
        }
        if (!m.from.equals(me)) {
            return answer(242);
        }
        JsonObject data = new JsonObject();
        data.addProperty("operator", me);
        data.addProperty("originalContentType", m.content.get("type").getAsInt());
        data.addProperty("originalSearchableContent", StubServer.str(m.content, "searchable"));
        JsonObject content = new JsonObject();
        content.addProperty("type", RECALL);
        content.add("data", data);
        content.addProperty("searchable", "");
        m.content = content;
        m.recalled = true;
        m.seq = ++seq;
        return answer(0);
    }

    private JsonObject json(Msg m, String user) {
        JsonObject o = new JsonObject();
        o.addProperty("messageId", m.uid);
        o.add("conversation", conversationFor(m, user));
        o.addProperty("sender", m.from);
        o.add("toUsers", StubServer.GSON.toJsonTree(m.toUsers));
        o.add("content", m.content);
        // Every message is reported with direction Receive and status Unread, including the user's
        // own sent messages and ones already read or played. In the SDK's message model, a message
        // the user sent has direction Send; read and played state appear here only in the separate
        // read and played flags below.
        o.addProperty("direction", "Receive");
        o.addProperty("status", "Unread");
        o.addProperty("messageUid", m.uid);
        o.addProperty("serverTime", m.time);
        o.addProperty("read", m.readBy.contains(user));
        o.addProperty("played", m.playedBy.contains(user));
        o.addProperty("recalled", m.recalled);
        o.addProperty("deleted", !visible(m, user));
        return o;
    }

    private JsonObject sync(String me, long since) {
        JsonArray list = new JsonArray();
        for (Msg m : messages) {
            if (m.seq > since && participant(m, me) && (since > 0 || visible(m, me))) {
                list.add(json(m, me));
            }
        }
        JsonObject state = new JsonObject();
        state.add("conversations", conversations(me));
        JsonObject users = new JsonObject();
        for (Store.User u : store.users.values()) {
            users.add(u.userId, userInfo(u));
        }
        state.add("users", users);
        state.add("friends", StubServer.GSON.toJsonTree(store.friends.getOrDefault(me, new LinkedHashMap<>())));
        state.add("blacklist", StubServer.GSON.toJsonTree(blacklist.getOrDefault(me, new HashSet<>())));
        state.add("favUsers", StubServer.GSON.toJsonTree(favUsers.getOrDefault(me, new HashSet<>())));
        JsonArray requests = new JsonArray();
        for (Store.FriendRequest q : store.friendRequests) {
            if (q.from.equals(me) || q.to.equals(me)) {
                JsonObject o = new JsonObject();
                boolean incoming = q.to.equals(me);
                o.addProperty("direction", incoming ? 1 : 0);
                o.addProperty("target", incoming ? q.from : q.to);
                o.addProperty("reason", q.reason);
                o.addProperty("status", q.status);
                o.addProperty("readStatus", !incoming || seenRequests.getOrDefault(me, new HashSet<>())
                        .contains(q.from + "|" + q.to + "|" + q.timestamp) ? 1 : 0);
                o.addProperty("timestamp", q.timestamp);
                requests.add(o);
            }
        }
        state.add("friendRequests", requests);
        JsonArray groups = new JsonArray();
        for (Store.Group g : store.groups.values()) {
            if (g.members.contains(me)) {
                groups.add(group(g));
            }
        }
        state.add("groups", groups);
        state.add("pcOnline", StubServer.GSON.toJsonTree(pcSessions.getOrDefault(me, new ArrayList<>())));
        JsonArray online = new JsonArray();
        for (Map.Entry<String, Long> e : lastSeen.entrySet()) {
            if (System.currentTimeMillis() - e.getValue() < 10000) {
                online.add(e.getKey());
            }
        }
        state.add("online", online);
        // How far the others have read my messages: conversation key -> user -> time of the newest read one
        JsonObject readTimes = new JsonObject();
        for (Msg m : messages) {
            if (m.from.equals(me) && visible(m, me)) {
                String key = key(m, me);
                if (!readTimes.has(key)) {
                    readTimes.add(key, new JsonObject());
                }
                for (String u : m.readBy) {
                    if (!u.equals(me)) {
                        readTimes.getAsJsonObject(key).addProperty(u, m.time);
                    }
                }
            }
        }
        state.add("readTimes", readTimes);
        state.addProperty("serverTime", System.currentTimeMillis());
        JsonObject r = answer(0);
        r.add("messages", list);
        r.addProperty("seq", seq);
        r.add("state", state);
        return r;
    }

    /** The user's conversations: top first, then by last activity. */
    private JsonArray conversations(String me) {
        Map<String, JsonObject> byKey = new LinkedHashMap<>();
        Map<String, Long> times = new HashMap<>();
        for (Msg m : messages) {
            if (!visible(m, me) || TRANSPARENT.contains(m.content.get("type").getAsInt())) {
                continue;
            }
            String key = key(m, me);
            JsonObject o = byKey.computeIfAbsent(key, k -> {
                JsonObject c = new JsonObject();
                c.addProperty("unread", 0);
                return c;
            });
            o.add("lastMessage", json(m, me));
            times.put(key, m.time);
            if (!m.readBy.contains(me) && m.content.get("type").getAsInt() != TYPING) {
                o.addProperty("unread", o.get("unread").getAsInt() + 1);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (Conv c : convs.getOrDefault(me, new HashMap<>()).values()) {
            String key = key(c.conversation);
            if (c.removed || (!byKey.containsKey(key) && !c.top && (c.draft == null || c.draft.isEmpty()))) {
                continue;
            }
            JsonObject o = byKey.getOrDefault(key, new JsonObject());
            o.add("conversation", c.conversation);
            o.addProperty("timestamp", Math.max(times.getOrDefault(key, 0L), c.draft == null || c.draft.isEmpty() ? 0 : c.changed));
            if (c.draft != null && !c.draft.isEmpty()) {
                o.addProperty("draft", c.draft);
            }
            if (!o.has("unread")) {
                o.addProperty("unread", 0);
            }
            o.addProperty("top", c.top ? 1 : 0);
            o.addProperty("silent", c.silent);
            list.add(o);
        }
        list.sort((a, b) -> a.get("top").getAsInt() != b.get("top").getAsInt() ? b.get("top").getAsInt() - a.get("top").getAsInt()
                : Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private JsonObject userInfo(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.userId);
        o.addProperty("name", u.userId);
        o.addProperty("displayName", u.displayName);
        o.addProperty("portrait", u.portrait);
        o.addProperty("mobile", u.mobile);
        o.addProperty("status", u.status);
        o.addProperty("isSetPassword", u.password == null || u.password.isEmpty() ? 0 : 1);
        for (Map.Entry<String, String> e : profileExtra.getOrDefault(u.userId, new HashMap<>()).entrySet()) {
            if (e.getKey().equals("gender")) {
                o.addProperty("gender", Integer.parseInt(e.getValue()));
            } else {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    private JsonObject group(Store.Group g) {
        JsonObject info = new JsonObject();
        info.addProperty("target", g.id);
        info.addProperty("name", g.name);
        info.addProperty("portrait", g.portrait);
        info.addProperty("owner", g.owner);
        info.addProperty("memberCount", g.members.size());
        info.addProperty("mute", g.mute);
        info.addProperty("remark", g.extra.containsKey("remark") ? String.valueOf(g.extra.get("remark")) : "");
        info.addProperty("privateChat", "1".equals(String.valueOf(g.extra.get("privateChat"))) ? 1 : 0);
        info.addProperty("superGroup", g.superGroup);
        Map<String, Object> extra = new HashMap<>(g.extra);
        extra.put("announcement", g.announcement);
        info.addProperty("extra", StubServer.GSON.toJson(extra));
        JsonArray members = new JsonArray();
        for (String id : g.members) {
            JsonObject m = new JsonObject();
            m.addProperty("groupId", g.id);
            m.addProperty("memberId", id);
            m.addProperty("alias", g.memberAliases.getOrDefault(id, ""));
            m.addProperty("type", id.equals(g.owner) ? "Owner" : g.managers.contains(id) ? "Manager"
                    : g.mutedMembers.contains(id) ? "Muted" : g.allowedMembers.contains(id) ? "Allowed" : "Normal");
            members.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("info", info);
        o.add("members", members);
        return o;
    }

    private JsonObject searchUser(String me, String keyword) {
        JsonArray users = new JsonArray();
        String k = keyword.toLowerCase();
        for (Store.User u : store.users.values()) {
            if (!k.isEmpty() && (u.userId.toLowerCase().contains(k) || (u.displayName != null && u.displayName.toLowerCase().contains(k))
                    || u.mobile.contains(Store.normalizeMobile(keyword)) && !Store.normalizeMobile(keyword).isEmpty())) {
                users.add(userInfo(u));
            }
        }
        JsonObject r = answer(0);
        r.add("users", users);
        return r;
    }

    private JsonObject modifyMyInfo(String me, JsonArray entries) {
        Store.User u = store.users.get(me);
        for (JsonElement e : entries) {
            String type = StubServer.str(e.getAsJsonObject(), "type");
            String value = StubServer.str(e.getAsJsonObject(), "value");
            if (type.equals("Modify_DisplayName")) {
                u.displayName = value;
            } else if (type.equals("Modify_Portrait")) {
                u.portrait = value;
            } else {
                String field = type.substring("Modify_".length()).toLowerCase();
                profileExtra.computeIfAbsent(me, k -> new HashMap<>()).put(field, value);
            }
        }
        return answer(0);
    }
}
