/*
 * Keeps a process-wide registry of push clients in a two-level map, from chid to trimmed client
 * key to Client, and carries each client's status changes to its remote peer. Callers register
 * clients with addClient, look them up with getClient or getClients, and drop them with
 * removeClient, removeClients or clear; addClient, removeClient and removeClients each notify
 * every StatusListener, while clear does not. A Client's updateStatus first runs its
 * StatusCallbacks, then either calls dispatchAction at once or defers the call through its single
 * reusable NotifyJob, whose run rechecks shouldNotifyClient. A linked peer Messenger is watched by
 * PeerDeathRecipient, which drops the stale peer reference when that peer dies.
 */
package com.xiaomi.push.service;

import android.content.Context;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import push.core.ErrorCodes;
import push.core.Logger;

/**
 * Active clients, grouped by chid and then by client key.
 */
public class ClientManager {
    /**
     * Created lazily by getInstance under the class lock; every caller shares this one registry.
     */
    public static ClientManager sInstance;
    /**
     * The outer map is concurrent, but the inner per-chid maps are plain HashMaps, so they must
     * only be read or changed inside this class's synchronized methods.
     */
    public ConcurrentHashMap<String, HashMap<String, Client>> clientMap = new ConcurrentHashMap<>();
    /**
     * Plain list guarded by the instance lock; the add and remove methods iterate it while still
     * holding that lock.
     */
    public List<StatusListener> statusListeners = new ArrayList<>();

    public synchronized static ClientManager getInstance() {
        if (sInstance == null) {
            sInstance = new ClientManager();
        }
        return sInstance;
    }

    /**
     * Moves every registered client to unbind with action type 1 (OPEN) and error code 3, going
     * through the full updateStatus path for each client.
     */
    public synchronized void unbindAll(Context context) {
        for (HashMap<String, Client> clients : clientMap.values()) {
            for (Client client : clients.values()) {
                client.updateStatus(ClientStatus.unbind, 1, 3, null, null);
            }
        }
    }

    /**
     * Counts chids, not clients: a chid holding three clients adds only one to the total.
     */
    public synchronized int getServiceCount() {
        return clientMap.size();
    }

    /**
     * The key is trimmed exactly as in addClient, so "abc@host" finds the client stored as "abc".
     */
    public synchronized Client getClient(String chid, String key) {
        HashMap<String, Client> clientHashMap = clientMap.get(chid);
        if (clientHashMap == null)
            return null;
        return clientHashMap.get(trimClientKey(key));
    }

    /**
     * Keeps only the part before the first "@": "abc@host" becomes "abc". A string starting with
     * "@" (index 0) is returned unchanged, and null or empty input gives null, which is a legal
     * HashMap key.
     */
    public final String trimClientKey(String str) {
        if (TextUtils.isEmpty(str)) return null;
        int index = str.indexOf("@");
        if (index > 0) {
            return str.substring(0, index);
        }
        return str;
    }

    /**
     * Returns the values of a shallow clone of the inner map, so later adds or removes for this
     * chid do not change the returned collection. An unknown chid gives an empty list rather than
     * null.
     */
    public synchronized Collection<Client> getClients(String chid) {
        if (!clientMap.containsKey(chid)) {
            return new ArrayList<>();
        }
        return ((HashMap<String, Client>) clientMap.get(chid).clone()).values();
    }

    /**
     * Get all clients.
     */
    public synchronized ArrayList<Client> getAllClients() {
        // Builds a fresh list, so callers such as clear can change clientMap while they iterate
        // this result.
        ArrayList<Client> clients = new ArrayList<>();
        for (HashMap<String, Client> clientMap1 : clientMap.values()) {
            clients.addAll(clientMap1.values());
        }
        return clients;
    }

