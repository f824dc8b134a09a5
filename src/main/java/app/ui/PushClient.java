/*
 * Client side of a push channel: it packs registration, unregistration, push switch, token and
 * notification commands into Intents and hands them to a push service, either an external service
 * package or the app's own service component. getPushIntent picks the target, and sendIntentByMode
 * picks the delivery: a plain service start, or a bound Messenger whose messages queue while the
 * bind is in progress. Messages built before the app config is initialized wait in a shared static
 * list until flushPendingMessages sends them. Push enable/disable and token uploads are tracked by
 * id in PushCache and re-sent from a main-thread Handler every five seconds while their key is
 * still marked "syncing". One instance is normally shared through getInstance.
 */
package app.ui;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds per-process delivery state (bind status, queued binder messages, a held registration) as
 * well as the static queue of messages awaiting initialization.
 */
public class PushClient {
    /**
     * Set lazily by getInstance; code that calls the constructor directly gets a separate instance
     * that does not replace this one.
     */
    public static PushClient instance;
    /**
     * Sent with each registration as the "mipush_session" extra; nothing shown here assigns it
     * besides the constructor's null.
     */
    public String session;
    public Context context;
    public Handler handler = null;
    /**
     * Static but written by every constructor call, so the value computed by the most recently
     * built instance applies to all instances in sendIntentByMode.
     */
    public static boolean bindSupported;
    /**
     * Shared by all instances and guarded by its own monitor; enqueueMessage caps it at ten
     * entries.
     */
    public static final ArrayList<PendingMessage> pendingMessages;
    public boolean xmsfSupported = false;
    /**
     * Milliseconds of SystemClock.elapsedRealtime() at the last registration send, so it is
     * unaffected by wall-clock changes and resets on reboot.
     */
    public long lastActiveTime;
    /**
     * Binder messages waiting for onServiceConnected; guarded by this instance's monitor and
     * capped at 50 in sendViaBinder.
     */
    public List<Message> pendingQueue = new ArrayList<Message>();
    public boolean binding = false;
    public Messenger messenger;
    /**
     * Cached result of getServiceClassName; null until the first lookup.
     */
    public String serviceClassName = null;
    /**
     * Registration held back for lack of network or a closed switch, sent later by
     * sendPendingRegister; a newer registerApp call replaces it.
     */
    public Intent pendingRegisterIntent = null;
    /**
     * Switch value read by isPushAllowed; null means not yet read, and 0 means push is not
     * allowed.
     */
    public Integer cachedSwitchValue = null;

    /**
     * One message waiting for initialization, with the message type and encryption flag it will be
     * sent with.
     */
    public static class PendingMessage<T extends Streamable<T, ?>> {
        public T message;
        public MessageType type;
        public boolean encrypted;
    }

