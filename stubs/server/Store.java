/*
 * Stand-in (stubs/): the in-memory state of the company / app server stand-in (StubServer).
 * Plain public fields so that the server's parts (app server here, IM in stubs/server/im) and the tests share it.
 * Not the real server: nothing is persisted, everything is seeded at start.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {
    /** Seed: the company code, and the two accounts (mobile as the app sends it, country code first). */
    public static final String SEED_COMPANY_CODE = "100001";
    public static final String SEED_COMPANY_NAME = "Test Company";
    public static final String ALICE_ID = "alice";
    public static final String ALICE_MOBILE = "8613800000001";
    public static final String BOB_ID = "bob";
    public static final String BOB_MOBILE = "8613800000002";
    public static final String SEED_PASSWORD = "123456";

    public static class User {
        public String userId;
        public String mobile;
        public String password;
        public String displayName;
        public String portrait;
        public String token;
        /** 0 normal, 1 disabled. */
        public int status;
    }

    public static class FriendRequest {
        public String from;
        public String to;
        public String reason;
        /** 0 sent, 1 accepted, 2 refused. */
        public int status;
        public long timestamp;
    }

    public static class Group {
        public String id;
        public String name;
        public String portrait;
        public String owner;
        public List<String> members = new ArrayList<>();
        public Set<String> managers = new LinkedHashSet<>();
        public String announcement = "";
        /** Whole group muted. */
        public int mute;
        public Set<String> mutedMembers = new LinkedHashSet<>();
        /** Members who may still speak while the whole group is muted. */
        public Set<String> allowedMembers = new LinkedHashSet<>();
        /** member userId -> alias in this group. */
        public Map<String, String> memberAliases = new HashMap<>();
        public Map<String, Object> extra = new HashMap<>();
        /** 1 for a super group: its messages are deleted for everyone through the app server. */
        public int superGroup;
    }

    public static class Company {
        public String code;
        public String name;
        public String number;
        public String imServerHost;
        public String appServerHost;
        public String webHost;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** userId -> (friend userId -> alias given by userId, "" for none). A friendship is present on both sides. */
    public final Map<String, Map<String, String>> friends = new HashMap<>();
    public final List<FriendRequest> friendRequests = new ArrayList<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    /** mobile (digits) -> last SMS code sent; tests read it here. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Company> companies = new LinkedHashMap<>();
    /** App config items (key -> value) served to the splash and settings. */
    public final Map<String, String> configItems = new LinkedHashMap<>();
    /** History-message policy: per user and per group, the time (ms) from which history is shown, 0 for none. */
    public final Map<String, Long> historyConfig = new HashMap<>();
    public final Map<String, Long> groupHistoryConfig = new HashMap<>();
    /** userId -> push token info (deviceToken, pushType). */
    public final Map<String, Map<String, Object>> pushTokens = new HashMap<>();
    /** Event and exception reports, feedback/complaints and uploaded files, as received. */
    public final List<Map<String, Object>> events = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** PC/web login sessions waiting for this phone's answer: QR token -> session (status, platform, userId). */
    public final Map<String, Map<String, Object>> pcSessions = new HashMap<>();
    /** Deleted group messages: groupId -> message ids. */
    public final Map<String, List<String>> deletedGroupMessages = new HashMap<>();

    private final Random random = new Random();

    public Store(String host) {
        Company c = new Company();
        c.code = SEED_COMPANY_CODE;
        c.name = SEED_COMPANY_NAME;
        c.number = "1";
        c.imServerHost = "http://" + host;
        c.appServerHost = "http://" + host;
        c.webHost = "http://" + host;
        companies.put(c.code, c);
        addUser(ALICE_ID, ALICE_MOBILE, SEED_PASSWORD, "Alice");
        addUser(BOB_ID, BOB_MOBILE, SEED_PASSWORD, "Bob");
        configItems.put("client_buy_new_server", "http://" + host + "/buy");
        configItems.put("android_new_version", "{\"version_name\":\"1.0.0\",\"red_dot\":false,\"url\":\"http://" + host + "/download\"}");
        configItems.put("multi_send_msg_limit", "50");
        configItems.put("sendfile_limit_mb", "50");
        // The pages the privacy consent links to.
        configItems.put("agreement_chuanshu", "http://" + host + "/agreement");
        configItems.put("privacy_chuanshu", "http://" + host + "/privacy");
        configItems.put("personal_info_collected", "http://" + host + "/personal-info");
        configItems.put("third_party_sharing", "http://" + host + "/third-party");
    }

    /** The app sends a mobile as "86 138..." or "86138..."; both are kept as digits only. */
    public static String normalizeMobile(String mobile) {
        return mobile == null ? "" : mobile.replaceAll("[^0-9]", "");
    }

    public synchronized User addUser(String userId, String mobile, String password, String displayName) {
        User u = new User();
        u.userId = userId;
        u.mobile = normalizeMobile(mobile);
        u.password = password;
        u.displayName = displayName;
        u.portrait = "";
        users.put(userId, u);
        return u;
    }

    public synchronized User userByMobile(String mobile) {
        String m = normalizeMobile(mobile);
        for (User u : users.values()) {
            if (u.mobile.equals(m)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A new token for the user, replacing the old one. */
    public synchronized String issueToken(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.userId);
        return u.token;
    }

    /** Makes and keeps a 6-digit code for the mobile. */
    public synchronized String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(normalizeMobile(mobile), code);
        return code;
    }

    /** True once when the code matches the one sent to the mobile (it is used up). */
    public synchronized boolean checkSmsCode(String mobile, String code) {
        String m = normalizeMobile(mobile);
        if (code != null && code.equals(smsCodes.get(m))) {
            smsCodes.remove(m);
            return true;
        }
        return false;
    }

    public synchronized boolean areFriends(String a, String b) {
        return friends.containsKey(a) && friends.get(a).containsKey(b);
    }

    public synchronized void makeFriends(String a, String b) {
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, "");
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).putIfAbsent(a, "");
    }

    public synchronized void removeFriends(String a, String b) {
        if (friends.containsKey(a)) friends.get(a).remove(b);
        if (friends.containsKey(b)) friends.get(b).remove(a);
    }

    public synchronized Group newGroup(String owner, String name, List<String> members) {
        Group g = new Group();
        g.id = "g" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        g.name = name;
        g.owner = owner;
        g.members.add(owner);
        for (String m : members) {
            if (!g.members.contains(m)) {
                g.members.add(m);
            }
        }
        groups.put(g.id, g);
        return g;
    }
}
