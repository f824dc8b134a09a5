// Stand-in for the IM SDK (stubs/): the IM client, talking HTTP/JSON to the stub server's IM part (stubs/server/im).
package cn.wildfirechat.remote;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.ChatListener;
import app.ui.ConnectionListener;
import app.ui.ConnectionStatusListener;
import app.ui.ConversationListCallback;
import app.ui.ConversationListener;
import app.ui.FileListener;
import app.ui.FriendRequestUpdateListener;
import app.ui.MediaProgressListener;
import app.ui.MessageDeliveryListener;
import app.ui.MessageListener;
import app.ui.MessageUpdateListener;
import app.ui.OperationCallback;
import app.ui.ProgressCallback;
import app.ui.ReadReceiptListener;
import app.ui.RecallListener;
import app.ui.SecretChatListener;
import app.ui.ApiCallback;
import app.ui.SecretDataCallback;
import app.ui.ServerConnectListener;
import app.ui.StickerListener;
import app.ui.StringListCallback;
import app.ui.UserInfoCallback;
import app.ui.UserListListener;
import cn.wildfirechat.client.UserInfoUpdateListener;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.StickerMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.FileRecord;
import cn.wildfirechat.model.FileRecordOrder;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupSearchResult;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.JsonParcel;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.model.SecretChatInfo;
import cn.wildfirechat.model.Socks5ProxyInfo;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.model.UserInfo;
import com.prilara.im.kit.group.GroupInfoListener;

/**
 * One instance per process ({@link #Instance()} and {@link #getInstance()} both return it). After {@link #connect} a polling thread pulls the user's new
 * messages and state from the server; the getters answer from that copy, and the listeners are called
 * on the main thread when the part they name changes.
 */
public class ChatManager {
    /** Connection statuses as the listeners get them. */
    public static final int STATUS_TOKEN_INCORRECT = -6;
    public static final int STATUS_LOGOUT = -2;
    public static final int STATUS_UNCONNECTED = -1;
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_RECEIVING = 2;

    /** The send status MessageDeliveryListener gets for a message that could not be sent (0 when sent). */
    public static final int SEND_FAILED = 32;

    /** How often the polling thread asks the server while connected (ms). */
    public static long pollInterval = 1000;

    /** Kinds of user search. */
    public enum SearchUserType {
        SearchUserType_General, SearchUserType_Name_Mobile, SearchUserType_Name, SearchUserType_Mobile
    }

    private static volatile ChatManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Handler workHandler;
    private String serverHost;
    private String userId;
    private String token;
    private volatile int connectionStatus = STATUS_UNCONNECTED;
    private Thread poller;
    private long seq;
    /** Whether the first pull after connect is done; messages it brings are not new arrivals. */
    private boolean pulled;
    private Socks5ProxyInfo proxyInfo;
    private boolean muteWhenPcOnline;

    // The user's copy of the server's state, replaced by each poll.
    private final Map<Long, Message> messages = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile State state = new State();

    /** What the server's sync answer holds besides the new messages. */
    static class State {
        List<ConversationInfo> conversations = new ArrayList<>();
        Map<String, UserInfo> users = new HashMap<>();
        Map<String, String> friends = new LinkedHashMap<>();
        List<String> blacklist = new ArrayList<>();
        List<String> favUsers = new ArrayList<>();
        List<FriendRequest> friendRequests = new ArrayList<>();
        Map<String, GroupInfo> groups = new LinkedHashMap<>();
        Map<String, List<GroupMember>> members = new HashMap<>();
        List<PCOnlineInfo> pcOnline = new ArrayList<>();
        List<String> online = new ArrayList<>();
        Map<String, Map<String, Long>> readTimes = new HashMap<>();
        long serverTime;
    }

    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<ServerConnectListener> serverListeners = new CopyOnWriteArrayList<>();
    private final List<FriendRequestUpdateListener> friendListeners = new CopyOnWriteArrayList<>();
    private final List<MessageDeliveryListener> deliveryListeners = new CopyOnWriteArrayList<>();
    private final List<StickerListener> stickerListeners = new CopyOnWriteArrayList<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<MessageUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private final List<ConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private final List<ReadReceiptListener> receiptListeners = new CopyOnWriteArrayList<>();
    private final List<MediaProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    private final List<RecallListener> recallListeners = new CopyOnWriteArrayList<>();
    private final List<SecretChatListener> secretListeners = new CopyOnWriteArrayList<>();
    private final List<UserInfoUpdateListener> userInfoListeners = new CopyOnWriteArrayList<>();
    private final List<GroupInfoListener> groupInfoListeners = new CopyOnWriteArrayList<>();