    /**
     * Return all CHANNEL_ID from single package name.
     */
    public synchronized List<String> getChannelIds(String pkgName) {
        // Matching uses pkgName.equals, so pkgName must be non-null. A chid appears once for each
        // of its clients with that package.
        List<String> channelIds = new ArrayList<>();
        for (HashMap<String, Client> clientMap1 : clientMap.values()) {
            for (Client client : clientMap1.values()) {
                if (pkgName.equals(client.pkgName)) {
                    channelIds.add(client.chid);
                }
            }
        }
        return channelIds;
    }

    /**
     * Each client's peer death link is removed before the map is emptied. No StatusListener is
     * notified here.
     */
    public synchronized void clear() {
        for (Client client : getAllClients()) {
            client.unlinkPeerDeath();
        }
        clientMap.clear();
    }

    /**
     * Same walk as unbindAll, but with action type 2 (CLOSE) and the caller's statsEvent passed as
     * the error code.
     */
    public synchronized void kickAll(Context context, int statsEvent) {
        for (HashMap<String, Client> clients : clientMap.values()) {
            for (Client client : clients.values()) {
                client.updateStatus(ClientStatus.unbind, 2, statsEvent, null, null);
            }
        }
    }

    public synchronized void addStatusListener(StatusListener statusListener) {
        statusListeners.add(statusListener);
    }

    /**
     * Creates the inner map for a new chid on first use. A client whose trimmed clientId is
     * already present under that chid replaces the earlier entry.
     */
    public synchronized void addClient(Client client) {
        HashMap<String, Client> tmp = clientMap.get(client.chid);
        if (tmp == null) {
            tmp = new HashMap<>();
            clientMap.put(client.chid, tmp);
        }
        tmp.put(trimClientKey(client.clientId), client);
        Logger.logDebug("add active client. " + client.pkgName);
        for (StatusListener listener : statusListeners) {
            listener.onStatusListenerChanged();
        }
    }

    /**
     * An inner map left empty is removed, so getServiceCount stops counting the chid. Listeners
     * are notified even when nothing matched.
     */
    public synchronized void removeClient(String chid, String key) {
        HashMap<String, Client> tmp = clientMap.get(chid);
        if (tmp != null) {
            Client client = tmp.get(trimClientKey(key));
            if (client != null)
                client.unlinkPeerDeath();
            tmp.remove(trimClientKey(key));
            if (tmp.isEmpty()) {
                clientMap.remove(chid);
            }
        }

        for (StatusListener listener : statusListeners) {
            listener.onStatusListenerChanged();
        }
    }

    /**
     * Unlinks every client of the chid before dropping its whole inner map; listeners are notified
     * whether or not the chid existed.
     */
    public synchronized void removeClients(String chid) {
        HashMap<String, Client> tmp = clientMap.get(chid);

        if (tmp != null) {
            for (Client client : tmp.values()) {
                client.unlinkPeerDeath();
            }
            tmp.clear();
            clientMap.remove(chid);
        }
        for (StatusListener listener : statusListeners) {
            listener.onStatusListenerChanged();
        }
    }

    public synchronized void clearStatusListeners() {
        statusListeners.clear();
    }

    static public interface StatusListener {
        void onStatusListenerChanged();
    }

    /**
     * Holds one client's identity, its current and last-notified status, and its link to the peer
     * Messenger. Status changes go through updateStatus.
     */
    public static class Client {
        public String pkgName;
        public String chid;
        public String clientId;
        public String appName;
        public String token;
        public String userAccount;
        public String regId;
        public boolean enabled;
        public String host;
        public String alias;

        /**
         * Client status.
         */
        public ClientStatus status = ClientStatus.unbind;
        /**
         * 连续对client重建次数
         */
        public int retryCount = 0;
        /**
         * Copy-on-write, so updateStatus can iterate safely while a callback adds or removes
         * callbacks.
         */
        public final CopyOnWriteArrayList<StatusCallback> statusCallbacks = new CopyOnWriteArrayList<>();
        public XMPushService service;