    public PushClient(Context context) {
        this.context = context.getApplicationContext();
        this.session = null;
        // Must run before isBindModeSupported below, which reads xmsfSupported through
        // isXmsfServiceMode.
        this.xmsfSupported = this.isServiceVersionSupported();
        bindSupported = this.isBindModeSupported();
        // Runs on the main looper, so retries and their PushCache checks happen on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(Message message) {
                // Resends a pending state sync while it is still cached, at most 10 times
                if (message.what == 19) {
                    // The sync id that sendPushStateMessage stored in obj; arg1 carries the
                    // PushKey ordinal.
                    String s = (String)message.obj;
                    int keyOrdinal = message.arg1;
                    synchronized (PushCache.class) {
                        if (PushCache.getInstance(PushClient.this.context).contains(s)) {
                            // Entries at or above 10 are removed instead of resent, which ends the
                            // chain because no further message is posted.
                            if (PushCache.getInstance(PushClient.this.context).getCount(s) < 10) {
                                // Stays "" when the message has no data Bundle; getString returns
                                // null when the Bundle lacks the key.
                                String s2 = "";
                                if (message.getData() != null) {
                                    s2 = message.getData().getString("third_sync_reason");
                                }
                                // Each branch resends only while its key's cache extra is still
                                // "syncing"; sendPushSwitch clears the opposite switch key to "",
                                // which stops an older retry chain for it.
                                final PushKey disable_PUSH = PushKey.DISABLE_PUSH;
                                if (disable_PUSH.ordinal() == keyOrdinal && "syncing".equals(PushCache.getInstance(PushClient.this.context).getExtra(disable_PUSH))) {
                                    PushClient.this.sendPushStateMessage(s, disable_PUSH, true, null);
                                }
                                else {
                                    final PushKey enable_PUSH = PushKey.ENABLE_PUSH;
                                    if (enable_PUSH.ordinal() == keyOrdinal && "syncing".equals(PushCache.getInstance(PushClient.this.context).getExtra(enable_PUSH))) {
                                        PushClient.this.sendPushStateMessage(s, enable_PUSH, true, null);
                                    }
                                    else {
                                        // The three token-upload branches pass false, so only a
                                        // report is sent, not the cached switch intent; the FCM
                                        // branch does not add third_sync_reason.
                                        final PushKey upload_HUAWEI_TOKEN = PushKey.UPLOAD_HUAWEI_TOKEN;
                                        if (upload_HUAWEI_TOKEN.ordinal() == keyOrdinal && "syncing".equals(PushCache.getInstance(PushClient.this.context).getExtra(upload_HUAWEI_TOKEN))) {
                                            final HashMap<String, String> huaweiExtras = PushCommand.getTokenExtras(PushClient.this.context, PushChannel.ASSEMBLE_PUSH_HUAWEI);
                                            huaweiExtras.put("third_sync_reason", s2);
                                            PushClient.this.sendPushStateMessage(s, upload_HUAWEI_TOKEN, false, huaweiExtras);
                                        }
                                        else {
                                            final PushKey upload_FCM_TOKEN = PushKey.UPLOAD_FCM_TOKEN;
                                            if (upload_FCM_TOKEN.ordinal() == keyOrdinal && "syncing".equals(PushCache.getInstance(PushClient.this.context).getExtra(upload_FCM_TOKEN))) {
                                                PushClient.this.sendPushStateMessage(s, upload_FCM_TOKEN, false, PushCommand.getTokenExtras(PushClient.this.context, PushChannel.ASSEMBLE_PUSH_FCM));
                                            }
                                            else {
                                                final PushKey upload_COS_TOKEN = PushKey.UPLOAD_COS_TOKEN;
                                                if (upload_COS_TOKEN.ordinal() == keyOrdinal && "syncing".equals(PushCache.getInstance(PushClient.this.context).getExtra(upload_COS_TOKEN))) {
                                                    final HashMap<String, String> cosExtras = PushCommand.getTokenExtras(PushClient.this.context, PushChannel.ASSEMBLE_PUSH_COS);
                                                    cosExtras.put("third_sync_reason", s2);
                                                    PushClient.this.sendPushStateMessage(s, upload_COS_TOKEN, false, cosExtras);
                                                }
                                                else {
                                                    final PushKey upload_FTOS_TOKEN = PushKey.UPLOAD_FTOS_TOKEN;
                                                    if (upload_FTOS_TOKEN.ordinal() == keyOrdinal && "syncing".equals(PushCache.getInstance(PushClient.this.context).getExtra(upload_FTOS_TOKEN))) {
                                                        final HashMap<String, String> ftosExtras = PushCommand.getTokenExtras(PushClient.this.context, PushChannel.ASSEMBLE_PUSH_FTOS);
                                                        ftosExtras.put("third_sync_reason", s2);
                                                        PushClient.this.sendPushStateMessage(s, upload_FTOS_TOKEN, false, ftosExtras);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached even when no branch resent; in that case no new retry
                                // message is posted, so the chain stops here.
                                PushCache.getInstance(PushClient.this.context).touch(s);
                            }
                            else {
                                // Drops an entry that has used up its attempts.
                                PushCache.getInstance(PushClient.this.context).remove(s);
                            }
                        }
                    }
                }
            }
        };
        // Sets a token on PermissionGate only when ConfigUtils enables the gate for this context.
        if (ConfigUtils.isGateEnabled(context)) {
            PermissionGate.setToken(new PermissionGate.Token() {});
        }
        // Started through startService, which may bind instead of starting on API 26 and above.
        final Intent channelIntent = this.getChannelIntent();
        if (channelIntent != null) {
            this.startService(channelIntent);
        }
    }

    /**
     * Synchronized so concurrent first calls build one instance; later calls ignore the context
     * argument.
     */
    public static synchronized PushClient getInstance(final Context context) {
        if (PushClient.instance == null) {
            PushClient.instance = new PushClient(context);
        }
        return PushClient.instance;
    }

    /**
     * Returns -1 until saveServiceBootMode has stored a value, so sendIntentByMode reports the
     * mode at least once per install.
     */
    public final synchronized int getServiceBootMode() {
        return this.context.getSharedPreferences("mipush_extra", 0).getInt("service_boot_mode", -1);
    }

    public long getLastActiveTime() {
        return this.lastActiveTime;
    }

    /**
     * Targets the external service package only in xmsf service mode and only when this app is not
     * that package itself; otherwise the app's own service component.
     */
    public final Intent getPushIntent() {
        if (this.isXmsfServiceMode() && !"com.xiaomi.xmsf".equals(this.context.getPackageName())) {
            return this.getXmsfIntent();
        }
        return this.getComponentIntent();
    }

    /**
     * Code 17 marks an intent carried over the Messenger; the retry handler in this class uses 19
     * instead.
     */
    public final Message wrapIntentMessage(final Intent intent) {
        final Message obtain = Message.obtain();
        obtain.what = 17;
        obtain.obj = intent;
        return obtain;
    }

    /**
     * The lookup flag 4 is PackageManager.GET_SERVICES. Versions 106 and up use one class name;
     * lower versions, a missing package or any exception use the other. Either result is cached
     * for this instance's lifetime.
     */
    public final String getServiceClassName() {
        if (this.serviceClassName != null) {
            return this.serviceClassName;
        }
        try {
            final PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 4);
            if (packageInfo != null && packageInfo.versionCode >= 106) {
                this.serviceClassName = "com.xiaomi.push.service.XMPushService";
                return "com.xiaomi.push.service.XMPushService";
            }
        }
        catch (Exception ex) {}
        this.serviceClassName = "com.xiaomi.xmsf.push.service.XMPushService";
        return "com.xiaomi.xmsf.push.service.XMPushService";
    }

    /**
     * Clear type 0 is passed through unchanged to the service.
     */
    public void clearNotificationById(final int n) {
        this.clearNotificationByIdAndType(n, 0);
    }

    public void startPushService() {
        this.startService(this.getPushIntent());
    }

    public void clearNotificationByIdAndType(final int n, final int n2) {
        final Intent pushIntent = this.getPushIntent();
        pushIntent.setAction("com.xiaomi.mipush.CLEAR_NOTIFICATION");
        pushIntent.putExtra(PushConstants.EXTRA_PACKAGE_NAME, this.context.getPackageName());
        pushIntent.putExtra(PushConstants.EXTRA_NOTIFY_ID, n);
        pushIntent.putExtra(PushConstants.EXTRA_CLEAR_TYPE, n2);
        this.sendIntentByMode(pushIntent);
    }

    /**
     * Uses startService directly, so it ignores the bind boot mode that sendIntentByMode applies.
     */
    public void reportThirdPartyEvent(final int n, final String s) {
        final Intent pushIntent = this.getPushIntent();
        pushIntent.setAction("com.xiaomi.mipush.thirdparty");
        pushIntent.putExtra("com.xiaomi.mipush.thirdparty_LEVEL", n);
        pushIntent.putExtra("com.xiaomi.mipush.thirdparty_DESC", s);
        this.startService(pushIntent);
    }

    /**
     * Flags 24 are Intent.FILL_IN_COMPONENT (8) plus FILL_IN_PACKAGE (16), so the push intent's
     * target overrides whatever the caller's intent named.
     */
    public void sendIntent(final Intent intent) {
        intent.fillIn(this.getPushIntent(), 24);
        this.sendIntentByMode(intent);
    }

    /**
     * Skipped entirely in legacy mode; the detected ROM type selects at most one token channel,
     * each uploaded with reason "update" and a fresh id.
     */
    public void updateThirdPartyTokens(final Context context) {
        if (!ConfigUtils.isLegacyMode()) {
            final RomType romType = RomDetector.detect(context);
            if (RomType.HUAWEI.equals(romType)) {
                this.uploadThirdPartyToken(null, PushKey.UPLOAD_HUAWEI_TOKEN, PushChannel.ASSEMBLE_PUSH_HUAWEI, "update");
            }
            if (RomType.OPPO.equals(romType)) {
                this.uploadThirdPartyToken(null, PushKey.UPLOAD_COS_TOKEN, PushChannel.ASSEMBLE_PUSH_COS, "update");
            }
            if (RomType.VIVO.equals(romType)) {
                this.uploadThirdPartyToken(null, PushKey.UPLOAD_FTOS_TOKEN, PushChannel.ASSEMBLE_PUSH_FTOS, "update");
            }
        }
    }

    public void clearNotificationByTag(final String s, final String s2) {
        final Intent pushIntent = this.getPushIntent();
        pushIntent.setAction("com.xiaomi.mipush.CLEAR_NOTIFICATION");
        pushIntent.putExtra(PushConstants.EXTRA_PACKAGE_NAME, this.context.getPackageName());
        pushIntent.putExtra(PushConstants.EXTRA_CLEAR_TAG, s);
        pushIntent.putExtra(PushConstants.EXTRA_CLEAR_TAG_VALUE, s2);
        this.sendIntentByMode(pushIntent);
    }

    /**
     * Builds an UnRegistration request; when serialization yields null nothing is sent.
     */
    public final void unregisterApp(final UnregisterParams params) {
        final byte[] bytes = PushUtils.toBytes(PacketFactory.buildRequest(this.context, params, MessageType.UnRegistration));
        if (bytes == null) {
            Logger2.logDebug("unregister fail, because msgBytes is null.");
            return;
        }
        final Intent pushIntent = this.getPushIntent();
        pushIntent.setAction("com.xiaomi.mipush.UNREGISTER_APP");
        pushIntent.putExtra("mipush_app_id", AppConfig.getInstance(this.context).getAppId());
        pushIntent.putExtra("mipush_payload", bytes);
        this.sendIntentByMode(pushIntent);
    }

    /**
     * Sends a state report and, when b is true, also a cached action intent, then posts a retry
     * check five seconds later. Callers pass true for ENABLE_PUSH and DISABLE_PUSH, because
     * cachedReport, which those cases set up, exists only when b is true. Without a valid app
     * config or a network connection the method does nothing, so no retry is scheduled either.
     */
    public final void sendPushStateMessage(String id, final PushKey key, final boolean b, final HashMap<String, String> extra) {
        String s = id;
        if (AppConfig.getInstance(this.context).isValid() && HttpUtils.isConnected(this.context)) {
            final ClientReport report = new ClientReport();
            report.setFlag(true);
            final Intent pushIntent = this.getPushIntent();
            ClientReport cachedReport;
            // An empty id starts a new sync: a fresh id goes into PushCache so the retry handler
            // finds it. A non-empty id is a resend of an entry that is already cached.
            if (TextUtils.isEmpty(id)) {
                s = IdGenerator2.generate();
                report.setId(s);
                if (b) {
                    cachedReport = new ClientReport(s, true);
                }
                else {
                    cachedReport = null;
                }
                synchronized (PushCache.class) {
                    PushCache.getInstance(this.context).put(s);
                }
            }
            else {
                report.setId(id);
                if (b) {
                    cachedReport = new ClientReport(id, true);
                }
                else {
                    cachedReport = null;
                }
            }
            // Token keys only add a report type; the switch keys also set the intent's action,
            // which the cached send below needs.
            switch (key) {
                case UPLOAD_HUAWEI_TOKEN:
                case UPLOAD_FCM_TOKEN:
                case UPLOAD_COS_TOKEN:
                case UPLOAD_FTOS_TOKEN: {
                    report.setType(ActionType.ThirdPartyRegUpdate.value);
                    if (extra != null) {
                        report.setExtra(extra);
                        break;
                    }
                    break;
                }
                case ENABLE_PUSH: {
                    report.setType(ActionType.EnablePushMessage.value);
                    cachedReport.setType(ActionType.EnablePushMessage.value);
                    if (extra != null) {
                        report.setExtra(extra);
                        cachedReport.setExtra(extra);
                    }
                    pushIntent.setAction("com.xiaomi.mipush.ENABLE_PUSH_MESSAGE");
                    break;
                }
                case DISABLE_PUSH: {
                    report.setType(ActionType.DisablePushMessage.value);
                    cachedReport.setType(ActionType.DisablePushMessage.value);
                    if (extra != null) {
                        report.setExtra(extra);
                        cachedReport.setExtra(extra);
                    }
                    pushIntent.setAction("com.xiaomi.mipush.DISABLE_PUSH_MESSAGE");
                    break;
                }
            }
            Logger2.logVerbose("type:" + key + ", " + s);
            report.setAppId(AppConfig.getInstance(this.context).getAppId());
            report.setPackageName(this.context.getPackageName());
            final MessageType messageType = MessageType.Notification;
            // The report goes out as an unencrypted Notification through the normal queue, so
            // before initialization it waits in pendingMessages.
            this.sendMessageSync(report, messageType, false, null);
            // The cached copy carries the app id and token and sets MESSAGE_CACHE, sent with the
            // ENABLE or DISABLE action chosen above.
            if (b) {
                final ClientReport clientReport = cachedReport;
                clientReport.setAppId(AppConfig.getInstance(this.context).getAppId());
                clientReport.setPackageName(this.context.getPackageName());
                final Context context = this.context;
                final byte[] bytes = PushUtils.toBytes(PacketFactory.buildContainer(context, cachedReport, messageType, false, context.getPackageName(), AppConfig.getInstance(this.context).getAppId()));
                if (bytes != null) {
                    MessageStats.record(this.context.getPackageName(), this.context, cachedReport, messageType, bytes.length);
                    pushIntent.putExtra("mipush_payload", bytes);
                    pushIntent.putExtra("com.xiaomi.mipush.MESSAGE_CACHE", true);
                    pushIntent.putExtra("mipush_app_id", AppConfig.getInstance(this.context).getAppId());
                    pushIntent.putExtra("mipush_app_token", AppConfig.getInstance(this.context).getAppToken());
                    this.sendIntentByMode(pushIntent);
                }
            }
            // The retry message carries the id and the key ordinal; the dispatchMessage handler in
            // the constructor re-checks PushCache when it arrives.
            final Message message = Message.obtain();
            message.what = 19;
            final int ordinal = key.ordinal();
            message.obj = s;
            message.arg1 = ordinal;
            // Only third_sync_reason is forwarded so a resend can restore it; other extras are
            // rebuilt from PushCommand on retry.
            if (extra != null && extra.get("third_sync_reason") != null) {
                final Bundle data = new Bundle();
                data.putString("third_sync_reason", extra.get("third_sync_reason"));
                message.setData(data);
            }
            this.handler.sendMessageDelayed(message, 5000L);
        }
    }

    /**
     * Marks the key "syncing" first, because the retry handler resends only while that mark is
     * present. A null or empty s makes sendPushStateMessage start a new cached sync.
     */
    public final void uploadThirdPartyToken(final String s, final PushKey key, final PushChannel pushChannel, final String s2) {
        PushCache.getInstance(this.context).putExtra(key, "syncing");
        final HashMap<String, String> tokenExtras = PushCommand.getTokenExtras(this.context, pushChannel);
        tokenExtras.put("third_sync_reason", s2);
        this.sendPushStateMessage(s, key, false, tokenExtras);
    }

    /**
     * Bypasses the initialization queue and sendIntentByMode; the serialized event goes straight
     * to startService.
     */
    public final void sendTinyData(final PushMessageEvent event) {
        final Intent pushIntent = this.getPushIntent();
        final byte[] bytes = PushUtils.toBytes(event);
        if (bytes == null) {
            Logger2.logDebug("send TinyData failed, because tinyDataBytes is null.");
            return;
        }
        pushIntent.setAction("com.xiaomi.mipush.SEND_TINYDATA");
        pushIntent.putExtra("mipush_payload", bytes);
        this.startService(pushIntent);
    }

    /**
     * Records the registration id in AppConfig before sending, and holds the intent instead of
     * sending when the device is offline or push is not allowed.
     */
    public final void registerApp(final PushActionRegistration pushActionRegistration, final boolean b) {
        StatsManager.getInstance(this.context.getApplicationContext()).report(this.context.getPackageName(), "E100003", pushActionRegistration.getId(), 6001, null);
        // Cleared first so a failed serialization below leaves no stale registration for
        // sendPendingRegister to send.
        this.pendingRegisterIntent = null;
        AppConfig.getInstance(this.context).registerId = pushActionRegistration.getId();
        final Intent pushIntent = this.getPushIntent();
        final byte[] bytes = PushUtils.toBytes(PacketFactory.buildRequest(this.context, pushActionRegistration, MessageType.Registration));
        if (bytes == null) {
            Logger2.logDebug("register fail, because msgBytes is null.");
            return;
        }
        pushIntent.setAction("com.xiaomi.mipush.REGISTER_APP");
        pushIntent.putExtra("mipush_app_id", AppConfig.getInstance(this.context).getAppId());
        pushIntent.putExtra("mipush_payload", bytes);
        pushIntent.putExtra("mipush_session", this.session);
        pushIntent.putExtra("mipush_env_chanage", b);
        pushIntent.putExtra("mipush_env_type", AppConfig.getInstance(this.context).getEnvType());
        // isPushAllowed runs only when the device is connected, so its switch observer is
        // registered only from a connected call.
        if (!HttpUtils.isConnected(this.context) || !this.isPushAllowed()) {
            this.pendingRegisterIntent = pushIntent;
            return;
        }
        this.updateLastActiveTime();
        this.sendIntentByMode(pushIntent);
    }

    /**
     * The list is shared by all instances. Adding an eleventh entry removes index 0, so the ten
     * newest remain.
     */
    public <T extends Streamable<T, ?>> void enqueueMessage(final T message, final MessageType type, final boolean encrypted) {
        final PendingMessage<T> pendingMessage = new PendingMessage<T>();
        pendingMessage.message = message;
        pendingMessage.type = type;
        pendingMessage.encrypted = encrypted;
        synchronized (PushClient.pendingMessages) {
            PushClient.pendingMessages.add(pendingMessage);
            if (PushClient.pendingMessages.size() > 10) {
                PushClient.pendingMessages.remove(0);
            }
        }
    }

    /**
     * Every type except Registration is sent encrypted; queueing before initialization and caching
     * are both on.
     */
    public final <T extends Streamable<T, ?>> void sendMessage(final T t, final MessageType messageType, final MessageInfo messageInfo) {
        this.sendMessageSync(t, messageType, !messageType.equals(MessageType.Registration), messageInfo);
    }

    /**
     * Enables queueing before initialization and the MESSAGE_CACHE flag; the caller chooses
     * encryption.
     */
    public final <T extends Streamable<T, ?>> void sendMessageSync(final T t, final MessageType messageType, final boolean b, final MessageInfo messageInfo) {
        this.sendMessageWithOptions(t, messageType, b, true, messageInfo, true);
    }

    /**
     * Fills in this app's package name and AppConfig app id as the sender identity.
     */
    public final <T extends Streamable<T, ?>> void sendMessageWithOptions(final T t, final MessageType messageType, final boolean b, final boolean b2, final MessageInfo messageInfo, final boolean b3) {
        this.sendMessageWithPackage(t, messageType, b, b2, messageInfo, b3, this.context.getPackageName(), AppConfig.getInstance(this.context).getAppId());
    }

    /**
     * Like sendMessageSync, but the caller sets the MESSAGE_CACHE flag.
     */
    public final <T extends Streamable<T, ?>> void sendMessageCached(final T t, final MessageType messageType, final boolean b, final MessageInfo messageInfo, final boolean b2) {
        this.sendMessageWithOptions(t, messageType, b, true, messageInfo, b2);
    }

    public final <T extends Streamable<T, ?>> void sendMessageWithPackage(final T t, final MessageType messageType, final boolean b, final boolean b2, final MessageInfo messageInfo, final boolean b3, final String s, final String s2) {
        this.sendMessageWithFlag(t, messageType, b, b2, messageInfo, b3, s, s2, true);
    }

    /**
     * Chooses the primary container builder and requires initialization; the action is always
     * SEND_MESSAGE.
     */
    public final <T extends Streamable<T, ?>> void sendMessageWithFlag(final T t, final MessageType messageType, final boolean b, final boolean b2, final MessageInfo messageInfo, final boolean b3, final String s, final String s2, final boolean b4) {
        this.sendPushMessage(t, messageType, b, b2, messageInfo, b3, s, s2, b4, true);
    }

    /**
     * The checksum is md5Short of the package name followed by the type, e.g. package "p" with
     * type 3 hashes "p3".
     */
    public void setNotificationType(final int n) {
        final Intent pushIntent = this.getPushIntent();
        pushIntent.setAction("com.xiaomi.mipush.SET_NOTIFICATION_TYPE");
        pushIntent.putExtra(PushConstants.EXTRA_PACKAGE_NAME, this.context.getPackageName());
        pushIntent.putExtra(PushConstants.EXTRA_NOTIFICATION_TYPE, n);
        pushIntent.putExtra(PushConstants.EXTRA_CHECKSUM, Md5Util.md5Short(this.context.getPackageName() + n));
        this.sendIntentByMode(pushIntent);
    }

    /**
     * Inverts the flag: setPushEnabled(false) calls sendPushSwitch(true), which syncs
     * DISABLE_PUSH.
     */
    public final void setPushEnabled(final boolean b) {
        this.sendPushSwitch(!b, null);
    }

    public final <T extends Streamable<T, ?>> void sendPushMessage(final T t, final MessageType messageType, final boolean b, final boolean b2, final MessageInfo messageInfo, final boolean b3, final String s, final String s2, final boolean b4, final boolean b5) {
        this.buildAndSendMessage(t, messageType, b, b2, messageInfo, b3, s, s2, b4, b5, "com.xiaomi.mipush.SEND_MESSAGE");
    }

    /**
     * b5 requires initialization, b2 queues instead of dropping before it, b4 picks buildContainer
     * over buildAlternateContainer, b3 becomes MESSAGE_CACHE and s3 is the intent action.
     */
    public final <T extends Streamable<T, ?>> void buildAndSendMessage(final T t, final MessageType messageType, final boolean b, final boolean b2, final MessageInfo messageInfo, final boolean b3, final String s, final String s2, final boolean b4, final boolean b5, final String s3) {
        // Before initialization the message is either queued for flushPendingMessages or dropped;
        // nothing is built.
        if (b5 && !AppConfig.getInstance(this.context).isInitialized()) {
            if (b2) {
                this.enqueueMessage(t, messageType, b);
            }
            else {
                Logger2.logDebug("drop the message before initialization.");
            }
        }
        else {
            // Package s and app id s2 are passed through to the container as its identity.
            PushActionContainer container;
            if (b4) {
                container = PacketFactory.buildContainer(this.context, t, messageType, b, s, s2);
            }
            else {
                container = PacketFactory.buildAlternateContainer(this.context, t, messageType, b, s, s2);
            }
            if (messageInfo != null) {
                container.setMessageInfo(messageInfo);
            }
            final byte[] bytes = PushUtils.toBytes(container);
            if (bytes == null) {
                Logger2.logDebug("send message fail, because msgBytes is null.");
            }
            else {
                MessageStats.record(this.context.getPackageName(), this.context, t, messageType, bytes.length);
                final Intent pushIntent = this.getPushIntent();
                pushIntent.setAction(s3);
                pushIntent.putExtra("mipush_payload", bytes);
                pushIntent.putExtra("com.xiaomi.mipush.MESSAGE_CACHE", b3);
                this.sendIntentByMode(pushIntent);
            }
        }
    }

    /**
     * b true means disable. Marking one key "syncing" and clearing the other to "" keeps only the
     * latest switch direction retrying in the handler.
     */
    public final void sendPushSwitch(final boolean b, final String s) {
        if (b) {
            PushCache.getInstance(this.context).putExtra(PushKey.DISABLE_PUSH, "syncing");
            PushCache.getInstance(this.context).putExtra(PushKey.ENABLE_PUSH, "");
            this.sendPushStateMessage(s, PushKey.DISABLE_PUSH, true, null);
        }
        else {
            PushCache.getInstance(this.context).putExtra(PushKey.ENABLE_PUSH, "syncing");
            PushCache.getInstance(this.context).putExtra(PushKey.DISABLE_PUSH, "");
            this.sendPushStateMessage(s, PushKey.ENABLE_PUSH, true, null);
        }
    }

    /**
     * Requires a supported external service version and environment type 1 in AppConfig.
     */
    public boolean isXmsfServiceMode() {
        return this.xmsfSupported && 1 == AppConfig.getInstance(this.context).getEnvType();
    }

    /**
     * Returns false without saving when the app config is invalid.
     */
    public boolean reportBootMode(final int i) {
        if (!AppConfig.getInstance(this.context).isValid()) {
            return false;
        }
        // Saved before sending because the send goes back through sendIntentByMode; with the new
        // mode already stored, that call sees no change and does not report again.
        this.saveServiceBootMode(i);
        final ClientReport report = new ClientReport();
        report.setId(IdGenerator2.generate());
        report.setAppId(AppConfig.getInstance(this.context).getAppId());
        report.setPackageName(this.context.getPackageName());
        report.setType(ActionType.ClientABTest.value);
        (report.extra = new HashMap<String, String>()).put("boot_mode", "" + i);
        // Sent through the shared instance, which may not be this one when the constructor was
        // called directly.
        getInstance(this.context).sendMessageSync(report, MessageType.Notification, false, null);
        return true;
    }

    /**
     * Inside the external service package itself the own component is always used, since targeting
     * itself would be pointless.
     */
    public final Intent getChannelIntent() {
        if (!"com.xiaomi.xmsf".equals(this.context.getPackageName())) {
            return this.getMiuiChannelIntent();
        }
        Logger2.logInfo("pushChannel xmsf create own channel");
        return this.getComponentIntent();
    }

    public final void disablePush() {
        final Intent pushIntent = this.getPushIntent();
        pushIntent.setAction("com.xiaomi.mipush.DISABLE_PUSH");
        this.sendIntentByMode(pushIntent);
    }

    /**
     * Sends at most once: the held intent is cleared after sending and the last active time is
     * refreshed first.
     */
    public void sendPendingRegister() {
        if (this.pendingRegisterIntent != null) {
            this.updateLastActiveTime();
            this.sendIntentByMode(this.pendingRegisterIntent);
            this.pendingRegisterIntent = null;
        }
    }

    /**
     * Only a system push app in xmsf service mode is gated by the switch; every other case returns
     * true.
     */
    public boolean isPushAllowed() {
        if (!this.isXmsfServiceMode()) {
            return true;
        }
        if (!this.isSystemPushApp()) {
            return true;
        }
        // The switch is read only on the first call. A first read of 0 registers one observer;
        // later calls return the cached value without registering more.
        if (this.cachedSwitchValue == null && (this.cachedSwitchValue = SettingsCompat.getInstance(this.context).getSwitchValue()) == 0) {
            // Waits for the switch to change, then sends the held registration
            final ContentObserver contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(final boolean b) {
                    // Refreshes the cached value on each change; the observer stays registered
                    // while the value is still 0.
                    PushClient.this.cachedSwitchValue = SettingsCompat.getInstance(PushClient.this.context).getSwitchValue();
                    // Unregisters itself once push is allowed and sends the held registration only
                    // when the device is connected.
                    if (PushClient.this.cachedSwitchValue != 0) {
                        PushClient.this.context.getContentResolver().unregisterContentObserver(this);
                        if (HttpUtils.isConnected(PushClient.this.context)) {
                            PushClient.this.sendPendingRegister();
                        }
                    }
                }
            };
            this.context.getContentResolver().registerContentObserver(SettingsCompat.getInstance(this.context).getSwitchUri(), false, contentObserver);
        }
        // Safe to unbox because the branch above assigns the value when it was null.
        return this.cachedSwitchValue != 0;
    }

    /**
     * Exceptions from either path are logged and not rethrown, so a failed delivery is silent to
     * callers.
     */
    public final void startService(final Intent intent) {
        try {
            // From API 26 a background startService can throw IllegalStateException, so newer
            // releases use the binder unless legacy mode is set.
            if (ConfigUtils.isLegacyMode() || Build.VERSION.SDK_INT < 26) {
                this.context.startService(intent);
                return;
            }
            this.sendViaBinder(intent);
        }
        catch (Exception ex) {
            Logger2.logError(ex);
        }
    }

    /**
     * Like getPushIntent, but without the check against running inside the external service
     * package, which getChannelIntent has already made.
     */
    public final Intent getMiuiChannelIntent() {
        if (this.isXmsfServiceMode()) {
            Logger2.logInfo("pushChannel app start miui china channel");
            return this.getXmsfIntent();
        }
        Logger2.logInfo("pushChannel app start  own channel");
        return this.getComponentIntent();
    }

    /**
     * commit() writes synchronously so getServiceBootMode sees the new value right away; both are
     * synchronized on this instance.
     */
    public final synchronized void saveServiceBootMode(final int n) {
        this.context.getSharedPreferences("mipush_extra", 0).edit().putInt("service_boot_mode", n).commit();
    }

    public final boolean isServiceVersionSupported() {
        final PackageManager packageManager = this.context.getPackageManager();
        try {
            // Flag 4 asks for the service list; any failure, including a missing package, counts
            // as unsupported.
            final PackageInfo packageInfo = packageManager.getPackageInfo("com.xiaomi.xmsf", 4);
            if (packageInfo == null) {
                return false;
            }
            return packageInfo.versionCode >= 105;
        }
        catch (Throwable t) {
            return false;
        }
    }

    /**
     * Names the external service class directly and passes this app's package name as an extra.
     */
    public final Intent getXmsfIntent() {
        final Intent intent = new Intent();
        final String packageName = this.context.getPackageName();
        intent.setPackage("com.xiaomi.xmsf");
        intent.setClassName("com.xiaomi.xmsf", this.getServiceClassName());
        intent.putExtra("mipush_app_package", packageName);
        // Disables the app's own push component each time this intent is built, and
        // getComponentIntent re-enables it, so component state follows the last intent built.
        this.disableXmsfComponent();
        return intent;
    }

    /**
     * Sends every queued message and then clears the list, holding its lock throughout so
     * enqueueMessage from other threads waits.
     */
    public void flushPendingMessages() {
        synchronized (PushClient.pendingMessages) {
            // The 100 ms pause between sends applies only off the main thread, so the UI thread
            // never sleeps here.
            final boolean b = Thread.currentThread() == Looper.getMainLooper().getThread();
            for (final PendingMessage pendingMessage : PushClient.pendingMessages) {
                // Queueing is off here, so a message that is still uninitialized is dropped
                // instead of being added to the list during this loop.
                this.sendMessageWithOptions(pendingMessage.message, pendingMessage.type, pendingMessage.encrypted, false, null, true);
                if (!b) {
                    try {
                        Thread.sleep(100L);
                    }
                    catch (InterruptedException ex) {}
                }
            }
            PushClient.pendingMessages.clear();
        }
    }

    /**
     * Synchronized on this instance, so onServiceConnected, which takes the same lock, cannot
     * flush until the bind flag and first message are in place.
     */
    public final synchronized void sendViaBinder(final Intent intent) {
        // Messages are queued while the bind is still in progress
        if (this.binding) {
            final Message wrapIntentMessage = this.wrapIntentMessage(intent);
            // When the queue already holds 50 messages the oldest is dropped before adding.
            if (this.pendingQueue.size() >= 50) {
                this.pendingQueue.remove(0);
            }
            this.pendingQueue.add(wrapIntentMessage);
            return;
        }
        // Starts a bind with flag 1 (Context.BIND_AUTO_CREATE) using the intent itself as the
        // target.
        if (this.messenger == null) {
            this.context.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
                    synchronized (PushClient.this) {
                        PushClient.this.messenger = new Messenger(binder);
                        PushClient.this.binding = false;
                        // Messages are sent in arrival order; a RemoteException is logged and the
                        // loop continues with the next one.
                        for (final Message next : PushClient.this.pendingQueue) {
                            try {
                                PushClient.this.messenger.send(next);
                            }
                            catch (RemoteException ex) {
                                Logger2.logError(ex);
                            }
                        }
                        PushClient.this.pendingQueue.clear();
                    }
                }

                @Override
                public void onServiceDisconnected(final ComponentName componentName) {
                    PushClient.this.messenger = null;
                    PushClient.this.binding = false;
                }
            }, 1);
            // The queue is cleared before the first message goes in, dropping anything left from
            // an earlier bind that disconnected.
            this.binding = true;
            this.pendingQueue.clear();
            final Message wrapIntentMessage2 = this.wrapIntentMessage(intent);
            this.pendingQueue.add(wrapIntentMessage2);
        }
        else {
            // A live Messenger sends at once without queueing.
            final Message wrapIntentMessage3 = this.wrapIntentMessage(intent);
            try {
                this.messenger.send(wrapIntentMessage3);
            }
            catch (RemoteException ex) {
                // The failed message is not retried; dropping the Messenger makes the next call
                // start a new bind.
                this.messenger = null;
                this.binding = false;
            }
        }
    }

    /**
     * Outside xmsf service mode the own component is bound, which needs no version check. For the
     * external package, version 108 or higher is required; failures default to true.
     */
    public final boolean isBindModeSupported() {
        if (!this.isXmsfServiceMode()) {
            return true;
        }
        try {
            // Flag 4 is PackageManager.GET_SERVICES; a missing package throws and falls to the
            // catch.
            return this.context.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 4).versionCode >= 108;
        }
        catch (Exception ex) {
            return true;
        }
    }

    /**
     * Re-enables the own push component each time so the explicit intent can resolve after
     * getXmsfIntent disabled it.
     */
    public final Intent getComponentIntent() {
        final Intent intent = new Intent();
        final String packageName = this.context.getPackageName();
        this.enableXmsfComponent();
        intent.setComponent(new ComponentName(this.context, "com.xiaomi.push.service.XMPushService"));
        intent.putExtra("mipush_app_package", packageName);
        return intent;
    }

    /**
     * Prefers the package name of the process's current Application, read through ActivityThread
     * by reflection, when it is non-empty and differs from the context's; otherwise the context
     * package is used.
     */
    public void clearHeadsUpNotification() {
        final Intent pushIntent = this.getPushIntent();
        pushIntent.setAction("com.xiaomi.mipush.CLEAR_HEADSUPNOTIFICATION");
        String s = null;
        final Application application = (Application)JavaCalls.callStaticMethodByClassName("android.app.ActivityThread", "currentApplication");
        if (application != null && application.getApplicationContext() != null) {
            s = application.getApplicationContext().getPackageName();
        }
        final String packageName = this.context.getPackageName();
        if (!TextUtils.isEmpty(s) && !s.equals(packageName)) {
            Logger2.logDebug("application package name: " + s + ", not equals context package name: " + packageName);
        }
        else {
            s = packageName;
        }
        pushIntent.putExtra(PushConstants.EXTRA_PACKAGE_NAME, s);
        this.sendIntentByMode(pushIntent);
    }

    /**
     * True when the package name contains either of two fixed substrings or the app carries
     * ApplicationInfo.FLAG_SYSTEM (0x1).
     */
    public final boolean isSystemPushApp() {
        final String packageName = this.context.getPackageName();
        return packageName.contains("miui") || packageName.contains("xiaomi") || (this.context.getApplicationInfo().flags & 0x1) != 0x0;
    }

    /**
     * Unlike setNotificationType, no type extra is sent and the checksum covers the package name
     * alone.
     */
    public void setNotificationTypeForPackage() {
        final Intent pushIntent = this.getPushIntent();
        pushIntent.setAction("com.xiaomi.mipush.SET_NOTIFICATION_TYPE");
        pushIntent.putExtra(PushConstants.EXTRA_PACKAGE_NAME, this.context.getPackageName());
        pushIntent.putExtra(PushConstants.EXTRA_CHECKSUM, Md5Util.md5Short(this.context.getPackageName()));
        this.sendIntentByMode(pushIntent);
    }

    public final void updateLastActiveTime() {
        this.lastActiveTime = SystemClock.elapsedRealtime();
    }

    /**
     * State 1 is COMPONENT_ENABLED_STATE_ENABLED and flag 1 is DONT_KILL_APP; the setting is
     * written only when it differs, and errors are ignored.
     */
    public final void enableXmsfComponent() {
        try {
            final PackageManager packageManager = this.context.getPackageManager();
            final ComponentName componentName = new ComponentName(this.context, "com.xiaomi.push.service.XMPushService");
            if (packageManager.getComponentEnabledSetting(componentName) == 1) {
                return;
            }
            packageManager.setComponentEnabledSetting(componentName, 1, 1);
        }
        catch (Throwable t) {}
    }

    /**
     * State 2 is COMPONENT_ENABLED_STATE_DISABLED; as with enabling, the call is skipped when
     * already in that state and failures are swallowed.
     */
    public final void disableXmsfComponent() {
        try {
            final PackageManager packageManager = this.context.getPackageManager();
            final ComponentName componentName = new ComponentName(this.context, "com.xiaomi.push.service.XMPushService");
            if (packageManager.getComponentEnabledSetting(componentName) == 2) {
                return;
            }
            packageManager.setComponentEnabledSetting(componentName, 2, 1);
        }
        catch (Throwable t) {}
    }

    /**
     * Picks the delivery path for every command that respects the boot mode.
     */
    public final void sendIntentByMode(final Intent intent) {
        // Binds only when the configured boot mode is BIND and binding is supported; a changed mode is reported
        final int n = JobManager.getInstance(this.context).getIntValue(JobSwitchKeys.ServiceBootMode.getKey(), BootMode.START.getValue());
        final int serviceBootMode = this.getServiceBootMode();
        // The configured mode defaults to START; e.g. configured BIND with bindSupported false
        // gives START.
        final boolean b = n == BootMode.BIND.getValue() && PushClient.bindSupported;
        int n2;
        if (b) {
            n2 = BootMode.BIND.getValue();
        }
        else {
            n2 = BootMode.START.getValue();
        }
        // The first call of an install sees the saved -1 and always reports once; later calls
        // report only when the effective mode changes.
        if (n2 != serviceBootMode) {
            this.reportBootMode(n2);
        }
        if (b) {
            this.sendViaBinder(intent);
        }
        else {
            this.startService(intent);
        }
    }

    static {
        // Created once per class load, so queued messages outlive any single PushClient instance.
        pendingMessages = new ArrayList<PendingMessage>();
    }
}
