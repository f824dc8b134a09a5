/*
 * Stand-in (stubs/): the common config server, company server and app server endpoints of StubServer.
 * Answers are {"code", "message", "result"}; the codes the app reads (app.ui.ResponseConverter):
 * 10001 user unknown, 10002 account disabled, 20001 company unknown. Paths: see docs/stubs-server.md.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AppServerRoutes {
    static final int USER_NOT_EXIST = 10001;
    static final int ACCOUNT_DISABLED = 10002;
    static final int WRONG_PASSWORD = 10003;
    static final int WRONG_CODE = 10004;
    static final int NOT_SIGNED_IN = 10005;
    static final int COMPANY_NOT_EXIST = 20001;
    static final int BAD_REQUEST = 400;

    private interface Handler {
        Object handle(HttpExchange ex, JsonObject p, Store.User caller) throws IOException;
    }

    private AppServerRoutes() {
    }

    /** Thrown by a handler for an error answer. */
    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void on(StubServer s, String path, Handler h) {
        s.route(path, ex -> {
            if (!ex.getRequestURI().getPath().equals(path)) {
                StubServer.send(ex, 404, StubServer.error(404, "no such path"));
                return;
            }
            boolean multipart = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/");
            JsonObject p = multipart ? new JsonObject() : StubServer.params(ex);
            try {
                Object result;
                synchronized (s.store) {
                    result = h.handle(ex, p, s.caller(ex));
                }
                StubServer.send(ex, 200, StubServer.ok(result));
            } catch (Refused r) {
                StubServer.send(ex, 200, StubServer.error(r.code, r.getMessage()));
            }
        });
    }

    private static Store.User signedIn(Store.User caller) {
        if (caller == null) {
            throw new Refused(NOT_SIGNED_IN, "not signed in");
        }
        return caller;
    }

    private static Map<String, Object> login(HttpExchange ex, Store store, Store.User u, boolean register, String resetCode) {
        if (u.status != 0) {
            throw new Refused(ACCOUNT_DISABLED, "account disabled");
        }
        String token = store.issueToken(u);
        ex.getResponseHeaders().set("authToken", token);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", u.userId);
        r.put("token", token);
        r.put("register", register);
        r.put("resetCode", resetCode);
        return r;
    }

    static void install(StubServer s) {
        Store store = s.store;

        // ---- common config server ----
        on(s, "/app/config", (ex, p, c) -> {
            List<Map<String, String>> items = new ArrayList<>();
            for (Map.Entry<String, String> e : store.configItems.entrySet()) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("key", e.getKey());
                item.put("value", e.getValue());
                items.add(item);
            }
            return items;
        });
        on(s, "/common/servers", (ex, p, c) -> List.of(s.baseUrl()));
        on(s, "/company/server", (ex, p, c) -> {
            String code = StubServer.str(p, "companyCode").trim();
            // Asked by its own address with no code (a typed or scanned server address), the server
            // answers the company it hosts: the first one.
            Store.Company company = code.isEmpty() ? store.companies.values().iterator().next() : store.companies.get(code);
            if (company == null) {
                throw new Refused(COMPANY_NOT_EXIST, "company " + code + " does not exist");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("companyName", company.name);
            r.put("companyNumber", company.number);
            r.put("companyCode", company.code);
            r.put("imServerHost", company.imServerHost);
            r.put("appServerHost", company.appServerHost);
            r.put("webHost", company.webHost);
            r.put("forceProxy", 0);
            return r;
        });
        // DNS over HTTPS (JSON form): a TXT query, or any query for a "common." domain (the one listing the
        // common servers), answers this server's base URL; any other name resolves to 127.0.0.1.
        s.route("/resolve", ex -> {
            JsonObject p = StubServer.params(ex);
            boolean txt = StubServer.str(p, "type").equalsIgnoreCase("txt") || StubServer.str(p, "type").equals("16")
                    || StubServer.str(p, "name").startsWith("common.");
            JsonObject answer = new JsonObject();
            answer.addProperty("name", StubServer.str(p, "name"));
            // As in DNS, 16 is a TXT and 1 an A record; a common. name gets a TXT answer even when
            // it asked for type 1.
            answer.addProperty("type", txt ? 16 : 1);
            // A fixed 60-second TTL, where a public resolver reports the record's remaining
            // lifetime.
            answer.addProperty("TTL", 60);
            answer.addProperty("data", txt ? "\"" + s.baseUrl() + "\"" : "127.0.0.1");
            JsonArray answers = new JsonArray();
            answers.add(answer);
            JsonObject r = new JsonObject();
            // Status 0 is NOERROR and is sent for every name, where a real resolver answers 3
            // (NXDOMAIN) for unknown ones; the Question section and flag fields of a real answer
            // are left out.
            r.addProperty("Status", 0);
            r.add("Answer", answers);
            StubServer.send(ex, 200, r);
        });

        // ---- app server: accounts ----
        on(s, "/login", (ex, p, c) -> {
            Store.User u = store.userByMobile(StubServer.str(p, "mobile"));
            if (u == null) {
                throw new Refused(USER_NOT_EXIST, "user does not exist");
            }
            if (!u.password.equals(StubServer.str(p, "password"))) {
                throw new Refused(WRONG_PASSWORD, "wrong password");
            }
            return login(ex, store, u, false, null);
        });
        on(s, "/send_code", (ex, p, c) -> {
            String mobile = p.has("mobile") ? StubServer.str(p, "mobile") : signedIn(c).mobile;
            if (Store.normalizeMobile(mobile).isEmpty()) {
                throw new Refused(BAD_REQUEST, "mobile is empty");
            }
            store.newSmsCode(mobile);
            return null;
        });
        on(s, "/sms_login", (ex, p, c) -> {
            String mobile = StubServer.str(p, "mobile");
            if (!store.checkSmsCode(mobile, StubServer.str(p, "code"))) {
                throw new Refused(WRONG_CODE, "wrong code");
            }
            Store.User u = store.userByMobile(mobile);
            if (u != null) {
                return login(ex, store, u, false, null);
            }
            String digits = Store.normalizeMobile(mobile);
            u = store.addUser("u" + digits, digits, "", digits.substring(Math.max(0, digits.length() - 4)));
            return login(ex, store, u, true, store.newSmsCode(mobile));
        });
        on(s, "/reset_pwd", (ex, p, c) -> {
            String mobile = p.has("mobile") ? StubServer.str(p, "mobile") : signedIn(c).mobile;
            Store.User u = store.userByMobile(mobile);
            if (u == null) {
                throw new Refused(USER_NOT_EXIST, "user does not exist");
            }
            if (!store.checkSmsCode(mobile, StubServer.str(p, "code"))) {
                throw new Refused(WRONG_CODE, "wrong code");
            }
            u.password = StubServer.str(p, "newPassword");
            return null;
        });
        on(s, "/change_pwd", (ex, p, c) -> {
            Store.User u = signedIn(c);
            if (!u.password.equals(StubServer.str(p, "oldPassword"))) {
                throw new Refused(WRONG_PASSWORD, "wrong password");
            }
            u.password = StubServer.str(p, "newPassword");
            return null;
        });
        on(s, "/change_mobile", (ex, p, c) -> {
            Store.User u = signedIn(c);
            String mobile = StubServer.str(p, "mobile");
            if (!store.checkSmsCode(mobile, StubServer.str(p, "code"))) {
                throw new Refused(WRONG_CODE, "wrong code");
            }
            if (store.userByMobile(mobile) != null) {
                throw new Refused(BAD_REQUEST, "mobile already in use");
            }
            u.mobile = Store.normalizeMobile(mobile);
            return null;
        });
        on(s, "/user/destroy", (ex, p, c) -> {
            String mobile = p.has("mobile") ? StubServer.str(p, "mobile") : signedIn(c).mobile;
            Store.User u = store.userByMobile(mobile);
            if (u == null) {
                throw new Refused(USER_NOT_EXIST, "user does not exist");
            }
            if (!store.checkSmsCode(mobile, StubServer.str(p, "code"))) {
                throw new Refused(WRONG_CODE, "wrong code");
            }
            store.users.remove(u.userId);
            store.tokens.remove(u.token);
            return "ok";
        });
        on(s, "/user/status", (ex, p, c) -> {
            Store.User u = store.users.get(StubServer.str(p, "userId"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userId", StubServer.str(p, "userId"));
            r.put("status", u == null ? -1 : u.status == 0 ? 0 : 2);
            return r;
        });
        on(s, "/user/search", (ex, p, c) -> {
            String keyword = StubServer.str(p, "keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (!keyword.isEmpty() && (u.mobile.contains(Store.normalizeMobile(keyword)) && !Store.normalizeMobile(keyword).isEmpty()
                        || u.displayName.contains(keyword) || u.userId.equals(keyword))) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("uid", u.userId);
                    info.put("name", u.userId);
                    info.put("displayName", u.displayName);
                    info.put("portrait", u.portrait);
                    info.put("mobile", u.mobile);
                    found.add(info);
                }
            }
            return Map.of("data", found);
        });

        // ---- history-message policy ----
        Handler historyConfig = (ex, p, c) -> {
            Store.User u = signedIn(c);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("global", store.historyConfig.getOrDefault(u.userId, 0L));
            r.put("groups", store.groupHistoryConfig);
            return r;
        };
        on(s, "/setting/message-history", historyConfig);
        on(s, "/setting/message-history/enable", (ex, p, c) -> {
            store.historyConfig.put(signedIn(c).userId, System.currentTimeMillis());
            return null;
        });
        on(s, "/setting/message-history/disable", (ex, p, c) -> {
            store.historyConfig.put(signedIn(c).userId, 0L);
            return null;
        });
        on(s, "/setting/message-history/save", (ex, p, c) -> {
            signedIn(c);
            store.groupHistoryConfig.put(StubServer.str(p, "groupId"), System.currentTimeMillis());
            return null;
        });
        on(s, "/group-message/deleted", (ex, p, c) -> store.deletedGroupMessages);

        // ---- friends and groups ----
        on(s, "/friend/send-request", (ex, p, c) -> {
            Store.User u = signedIn(c);
            String target = StubServer.str(p, "targetId");
            if (!store.users.containsKey(target)) {
                throw new Refused(USER_NOT_EXIST, "user does not exist");
            }
            Store.FriendRequest r = new Store.FriendRequest();
            r.from = u.userId;
            r.to = target;
            r.reason = StubServer.str(p, "reason");
            r.timestamp = System.currentTimeMillis();
            store.friendRequests.add(r);
            return null;
        });
        on(s, "/friend/accept-request", (ex, p, c) -> {
            Store.User u = signedIn(c);
            String from = StubServer.str(p, "fromId");
            for (Store.FriendRequest r : store.friendRequests) {
                if (r.from.equals(from) && r.to.equals(u.userId) && r.status == 0) {
                    r.status = 1;
                    store.makeFriends(from, u.userId);
                    return null;
                }
            }
            throw new Refused(BAD_REQUEST, "no such friend request");
        });
        on(s, "/group/update", (ex, p, c) -> {
            Store.User u = signedIn(c);
            Store.Group g = group(store, p);
            if (!g.owner.equals(u.userId) && !g.managers.contains(u.userId)) {
                throw new Refused(BAD_REQUEST, "only the owner or a manager may change the group");
            }
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                String key = e.getKey();
                String value = StubServer.str(p, key);
                if (key.equals("name")) {
                    g.name = value;
                } else if (key.equals("announcement")) {
                    g.announcement = value;
                } else if (key.equals("portrait")) {
                    g.portrait = value;
                } else if (!key.equals("groupId")) {
                    g.extra.put(key, value);
                }
            }
            return null;
        });
        on(s, "/group/member/set_alias", (ex, p, c) -> {
            Store.User u = signedIn(c);
            Store.Group g = group(store, p);
            if (!g.members.contains(u.userId)) {
                throw new Refused(BAD_REQUEST, "not a member of the group");
            }
            g.memberAliases.put(u.userId, StubServer.str(p, "alias"));
            return null;
        });
        on(s, "/group-message/del", (ex, p, c) -> {
            signedIn(c);
            Store.Group g = group(store, p);
            List<String> ids = store.deletedGroupMessages.computeIfAbsent(g.id, k -> new ArrayList<>());
            JsonElement m = p.get("messageId");
            if (m != null && m.isJsonArray()) {
                m.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            } else if (m != null) {
                ids.add(m.getAsString());
            }
            return null;
        });

        // ---- PC / web login by QR code ----
        on(s, "/pc/session", (ex, p, c) -> pcSession(store, p));
        on(s, "/pc/confirm", (ex, p, c) -> {
            Store.User u = c != null ? c : store.userByToken(StubServer.str(p, "userToken"));
            pcSession(store, p).put("status", 2);
            pcSession(store, p).put("userId", signedIn(u).userId);
            return null;
        });
        on(s, "/pc/cancel", (ex, p, c) -> {
            pcSession(store, p).put("status", 3);
            return null;
        });

        // ---- push token, reports, feedback ----
        on(s, "/system-offline-push", (ex, p, c) -> {
            Map<String, Object> info = new HashMap<>();
            info.put("deviceToken", StubServer.str(p, "deviceToken"));
            info.put("pushType", StubServer.str(p, "pushType"));
            store.pushTokens.put(signedIn(c).userId, info);
            return null;
        });
        on(s, "/event/report", (ex, p, c) -> store.events.add(asMap(p)));
        on(s, "/report", (ex, p, c) -> store.reports.add(asMap(p)));
        on(s, "/complaint", (ex, p, c) -> store.feedback.add(asMap(p)));
        on(s, "/upload", (ex, p, c) -> {
            String name = "f" + (store.uploads.size() + 1);
            store.uploads.put(name, StubServer.readBytes(ex));
            return Collections.singletonMap("url", s.baseUrl() + "/files/" + name);
        });
    }

    private static Store.Group group(Store store, JsonObject p) {
        Store.Group g = store.groups.get(StubServer.str(p, "groupId"));
        if (g == null) {
            throw new Refused(BAD_REQUEST, "no such group");
        }
        return g;
    }

    private static Map<String, Object> pcSession(Store store, JsonObject p) {
        Map<String, Object> session = store.pcSessions.get(StubServer.str(p, "token"));
        if (session == null) {
            throw new Refused(BAD_REQUEST, "login session expired");
        }
        return session;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(JsonObject p) {
        return StubServer.GSON.fromJson(p, Map.class);
    }
}
