/*
 * Routes this app's push requests to a push service as intents. Each operation builds a base
 * service intent, adds an action and extras, and hands the intent to dispatchServiceIntent or
 * startServiceSafely. The base intent targets either a local service component or the external
 * service package, depending on isMiuiChannel. Delivery uses startService below API 26 or in a
 * restricted environment; otherwise it binds and sends over a Messenger, queuing intents as
 * Messages while a bind is in progress. Protocol messages are serialized to a byte payload, and
 * those sent with useAppToken before registration wait in a static queue of up to ten until
 * flushPendingMessages replays them. Enable, disable and token sync commands record a syncing
 * state and post a delayed timeout message to a main-thread handler.
 */
package com.xiaomi.mipush.sdk;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.BootModeType;
import com.xiaomi.push.CommandType;
import com.xiaomi.push.ConfigKeys;
import com.xiaomi.push.EnvironmentUtils;
import com.xiaomi.push.EventTracker;
import com.xiaomi.push.HashUtils;
import com.xiaomi.push.MessageBase;
import com.xiaomi.push.MessageSerializer;
import com.xiaomi.push.MessageStats;
import com.xiaomi.push.MessageType;
import com.xiaomi.push.MiPushCommand;
import com.xiaomi.push.PushContainer;
import com.xiaomi.push.PushMetaInfo;
import com.xiaomi.push.PushNetworkChecker;
import com.xiaomi.push.ReflectionUtils;
import com.xiaomi.push.RegistrationRequest;
import com.xiaomi.push.TinyDataMessage;
import com.xiaomi.push.UnregistrationRequest;
import com.xiaomi.push.service.OnlineConfigStore;
import com.xiaomi.push.service.PacketIds;
import com.xiaomi.push.service.ProvisionHelper;
import com.xiaomi.push.service.PushServiceManager;
import com.xiaomi.push.service.StatusNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton: the constructor is private and getInstance is synchronized on the class, so one
 * instance exists per class loader.
 */
public class PushServiceClient {
    private static PushServiceClient sInstance;
    /**
     * Shared by all callers and guarded by its own monitor. enqueuePendingMessage caps it at ten
     * entries, and flushPendingMessages empties it after resending.
     */
    private static final ArrayList<PendingMessage> sPendingMessages = new ArrayList<>();
    /**
     * Static, but assigned on each constructor run. dispatchServiceIntent reads it to veto BIND
     * mode when binding is unsupported.
     */
    private static boolean sBindSupported;
    /**
     * Channel to the bound service. While it is null, bindAndSendIntent starts a new bind; it is
     * cleared when a send throws RemoteException so the next call rebinds.
     */
    Messenger mMessenger;
    /**
     * Elapsed-realtime stamp taken just before a registration intent is dispatched, exposed by
     * getLastActionTime.
     */
    private long mLastActionTime;
    /**
     * Sent as the mipush_session extra on registration; the constructor sets it to null.
     */
    private String mSession;
    /**
     * True when the external service package is installed at version 105 or above. Computed once
     * in the constructor and combined with the env type in isMiuiChannel.
     */
    private boolean mSupportsPushService = false;
    private Handler mHandler = null;
    /**
     * Intent messages waiting for a bind to complete, capped at 50 with the oldest dropped. Only
     * bindAndSendIntent, synchronized on this instance, touches it here.
     */
    List<Message> mPendingMessages = new ArrayList<>();
    /**
     * Set when bindService is called and cleared after a RemoteException, so a second bind is not
     * started while one is pending.
     */
    boolean mIsBinding = false;
    /**
     * Cached service class name resolved by getServiceClassName; null until first asked.
     */
    private String mServiceClassName = null;
    /**
     * A registration intent held back because the network was down or checkNotificationEnabled
     * returned false. resendPendingRegister dispatches and clears it.
     */
    private Intent mPendingRegisterIntent = null;
    /**
     * Cached device-provisioned value; null until checkNotificationEnabled first reads it.
     */
    Integer mCachedNotificationState = null;
    Context mContext;

    private PushServiceClient(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to a
        // shorter-lived context.
        mContext = context.getApplicationContext();
        mSession = null;
        // Must run before isBindSupported and the intent builders, because isMiuiChannel reads
        // this flag.
        mSupportsPushService = isXmsfSupported();
        sBindSupported = isBindSupported();
        mHandler = new SyncMessageHandler(this, Looper.getMainLooper());
        if (EnvironmentUtils.isCallbackEnabled(context)) {
            PushServiceManager.registerCallback(new PushServiceCallback(this));
        }
        // Building the startup intent also enables or disables the local service component as a
        // side effect. The intent is then delivered at once to start or bind the service.
        Intent initIntent = buildDefaultServiceIntent();
        if (initIntent != null) {
            startServiceSafely(initIntent);
        }
    }

