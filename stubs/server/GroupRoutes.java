/*
 * Stand-in (stubs/): the app server's group endpoints that the app's GroupViewModel calls: create a group, add
 * and remove members, quit, dismiss, set managers and mute members. The group lives in Store, which the IM part
 * of the stub server hands to the members' IM clients.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class GroupRoutes {
    private GroupRoutes() {
    }

    interface Op {
        Object apply(Store store, Store.User caller, Store.Group group, JsonObject p);
    }

    static void install(StubServer s) {
        s.route("/group/create", ex -> {
            Store.User caller = s.caller(ex);
            JsonObject p = StubServer.params(ex);
            if (caller == null) {
                StubServer.send(ex, 200, StubServer.error(401, "not logged in"));
                return;
            }
            List<String> members = ids(p.get("members"));
            Store.Group g = s.store.newGroup(caller.userId, StubServer.str(p, "groupName"), members);
            JsonObject r = new JsonObject();
            r.addProperty("groupId", g.id);
            r.addProperty("value", g.name);
            StubServer.send(ex, 200, StubServer.ok(r));
        });
        member(s, "/group/member/add", (store, caller, g, p) -> {
            for (String id : ids(p.get("members"))) {
                if (!g.members.contains(id)) {
                    g.members.add(id);
                }
            }
            return null;
        });
        manager(s, "/group/member/remove", (store, caller, g, p) -> {
            for (String id : ids(p.get("members"))) {
                if (!id.equals(g.owner)) {
                    g.members.remove(id);
                    g.managers.remove(id);
                }
            }
            return null;
        });
        member(s, "/group/quit", (store, caller, g, p) -> {
            if (caller.userId.equals(g.owner)) {
                return "the owner dismisses the group instead";
            }
            g.members.remove(caller.userId);
            g.managers.remove(caller.userId);
            return null;
        });
        owner(s, "/group/dismiss", (store, caller, g, p) -> {
            store.groups.remove(g.id);
            return null;
        });
        owner(s, "/group/manager/set", (store, caller, g, p) -> {
            boolean set = p.has("set") && p.get("set").getAsBoolean();
            for (String id : ids(p.get("members"))) {
                if (set && g.members.contains(id) && !id.equals(g.owner)) {
                    g.managers.add(id);
                } else {
                    g.managers.remove(id);
                }
            }
            return null;
        });
        manager(s, "/group/member/mute", (store, caller, g, p) -> {
            boolean mute = p.has("mute") && p.get("mute").getAsBoolean();
            for (String id : ids(p.get("members"))) {
                if (mute && g.members.contains(id)) {
                    g.mutedMembers.add(id);
                } else {
                    g.mutedMembers.remove(id);
                }
            }
            return null;
        });
        manager(s, "/group/member/allow", (store, caller, g, p) -> {
            boolean allow = p.has("allow") && p.get("allow").getAsBoolean();
            for (String id : ids(p.get("members"))) {
                if (allow && g.members.contains(id)) {
                    g.allowedMembers.add(id);
                } else {
                    g.allowedMembers.remove(id);
                }
            }
            return null;
        });
        manager(s, "/group/mute-all", (store, caller, g, p) -> {
            g.mute = p.has("mute") && p.get("mute").getAsBoolean() ? 1 : 0;
            return null;
        });
    }

    private static void member(StubServer s, String path, Op op) {
        s.route(path, ex -> handle(s, ex, op, 0));
    }

    private static void manager(StubServer s, String path, Op op) {
        s.route(path, ex -> handle(s, ex, op, 1));
    }

    private static void owner(StubServer s, String path, Op op) {
        s.route(path, ex -> handle(s, ex, op, 2));
    }

    /** Runs op when the caller is a member (role 0), a manager or the owner (1), or the owner (2). */
    private static void handle(StubServer s, HttpExchange ex, Op op, int role) throws IOException {
        Store.User caller = s.caller(ex);
        JsonObject p = StubServer.params(ex);
        Object error;
        synchronized (s.store) {
            Store.Group g = s.store.groups.get(StubServer.str(p, "groupId"));
            if (caller == null) {
                error = "not logged in";
            } else if (g == null || !g.members.contains(caller.userId)) {
                error = "no such group";
            } else if (role == 2 && !caller.userId.equals(g.owner)
                    || role == 1 && !caller.userId.equals(g.owner) && !g.managers.contains(caller.userId)) {
                error = "only the owner or a manager may do this";
            } else {
                error = op.apply(s.store, caller, g, p);
            }
        }
        StubServer.send(ex, 200, error == null ? StubServer.ok(null) : StubServer.error(403, error.toString()));
    }

    private static List<String> ids(JsonElement e) {
        List<String> ids = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : (JsonArray) e) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }
}