    private ChatManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HandlerThread thread = new HandlerThread("im-work");
        thread.start();
        workHandler = new Handler(thread.getLooper());
    }

    /** Makes the one instance (once) on the start path. */
    public static synchronized ChatManager init(Context context) {
        if (instance == null) {
            instance = new ChatManager(context);
        }
        return instance;
    }

    public static ChatManager Instance() {
        return instance;
    }

    public static ChatManager getInstance() {
        return instance;
    }

    // ---- connection -------------------------------------------------------------------------

    /** The IM host: the host of the company record's IM server URL (BaseApplication.getHostFromUrl). */
    public void setServerHost(String host) {
        serverHost = host;
    }

    public void setProxyInfo(Socks5ProxyInfo info) {
        proxyInfo = info;
    }

    /** Connects as userId with the token the app server issued; the server refuses any other token. */
    public synchronized boolean connect(String userId, String token) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return false;
        }
        if (poller != null && userId.equals(this.userId) && token.equals(this.token)) {
            return false;
        }
        stopPolling();
        this.userId = userId;
        this.token = token;
        messages.clear();
        state = new State();
        seq = 0;
        pulled = false;
        setStatus(STATUS_CONNECTING);
        Thread t = new Thread(this::pollLoop, "im-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
        return true;
    }

    public boolean loginChat(String userId, String token) {
        return connect(userId, token);
    }

    /** Reconnects with the stored id and token; the delay before it runs (none here). */
    public long getReconnectDelay(String userId, String token) {
        connect(userId, token);
        return 0;
    }

    /** Ends the session; clearSession also forgets the user's local copy. */
    public synchronized void disconnect(boolean disablePush, boolean clearSession) {
        // work the ended session queued (user look-ups that pull from the server) is dropped, not run later
        workHandler.removeCallbacksAndMessages(null);
        // disablePush is ignored in this stub, while the SDK's disconnect uses it to decide
        // whether the device keeps getting pushes after the session ends.
        if (token != null && clearSession) {
            String t = token;
            workHandler.post(() -> call("logout", body(t)));
        }
        stopPolling();
        userId = null;
        token = null;
        messages.clear();
        state = new State();
        setStatus(STATUS_LOGOUT);
    }

    private synchronized void stopPolling() {
        Thread t = poller;
        poller = null;
        if (t != null) {
            t.interrupt();
        }
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    /** Whether the connection is up. */
    public boolean isConnected() {
        return connectionStatus == STATUS_CONNECTED;
    }

    public String getClientId() {
        return "android-" + Integer.toHexString(System.identityHashCode(this));
    }

    /** Debug text: the IM server this client talks to. */
    public String getServerDebugInfo() {
        return "IM server: " + serverHost;
    }

    private void setStatus(int status) {
        boolean changed = connectionStatus != status;
        boolean wasConnected = connectionStatus == STATUS_CONNECTED;
        connectionStatus = status;
        if (!changed) {
            return;
        }
        mainHandler.post(() -> {
            for (ConnectionStatusListener l : statusListeners) {
                l.onConnectionStatusChanged(status);
            }
            if (status == STATUS_CONNECTED) {
                for (ServerConnectListener l : serverListeners) {
                    l.onConnectToServer(serverHost, serverHost, 0);
                }
                for (ConnectionListener l : connectionListeners) {
                    l.onConnected();
                }
            } else if (wasConnected) {
                for (ConnectionListener l : connectionListeners) {
                    l.onDisconnected();
                }
            }
        });
    }

    private void pollLoop() {
        Thread me = Thread.currentThread();
        String t = token;
        JsonObject hello = body(t);
        hello.addProperty("userId", userId);
        JsonObject r = call("connect", hello);
        if (poller != me) {
            return;
        }
        if (code(r) != 0) {
            setStatus(code(r) == 401 ? STATUS_TOKEN_INCORRECT : STATUS_UNCONNECTED);
            if (code(r) == 401) {
                synchronized (this) {
                    if (poller == me) {
                        poller = null;
                    }
                }
                return;
            }
        }
        while (poller == me) {
            if (connectionStatus != STATUS_CONNECTED) {
                r = call("connect", hello);
                if (code(r) == 401) {
                    setStatus(STATUS_TOKEN_INCORRECT);
                    return;
                }
            }
            if (code(r) == 0) {
                sync(me);
            }
            try {
                Thread.sleep(pollInterval);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private synchronized void sync(Thread owner) {
        if (poller != owner || token == null) {
            return;
        }
        JsonObject b = body(token);
        b.addProperty("since", seq);
        JsonObject r = call("sync", b);
        if (code(r) != 0 || poller != owner) {
            if (poller == owner) {
                setStatus(code(r) == 401 ? STATUS_TOKEN_INCORRECT : STATUS_UNCONNECTED);
            }
            return;
        }
        List<Message> received = new ArrayList<>();
        List<Message> recalled = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            Message m = fromServer(o);
            Message old = messages.get(m.messageUid);
            if (o.get("deleted").getAsBoolean()) {
                if (messages.remove(m.messageUid) != null) {
                    deleted.add(m.messageUid);
                }
            } else if (old == null) {
                if (kept(m)) {
                    messages.put(m.messageUid, m);
                }
                if (m.direction == MessageDirection.Receive && pulled) {
                    received.add(m);
                }
            } else {
                messages.put(m.messageUid, m);
                if (o.get("recalled").getAsBoolean() && !old.content.getClass().equals(m.content.getClass())) {
                    recalled.add(m);
                }
            }
        }
        seq = r.get("seq").getAsLong();
        pulled = true;
        State old = state;
        State next = parseState(r.getAsJsonObject("state"));
        state = next;
        List<Conversation> changedConversations = new ArrayList<>();
        Map<Conversation, String> before = new HashMap<>();
        for (ConversationInfo c : old.conversations) {
            before.put(c.conversation, JsonParcel.GSON.toJson(c));
        }
        for (ConversationInfo c : next.conversations) {
            if (!JsonParcel.GSON.toJson(c).equals(before.remove(c.conversation))) {
                changedConversations.add(c.conversation);
            }
        }
        changedConversations.addAll(before.keySet());
        List<String> newRequests = new ArrayList<>();
        for (FriendRequest q : next.friendRequests) {
            if (q.direction == 1 && q.status == 0 && !containsRequest(old.friendRequests, q)) {
                newRequests.add(q.target);
            }
        }
        boolean requestsChanged = !JsonParcel.GSON.toJson(old.friendRequests).equals(JsonParcel.GSON.toJson(next.friendRequests));
        boolean friendsChanged = !old.friends.equals(next.friends);
        List<UserInfo> changedUsers = new ArrayList<>();
        for (UserInfo u : next.users.values()) {
            if (!JsonParcel.GSON.toJson(u).equals(JsonParcel.GSON.toJson(old.users.get(u.uid)))
                    || !TextUtils.equals(old.friends.get(u.uid), next.friends.get(u.uid))) {
                changedUsers.add(getUserInfo(u.uid, false));
            }
        }
        List<GroupInfo> changedGroups = new ArrayList<>();
        for (GroupInfo g : next.groups.values()) {
            if (!JsonParcel.GSON.toJson(g).equals(JsonParcel.GSON.toJson(old.groups.get(g.target)))) {
                changedGroups.add(g);
            }
        }
        List<Map<String, Long>> readTimes = new ArrayList<>();
        for (Map.Entry<String, Map<String, Long>> e : next.readTimes.entrySet()) {
            if (!e.getValue().isEmpty() && !e.getValue().equals(old.readTimes.get(e.getKey()))) {
                readTimes.add(e.getValue());
            }
        }
        if (connectionStatus != STATUS_CONNECTED) {
            setStatus(STATUS_CONNECTED);
        }
        for (Message m : received) {
            if (m.content instanceof StickerMessageContent) {
                workHandler.post(() -> downloadSticker(m));
            }
        }
        mainHandler.post(() -> {
            if (!received.isEmpty()) {
                for (ConversationListener l : conversationListeners) {
                    l.onReceiveMessage(received, false);
                }
            }
            for (Message m : recalled) {
                for (RecallListener l : recallListeners) {
                    l.onMessageRecalled(m);
                }
            }
            if (!deleted.isEmpty()) {
                for (MessageUpdateListener l : updateListeners) {
                    l.onMessagesDeleted(deleted);
                }
            }
            for (Conversation c : changedConversations) {
                for (ConversationListener l : conversationListeners) {
                    l.onConversationUpdated(c);
                }
            }
            for (Map<String, Long> times : readTimes) {
                for (ReadReceiptListener l : receiptListeners) {
                    l.onReadTimesUpdated(times);
                }
            }
            if (requestsChanged) {
                for (FriendRequestUpdateListener l : friendListeners) {
                    l.onFriendRequestUpdated(newRequests);
                }
            }
            if (friendsChanged) {
                for (FriendRequestUpdateListener l : friendListeners) {
                    l.onFriendListUpdated(new ArrayList<>(next.friends.keySet()));
                }
            }
            if (!changedUsers.isEmpty()) {
                for (UserInfoUpdateListener l : userInfoListeners) {
                    try {
                        l.onUserInfoUpdated(changedUsers);
                    } catch (android.os.RemoteException e) {
                        userInfoListeners.remove(l);
                    }
                }
            }
            for (GroupInfo g : changedGroups) {
                for (GroupInfoListener l : groupInfoListeners) {
                    l.onGroupInfoChanged(g);
                }
            }
        });
    }

    private static boolean containsRequest(List<FriendRequest> list, FriendRequest q) {
        for (FriendRequest o : list) {
            if (o.direction == q.direction && o.target.equals(q.target) && o.status == q.status) {
                return true;
            }
        }
        return false;
    }

    /** Whether the message is stored: transparent ones (typing, call signals) are only handed to the listeners. */
    private static boolean kept(Message m) {
        app.ui.PersistMode mode = m.content.getPersistMode();
        return mode == app.ui.PersistMode.Persist || mode == app.ui.PersistMode.Persist_And_Count;
    }

    private Message fromServer(JsonObject o) {
        Message m = Message.fromJson(o);
        m.direction = userId != null && userId.equals(m.sender) ? MessageDirection.Send : MessageDirection.Receive;
        if (m.direction == MessageDirection.Send) {
            m.status = MessageStatus.Sent;
        } else if (o.has("played") && o.get("played").getAsBoolean()) {
            m.status = MessageStatus.Played;
        } else {
            m.status = o.get("read").getAsBoolean() ? MessageStatus.Readed : MessageStatus.Unread;
        }
        if (m.conversation.type == Conversation.ConversationType.Single && m.direction == MessageDirection.Receive) {
            m.conversation = new Conversation(m.conversation.type, m.sender, m.conversation.line);
        }
        return m;
    }

    private State parseState(JsonObject o) {
        State s = new State();
        for (JsonElement e : o.getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject();
            ConversationInfo info = new ConversationInfo();
            info.conversation = JsonParcel.GSON.fromJson(c.get("conversation"), Conversation.class);
            info.lastMessage = c.has("lastMessage") ? fromServer(c.getAsJsonObject("lastMessage")) : null;
            info.timestamp = c.get("timestamp").getAsLong();
            info.draft = c.has("draft") ? c.get("draft").getAsString() : null;
            info.unreadCount = new UnreadCount(c.get("unread").getAsInt(), 0, 0);
            info.top = c.get("top").getAsInt();
            info.isSilent = c.get("silent").getAsBoolean();
            s.conversations.add(info);
        }
        s.users = JsonParcel.GSON.fromJson(o.get("users"), new TypeToken<Map<String, UserInfo>>() {
        }.getType());
        s.friends = JsonParcel.GSON.fromJson(o.get("friends"), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        s.blacklist = JsonParcel.GSON.fromJson(o.get("blacklist"), new TypeToken<List<String>>() {
        }.getType());
        s.favUsers = JsonParcel.GSON.fromJson(o.get("favUsers"), new TypeToken<List<String>>() {
        }.getType());
        s.friendRequests = JsonParcel.GSON.fromJson(o.get("friendRequests"), new TypeToken<List<FriendRequest>>() {
        }.getType());
        for (JsonElement e : o.getAsJsonArray("groups")) {
            GroupInfo g = JsonParcel.GSON.fromJson(e.getAsJsonObject().get("info"), GroupInfo.class);
            s.groups.put(g.target, g);
            s.members.put(g.target, JsonParcel.GSON.fromJson(e.getAsJsonObject().get("members"), new TypeToken<List<GroupMember>>() {
            }.getType()));
        }
        s.pcOnline = JsonParcel.GSON.fromJson(o.get("pcOnline"), new TypeToken<List<PCOnlineInfo>>() {
        }.getType());
        s.online = JsonParcel.GSON.fromJson(o.get("online"), new TypeToken<List<String>>() {
        }.getType());
        s.readTimes = JsonParcel.GSON.fromJson(o.get("readTimes"), new TypeToken<Map<String, Map<String, Long>>>() {
        }.getType());
        s.serverTime = o.get("serverTime").getAsLong();
        return s;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    /**
     * The IM part at the host the app set (the host of the company record's URL). The port is the SDK's own
     * connection detail: here the port of the stub server that the "qxda.server" setting names.
     */
    private String baseUrl() {
        int port = java.net.URI.create(System.getProperty(stubs.server.StubServer.SETTING, "")).getPort();
        return "http://" + serverHost + (port > 0 ? ":" + port : "");
    }

    /** The SOCKS proxy the app set, or none. */
    private java.net.Proxy proxy() {
        Socks5ProxyInfo p = proxyInfo;
        if (p == null || TextUtils.isEmpty(p.ip) || p.port <= 0) {
            return java.net.Proxy.NO_PROXY;
        }
        return new java.net.Proxy(java.net.Proxy.Type.SOCKS, new java.net.InetSocketAddress(p.ip, p.port));
    }

    private static JsonObject body(String token) {
        JsonObject b = new JsonObject();
        b.addProperty("token", token);
        return b;
    }

    private static int code(JsonObject r) {
        return r.get("code").getAsInt();
    }

    /** POSTs the body to {host}/im/{op}; a failed request answers code -1. */
    private JsonObject call(String op, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + "/im/" + op).openConnection(proxy());
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            if (status == 401) {
                JsonObject r = new JsonObject();
                r.addProperty("code", 401);
                return r;
            }
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
            }
        } catch (Exception e) {
            JsonObject r = new JsonObject();
            r.addProperty("code", -1);
            return r;
        }
    }

    /** Runs op on the work thread, then reports code 0 as success on the main thread. */
    private void request(String op, JsonObject body, OperationCallback callback) {
        String t = token;
        workHandler.post(() -> {
            body.addProperty("token", t);
            JsonObject r = call(op, body);
            int code = code(r);
            if (code == 0) {
                syncNow();
            }
            if (callback != null) {
                mainHandler.post(() -> {
                    if (code == 0) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(code);
                    }
                });
            }
        });
    }

    /** Pulls on the work thread (called there), so that the copy is current before a callback runs. */
    private void syncNow() {
        Thread me = poller;
        if (me != null) {
            sync(me);
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], JsonParcel.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    // ---- listeners --------------------------------------------------------------------------

    public void addConnectionListener(ConnectionListener l) {
        connectionListeners.add(l);
    }

    public void removeConnectionListener(ConnectionListener l) {
        connectionListeners.remove(l);
    }

    public void addConnectionStatusListener(ConnectionStatusListener l) {
        if (!statusListeners.contains(l)) {
            statusListeners.add(l);
        }
    }

    public void addServerConnectListener(ServerConnectListener l) {
        if (!serverListeners.contains(l)) {
            serverListeners.add(l);
        }
    }

    public void addFriendRequestUpdateListener(FriendRequestUpdateListener l) {
        friendListeners.add(l);
    }

    public void removeFriendRequestUpdateListener(FriendRequestUpdateListener l) {
        friendListeners.remove(l);
    }

    public void addMessageDeliveryListener(MessageDeliveryListener l) {
        deliveryListeners.add(l);
    }

    public void removeMessageDeliveryListener(MessageDeliveryListener l) {
        deliveryListeners.remove(l);
    }

    public void addStickerListener(StickerListener l) {
        stickerListeners.add(l);
    }

    public void removeStickerListener(StickerListener l) {
        stickerListeners.remove(l);
    }

    public void addMessageListener(MessageListener l) {
        messageListeners.add(l);
    }

    public void removeMessageListener(MessageListener l) {
        messageListeners.remove(l);
    }

    public void addMessageUpdateListener(MessageUpdateListener l) {
        updateListeners.add(l);
    }

    public void removeMessageUpdateListener(MessageUpdateListener l) {
        updateListeners.remove(l);
    }

    public void addConversationListener(ConversationListener l) {
        conversationListeners.add(l);
    }

    public void removeConversationListener(ConversationListener l) {
        conversationListeners.remove(l);
    }

    public void addReadReceiptListener(ReadReceiptListener l) {
        receiptListeners.add(l);
    }

    public void removeReadReceiptListener(ReadReceiptListener l) {
        receiptListeners.remove(l);
    }

    public void addMediaProgressListener(MediaProgressListener l) {
        progressListeners.add(l);
    }

    public void removeMediaProgressListener(MediaProgressListener l) {
        progressListeners.remove(l);
    }

    public void addRecallListener(RecallListener l) {
        recallListeners.add(l);
    }

    public void removeRecallListener(RecallListener l) {
        recallListeners.remove(l);
    }

    public void addSecretChatListener(SecretChatListener l) {
        secretListeners.add(l);
    }

    public void removeSecretChatListener(SecretChatListener l) {
        secretListeners.remove(l);
    }

    /** Told of the users whose information changed (their name, portrait, ...), on the main thread. */
    public void addUserInfoUpdateListener(UserInfoUpdateListener l) {
        userInfoListeners.add(l);
    }

    public void removeUserInfoUpdateListener(UserInfoUpdateListener l) {
        userInfoListeners.remove(l);
    }

    /** Told of each group of the user whose information changed (name, remark, members, ...), on the main thread. */
    public void addGroupInfoListener(GroupInfoListener l) {
        groupInfoListeners.add(l);
    }

    public void removeGroupInfoListener(GroupInfoListener l) {
        groupInfoListeners.remove(l);
    }

    // ---- plain accessors --------------------------------------------------------------------

    public String getUserId() {
        return userId;
    }

    /** The application context. */
    public Context getApplicationContext() {
        return context;
    }

    /** The main-thread handler. */
    public Handler getMainHandler() {
        return mainHandler;
    }

    /** The work-thread handler. */
    public Handler getWorkHandler() {
        return workHandler;
    }

    /** Server time now (ms). */
    public long getServerTime() {
        return System.currentTimeMillis() + getServerDeltaTime();
    }

    /** Server time less local time (ms), as of the last poll. */
    public long getServerDeltaTime() {
        long t = state.serverTime;
        return t == 0 ? 0 : t - System.currentTimeMillis();
    }

    /** The push channel of this device: none (0) unless a push service set one. */
    public int getPushType() {
        return pushType;
    }

    /** The push token of this device, when a push service set one. */
    public String getDeviceToken() {
        return pushToken;
    }

    private String pushToken;
    private int pushType;

    /** Set by the push service once the device has a push token. */
    public void setDeviceToken(String token, int pushType) {
        pushToken = token;
        this.pushType = pushType;
    }

    /** Read receipts are on for this server. */
    public boolean isReceiptEnabled() {
        // Fixed true in this stub, unlike the SDK, which answers from the IM server's
        // configuration.
        return true;
    }

    /** The user sends read receipts. */
    public boolean isUserEnableReceipt() {
        // Fixed true in this stub, whatever the user chose, unlike the SDK, which reads the user's
        // own receipt setting.
        return true;
    }

    /** Group members may invite others. */
    public boolean isGroupInviteEnabled() {
        return true;
    }

    /** The user's notification settings (keys below), kept on the device like the rest of the local copy. */
    private android.content.SharedPreferences notifySettings() {
        return context.getSharedPreferences("im_notify_settings", Context.MODE_PRIVATE);
    }

    public static final String SETTING_GLOBAL_SILENT = "globalSilent";
    public static final String SETTING_NOTIFY_OFF = "notifyOff";
    public static final String SETTING_HIDE_DETAIL = "hideDetail";

    public void setNotifySetting(String key, boolean value) {
        notifySettings().edit().putBoolean(key, value).apply();
    }

    /** Global do-not-disturb. */
    public boolean isGlobalSilent() {
        return notifySettings().getBoolean(SETTING_GLOBAL_SILENT, false);
    }

    /** Notifications for new messages are off. */
    public boolean isNotifyOff() {
        return notifySettings().getBoolean(SETTING_NOTIFY_OFF, false);
    }

    /** Notifications hide the message text. */
    public boolean isHiddenNotificationDetail() {
        return notifySettings().getBoolean(SETTING_HIDE_DETAIL, false);
    }

    // ---- users and friends ------------------------------------------------------------------

    public UserInfo getUserInfo(String userId, boolean refresh) {
        return getUserInfo(userId, null, refresh);
    }

    /** The user, with its alias in groupId (when given) and the alias the current user gave it. */
    public UserInfo getUserInfo(String userId, String groupId, boolean refresh) {
        // refresh is ignored here, so the answer always comes from the last poll's copy, unlike
        // the SDK, which fetches the user from the server when refresh is true.
        if (userId == null) {
            return null;
        }
        State s = state;
        UserInfo u = s.users.get(userId);
        if (u == null) {
            u = new UserInfo(userId);
            u.name = userId;
            u.displayName = userId;
        } else {
            u = JsonParcel.GSON.fromJson(JsonParcel.GSON.toJson(u), UserInfo.class);
        }
        String alias = s.friends.get(userId);
        u.friendAlias = TextUtils.isEmpty(alias) ? null : alias;
        if (groupId != null) {
            GroupMember m = getGroupMember(groupId, userId);
            u.groupAlias = m == null ? null : m.alias;
        }
        return u;
    }

    public List<UserInfo> getUserInfos(List<String> userIds, String groupId) {
        List<UserInfo> list = new ArrayList<>();
        for (String id : userIds) {
            list.add(getUserInfo(id, groupId, false));
        }
        return list;
    }

    /** Looks the user up on the work thread. */
    public void getUserInfo(String userId, boolean refresh, GetUserInfoCallback callback) {
        String t = token;
        workHandler.post(() -> {
            if (refresh) {
                syncNow();
            }
            UserInfo u = getUserInfo(userId, refresh);
            synchronized (this) {
                // the session it was asked in ended meanwhile: its answer is not delivered into the next one
                if (t != null && t != token) {
                    return;
                }
            }
            mainHandler.post(() -> callback.onSuccess(u));
        });
    }

    /** Friend alias, else the display name, else the id. */
    public String getUserDisplayName(UserInfo userInfo) {
        if (userInfo == null) {
            return "";
        }
        if (!TextUtils.isEmpty(userInfo.friendAlias)) {
            return userInfo.friendAlias;
        }
        return TextUtils.isEmpty(userInfo.displayName) ? userInfo.uid : userInfo.displayName;
    }

    public String getUserDisplayName(String userId) {
        return getUserDisplayName(getUserInfo(userId, false));
    }

    public String getDisplayName(UserInfo userInfo) {
        return getUserDisplayName(userInfo);
    }

    /** Alias in the group, else the user's display name. */
    public String getGroupMemberDisplayName(String groupId, String memberId) {
        GroupMember m = getGroupMember(groupId, memberId);
        if (m != null && !TextUtils.isEmpty(m.alias)) {
            return m.alias;
        }
        return getUserDisplayName(memberId);
    }

    public List<String> getMyFriendList(boolean refresh) {
        // refresh is ignored here, unlike the SDK, which reloads the friend list from the server
        // when it is true.
        return new ArrayList<>(state.friends.keySet());
    }

    public List<UserInfo> getMyFriendListInfo(boolean refresh) {
        return getUserInfos(getMyFriendList(refresh), null);
    }

    /** The friends' user infos, on the main thread. */
    public void getMyFriendListInfo(boolean refresh, UserInfoCallback callback) {
        workHandler.post(() -> {
            if (refresh) {
                syncNow();
            }
            List<UserInfo> list = getMyFriendListInfo(refresh);
            mainHandler.post(() -> callback.onSuccess(list));
        });
    }

    /** Whether the user is a friend of the current user. */
    public boolean isMyFriend(String userId) {
        return userId != null && state.friends.containsKey(userId);
    }

    /** Whether the current user blacklisted the user. */
    public boolean isBlackListed(String userId) {
        return state.blacklist.contains(userId);
    }

    /** The users the current user blacklisted. */
    public List<String> getBlackList(boolean refresh) {
        // refresh is ignored here too; the list is the one the last poll brought.
        return new ArrayList<>(state.blacklist);
    }

    /** Whether the user is online now. */
    public boolean isUserOnline(String userId) {
        return state.online.contains(userId);
    }

    /** Friends whose name, alias or id contains the keyword. */
    public List<UserInfo> searchFriends(String keyword) {
        List<UserInfo> list = new ArrayList<>();
        for (UserInfo u : getMyFriendListInfo(false)) {
            if (contains(u.uid, keyword) || contains(u.displayName, keyword) || contains(u.friendAlias, keyword) || contains(u.mobile, keyword)) {
                list.add(u);
            }
        }
        return list;
    }

    /** The user's groups whose name or remark contains the keyword (matched type 1, by name). */
    public List<GroupSearchResult> searchGroups(String keyword) {
        List<GroupSearchResult> list = new ArrayList<>();
        for (GroupInfo g : state.groups.values()) {
            if (contains(g.name, keyword) || contains(g.remark, keyword)) {
                GroupSearchResult r = new GroupSearchResult();
                r.groupInfo = g;
                // Only the group name and remark are matched in this stub, so marchedMembers stays
                // null, unlike the SDK, whose group search also matches member names.
                r.marchedType = 1;
                list.add(r);
            }
        }
        return list;
    }

    private static boolean contains(String s, String keyword) {
        return s != null && keyword != null && s.toLowerCase().contains(keyword.toLowerCase());
    }

    /** Searches all users on the server. */
    public void searchUser(String keyword, SearchUserType type, int page, UserListListener listener) {
        String t = token;
        workHandler.post(() -> {
            // page is ignored in this stub, so every search asks for the same result, unlike the
            // SDK, which pages through the matches.
            JsonObject r = call("searchUser", obj("token", t, "keyword", keyword, "type", type == null ? 0 : type.ordinal()));
            if (code(r) != 0) {
                mainHandler.post(() -> listener.onCountChanged(code(r)));
                return;
            }
            List<UserInfo> users = JsonParcel.GSON.fromJson(r.get("users"), new TypeToken<List<UserInfo>>() {
            }.getType());
            mainHandler.post(() -> listener.onUsersLoaded(users));
        });
    }

    /** The users the signed-in user marked as favourites (setFavUser), on the main thread. */
    public void getFavUsers(StringListCallback callback) {
        workHandler.post(() -> {
            List<String> ids = getFavUsers();
            mainHandler.post(() -> callback.onSuccess(ids));
        });
    }

    public List<FriendRequest> getFriendRequest(boolean incoming) {
        List<FriendRequest> list = new ArrayList<>();
        for (FriendRequest q : state.friendRequests) {
            if ((q.direction == 1) == incoming) {
                list.add(q);
            }
        }
        return list;
    }

    /** Received friend requests not yet seen. */
    public int getUnreadFriendRequestStatus() {
        int n = 0;
        for (FriendRequest q : state.friendRequests) {
            if (q.direction == 1 && q.readStatus == 0) {
                n++;
            }
        }
        return n;
    }

    /** Marks the received friend requests as seen. */
    public void clearUnreadFriendRequestStatus() {
        request("readFriendRequests", new JsonObject(), null);
    }

    public void deleteFriend(String userId, OperationCallback callback) {
        request("deleteFriend", obj("userId", userId), callback);
    }

    public void setFriendAlias(String userId, String alias, OperationCallback callback) {
        request("setFriendAlias", obj("userId", userId, "alias", alias), callback);
    }

    public void setBlackList(String userId, boolean blocked, OperationCallback callback) {
        request("setBlacklist", obj("userId", userId, "value", blocked), callback);
    }

    /** The users the signed-in user marked as favourites. */
    public List<String> getFavUsers() {
        return new ArrayList<>(state.favUsers);
    }

    public void setFavUser(String userId, boolean favorite, OperationCallback callback) {
        request("setFavUser", obj("userId", userId, "value", favorite), callback);
    }

    public void modifyMyInfo(List<ModifyMyInfoEntry> entries, OperationCallback callback) {
        JsonArray a = new JsonArray();
        for (ModifyMyInfoEntry e : entries) {
            a.add(obj("type", e.type.name(), "value", e.value));
        }
        JsonObject b = new JsonObject();
        b.add("entries", a);
        request("modifyMyInfo", b, callback);
    }

    // ---- groups -----------------------------------------------------------------------------

    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        // refresh is ignored here, unlike the SDK, which fetches the group from the server when it
        // is true.
        return groupId == null ? null : state.groups.get(groupId);
    }

    public List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        List<GroupMember> list = groupId == null ? null : state.members.get(groupId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public GroupMember getGroupMember(String groupId, String memberId) {
        for (GroupMember m : getGroupMembers(groupId, false)) {
            if (m.memberId.equals(memberId)) {
                return m;
            }
        }
        return null;
    }

    /** The groups the user is in, on the main thread. */
    public void getMyGroups(ChatListener listener) {
        workHandler.post(() -> {
            syncNow();
            List<GroupInfo> list = new ArrayList<>(state.groups.values());
            mainHandler.post(() -> listener.onGroupsLoaded(list));
        });
    }

    public ChannelInfo getChannelInfo(String channelId, boolean refresh) {
        // Always null in this stub, because channels are not served, unlike the SDK, which looks
        // the channel up.
        return null;
    }

    public SecretChatInfo getSecretChatInfo(String targetId) {
        // Always null in this stub, unlike the SDK, which returns the secret chat's stored record.
        return null;
    }

    /** Channels are not served by this server: creating one fails. */
    public void createChannel(String channelId, String name, String portrait, String desc, String extra, ApiCallback<String> callback) {
        // The SDK would create the channel on the server, but this stub always fails.
        mainHandler.post(() -> callback.onFailure(-1, "channels are not served"));
    }

    /** Secret chats are not served by this server. */
    public void decodeSecretChatMediaData(String targetId, byte[] data, SecretDataCallback callback) {
        mainHandler.post(() -> callback.onFailure(-1));
    }

    // ---- conversations ----------------------------------------------------------------------

    private List<ConversationInfo> conversations(List<Conversation.ConversationType> types, List<Integer> lines) {
        List<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo c : state.conversations) {
            if ((types == null || types.isEmpty() || types.contains(c.conversation.type))
                    && (lines == null || lines.isEmpty() || lines.contains(c.conversation.line))) {
                list.add(c);
            }
        }
        return list;
    }

    /** The conversation list (top first, then newest), on the main thread. */
    public void getConversationListAsync(List<Conversation.ConversationType> types, List<Integer> lines, ConversationListCallback callback) {
        workHandler.post(() -> {
            List<ConversationInfo> list = conversations(types, lines);
            mainHandler.post(() -> callback.onSuccess(list));
        });
    }

    public List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types, List<Integer> lines) {
        return conversations(types, lines);
    }

    /** The targets of the user's conversations. */
    public List<String> getConversationTargets(boolean refresh) {
        List<String> ids = new ArrayList<>();
        for (ConversationInfo c : state.conversations) {
            ids.add(c.conversation.target);
        }
        return ids;
    }

    public ConversationInfo getConversation(Conversation conversation) {
        for (ConversationInfo c : state.conversations) {
            if (c.conversation.equals(conversation)) {
                return c;
            }
        }
        return null;
    }

    public UnreadCount getUnreadCount(Conversation conversation) {
        ConversationInfo c = getConversation(conversation);
        return c == null ? new UnreadCount() : c.unreadCount;
    }

    /** Unread of the types and lines, silent conversations left out. */
    public UnreadCount getUnreadCountEx(List<Conversation.ConversationType> types, List<Integer> lines) {
        UnreadCount u = new UnreadCount();
        for (ConversationInfo c : conversations(types, lines)) {
            if (!c.isSilent) {
                // Mention counts stay 0 in this stub, because each conversation is parsed with
                // only its plain unread number, unlike the SDK, which sums unreadMention and
                // unreadMentionAll as well.
                u.unread += c.unreadCount.unread;
            }
        }
        return u;
    }

    /** Marks the conversation read (opened). */
    public void clearUnreadStatus(Conversation conversation) {
        request("markRead", obj("conversation", conversation), null);
    }

    public void setConversationTop(Conversation conversation, boolean top) {
        request("setTop", obj("conversation", conversation, "value", top), null);
    }

    public void setConversationSilent(Conversation conversation, boolean silent, OperationCallback callback) {
        request("setSilent", obj("conversation", conversation, "value", silent), callback);
    }

    public void setConversationDraft(Conversation conversation, String draft) {
        request("setDraft", obj("conversation", conversation, "value", draft), null);
    }

    public void removeConversation(Conversation conversation, boolean clearMessages) {
        request("removeConversation", obj("conversation", conversation, "clear", clearMessages), null);
    }

    /** Deletes the conversation's messages for this user. */
    public void clearMessages(Conversation conversation) {
        request("clearMessages", obj("conversation", conversation), null);
    }

    /** Deletes all the user's messages; removeConversation also drops the conversations. */
    public void clearAllMessages(boolean removeConversation) {
        request("clearAllMessages", obj("remove", removeConversation), null);
    }

    /** Deletes the conversation's messages on the server, for everyone in it. */
    public void clearRemoteConversationMessage(Conversation conversation, OperationCallback callback) {
        request("clearRemoteMessages", obj("conversation", conversation), callback);
    }

    // ---- messages ---------------------------------------------------------------------------

    public Message getMessage(long messageId) {
        // This stub looks messageId up in the map keyed by messageUid. In the SDK, the local
        // message id and the server uid are separate numbers.
        return messages.get(messageId);
    }

    public Message getMessageByUid(long messageUid) {
        return messages.get(messageUid);
    }

    private List<Message> allMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages.values());
        }
    }

    /** Messages of the conversation (from withUser, when given) before or after fromIndex (a message id, 0 = newest). */
    public void getMessages(String withUser, Conversation conversation, long fromIndex, boolean before, int count, GetMessageCallback callback) {
        workHandler.post(() -> {
            List<Message> list = new ArrayList<>();
            List<Message> all = allMessages();
            if (before) {
                Collections.reverse(all);
            }
            for (Message m : all) {
                if (list.size() >= count) {
                    break;
                }
                if (!m.conversation.equals(conversation) || (withUser != null && !withUser.equals(m.sender))) {
                    continue;
                }
                if (fromIndex == 0 || (before ? m.messageId < fromIndex : m.messageId > fromIndex)) {
                    list.add(m);
                }
            }
            mainHandler.post(() -> callback.onSuccess(list, list.size() == count));
        });
    }

    public List<Message> getMessages(Conversation conversation) {
        List<Message> list = new ArrayList<>();
        for (Message m : allMessages()) {
            if (m.conversation.equals(conversation)) {
                list.add(m);
            }
        }
        return list;
    }

    /** Messages whose text contains the keyword, in one conversation or (null) in all. */
    public List<Message> searchMessage(Conversation conversation, String keyword, boolean desc, int limit, int offset, String withUser) {
        List<Message> list = new ArrayList<>();
        List<Message> all = allMessages();
        if (desc) {
            Collections.reverse(all);
        }
        int skipped = 0;
        for (Message m : all) {
            if ((conversation != null && !m.conversation.equals(conversation)) || (withUser != null && !withUser.equals(m.sender))
                    || !contains(m.content.searchableContent(), keyword)) {
                continue;
            }
            if (skipped++ < offset) {
                continue;
            }
            if (list.size() >= limit) {
                break;
            }
            list.add(m);
        }
        return list;
    }

    /** File messages whose name contains the keyword. */
    public void searchFiles(String keyword, Conversation conversation, String fromUser, long beforeUid, FileRecordOrder order, int count, FileListener listener) {
        workHandler.post(() -> {
            List<FileRecord> list = new ArrayList<>();
            for (Message m : searchMessage(conversation, keyword == null ? "" : keyword, true, Integer.MAX_VALUE, 0, fromUser)) {
                if (m.content instanceof FileMessageContent && (beforeUid == 0 || m.messageUid < beforeUid) && list.size() < count) {
                    list.add(FileRecord.of(m));
                }
            }
            if (order == FileRecordOrder.By_Size_Desc) {
                list.sort((a, b) -> Long.compare(b.size, a.size));
            } else if (order == FileRecordOrder.By_Size_Asc) {
                list.sort((a, b) -> Long.compare(a.size, b.size));
            } else if (order == FileRecordOrder.By_Time_Asc) {
                Collections.reverse(list);
            }
            mainHandler.post(() -> {
                listener.onFilesLoaded(list);
                listener.onFileCount(list.size());
            });
        });
    }

    public void sendMessage(Message message, ProgressCallback callback) {
        sendMessage(message, 0, callback);
    }

    public Message sendMessage(Conversation conversation, MessageContent content, String[] toUsers, int expireDuration, ProgressCallback callback) {
        Message m = new Message();
        m.conversation = conversation;
        m.content = content;
        m.toUsers = toUsers;
        sendMessage(m, expireDuration, callback);
        return m;
    }

    /** Sends the message: its media file goes up first, then the server stores and delivers it. */
    public void sendMessage(Message message, int expireDuration, ProgressCallback callback) {
        message.sender = userId;
        message.direction = MessageDirection.Send;
        message.status = MessageStatus.Sending;
        message.serverTime = getServerTime();
        String t = token;
        // expireDuration is ignored in this stub, so the message is sent without an expiry, unlike
        // the SDK, which passes the expiry on with the message.
        workHandler.post(() -> {
            int code = 0;
            if (message.content instanceof MediaMessageContent) {
                code = upload(message, t);
            }
            JsonObject r = null;
            if (code == 0) {
                r = call("send", obj("token", t, "message", message.toJson()));
                code = code(r);
            }
            int result = code;
            if (result == 0) {
                message.messageUid = r.get("messageUid").getAsLong();
                message.messageId = message.messageUid;
                message.serverTime = r.get("serverTime").getAsLong();
                message.status = MessageStatus.Sent;
                if (kept(message)) {
                    messages.put(message.messageUid, message);
                }
                syncNow();
            } else {
                message.status = MessageStatus.Send_Failure;
            }
            mainHandler.post(() -> {
                for (MessageDeliveryListener l : deliveryListeners) {
                    l.onMessageSendStatus(message, result == 0 ? 0 : SEND_FAILED);
                    if (result == 0) {
                        l.onMessageDelivered(message, message.serverTime);
                    }
                }
                if (callback == null) {
                    return;
                }
                if (result == 0) {
                    callback.onSuccess(message.messageUid, message.serverTime);
                } else {
                    callback.onFailure(result);
                }
            });
        });
    }

    /** Puts a media file on the server and keeps its address in remoteUrl; 0 or an error code. */
    private int upload(Message message, String t) {
        MediaMessageContent media = (MediaMessageContent) message.content;
        if (!TextUtils.isEmpty(media.remoteUrl) || TextUtils.isEmpty(media.localPath)) {
            return 0;
        }
        try {
            java.io.File f = new java.io.File(media.localPath);
            byte[] bytes = java.nio.file.Files.readAllBytes(f.toPath());
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + "/im/upload?token=" + t + "&name="
                    + java.net.URLEncoder.encode(f.getName(), "UTF-8")).openConnection(proxy());
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = c.getOutputStream()) {
                int done = 0;
                while (done < bytes.length) {
                    int n = Math.min(65536, bytes.length - done);
                    out.write(bytes, done, n);
                    done += n;
                    int sent = done;
                    mainHandler.post(() -> {
                        for (MediaProgressListener l : progressListeners) {
                            l.onMediaUploadProgress(message, sent, bytes.length);
                        }
                    });
                }
            }
            if (c.getResponseCode() != 200) {
                return c.getResponseCode();
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                media.remoteUrl = baseUrl() + JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject().get("path").getAsString();
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Fetches a received sticker into the cache, then tells the sticker listeners where it is. */
    private void downloadSticker(Message message) {
        StickerMessageContent sticker = (StickerMessageContent) message.content;
        if (TextUtils.isEmpty(sticker.remoteUrl)) {
            return;
        }
        java.io.File file = new java.io.File(context.getCacheDir(), "sticker-" + message.messageUid);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(sticker.remoteUrl).openConnection(proxy());
            try (InputStream in = c.getInputStream(); OutputStream out = new java.io.FileOutputStream(file)) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
            }
        } catch (Exception e) {
            return;
        }
        sticker.localPath = file.getPath();
        mainHandler.post(() -> {
            for (StickerListener l : stickerListeners) {
                l.onStickerDownloaded(message, file.getPath());
            }
        });
    }

    /** Recalls a sent message: everyone in the conversation then sees a recall notice instead. */
    public void recallMessage(Message message, OperationCallback callback) {
        request("recall", obj("messageUid", message.messageUid), callback);
    }

    /** Deletes the message for this user. */
    public boolean deleteMessage(Message message) {
        messages.remove(message.messageUid);
        // This stub also asks the server to delete the message, unlike the SDK, where
        // deleteMessage removes the local copy only and deleteRemoteMessage is the server call.
        request("deleteMessage", obj("messageUid", message.messageUid), null);
        for (MessageListener l : messageListeners) {
            mainHandler.post(() -> l.onMessage(message));
        }
        return true;
    }

    /** Deletes the message on the server, for everyone. */
    public void deleteRemoteMessage(long messageUid, OperationCallback callback) {
        request("deleteRemoteMessage", obj("messageUid", messageUid), callback);
    }

    /** Marks a received media message played (quietly: the player that marks it is playing it). */
    public void setMediaMessagePlayed(long messageId) {
        Message m = messages.get(messageId);
        if (m != null) {
            m.status = MessageStatus.Played;
            request("markPlayed", obj("messageUid", m.messageUid), null);
        }
    }

    /** Sets the status of a message on this client. */
    public void setMessageStatus(long messageId, MessageStatus status) {
        Message m = messages.get(messageId);
        if (m != null) {
            m.status = status;
        }
    }

    // ---- PC sessions ------------------------------------------------------------------------

    public List<PCOnlineInfo> getPcOnlineInfos() {
        return new ArrayList<>(state.pcOnline);
    }

    public void kickoffPCClient(String clientId, OperationCallback callback) {
        request("kickPc", obj("clientId", clientId), callback);
    }

    /** Whether notifications are muted while a PC session is online. */
    public boolean isMuteNotificationWhenPcOnline() {
        return muteWhenPcOnline;
    }

    public void muteNotificationWhenPcOnline(boolean mute, OperationCallback callback) {
        // Kept only in this field in this stub, so it is lost with the process, unlike the SDK,
        // which stores it as a user setting on the server.
        muteWhenPcOnline = mute;
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }
}