    /**
     * Returns the boot mode last saved by saveServiceBootMode, or -1 when none was saved. The
     * first dispatch therefore always differs from the configured mode and triggers a report.
     */
    private synchronized int getServiceBootMode() {
        return this.mContext.getSharedPreferences("mipush_extra", 0).
                getInt("service_boot_mode", -1);
    }

    private Intent buildServiceIntent() {
        Intent intent;
        // Inside the external service package itself, or when isMiuiChannel is false, the intent
        // targets the local component; otherwise it targets the external package. Either builder
        // toggles the local component's enabled state.
        if (!isMiuiChannel() || "com.xiaomi.xmsf".equals(this.mContext.getPackageName())) {
            intent = buildOwnChannelIntent();
        } else {
            intent = buildMiuiChannelIntent();
        }
        return intent;
    }

    /**
     * Wraps an intent as what code 17, either to send over the Messenger or to queue until the
     * bind completes.
     */
    private Message createIntentMessage(Intent intent) {
        Message message = Message.obtain();
        message.what = 17;
        message.obj = intent;
        return message;
    }

    /**
     * A message deferred until registration, holding the arguments that flushPendingMessages
     * passes back to sendMessageWithPackage.
     */
    static class PendingMessage<T extends MessageBase<T, ?>> {
        T payload;
        MessageType sendType;
        boolean cacheable;
    }