        public Context context;
        public Messenger peerMessenger;
        /**
         * Required by updateStatus: when it is null, the status is still stored but no
         * notification is sent.
         */
        public OooOO0O dispatcher;
        /**
         * mark status notified client, null status means not notified.<p>
         * it will be used to decide whether to ignore notify client or not.</p>
         *
         */
        public ClientStatus notifiedStatus = null;
        /**
         * Set by linkPeer and cleared only when linking fails; together with notifiedStatus it
         * decides whether notifications are suppressed or delayed.
         */
        public boolean peerBound = false;
        public XMPushService.OooOOo0 jobDispatcher = new XMPushService.OooOOo0(this);
        public IBinder.DeathRecipient deathRecipient = null;

        public Client() {
        }

        /**
         * Registers a callback that passes the job dispatcher and 60000 ms to the service's a
         * method whenever the new status is binding, and passes the dispatcher to b for any other
         * status.
         */
        public Client(XMPushService service) {
            this.service = service;
            addStatusCallback(new StatusCallback() {
                @Override
                public void onStatusChanged(ClientStatus previousStatus, ClientStatus currentStatus, int reason) {
                    if (currentStatus == ClientStatus.binding) {
                        getService(Client.this).a(getJobDispatcher(Client.this), 60000L);
                    } else {
                        getService(Client.this).b(getJobDispatcher(Client.this));
                    }
                }
            });
        }

        public static XMPushService.OooOOo0 getJobDispatcher(Client client) {
            return client.jobDispatcher;
        }

        /**
         * Return the last segment of path.
         * <p/>
         * For example “/storage/storage0/Android/data” will return “data”.
         *
         */
        public static String getLastPathSegment(String str) {
            // Null or empty input gives "". A string with no "/" also gives "", and a trailing "/"
            // gives "" as well.
            if (TextUtils.isEmpty(str))
                return "";
            int position = str.lastIndexOf("/");
            return position == -1 ? "" : str.substring(position + 1);
        }

        public static XMPushService getService(Client client) {
            return client.service;
        }

        /**
         * 处理状态变更事件
         */
        public static void handleStatus(Client client, int type, int err, String msg, String str) {
            client.dispatchAction(type, err, msg, str);
        }

        public static boolean shouldNotify(Client client, int type, int errorCode, String reason) {
            return client.shouldNotifyClient(type, errorCode, reason);
        }

        public void addStatusCallback(StatusCallback snapshotSwitcher) {
            statusCallbacks.add(snapshotSwitcher);
        }

        /**
         * for client 下一次重建连接的使用一个间隔时间
         */
        public long getRetryDelay() {
            // Grows by 15 s per consecutive retry, plus a truncated random offset from -10 to 9 s.
            // For example, retryCount 0 gives 5 to 24 s, and retryCount 2 gives 35 to 54 s,
            // returned in milliseconds.
            long delay = (retryCount + 1) * 15 + (long) (Math.random() * 20 - 10);
            return delay * 1000L;
        }

        public String getActionName(int actionType) {
            String res = "unknown";
            if (actionType == 1) {
                res = "OPEN";
            } else if (actionType == 2) {
                res = "CLOSE";
            } else if (actionType == 3) {
                res = "KICK";
            }
            return res;
        }

        /**
         * Failures while unlinking are swallowed. notifiedStatus is reset so that
         * shouldNotifyClient and updateStatus treat the next change as never notified.
         */
        public void unlinkPeerDeath() {
            try {
                if (peerMessenger != null && deathRecipient != null) {
                    peerMessenger.getBinder().unlinkToDeath(deathRecipient, 0);
                }
            } catch (Exception e) {
                // ignore
            }
            notifiedStatus = null;
        }