    /**
     * Later calls ignore their context argument; the first caller's application context is kept.
     */
    public static synchronized PushServiceClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushServiceClient(context);
        }
        return sInstance;
    }

    /**
     * Resolves and caches the external service class name. Version code 106 or above picks one
     * name; a lower version or a failed lookup, such as an absent package, picks the other. Flag 4
     * is GET_SERVICES.
     */
    private String getServiceClassName() {
        if (mServiceClassName != null) {
            return mServiceClassName;
        }
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 4);
            if (packageInfo.versionCode >= 106) {
                mServiceClassName = "com.xiaomi.push.service.XMPushService";
                return mServiceClassName;
            }
        } catch (Exception e) {
        }
        mServiceClassName = "com.xiaomi.xmsf.push.service.XMPushService";
        return mServiceClassName;
    }

    private void startServiceSafely(Intent intent) {
        try {
            // Below API 26, or in a restricted environment, a plain startService is used. On API
            // 26 and later a bind is used instead, avoiding the platform's limits on starting
            // services from the background. Any exception is logged and the intent is dropped.
            if (EnvironmentUtils.isRestrictedEnvironment() || Build.VERSION.SDK_INT < 26) {
                this.mContext.startService(intent);
            } else {
                bindAndSendIntent(intent);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private Intent buildDefaultServiceIntent() {
        String currentPkgName = this.mContext.getPackageName();
        // The external package itself always uses its own local component. Any other app chooses
        // by isMiuiChannel, as buildAppStartIntent does.
        if ("com.xiaomi.xmsf".equals(currentPkgName)) {
            Logger.logInfo("pushChannel xmsf create own channel");
            return buildOwnChannelIntent();
        }
        return buildAppStartIntent();
    }

    private synchronized void saveServiceBootMode(int bootMode) {
        SharedPreferences.Editor edit = mContext.getSharedPreferences("mipush_extra", 0).edit();
        // commit() writes synchronously, so the saved mode is visible to the next
        // getServiceBootMode call.
        edit.putInt("service_boot_mode", bootMode).commit();
    }

    private Intent buildAppStartIntent() {
        Intent intent;
        if (isMiuiChannel()) {
            Logger.logInfo("pushChannel app start miui china channel");
            intent = buildMiuiChannelIntent();
        } else {
            Logger.logInfo("pushChannel app start  own channel");
            intent = buildOwnChannelIntent();
        }
        return intent;
    }

    /**
     * Picks bind or start mode from the online config, reports a changed boot mode and delivers the intent.
     */
    private void dispatchServiceIntent(Intent intent) {
        // The configured mode defaults to START when the online config holds no value.
        int serviceBootMode = OnlineConfigStore.getInstance(mContext).getInt(ConfigKeys.ServiceBootMode.getValue(), BootModeType.START.getValue());
        int savedServiceBootMode = getServiceBootMode();
        // BIND is used only when both configured and supported. For example, config BIND with
        // sBindSupported false yields START.
        boolean useBindService = (serviceBootMode == BootModeType.BIND.getValue()) && sBindSupported;
        int newServiceBootMode = useBindService ? BootModeType.BIND.getValue() : BootModeType.START.getValue();
        // The report goes out once per change. reportBootMode saves the new mode before sending
        // its own message, so that nested dispatch sees the modes equal and does not report again.
        // If reportBootMode returns false because settings are not ready, nothing is saved, and
        // the next dispatch retries the report.
        if (newServiceBootMode != savedServiceBootMode) {
            reportBootMode(newServiceBootMode);
        }
        // Even START mode ends in a bind on API 26 and later, by way of startServiceSafely.
        if (useBindService) {
            bindAndSendIntent(intent);
        } else {
            startServiceSafely(intent);
        }
    }

    private Intent buildMiuiChannelIntent() {
        Intent intent = new Intent();
        String myPkgName = mContext.getPackageName();
        intent.setPackage("com.xiaomi.xmsf");
        intent.setClassName("com.xiaomi.xmsf", getServiceClassName());
        intent.putExtra("mipush_app_package", myPkgName);
        // Disabling the local component here pairs with buildOwnChannelIntent enabling it. The
        // local component's state therefore follows whichever channel intent was built last.
        disableServiceComponent();
        return intent;
    }

    /**
     * Synchronized on this instance, with three cases. A bind in progress queues the message. No
     * messenger starts a bind and makes this intent the first queued message. A live messenger
     * sends the message directly.
     */
    private synchronized void bindAndSendIntent(Intent intent) {
        if (mIsBinding) {
            Message message = createIntentMessage(intent);
            // When 50 messages are already queued, the oldest is removed before the new one is
            // added, so the queue never exceeds 50.
            if (mPendingMessages.size() >= 50) {
                mPendingMessages.remove(0);
            }
            mPendingMessages.add(message);
        } else if (mMessenger == null) {
            // Flag 1 is BIND_AUTO_CREATE. The queue is cleared so leftovers from an earlier
            // attempt are not sent over this new connection.
            mContext.bindService(intent, new PushServiceConnection(this), 1);
            mIsBinding = true;
            mPendingMessages.clear();
            Message message2 = createIntentMessage(intent);
            mPendingMessages.add(message2);
        } else {
            Message message3 = createIntentMessage(intent);
            try {
                mMessenger.send(message3);
            } catch (RemoteException e) {
                // Resetting both fields makes the next call start a fresh bind; this message is
                // not requeued.
                mMessenger = null;
                mIsBinding = false;
            }
        }
    }

    private boolean isBindSupported() {
        // Off the external channel, binding is always allowed. On it, the external package must be
        // version 108 or above, and a failed lookup also counts as supported.
        if (!isMiuiChannel()) {
            return true;
        }
        try {
            return mContext.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 4).versionCode >= 108;
        } catch (Exception e) {
            return true;
        }
    }

    private Intent buildOwnChannelIntent() {
        Intent intent = new Intent();
        String myPkgName = mContext.getPackageName();
        // Enables the local component before addressing it by ComponentName, so the intent
        // resolves to this app's own service.
        enableServiceComponent();
        intent.setComponent(new ComponentName(mContext, "com.xiaomi.push.service.XMPushService"));
        intent.putExtra("mipush_app_package", myPkgName);
        return intent;
    }

    private boolean isMiuiOrXiaomiApp() {
        String myPkgName = mContext.getPackageName();
        // Matches a package name containing either substring, or any app whose ApplicationInfo has
        // flag 1 (FLAG_SYSTEM) set.
        return myPkgName.contains("miui")
                || myPkgName.contains("xiaomi")
                || (mContext.getApplicationInfo().flags & 1) != 0;
    }

    private void updateLastActionTime() {
        this.mLastActionTime = SystemClock.elapsedRealtime();
    }

    private void disableServiceComponent() {
        try {
            PackageManager pm = mContext.getPackageManager();
            ComponentName componentName = new ComponentName(mContext, "com.xiaomi.push.service.XMPushService");
            // State 2 is COMPONENT_ENABLED_STATE_DISABLED and flag 1 is DONT_KILL_APP. The early
            // return skips a redundant write, and any error is ignored.
            if (pm.getComponentEnabledSetting(componentName) == 2) {
                return;
            }
            pm.setComponentEnabledSetting(componentName, 2, 1);
        } catch (Throwable th) {
        }
    }

    private void enableServiceComponent() {
        try {
            PackageManager pm = mContext.getPackageManager();
            ComponentName componentName = new ComponentName(mContext, "com.xiaomi.push.service.XMPushService");
            // State 1 is COMPONENT_ENABLED_STATE_ENABLED. As with disabling, an already-enabled
            // component is left alone and errors are ignored.
            if (pm.getComponentEnabledSetting(componentName) == 1) {
                return;
            }
            pm.setComponentEnabledSetting(componentName, 1, 1);
        } catch (Throwable th) {
        }
    }

    private boolean isXmsfSupported() {
        PackageManager pm = mContext.getPackageManager();
        // Any failure, including the package being absent, reports false.
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.xiaomi.xmsf", 4);
            if (packageInfo == null) {
                return false;
            }
            int versionCode = packageInfo.versionCode;
            return versionCode >= 105;
        } catch (Throwable th) {
            return false;
        }
    }

    public long getLastActionTime() {
        return this.mLastActionTime;
    }

    public void clearNotification(int notifyId) {
        // Clear type 0 is passed for a plain clear by notification id.
        clearNotificationWithType(notifyId, 0);
    }

    public void startService() {
        startServiceSafely(buildServiceIntent());
    }

    void clearNotificationWithType(int notifyId, int clearType) {
        Intent intent = buildServiceIntent();
        intent.setAction("com.xiaomi.mipush.CLEAR_NOTIFICATION");
        intent.putExtra(StatusNames.EXTRA_PACKAGE_NAME, mContext.getPackageName());
        intent.putExtra(StatusNames.EXTRA_NOTIFY_ID, notifyId);
        intent.putExtra(StatusNames.EXTRA_CLEAR_TYPE, clearType);
        // Sent through dispatchServiceIntent, so it follows the configured boot mode.
        dispatchServiceIntent(intent);
    }

    void sendThirdPartyMessage(int level, String desc) {
        Intent intent = buildServiceIntent();
        intent.setAction("com.xiaomi.mipush.thirdparty");
        intent.putExtra("com.xiaomi.mipush.thirdparty_LEVEL", level);
        intent.putExtra("com.xiaomi.mipush.thirdparty_DESC", desc);
        // Uses startServiceSafely directly, skipping the boot-mode selection and report done by
        // dispatchServiceIntent.
        startServiceSafely(intent);
    }

    /**
     * Fill novel intent fields and then dispatch it.
     */
    void sendFilledIntent(Intent intent) {
        // Flags 24 are FILL_IN_COMPONENT plus FILL_IN_PACKAGE, so the service target overrides any
        // component or package the caller set.
        intent.fillIn(buildServiceIntent(), 24);
        dispatchServiceIntent(intent);
    }

    public void syncVendorToken(Context context) {
        // Does nothing in a restricted environment. Otherwise it uploads the token for the
        // detected brand through syncPushSwitch, with a null session so sendPushCommand creates a
        // new one.
        if (EnvironmentUtils.isRestrictedEnvironment()) {
            return;
        }
        PhoneBrand currentPushChannel = PhoneBrandUtils.getPhoneBrand(context);
        if (PhoneBrand.HUAWEI.equals(currentPushChannel)) {
            syncPushSwitch(null, SyncType.UPLOAD_HUAWEI_TOKEN, AssemblePushType.ASSEMBLE_PUSH_HUAWEI, "update");
        }
        if (PhoneBrand.OPPO.equals(currentPushChannel)) {
            syncPushSwitch(null, SyncType.UPLOAD_COS_TOKEN, AssemblePushType.ASSEMBLE_PUSH_COS, "update");
        }
        if (PhoneBrand.VIVO.equals(currentPushChannel)) {
            syncPushSwitch(null, SyncType.UPLOAD_FTOS_TOKEN, AssemblePushType.ASSEMBLE_PUSH_FTOS, "update");
        }
    }

    public <T extends MessageBase<T, ?>> void enqueuePendingMessage(T payload, MessageType sendType, boolean cacheable) {
        PendingMessage pm = new PendingMessage();
        pm.payload = payload;
        pm.sendType = sendType;
        pm.cacheable = cacheable;

        synchronized (sPendingMessages) {
            sPendingMessages.add(pm);
            // Once the list exceeds ten, the oldest entry is dropped: adding the eleventh removes
            // index 0, leaving ten.
            if (sPendingMessages.size() > 10) {
                sPendingMessages.remove(0);
            }
        }
    }

    public final void registerApp(RegistrationRequest request, boolean initialRegistration) {
        EventTracker.getInstance(mContext.getApplicationContext())
                .trackEvent(mContext.getPackageName(), "E100003", request.getRegSecret(), 6001, null);
        // Clearing first lets this call supersede any earlier deferred registration, even if
        // serialization below fails.
        this.mPendingRegisterIntent = null;
        PushSettings.getInstance(mContext).regSecret = request.getRegSecret();
        Intent intent = buildServiceIntent();
        byte[] msgBytes = MessageSerializer.toBytes(PushContainerHelper.buildContainer(mContext, request, MessageType.Registration));
        if (msgBytes == null) {
            Logger.logWarning("register fail, because msgBytes is null.");
            return;
        }
        intent.setAction("com.xiaomi.mipush.REGISTER_APP");
        intent.putExtra("mipush_app_id", PushSettings.getInstance(mContext).getAppId());
        intent.putExtra("mipush_payload", msgBytes);
        intent.putExtra("mipush_session", mSession);
        intent.putExtra("mipush_env_chanage", initialRegistration);
        intent.putExtra("mipush_env_type", PushSettings.getInstance(mContext).getEnvType());
        // When offline, or when checkNotificationEnabled is false, the intent is stored instead of
        // sent, for resendPendingRegister to deliver later. Only the most recent deferred intent
        // is kept.
        if (!PushNetworkChecker.isConnected(mContext) || !checkNotificationEnabled()) {
            this.mPendingRegisterIntent = intent;
        } else {
            updateLastActionTime();
            dispatchServiceIntent(intent);
        }
    }

    public final void sendTinyData(TinyDataMessage request) {
        Intent intent = buildServiceIntent();
        // Serializes the message directly, with no container wrapping; the send below also
        // bypasses boot-mode selection.
        byte[] tinyDataBytes = MessageSerializer.toBytes(request);
        if (tinyDataBytes == null) {
            Logger.logWarning("send TinyData failed, because tinyDataBytes is null.");
            return;
        }
        intent.setAction("com.xiaomi.mipush.SEND_TINYDATA");
        intent.putExtra("mipush_payload", tinyDataBytes);
        startServiceSafely(intent);
    }

    public final void unregisterApp(UnregistrationRequest request) {
        // Serialization comes before the service intent is built, so a null payload returns
        // without toggling any component.
        byte[] msgBytes = MessageSerializer.toBytes(PushContainerHelper.buildContainer(mContext, request, MessageType.UnRegistration));
        if (msgBytes == null) {
            Logger.logWarning("unregister fail, because msgBytes is null.");
            return;
        }
        Intent intent = buildServiceIntent();
        intent.setAction("com.xiaomi.mipush.UNREGISTER_APP");
        intent.putExtra("mipush_app_id", PushSettings.getInstance(mContext).getAppId());
        intent.putExtra("mipush_payload", msgBytes);
        dispatchServiceIntent(intent);
    }

    public final <T extends MessageBase<T, ?>> void sendMessage(T payload, MessageType sendType, PushMetaInfo callback) {
        // Registration messages are sent non-cacheable; every other type is cacheable.
        sendMessageInternal(payload, sendType, !sendType.equals(MessageType.Registration), callback);
    }

    public final <T extends MessageBase<T, ?>> void sendMessageWithFlags(T payload, MessageType sendType, boolean cacheable, PushMetaInfo callback, boolean allowPending) {
        // Passes useAppToken as true, so before registration the message is queued rather than
        // dropped.
        sendMessageWithPackage(payload, sendType, cacheable, true, callback, allowPending);
    }

    public final <T extends MessageBase<T, ?>> void sendMessageInternal(T payload, MessageType sendType, boolean cacheable, PushMetaInfo callback) {
        sendMessageWithPackage(payload, sendType, cacheable, true, callback, true);
    }

    public final <T extends MessageBase<T, ?>> void sendMessageWithPackage(T payload, MessageType sendType, boolean cacheable, boolean useAppToken, PushMetaInfo callback, boolean allowPending) {
        // Supplies this app's package name and app id as the fallback values.
        sendMessageWithStrings(payload, sendType, cacheable, useAppToken, callback, allowPending, mContext.getPackageName(), PushSettings.getInstance(mContext).getAppId());
    }

    public final <T extends MessageBase<T, ?>> void sendMessageWithSession(T payload, MessageType sendType, boolean cacheable, boolean useAppToken, PushMetaInfo callback, boolean allowPending, String fallbackPackage, String fallbackAppId, boolean attachPlainPayload) {
        // Always passes true as plainPayloadFirst, so every path through these overloads checks
        // registration first.
        sendMessageCore(payload, sendType, cacheable, useAppToken, callback, allowPending, fallbackPackage, fallbackAppId, attachPlainPayload, true);
    }

    public final <T extends MessageBase<T, ?>> void sendMessageWithStrings(T payload, MessageType sendType, boolean cacheable, boolean useAppToken, PushMetaInfo callback, boolean allowPending, String fallbackPackage, String fallbackAppId) {
        // Passes true for attachPlainPayload, which sendMessageCore receives as plainPayloadOnly.
        sendMessageWithSession(payload, sendType, cacheable, useAppToken, callback, allowPending, fallbackPackage, fallbackAppId, true);
    }

    public final <T extends MessageBase<T, ?>> void sendMessageCore(T payload, MessageType sendType, boolean cacheable, boolean useAppToken, PushMetaInfo callback, boolean allowPending, String fallbackPackage, String fallbackAppId, boolean plainPayloadOnly, boolean plainPayloadFirst) {
        // Before registration, messages with useAppToken go to the static queue for
        // flushPendingMessages, and all others are dropped with a warning.
        if (plainPayloadFirst && !PushSettings.getInstance(mContext).isRegistered()) {
            if (useAppToken) {
                enqueuePendingMessage(payload, sendType, cacheable);
            } else {
                Logger.logWarning("drop the message before initialization.");
            }
            return;
        }
        // plainPayloadOnly selects buildContainerForApp; false selects the alternate container
        // builder.
        PushContainer secured = plainPayloadOnly
                ? PushContainerHelper.buildContainerForApp(mContext, payload, sendType, cacheable, fallbackPackage, fallbackAppId)
                : PushContainerHelper.buildAlternateContainerForApp(mContext, payload, sendType, cacheable, fallbackPackage, fallbackAppId);
        if (callback != null) {
            secured.setMetaInfo(callback);
        }
        byte[] msgBytes = MessageSerializer.toBytes(secured);
        if (msgBytes == null) {
            Logger.logWarning("send message fail, because msgBytes is null.");
            return;
        }
        // The serialized byte length is recorded before dispatch. allowPending then travels as the
        // MESSAGE_CACHE extra.
        MessageStats.recordSend(mContext.getPackageName(), mContext, payload, sendType, msgBytes.length);
        Intent intent = buildServiceIntent();
        intent.setAction("com.xiaomi.mipush.SEND_MESSAGE");
        intent.putExtra("mipush_payload", msgBytes);
        intent.putExtra("com.xiaomi.mipush.MESSAGE_CACHE", allowPending);
        dispatchServiceIntent(intent);
    }

    public final void syncPushSwitch(String session, SyncType action, AssemblePushType assemblePushType, String syncReason) {
        PushSyncStateStore store = PushSyncStateStore.getInstance(mContext);
        // Marks this sync type as syncing, then adds the reason to the extras from
        // PushExtraBuilder and sends without a payload intent.
        store.setSyncStatus(action, "syncing");
        HashMap<String, String> extra = PushExtraBuilder.buildSyncExtra(mContext, assemblePushType);
        extra.put("third_sync_reason", syncReason);
        sendPushCommand(session, action, false, extra);
    }

    public final void setPushEnabled(boolean enabled, String session) {
        // Marks the requested direction as syncing and blanks the opposite one. It then sends with
        // includePayload true, so a payload intent is dispatched as well.
        if (!enabled) {
            PushSyncStateStore.getInstance(mContext).setSyncStatus(SyncType.DISABLE_PUSH, "syncing");
            PushSyncStateStore.getInstance(mContext).setSyncStatus(SyncType.ENABLE_PUSH, "");
            sendPushCommand(session, SyncType.DISABLE_PUSH, true, null);
            return;
        }
        PushSyncStateStore.getInstance(mContext).setSyncStatus(SyncType.ENABLE_PUSH, "syncing");
        PushSyncStateStore.getInstance(mContext).setSyncStatus(SyncType.DISABLE_PUSH, "");
        sendPushCommand(session, SyncType.ENABLE_PUSH, true, null);
    }

    public void clearNotificationByExtra(String extraKey, String extraValue) {
        Intent intent = buildServiceIntent();
        intent.setAction("com.xiaomi.mipush.CLEAR_NOTIFICATION");
        intent.putExtra(StatusNames.EXTRA_PACKAGE_NAME, mContext.getPackageName());
        // Clears notifications matched by an extra key and value rather than by id.
        intent.putExtra(StatusNames.EXTRA_CLEAR_KEY, extraKey);
        intent.putExtra(StatusNames.EXTRA_CLEAR_VALUE, extraValue);
        dispatchServiceIntent(intent);
    }

    public final void togglePushEnabled(boolean enable) {
        setPushEnabled(enable, null);
    }

    public boolean isMiuiChannel() {
        // True only when the external package is version 105 or above and the stored env type is
        // 1.
        return mSupportsPushService && 1 == PushSettings.getInstance(mContext).getEnvType();
    }

    public boolean reportBootMode(int bootMode) {
        // Returns false without saving when settings are not ready. Otherwise the mode is saved
        // before sending, which keeps dispatchServiceIntent from reporting it again, and the
        // command goes as a non-cacheable notification.
        if (!PushSettings.getInstance(mContext).isReady()) {
            return false;
        }
        saveServiceBootMode(bootMode);
        MiPushCommand miPushCommand = new MiPushCommand();
        miPushCommand.setId(PacketIds.nextId());
        miPushCommand.setAppId(PushSettings.getInstance(mContext).getAppId());
        miPushCommand.setPackageName(mContext.getPackageName());
        miPushCommand.setType(CommandType.ClientABTest.value);
        miPushCommand.extra = new HashMap<>();
        miPushCommand.extra.put("boot_mode", bootMode + "");
        PushServiceClient.getInstance(mContext).sendMessageInternal(miPushCommand,
                MessageType.Notification, false, null);
        return true;
    }

    final void sendPushCommand(String existingSession,
            SyncType requestedAction,
            boolean includePayload,
            HashMap<String, String> syncExtra) {
        String sessionToUse = existingSession;
        // Nothing is sent, and no timeout is posted, unless settings are ready and the network is
        // connected.
        if (!PushSettings.getInstance(mContext).isReady() || !PushNetworkChecker.isConnected(mContext)) {
            return;
        }
        MiPushCommand normalCommand = new MiPushCommand();
        normalCommand.setRequireAck(true);
        Intent intent = buildServiceIntent();
        MiPushCommand payloadCommand;
        // With no session given, a fresh packet id becomes the session and is stored in
        // PushSyncStateStore under the class lock. A given session is reused and not stored.
        if (TextUtils.isEmpty(existingSession)) {
            sessionToUse = PacketIds.nextId();
            normalCommand.setId(sessionToUse);
            if (includePayload) {
                payloadCommand = new MiPushCommand(sessionToUse, true);
            } else {
                payloadCommand = null;
            }
            synchronized (PushSyncStateStore.class) {
                PushSyncStateStore.getInstance(mContext).setSyncSession(sessionToUse);
            }
        } else {
            normalCommand.setId(existingSession);
            if (includePayload) {
                payloadCommand = new MiPushCommand(existingSession, true);
            } else {
                payloadCommand = null;
            }
        }
        // Token uploads set only the type and extras on the plain command and leave the intent
        // action unset. Enable and disable also type the payload command and set the intent
        // action.
        switch (requestedAction) {
            case UPLOAD_HUAWEI_TOKEN:
            case UPLOAD_FTOS_TOKEN:
            case UPLOAD_FCM_TOKEN:
            case UPLOAD_COS_TOKEN:
                normalCommand.setType(CommandType.ThirdPartyRegUpdate.value);
                if (syncExtra != null) {
                    normalCommand.setExtra(syncExtra);
                }
                break;
            case DISABLE_PUSH:
                CommandType disableAction = CommandType.DisablePushMessage;
                normalCommand.setType(disableAction.value);
                payloadCommand.setType(disableAction.value);
                if (syncExtra != null) {
                    normalCommand.setExtra(syncExtra);
                    payloadCommand.setExtra(syncExtra);
                }
                intent.setAction("com.xiaomi.mipush.DISABLE_PUSH_MESSAGE");
                break;
            case ENABLE_PUSH:
                CommandType enableAction = CommandType.EnablePushMessage;
                normalCommand.setType(enableAction.value);
                payloadCommand.setType(enableAction.value);
                if (syncExtra != null) {
                    normalCommand.setExtra(syncExtra);
                    payloadCommand.setExtra(syncExtra);
                }
                intent.setAction("com.xiaomi.mipush.ENABLE_PUSH_MESSAGE");
                break;
        }
        Logger.logDebug("type:" + requestedAction + ", " + sessionToUse);
        normalCommand.setAppId(PushSettings.getInstance(mContext).getAppId());
        normalCommand.setPackageName(mContext.getPackageName());
        MessageType notificationType = MessageType.Notification;
        // The plain command always takes the normal send path, which queues it if the app is not
        // yet registered.
        sendMessageInternal(normalCommand, notificationType, false, null);
        if (includePayload) {
            payloadCommand.setAppId(PushSettings.getInstance(mContext).getAppId());
            payloadCommand.setPackageName(mContext.getPackageName());
            // The payload command is serialized here directly, so it skips the registration check
            // in sendMessageCore and is dispatched with the app token attached. If serialization
            // fails, only the plain command is sent.
            byte[] payloadBytes = MessageSerializer.toBytes(PushContainerHelper.buildContainerForApp(mContext,
                    payloadCommand,
                    notificationType,
                    false,
                    mContext.getPackageName(),
                    PushSettings.getInstance(mContext).getAppId()));
            if (payloadBytes != null) {
                MessageStats.recordSend(mContext.getPackageName(),
                        mContext,
                        payloadCommand,
                        notificationType,
                        payloadBytes.length);
                intent.putExtra("mipush_payload", payloadBytes);
                intent.putExtra("com.xiaomi.mipush.MESSAGE_CACHE", true);
                intent.putExtra("mipush_app_id", PushSettings.getInstance(mContext).getAppId());
                intent.putExtra("mipush_app_token", PushSettings.getInstance(mContext).getAppToken());
                dispatchServiceIntent(intent);
            }
        }
        // Posts what code 19 to the main-thread handler after 5000 ms. The session goes in obj,
        // the action ordinal in arg1, and the sync reason, when present, in the data bundle.
        Message timeoutMessage = Message.obtain();
        timeoutMessage.what = 19;
        int actionIndex = requestedAction.ordinal();
        timeoutMessage.obj = sessionToUse;
        timeoutMessage.arg1 = actionIndex;
        if (syncExtra != null && syncExtra.get("third_sync_reason") != null) {
            Bundle bundle = new Bundle();
            bundle.putString("third_sync_reason", syncExtra.get("third_sync_reason"));
            timeoutMessage.setData(bundle);
        }
        mHandler.sendMessageDelayed(timeoutMessage, 5000);
    }

    public void setNotificationType(int customType) {
        Intent intent = buildServiceIntent();
        intent.setAction("com.xiaomi.mipush.SET_NOTIFICATION_TYPE");
        intent.putExtra(StatusNames.EXTRA_PACKAGE_NAME, mContext.getPackageName());
        intent.putExtra(StatusNames.EXTRA_NOTIFICATION_TYPE, customType);
        // The signature hashes the package name followed by the type; e.g. package com.example.app
        // with type 3 hashes "com.example.app3".
        intent.putExtra(StatusNames.EXTRA_SIGNATURE, HashUtils.hash(mContext.getPackageName() + customType));
        dispatchServiceIntent(intent);
    }

    public boolean checkNotificationEnabled() {
        boolean isEnabled = true;
        // Always true unless on the isMiuiChannel path and the app matches isMiuiOrXiaomiApp. In
        // that case the device-provisioned value is read once and cached. When it reads 0, an
        // observer on the provisioned URI is registered, and the method returns false until the
        // cached value changes.
        if (isMiuiChannel() && isMiuiOrXiaomiApp()) {
            if (mCachedNotificationState == null) {
                mCachedNotificationState = Integer.valueOf(ProvisionHelper.getInstance(mContext).getDeviceProvisioned());
                if (mCachedNotificationState.intValue() == 0) {
                    SyncSettingObserver observer = new SyncSettingObserver(this, new Handler(Looper.getMainLooper()));
                    mContext.getContentResolver().registerContentObserver(ProvisionHelper.getInstance(mContext).getDeviceProvisionedUri(), false, observer);
                }
            }
            boolean isDeviceProvisioned = mCachedNotificationState.intValue() != 0;
            isEnabled = isDeviceProvisioned;
        }
        return isEnabled;
    }

    public void resendPendingRegister() {
        // Stamps the action time, dispatches the deferred registration, then clears it; a no-op
        // when none is held.
        if (this.mPendingRegisterIntent != null) {
            updateLastActionTime();
            dispatchServiceIntent(this.mPendingRegisterIntent);
            this.mPendingRegisterIntent = null;
        }
    }

    public void flushPendingMessages() {
        // The lock is held for the whole loop. Off the main thread each send is followed by a 100
        // ms sleep; on it, sends go back to back. Messages are resent with useAppToken false, so
        // any still unregistered here are dropped rather than requeued, and the list is cleared
        // regardless.
        synchronized (sPendingMessages) {
            boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
            for (PendingMessage pm : sPendingMessages) {
                sendMessageWithPackage(pm.payload, pm.sendType, pm.cacheable, false, null, true);
                if (!isMainThread) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                    }
                }
            }
            sPendingMessages.clear();
        }
    }

    public void clearHeadsUpNotification() {
        Intent intent = buildServiceIntent();
        intent.setAction("com.xiaomi.mipush.CLEAR_HEADSUPNOTIFICATION");
        // The package name comes from the process's current Application via reflection. When it is
        // non-empty and differs from the context's, it is kept and a warning is logged; otherwise
        // the context's package name is used.
        Application application = (Application) ReflectionUtils.callStaticMethod("android.app.ActivityThread", "currentApplication");
        String packageName = application != null && application.getApplicationContext() != null ? application.getApplicationContext().getPackageName() : null;
        String contextPackageName = mContext.getPackageName();
        if (!TextUtils.isEmpty(packageName) && !packageName.equals(contextPackageName)) {
            Logger.logWarning("application package name: " + packageName + ", not equals context package name: " + contextPackageName);
        } else {
            packageName = contextPackageName;
        }
        intent.putExtra(StatusNames.EXTRA_PACKAGE_NAME, packageName);
        dispatchServiceIntent(intent);
    }

    public void setDefaultNotificationType() {
        Intent intent = buildServiceIntent();
        intent.setAction("com.xiaomi.mipush.SET_NOTIFICATION_TYPE");
        intent.putExtra(StatusNames.EXTRA_PACKAGE_NAME, mContext.getPackageName());
        // Unlike setNotificationType, no type extra is sent, and the signature hashes the package
        // name alone.
        intent.putExtra(StatusNames.EXTRA_SIGNATURE, HashUtils.hash(mContext.getPackageName()));
        dispatchServiceIntent(intent);
    }
}