        /**
         * Records the current status as notified before dispatching, which is what
         * shouldNotifyClient later compares against. Type 2 and type 3 go straight to the
         * dispatcher. Type 1 first updates retryCount and then reports whether the client is
         * bound.
         */
        public final void dispatchAction(int type, int errCode, String errStr, String reason) {
            notifiedStatus = status;
            if (type == 2) {
                dispatcher.OooO0o(context, this, errCode);
            } else if (type == 3) {
                dispatcher.OooO0oO(context, this, reason, errStr);
            } else if (type == 1) {
                boolean isBind = notifiedStatus == ClientStatus.binded;
                // A failed open with reason "wait" counts toward getRetryDelay. Any other failed
                // open leaves retryCount unchanged, and a bound client resets it to 0.
                if (!isBind && "wait".equals(reason)) {
                    retryCount++;
                } else if (isBind) {
                    retryCount = 0;
                    if (peerMessenger != null) {
                        // Tells the live peer about the bind with message code 16 carrying
                        // service.a_21; a RemoteException during send is ignored.
                        Message message = Message.obtain(null, 16, service.a_21);
                        try {
                            peerMessenger.send(message);
                        } catch (RemoteException e) {
                            // ignore
                        }
                    }
                }
                dispatcher.OooO0oo(service, this, isBind, errCode, errStr);
            }
        }

        public void linkPeer(Messenger messenger) {
            // Any earlier death link is dropped first, so only one recipient stays registered, and
            // notifiedStatus is reset.
            unlinkPeerDeath();
            try {
                if (messenger != null) {
                    this.peerMessenger = messenger;
                    this.peerBound = true;
                    deathRecipient = new PeerDeathRecipient(this, messenger);
                    messenger.getBinder().linkToDeath(deathRecipient, 0);
                } else {
                    Logger.logTrace("peer linked with old sdk chid = " + chid);
                }
            } catch (Exception e) {
                Logger.logTrace("peer linkToDeath err: " + e.getMessage());
                // If linkToDeath throws, the peer is treated as gone, so later status changes are
                // dispatched without the peer-based delay.
                peerMessenger = null;
                peerBound = false;
            }
        }

        public void removeStatusCallback(StatusCallback snapshotSwitcher) {
            statusCallbacks.remove(snapshotSwitcher);
        }

        public void updateStatus(ClientStatus status, int type, int errCode, String errStr, String str) {
            // Callbacks see the old and new status before this.status changes, and they receive
            // the error code as their reason argument.
            for (StatusCallback callback : statusCallbacks) {
                if (callback != null) {
                    callback.onStatusChanged(this.status, status, errCode);
                }
            }

            if (this.status != status) {
                Logger.logDebug(String.format("update the client %7$s status. %1$s->%2$s %3$s %4$s %5$s %6$s",
                        this.status, status, getActionName(type), ErrorCodes.describe(errCode), errStr, str, chid));
                this.status = status;
            }
            if (this.dispatcher == null) {
                Logger.logError("status changed while the client dispatcher is missing");
                return;
            }
            // Binding is never reported to the peer; only the callbacks ran for it.
            if (status == ClientStatus.binding) {
                return;
            }

            int delay = 0;
            // After an earlier notification with a bound peer, the delay is 1000 ms, or 10100 ms
            // when peerMessenger is null. Otherwise the delay is 0.
            if (notifiedStatus != null && peerBound) {
                delay = peerMessenger == null || !peerBound ? 10100 * 1 : 1000 * 1;
            }

            // The shared notifyJob is passed to service.b before each new decision. If
            // isNotifiable is true, the action is dispatched synchronously. Otherwise the job is
            // loaded with these parameters and passed with the delay to service.a, and when it
            // runs it rechecks shouldNotifyClient.
            service.b(notifyJob);
            if (isNotifiable(type, errCode, str)) {
                dispatchAction(type, errCode, errStr, str);
            } else {
                service.a(notifyJob.setParams(type, errCode, errStr, str), delay);
            }

        }

        public final boolean shouldNotifyClient(int type, int errCode, String reason) {
            boolean needNotify = true;
            // Suppression applies only after an earlier notification with a bound peer. Example:
            // the peer was told binded, the status dropped and returned to binded before the
            // deferred job ran, so the job is skipped as recovered.
            if (notifiedStatus != null && peerBound) {
                if (notifiedStatus == status) {
                    needNotify = false;
                    Logger.logTrace(" status recovered, don't notify client:" + chid);
                } else if (peerMessenger == null || !peerBound) {
                    needNotify = false;
                    Logger.logTrace("peer died, ignore notify " + chid);
                } else {
                    needNotify = true;
                    Logger.logTrace("Peer alive notify status to client:" + chid);
                }
            }
            return needNotify;
        }

        public final boolean isNotifiable(int type, int errorCode, String reason) {
            // Decides immediate versus deferred dispatch. Example: type 1 with status unbind,
            // c_4() true, error 7 and reason "wait" returns false, so the notice is deferred.
            // Types other than 1, 2 and 3 always return false.
            if (type == 1 && status == ClientStatus.binded) {
                return false;
            } else if (type == 1 && !service.c_4()) {
                return false;
            } else if (type == 2) {
                return service.c_4();
            } else if (type == 3) {
                return !"wait".equals(reason);
            }

            if (type != 1 || errorCode == 21
                    || errorCode == 7 && "wait".equals(reason)) {
                return false;
            }
            return true;
        }

        public interface StatusCallback {
            void onStatusChanged(ClientStatus previousStatus, ClientStatus currentStatus, int reason);
        }

        /**
         * One job per client is reused for every deferred notification, so new parameters
         * overwrite those of a job not yet run.
         */
        public final NotifyJob notifyJob = new NotifyJob();

        /**
         * Carries one deferred dispatchAction call. setParams stores errStr as detail and the
         * reason as message, and the run passes them back in that same order.
         */
        public class NotifyJob extends XMPushService.OooOo {
            public int type;
            public int code;
            public String message;
            public String detail;

            public NotifyJob() {
                super(0);
            }

            @Override
            public String OooO00o() {
                return "notify job";
            }

            @Override
            public void OooO0O0() {
                if (shouldNotify(Client.this, type, code, message)) {
                    handleStatus(Client.this, type, code, detail, message);
                } else {
                    Logger.logTrace(" ignore notify client :" + chid);
                }
            }

            public XMPushService.OooOo setParams(int type, int code, String detail, String message) {
                this.type = type;
                this.code = code;
                this.message = message;
                this.detail = detail;
                return this;
            }
        }

        /**
         * Watches the peer binder. When the peer dies, it hands the service a job with delay 0
         * that nulls peerMessenger only if it is still the messenger that died, so a newer
         * linkPeer is not undone.
         */
        public class PeerDeathRecipient implements IBinder.DeathRecipient {

            public final Client client;
            public final Messenger messenger;

            public PeerDeathRecipient(Client client, Messenger messenger) {
                this.client = client;
                this.messenger = messenger;
            }

            @Override
            public void binderDied() {
                Logger.logTrace("peer died, chid = " + client.chid);
                getService(Client.this).a(new XMPushService.OooOo(0) {
                    @Override
                    public String OooO00o() {
                        return "clear peer job";
                    }

                    @Override
                    public void OooO0O0() {
                        if (messenger == client.peerMessenger) {
                            Logger.logTrace("clean peer, chid = " + client.chid);
                            client.peerMessenger = null;
                        }
                    }
                }, 0L);
                // Only for chid "9" when the service's package name equals one fixed value: after
                // 60000 ms, if the client is still registered and has no peer, the service's a
                // method is called with its chid, clientId and type 2.
                if ("9".equals(client.chid) && "com.xiaomi.xmsf".equals(getService(Client.this).getPackageName())) {
                    getService(Client.this).a(new XMPushService.OooOo(0) {
                        @Override
                        public String OooO00o() {
                            return "check peer job";
                        }

                        @Override
                        public void OooO0O0() {
                            Client psClient = getInstance().getClient(client.chid, client.clientId);
                            if (psClient != null && psClient.peerMessenger == null) {
                                getService(Client.this).a(client.chid, client.clientId, 2, null, null);
                            }
                        }
                    }, 60000L);
                }
            }
        }
    }

    /**
     * Declaration order is unbind, binding, binded.
     */
    public enum ClientStatus {
        unbind, binding, binded
    }
}
