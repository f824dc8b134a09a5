/*
 * Drives a push messaging client from the app side: initialization and registration, alias,
 * account and topic commands, accept-time windows, click and state reports, unregistration and
 * enable/disable switches. initialize stores the application Context in appContext, sets up
 * network monitoring and configuration, then posts doRegister as a TaskScheduler task; most later
 * work goes through the PushClient and AppConfig singletons. Local bookkeeping lives in the
 * "mipush_extra" SharedPreferences file: time stamps keyed "alias_", "account_" and "topic_", plus
 * accept_time, last_reg_request and last_pull_notification. Those stamps let a request be answered
 * locally instead of being resent within a time window. A local answer goes straight to
 * PushMessageHandler when PushMessageUtils.getReceiverState returns 1, and otherwise goes out as a
 * dispatched command message.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.ui.PreferenceApplier;
import app.ui.PackageUtils;
import app.ui.PushCache;
import app.ui.ListenerHolder;
import app.ui.AppInitializer;
import app.ui.Logger2;
import app.ui.MessageType;
import app.ui.AppConfig;
import app.ui.ContextBridge;
import app.ui.DeviceInfo;
import app.ui.MessageEvent;
import app.ui.TaskScheduler;
import app.ui.PushCommand;
import app.ui.PushServiceCallback;
import app.ui.JobSwitchKeys;
import app.ui.PushStatusListener;
import app.ui.PushEngine;
import app.ui.JobManager;
import app.ui.ActionType;
import app.ui.IdGenerator2;
import app.ui.MessageInfo;
import app.ui.AppContext2;
import app.ui.InitState;
import app.ui.PushConfiguration;
import app.ui.ByteStrings;
import app.ui.PushMessageUtils;
import app.ui.StatsInitializer;
import app.ui.PushAvailability;
import app.ui.PushClient;
import app.ui.ReportManager;
import app.ui.DeviceIdProvider;
import app.ui.ConfigUtils;
import app.ui.ChannelManager;
import app.ui.PushKey;
import app.ui.PushLauncher;
import app.ui.CommandMessageBuilder;
import app.ui.EngineConfig;
import app.ui.ExecutorHolder;
import app.ui.PushPrefsFlags;
import app.ui.ProcessInitializer;
import app.ui.PushConstants2;
import app.ui.CommandType;
import app.ui.ClientReport;
import app.ui.PushServiceStarter;
import app.ui.PushActionRegistration;
import app.ui.ReceiverRegistrar;
import app.ui.HttpUtils;
import app.ui.RegisterRequest;
import app.ui.SubscribeRequest;
import app.ui.UnregisterParams;
import app.ui.PushType;
import app.ui.UnsubscribeRequest;
import app.ui.VersionCheckJob;

/**
 * Holds only static members and nested types, so callers use it without an instance.
 */
public abstract class PushApi {
    public static final String ACCEPT_TIME_ACTION = "accept-time";
    public static final String REGISTER_ACTION = "register";
    public static final String UNREGISTER_ACTION = "unregister";
    public static final String SET_ALIAS_ACTION = "set-alias";
    public static final String UNSET_ALIAS_ACTION = "unset-alias";
    public static final String UNSET_ACCOUNT_ACTION = "unset-account";
    public static final String SET_ACCOUNT_ACTION = "set-account";
    public static final String SUBSCRIBE_TOPIC_ACTION = "subscribe-topic";
    public static final String UNSUBSCRIBE_TOPIC_ACTION = "unsubscibe-topic";
    /**
     * Name of the SharedPreferences file that every bookkeeping method here reads and writes; the
     * methods repeat the literal instead of using this constant, so a rename must change both.
     */
    public static final String PREF_EXTRA = "mipush_extra";
    /**
     * Application context captured by initialize; doRegister and its helpers use this field
     * instead of their context argument, so initialize must run first.
     */
    public static Context appContext;
    /**
     * Set once, when the class is loaded.
     */
    public static long initTime = System.currentTimeMillis();

    /**
     * Stamps the last offline-message pull; shouldPullNotification compares against it so that
     * pulls are at least 5 minutes apart.
     */
    public static void recordPullNotificationTime(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("mipush_extra", 0).edit();
        edit.putLong("last_pull_notification", System.currentTimeMillis());
        PreferenceApplier.applyEdits(edit);
    }

    /**
     * Stamps the end of a doRegister pass; isRegisterIntervalPassed uses it to hold back register
     * requests repeated within 5 seconds.
     */
    public static void recordRegRequestTime(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("mipush_extra", 0).edit();
        edit.putLong("last_reg_request", System.currentTimeMillis());
        PreferenceApplier.applyEdits(edit);
    }

    /**
     * With the key removed, getAcceptTime falls back to its default and isAcceptTimeMatch is false
     * for any pair.
     */
    public static synchronized void removeAcceptTime(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("mipush_extra", 0).edit();
        edit.remove("accept_time");
        PreferenceApplier.applyEdits(edit);
    }

    /**
     * -1 is the reset value; setIntConfig writes any other count through the same setter.
     */
    public static void resetRetryCount(Context context) {
        PushClient.getInstance(context).setRetryCount(-1);
    }

    /**
     * Passes 00:00 as both start and end; that window is converted and sent like any other.
     */
    public static void setAcceptTimeZero(Context context, String category) {
        setAcceptTimeHours(context, 0, 0, 0, 0, category);
    }

    /**
     * Compares against the comma-joined pair stored by saveAcceptTime. The default "00:00-23:59"
     * has a hyphen and no comma, so when nothing is stored the result is false for every input.
     */
    public static boolean isAcceptTimeMatch(Context context, String startTime, String endTime) {
        return TextUtils.equals(getAcceptTime(context), startTime + "," + endTime);
    }

    /**
     * Empty or null aliases are ignored; others go through sendAliasCommand, which answers locally
     * if the alias was stamped within the last 24 hours.
     */
    public static void setAlias(Context context, String alias, String category) {
        if (!TextUtils.isEmpty(alias)) {
            sendAliasCommand(context, CommandType.COMMAND_SET_ALIAS.value, alias, category);
        }
    }

    /**
     * Delegates to a build check in ConfigUtils; checkDataCollection uses the result as the
     * default for its switch.
     */
    public static boolean isPushAvailable() {
        return ConfigUtils.isMiuiBuild();
    }

    /**
     * True when more than 300000 ms (5 minutes) have passed since recordPullNotificationTime. With
     * no stamp the default -1 makes the difference roughly the current epoch time, so the first
     * check is true.
     */
    public static boolean shouldPullNotification(Context context) {
        return Math.abs(System.currentTimeMillis() - context.getSharedPreferences("mipush_extra", 0).getLong("last_pull_notification", -1L)) > 300000;
    }

    /**
     * Reports PushClient's service mode flag; doRegister pulls offline messages only while it is
     * true.
     */
    public static boolean isPushConnected(Context context) {
        return PushClient.getInstance(context).isXmsfServiceMode();
    }

    /**
     * Same pattern as shouldPullNotification with a 5000 ms window; doRegister returns early while
     * this is false and the region code is unchanged.
     */
    public static boolean isRegisterIntervalPassed(Context context) {
        return Math.abs(System.currentTimeMillis() - context.getSharedPreferences("mipush_extra", 0).getLong("last_reg_request", -1L)) > 5000;
    }

    /**
     * Copies the display fields of the message into a MessageInfo and reports with a null appId,
     * so reportClick falls back to the registered appId.
     */
    public static void reportMessageClick(Context context, MiPushMessage miPushMessage) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setMessageId(miPushMessage.getMessageId());
        messageInfo.setTopic(miPushMessage.getTopic());
        messageInfo.setDescription(miPushMessage.getDescription());
        messageInfo.setTitle(miPushMessage.getTitle());
        messageInfo.setNotifyId(miPushMessage.getNotifyId());
        messageInfo.setNotifyType(miPushMessage.getNotifyType());
        messageInfo.setPassThrough(miPushMessage.getPassThrough());
        messageInfo.setExtra(miPushMessage.getExtra());
        reportClick(context, miPushMessage.getMessageId(), messageInfo, null);
    }

    /**
     * Unlike reportClick, this has no fallback to the stored appId: an empty appId means nothing
     * is sent. The report goes through the package-aware send path with the caller's extra and
     * appId.
     */
    public static void reportNotificationClick(Context context, String messageId, MessageInfo messageInfo, String extra, String appId) {
        ClientReport clientReport = new ClientReport();
        if (!TextUtils.isEmpty(appId)) {
            clientReport.setAppId(appId);
            clientReport.setType("bar:click");
            clientReport.setId(messageId);
            clientReport.setRequireAck(false);
            PushClient.getInstance(context).sendMessageWithPackage(clientReport, MessageType.Notification, false, true, messageInfo, true, extra, appId);
            return;
        }
        Logger2.logError("do not report clicked message");
    }

    /**
     * Local 00:00 to 23:59; setAcceptTimeHours shifts both ends to GMT+08 before it compares or
     * sends them.
     */
    public static void setAcceptTimeAllDay(Context context, String category) {
        setAcceptTimeHours(context, 0, 0, 23, 59, category);
    }

    /**
     * Null until AppConfig reports a completed registration.
     */
    public static String getRegId(Context context) {
        if (AppConfig.getInstance(context).isRegistered()) {
            return AppConfig.getInstance(context).getRegId();
        }
        return null;
    }

    /**
     * Returns the string written by saveAcceptTime, or the hyphenated default when none is stored.
     */
    public static String getAcceptTime(Context context) {
        return context.getSharedPreferences("mipush_extra", 0).getString("accept_time", "00:00-23:59");
    }

    /**
     * Collects every key with the "alias_" prefix and strips those 6 characters, so "alias_tom"
     * yields "tom"; the order follows the preferences map.
     */
    public static List<String> getAliasList(Context context) {
        ArrayList arrayList = new ArrayList();
        for (String key : context.getSharedPreferences("mipush_extra", 0).getAll().keySet()) {
            if (key.startsWith("alias_")) {
                arrayList.add(key.substring(6));
            }
        }
        return arrayList;
    }

    /**
     * Uses the same guard as getRegId; doRegister's replay path returns this value as the
     * registration result, and unregisterPush sends it as the reg id.
     */
    public static String getSecret(Context context) {
        if (AppConfig.getInstance(context).isRegistered()) {
            return AppConfig.getInstance(context).getRegSecret();
        }
        return null;
    }

    /**
     * Strips the 6-character "topic_" prefix and skips any key containing "**ALL**", so
     * clearAllTimes and clearAllTopics leave such keys in place.
     */
    public static List<String> getTopicList(Context context) {
        ArrayList arrayList = new ArrayList();
        for (String key : context.getSharedPreferences("mipush_extra", 0).getAll().keySet()) {
            if (key.startsWith("topic_") && !key.contains("**ALL**")) {
                arrayList.add(key.substring(6));
            }
        }
        return arrayList;
    }

    /**
     * Each of these availability checks asks PushAvailability about one assemble push type; this
     * one rejects a null context first.
     */
    public static boolean isHuaweiSupported(Context context) {
        checkParamNotNull(context, "context");
        return PushAvailability.getInstance(context).isAvailable(PushType.ASSEMBLE_PUSH_HUAWEI);
    }

    /**
     * Returns the time saved by saveAliasTime, or -1 when the alias has none; sendAliasCommand
     * treats a negative value as never set.
     */
    public static long getAliasTime(Context context, String alias) {
        return context.getSharedPreferences("mipush_extra", 0).getLong("alias_" + alias, -1L);
    }

    /**
     * Wires the engine in order: event listener, a config built once from the context, SDK version
     * for reports, process setup with the service and status callbacks, stats, launch, and a perf
     * job. The config must exist before ProcessInitializer and PushLauncher receive it.
     */
    public static void initComponents(Context context) {
        // Engine events are forwarded unchanged, together with the event's own context.
        PushEngine.registerEngineListener(new PushEngine.PushEngineListener() {
            @Override
            public void onEvent(Context eventContext, MessageEvent event) {
                OooO0O0.OooO0OO(eventContext, event);
            }
        });
        EngineConfig config = PushEngine.buildConfig(context);
        ReportManager.getInstance(context).setSdkVersion("6_0_1-C");
        ProcessInitializer.initWithDependencies(context, config, new PushServiceCallback(context), new PushStatusListener(context));
        StatsInitializer.init(context);
        PushLauncher.launch(context, config);
        // Job with id 100; when JobManager runs it, execute starts the perf monitor with the
        // captured context.
        JobManager.getInstance(context).addJob(new JobManager.PerfEventJob(100, "perf event job update") {
            @Override
            public void execute() {
                PushEngine.startPerfMonitor(context);
            }
        });
    }

    public static boolean isCosSupported(Context context) {
        checkParamNotNull(context, "context");
        return PushAvailability.getInstance(context).isAvailable(PushType.ASSEMBLE_PUSH_COS);
    }

    public static boolean isFcmSupported(Context context) {
        checkParamNotNull(context, "context");
        return PushAvailability.getInstance(context).isAvailable(PushType.ASSEMBLE_PUSH_FCM);
    }

    public static boolean isFtosSupported(Context context) {
        return PushAvailability.getInstance(context).isAvailable(PushType.ASSEMBLE_PUSH_FTOS);
    }

    /**
     * Stored as "start,end", the same form that isAcceptTimeMatch rebuilds; it is synchronized
     * with the other writers on the class lock.
     */
    public static synchronized void saveAcceptTime(Context context, String startTime, String endTime) {
        SharedPreferences.Editor edit = context.getSharedPreferences("mipush_extra", 0).edit();
        edit.putString("accept_time", startTime + "," + endTime);
        PreferenceApplier.applyEdits(edit);
    }

    /**
     * Looks up each named package in a TaskScheduler task with flag 4,
     * PackageManager.GET_SERVICES, so packageInfo.services is filled for wakeUpPushService. Empty
     * names are skipped. One try wraps the whole loop, so the first failed lookup, such as a
     * package that is not installed, stops the remaining ones.
     */
    public static void scanPackages(final Context context, final String[] packageNames) {
        TaskScheduler.getInstance(context).post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (String packageName : packageNames) {
                        if (!TextUtils.isEmpty(packageName)) {
                            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 4);
                            if (packageInfo != null) {
                                PushApi.handlePackageInfo(context, packageInfo);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logger2.logError(e);
                }
            }
        });
    }

    /**
     * Finds the first service that is exported, enabled, named like this SDK's PushMessageHandler
     * and owned by a package other than the caller's. It sends that service a WAKEUP intent that
     * names the caller in waker_pkgname. It stops after that one service, including when the sleep
     * or the dispatch throws, and the sleep blocks the calling thread.
     */
    public static void wakeUpPushService(Context context, PackageInfo packageInfo) {
        ServiceInfo[] serviceInfoArr = packageInfo.services;
        if (serviceInfoArr != null) {
            for (ServiceInfo serviceInfo : serviceInfoArr) {
                if (serviceInfo.exported && serviceInfo.enabled && PushMessageHandler.class.getName().equals(serviceInfo.name) && !context.getPackageName().equals(serviceInfo.packageName)) {
                    // Math.random() * 2 lies in [0, 2); the long cast truncates it to 0 or 1, so
                    // the sleep is 1000 or 2000 ms.
                    try {
                        // random delay of one or two seconds before waking the other app's handler
                        Thread.sleep((((long) (Math.random() * 2.0d)) + 1) * 1000);
                        Intent intent = new Intent();
                        intent.setClassName(serviceInfo.packageName, serviceInfo.name);
                        intent.setAction("com.xiaomi.mipush.sdk.WAKEUP");
                        intent.putExtra("waker_pkgname", context.getPackageName());
                        PushMessageHandler.dispatch(context, intent);
                        return;
                    } catch (Throwable e) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Throws IllegalArgumentException naming the parameter; only null fails, so empty strings
     * pass.
     */
    public static void checkParamNotNull(Object value, String name) {
        if (value != null) {
            return;
        }
        throw new IllegalArgumentException("param " + name + " is not nullable");
    }

    /**
     * Wipes every key in the bookkeeping file, including the time stamps and accept_time, and
     * commits synchronously.
     */
    public static void clearPreferences(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("mipush_extra", 0).edit();
        edit.clear();
        edit.commit();
    }

    public static void stopAllTasks(Context context) {
        PushClient.getInstance(context).stopAll();
    }

    /**
     * Removes the alias, account and topic stamps plus accept_time in one committed edit. Unlike
     * clearPreferences, it keeps last_reg_request and last_pull_notification. The key lists are
     * read from stored state before any removal is committed.
     */
    public static void clearAllTimes(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("mipush_extra", 0).edit();
        for (String alias : getAliasList(context)) {
            edit.remove("alias_" + alias);
        }
        for (String account : getAccountList(context)) {
            edit.remove("account_" + account);
        }
        for (String topic : getTopicList(context)) {
            edit.remove("topic_" + topic);
        }
        edit.remove("accept_time");
        edit.commit();
    }

    /**
     * Strips the 8-character "account_" prefix.
     */
    public static List<String> getAccountList(Context context) {
        ArrayList arrayList = new ArrayList();
        for (String key : context.getSharedPreferences("mipush_extra", 0).getAll().keySet()) {
            if (key.startsWith("account_")) {
                arrayList.add(key.substring(8));
            }
        }
        return arrayList;
    }

    /**
     * Returns -1 when the topic has no stamp; in that case unsubscribeTopic refuses to send, and
     * subscribeTopic always sends because the distance from -1 is far above 24 hours.
     */
    public static long getTopicTime(Context context, String topic) {
        return context.getSharedPreferences("mipush_extra", 0).getLong("topic_" + topic, -1L);
    }

    /**
     * Writes the retry count directly; resetRetryCount uses the same setter with -1.
     */
    public static void setIntConfig(Context context, int value) {
        PushClient.getInstance(context).setRetryCount(value);
    }

    public static void setStringConfig(Context context, String first, String second) {
        PushClient.getInstance(context).setStringConfig(first, second);
    }

    /**
     * Stamps the topic with the current time; subscribeTopic's 24-hour window and
     * unsubscribeTopic's check both read this value.
     */
    public static synchronized void saveTopicTime(Context context, String topic) {
        context.getSharedPreferences("mipush_extra", 0).edit().putLong("topic_" + topic, System.currentTimeMillis()).commit();
    }

    /**
     * Returns -1 when unset; sendAliasCommand checks this stamp against a 1-hour window for
     * accounts.
     */
    public static long getAccountTime(Context context, String account) {
        return context.getSharedPreferences("mipush_extra", 0).getLong("account_" + account, -1L);
    }

    /**
     * commit writes synchronously, and the class lock serializes this write with the other
     * synchronized helpers.
     */
    public static synchronized void saveAccountTime(Context context, String account) {
        context.getSharedPreferences("mipush_extra", 0).edit().putLong("account_" + account, System.currentTimeMillis()).commit();
    }

    public static synchronized void saveAliasTime(Context context, String alias) {
        context.getSharedPreferences("mipush_extra", 0).edit().putLong("alias_" + alias, System.currentTimeMillis()).commit();
    }

    /**
     * Entry point for initialize's posted task; forwards to doRegister unchanged.
     */
    public static void register(Context context, String appId, String appToken, PushCallback pushCallback, String aliasName, ResultCallback resultCallback) {
        doRegister(context, appId, appToken, pushCallback, aliasName, resultCallback);
    }

    /**
     * Only wakes the package's handler service, so packageInfo must have been read with its
     * services.
     */
    public static void handlePackageInfo(Context context, PackageInfo packageInfo) {
        wakeUpPushService(context, packageInfo);
    }

    /**
     * Sets PushClient's disabled flag; syncPendingSwitches calls this again while the DISABLE_PUSH
     * extra is still "syncing".
     */
    public static void disablePush(Context context) {
        PushClient.getInstance(context).setPushDisabled(true);
    }

    public static void enablePush(Context context) {
        PushClient.getInstance(context).setPushDisabled(false);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Registers a connectivity receiver on the application context; a failure is only logged at
     * debug level. The network callback is registered afterwards in either case, using appContext
     * rather than the argument.
     */
    public static void registerNetworkReceiver(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addCategory("android.intent.category.DEFAULT");
            ReceiverRegistrar.registerReceiver(context.getApplicationContext(), new NetworkStatusReceiver(null), intentFilter, 2);
        } catch (Throwable e) {
            Logger2.logDebug("dynamic register network status receiver failed:" + e);
        }
        HttpUtils.registerNetworkCallback(appContext);
    }

    /**
     * These three deprecated methods have empty bodies, so calling them has no effect.
     */
    @Deprecated
    public static void initLegacy(Context context) {
    }

    @Deprecated
    public static void stopLegacy(Context context) {
    }

    @Deprecated
    public static void pauseLegacy(Context context) {
    }

    /**
     * Runs the whole registration on the calling thread and relies on appContext from initialize.
     * After logging and callback setup it takes one of three paths. It returns early if a request
     * was made less than 5 seconds ago and the region is unchanged. It replays the stored
     * registration when region, appId and appToken match and no register is pending. Otherwise it
     * resets state and sends a fresh RegisterRequest. The last two paths share a tail, and any
     * Throwable is caught and logged, so callers never see failures.
     */
    public static void doRegister(Context context, String appId, String appToken, PushCallback pushCallback, String aliasName, ResultCallback resultCallback) {
        try {
            Logger2.init(context.getApplicationContext());
            Logger2.logWarning("sdk_version = 6_0_1-C");
            DeviceIdProvider.getInstance(context).start();
            ExecutorHolder.init(context);
            if (pushCallback != null) {
                PushMessageHandler.a(pushCallback);
            }
            if (resultCallback != null) {
                PushMessageHandler.a(resultCallback);
            }
            // The service start depends only on AppContext2's check, whichever path runs below.
            if (AppContext2.isServiceNeeded(appContext)) {
                PushServiceStarter.start(appContext);
            }
            // A stored region code that differs from the current one forces the fresh path and
            // bypasses the 5-second throttle.
            boolean needsReinit = AppConfig.getInstance(appContext).getLastReinitialize() != PushConstants2.getRegionCode();
            // Throttled case: only the service is started. recordRegRequestTime is not called, so
            // the window still counts from the previous completed pass.
            if (!needsReinit && !isRegisterIntervalPassed(appContext)) {
                PushClient.getInstance(appContext).startPushService();
                Logger2.logDebug("Could not send  register message within 5s repeatly .");
                return;
            }
            // A pending register falls through to a fresh request even when the credentials are
            // unchanged.
            if (!needsReinit && AppConfig.getInstance(appContext).isSameCredentials(appId, appToken) && !AppConfig.getInstance(appContext).isPendingRegister()) {
                // already registered with the same credentials: answer from the stored registration
                if (1 == PushMessageUtils.getReceiverState(appContext)) {
                    // In receiver state 1 the callback is called directly with code 0 and the
                    // stored secret, so a null pushCallback throws here and is caught by the outer
                    // handler.
                    checkParamNotNull(pushCallback, "callback");
                    pushCallback.onRegisterResult(0L, null, AppConfig.getInstance(appContext).getRegSecret());
                } else {
                    // Other receiver states get the same result as a COMMAND_REGISTER message that
                    // holds the stored secret.
                    List<String> list = new ArrayList<>();
                    list.add(AppConfig.getInstance(appContext).getRegSecret());
                    MiPushCommandMessage buildCommandMessage = PushMessageUtils.buildCommandMessage(CommandType.COMMAND_REGISTER.value, list, 0L, null, null, null);
                    PushMessageUtils.dispatchCommand(appContext, buildCommandMessage);
                }
                PushClient.getInstance(appContext).startPushService();
                // When AppConfig says client info changed, reports app and SDK versions and then
                // asks PushClient to refresh third-party tokens; deviceid is included only when it
                // is non-empty.
                if (AppConfig.getInstance(appContext).isClientInfoChanged()) {
                    ClientReport clientReport = new ClientReport();
                    clientReport.setAppId(AppConfig.getInstance(appContext).getAppId());
                    clientReport.setType(ActionType.ClientInfoUpdate.value);
                    clientReport.setId(IdGenerator2.generateId());
                    clientReport.params = new HashMap();
                    Map<String, String> map = clientReport.params;
                    Context context3 = appContext;
                    map.put("app_version", PackageUtils.getVersionName(context3, context3.getPackageName()));
                    Map<String, String> map2 = clientReport.params;
                    Context context4 = appContext;
                    map2.put("app_version_code", Integer.toString(PackageUtils.getVersionCode(context4, context4.getPackageName())));
                    clientReport.params.put("push_sdk_vn", "6_0_1-C");
                    clientReport.params.put("push_sdk_vc", Integer.toString(60001));
                    String deviceId = AppConfig.getInstance(appContext).getDeviceId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        clientReport.params.put("deviceid", deviceId);
                    }
                    PushClient.getInstance(appContext).sendMessageSync(clientReport, MessageType.Notification, false, null);
                    PushClient.getInstance(appContext).updateThirdPartyTokens(appContext);
                }
                // The update_devId flag limits the device info upload to one call; it is set right
                // after the upload thread starts, not after the upload completes.
                if (!PushPrefsFlags.getFlag(appContext, "update_devId", false)) {
                    uploadDeviceInfo();
                    PushPrefsFlags.setFlag(appContext, "update_devId", true);
                }
                // The pull request goes out only in service mode and at most once per 5 minutes;
                // the stamp is written right after sending.
                if (isPushConnected(appContext) && shouldPullNotification(appContext)) {
                    ClientReport clientReport2 = new ClientReport();
                    clientReport2.setAppId(AppConfig.getInstance(appContext).getAppId());
                    clientReport2.setType(ActionType.PullOfflineMessage.value);
                    clientReport2.setId(IdGenerator2.generateId());
                    clientReport2.setRequireAck(false);
                    PushClient.getInstance(appContext).sendMessageCached(clientReport2, MessageType.Notification, false, null, false);
                    recordPullNotificationTime(appContext);
                }
            } else {
                // Fresh path: a new 6-character random device id is generated, saved with the
                // credentials and the current region code, and sent in the request.
                String randomString = ByteStrings.randomString(6);
                AppConfig.getInstance(appContext).clear();
                AppConfig.getInstance(appContext).setLastReinitialize(PushConstants2.getRegionCode());
                AppConfig.getInstance(appContext).saveCredentials(appId, appToken, randomString);
                OooO0O0.OooO00o.OooO0O0().OooO("com.xiaomi.xmpushsdk.tinydataPending.appId");
                // Wipes all bookkeeping, including last_reg_request; recordRegRequestTime after
                // this branch writes it again.
                clearPreferences(appContext);
                resetRetryCount(context);
                RegisterRequest registerRequest = new RegisterRequest();
                registerRequest.setId(IdGenerator2.generateRegisterId());
                registerRequest.setAppId(appId);
                registerRequest.setAppToken(appToken);
                registerRequest.setPackageName(appContext.getPackageName());
                registerRequest.setDeviceId(randomString);
                registerRequest.setAppVersion(PackageUtils.getVersionName(appContext, appContext.getPackageName()));
                registerRequest.setAppVersionCode(PackageUtils.getVersionCode(appContext, appContext.getPackageName()));
                registerRequest.setPushSdkVersionName("6_0_1-C");
                registerRequest.setPushSdkVersionCode(60001);
                registerRequest.setReason(InitState.Init);
                if (!TextUtils.isEmpty(aliasName)) {
                    registerRequest.setAliasName(aliasName);
                }
                // The hashed legacy id and the legacy oaid, joined by a comma, are added only
                // outside international builds and only when the id is non-empty.
                if (!ConfigUtils.isInternational()) {
                    String imei = DeviceInfo.getLegacyDeviceId(appContext);
                    if (!TextUtils.isEmpty(imei)) {
                        registerRequest.setImeiMd5(ByteStrings.md5(imei) + "," + DeviceInfo.getLegacyOaid(appContext));
                    }
                }
                // A negative user id means no space id is set.
                int userId = DeviceInfo.getUserId();
                if (userId >= 0) {
                    registerRequest.setSpaceId(userId);
                }
                // needsReinit is passed on with the request; reRegister always passes false here.
                PushClient.getInstance(appContext).registerApp(registerRequest, needsReinit);
                appContext.getSharedPreferences("mipush_extra", 4).getBoolean("mipush_registed", true);
            }
            // Shared tail for the replay and fresh paths; the throttled early return skips it.
            recordRegRequestTime(appContext);
            scheduleVersionCheck();
            checkDataCollection(appContext);
            initComponents(appContext);
            PushActionRegistration.register(appContext);
            // For any package other than the one named here, the channel is re-applied if one is
            // set, and the log level is set to 2.
            if (!appContext.getPackageName().equals("com.xiaomi.xmsf")) {
                if (ChannelManager.getChannel() != null) {
                    ChannelManager.setChannel(appContext, ChannelManager.getChannel());
                }
                Logger2.setLogLevel(2);
            }
            // Replays switches left in the "syncing" state.
            syncPendingSwitches(context);
        } catch (Throwable e) {
            Logger2.logError(e);
        }
    }

    @Deprecated
    public static void registerLegacy(Context context, String appId, String appToken, PushCallback pushCallback) {
        doRegister(context, appId, appToken, pushCallback, null, null);
    }

    /**
     * Re-issues each action whose PushCache extra is still "syncing": disable, then enable, then
     * the four third-party token uploads. If both disable and enable are pending, both run, and
     * enable runs second, so it sets the final flag.
     */
    public static void syncPendingSwitches(Context context) {
        if ("syncing".equals(PushCache.getInstance(appContext).getExtra(PushKey.DISABLE_PUSH))) {
            disablePush(appContext);
        }
        if ("syncing".equals(PushCache.getInstance(appContext).getExtra(PushKey.ENABLE_PUSH))) {
            enablePush(appContext);
        }
        if ("syncing".equals(PushCache.getInstance(appContext).getExtra(PushKey.UPLOAD_HUAWEI_TOKEN))) {
            PushClient.getInstance(appContext).uploadThirdPartyToken(null, PushKey.UPLOAD_HUAWEI_TOKEN, PushType.ASSEMBLE_PUSH_HUAWEI, "init");
        }
        if ("syncing".equals(PushCache.getInstance(appContext).getExtra(PushKey.UPLOAD_FCM_TOKEN))) {
            uploadFcmToken(appContext);
        }
        if ("syncing".equals(PushCache.getInstance(appContext).getExtra(PushKey.UPLOAD_COS_TOKEN))) {
            PushClient.getInstance(appContext).uploadThirdPartyToken(null, PushKey.UPLOAD_COS_TOKEN, PushType.ASSEMBLE_PUSH_COS, "init");
        }
        if ("syncing".equals(PushCache.getInstance(appContext).getExtra(PushKey.UPLOAD_FTOS_TOKEN))) {
            PushClient.getInstance(context).uploadThirdPartyToken(null, PushKey.UPLOAD_FTOS_TOKEN, PushType.ASSEMBLE_PUSH_FTOS, "init");
        }
    }

    /**
     * Resets registration with the stored credentials and a new 6-character device id. appId and
     * appToken are read before AppConfig.clear and written back by saveCredentials. clearAllTimes
     * drops alias, account, topic and accept-time state but keeps last_reg_request and
     * last_pull_notification, unlike doRegister's fresh path. The reason is sent as given, and
     * registerApp always receives false.
     */
    public static void reRegister(Context context, InitState reason) {
        Logger2.logWarning("re-register reason: " + reason);
        String randomString = ByteStrings.randomString(6);
        String appId = AppConfig.getInstance(context).getAppId();
        String appToken = AppConfig.getInstance(context).getAppToken();
        AppConfig.getInstance(context).clear();
        clearAllTimes(context);
        resetRetryCount(context);
        AppConfig.getInstance(context).setLastReinitialize(PushConstants2.getRegionCode());
        AppConfig.getInstance(context).saveCredentials(appId, appToken, randomString);
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setId(IdGenerator2.generateRegisterId());
        registerRequest.setAppId(appId);
        registerRequest.setAppToken(appToken);
        registerRequest.setDeviceId(randomString);
        registerRequest.setPackageName(context.getPackageName());
        registerRequest.setAppVersion(PackageUtils.getVersionName(context, context.getPackageName()));
        registerRequest.setAppVersionCode(PackageUtils.getVersionCode(context, context.getPackageName()));
        registerRequest.setPushSdkVersionName("6_0_1-C");
        registerRequest.setPushSdkVersionCode(60001);
        registerRequest.setReason(reason);
        int userId = DeviceInfo.getUserId();
        if (userId >= 0) {
            registerRequest.setSpaceId(userId);
        }
        PushClient.getInstance(context).registerApp(registerRequest, false);
    }

    /**
     * Replaces the default uncaught-exception handler for every thread of the process.
     */
    @Deprecated
    public static void setUncaughtHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
    }

    /**
     * Checks context, appId and appToken for null only, so empty strings pass. Stores the
     * application context, falling back to context itself when getApplicationContext returns null.
     * Sets up networking and configuration in this call. Registration is then posted to
     * TaskScheduler with no PushCallback and with the caller's alias and result callback.
     */
    public static void initialize(Context context, final String appId, final String appToken, PushConfiguration pushConfiguration, final String aliasName, final ResultCallback resultCallback) {
        checkParamNotNull(context, "context");
        checkParamNotNull(appId, "appID");
        checkParamNotNull(appToken, "appToken");
        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        AppContext2.init(appContext);
        if (!NetworkStatusReceiver.a()) {
            registerNetworkReceiver(appContext);
        }
        // The configuration is set before the registration task is posted, so doRegister sees it.
        PushAvailability.getInstance(appContext).setConfiguration(pushConfiguration);
        TaskScheduler.getInstance(appContext).post(new Runnable() {
            @Override
            public void run() {
                PushApi.register(PushApi.getAppContext(), appId, appToken, null, aliasName, resultCallback);
            }
        });
    }

    /**
     * These convenience overloads fill in a new PushConfiguration and pass null for any alias or
     * callback they do not take.
     */
    public static void initializeSimple(Context context, String appId, String appToken, String aliasName) {
        initialize(context, appId, appToken, new PushConfiguration(), aliasName, null);
    }

    public static void initializeBasic(Context context, String appId, String appToken) {
        initializeWithConfig(context, appId, appToken, new PushConfiguration());
    }

    public static void initializeWithConfig(Context context, String appId, String appToken, PushConfiguration pushConfiguration) {
        initialize(context, appId, appToken, pushConfiguration, null, null);
    }

    /**
     * The listener is passed on as the result callback.
     */
    public static void initializeWithCallback(Context context, String appId, String appToken, String aliasName, ResultInfoListener resultInfoListener) {
        initialize(context, appId, appToken, new PushConfiguration(), aliasName, resultInfoListener);
    }

    /**
     * Removes one stamp; afterwards getAccountTime returns -1, so an unsetAccount for this account
     * is only logged.
     */
    public static synchronized void clearAccount(Context context, String account) {
        context.getSharedPreferences("mipush_extra", 0).edit().remove("account_" + account).commit();
    }

    /**
     * Afterwards, unsetAlias for this alias is only logged, and a new setAlias is sent instead of
     * being answered locally.
     */
    public static synchronized void clearAlias(Context context, String alias) {
        context.getSharedPreferences("mipush_extra", 0).edit().remove("alias_" + alias).commit();
    }

    /**
     * Commits once per account; each clearAccount call re-enters the class lock that this method
     * already holds.
     */
    public static synchronized void clearAllAccounts(Context context) {
        for (String account : getAccountList(context)) {
            clearAccount(context, account);
        }
    }

    public static synchronized void clearAllAliases(Context context) {
        for (String alias : getAliasList(context)) {
            clearAlias(context, alias);
        }
    }

    /**
     * Uses getTopicList, so keys containing "**ALL**" are kept.
     */
    public static synchronized void clearAllTopics(Context context) {
        for (String topic : getTopicList(context)) {
            clearTopic(context, topic);
        }
    }

    public static synchronized void clearTopic(Context context, String topic) {
        context.getSharedPreferences("mipush_extra", 0).edit().remove("topic_" + topic).commit();
    }

    public static void clearPendingCommands(Context context) {
        PushClient.getInstance(context).clearPendingCommands();
    }

    /**
     * Does nothing unless AppConfig is active; true reports APP_SLEEP and false reports
     * APP_WAKEUP, sent through the cached path without an ack.
     */
    public static void reportAppState(Context context, boolean sleep) {
        if (!AppConfig.getInstance(context).isActive()) {
            return;
        }
        ActionType actionType = ActionType.APP_SLEEP;
        if (!sleep) {
            actionType = ActionType.APP_WAKEUP;
        }
        ClientReport clientReport = new ClientReport();
        clientReport.setAppId(AppConfig.getInstance(context).getAppId());
        clientReport.setType(actionType.value);
        clientReport.setPackageName(context.getPackageName());
        clientReport.setId(IdGenerator2.generateId());
        clientReport.setRequireAck(false);
        PushClient.getInstance(context).sendMessageCached(clientReport, MessageType.Notification, false, null, false);
    }

    /**
     * An empty appId falls back to the registered appId, but only while AppConfig is active;
     * otherwise the click is logged and dropped. The report is sent synchronously as a bar:click
     * Notification without an ack.
     */
    public static void reportClick(Context context, String messageId, MessageInfo messageInfo, String appId) {
        ClientReport clientReport = new ClientReport();
        if (TextUtils.isEmpty(appId)) {
            if (!AppConfig.getInstance(context).isActive()) {
                Logger2.logError("do not report clicked message");
                return;
            }
            clientReport.setAppId(AppConfig.getInstance(context).getAppId());
        } else {
            clientReport.setAppId(appId);
        }
        clientReport.setType("bar:click");
        clientReport.setId(messageId);
        clientReport.setRequireAck(false);
        PushClient.getInstance(context).sendMessageSync(clientReport, MessageType.Notification, false, messageInfo);
    }

    /**
     * Same as reportClick without message details or an appId.
     */
    @Deprecated
    public static void reportClickLegacy(Context context, String messageId) {
        reportClick(context, messageId, null, null);
    }

    /**
     * The switch value from JobManager defaults to isPushAvailable(). When it is on, a
     * ContextBridge listener is installed at once and AppInitializer runs as a task delayed by 10.
     */
    public static void checkDataCollection(Context context) {
        if (JobManager.getInstance(appContext).getBooleanValue(JobSwitchKeys.DataCollectionSwitch.getId(), isPushAvailable())) {
            ListenerHolder.getInstance().setListener(new ContextBridge(context));
            TaskScheduler.getInstance(appContext).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppInitializer.initialize(PushApi.getAppContext());
                }
            }, 10);
        }
    }

    /**
     * Needs an active config and an existing topic stamp; a topic without a stamp is only logged,
     * with its name truncated to 3 characters. The stamp is not removed here.
     */
    public static void unsubscribeTopic(Context context, String topic, String category) {
        if (!AppConfig.getInstance(context).isActive()) {
            return;
        }
        if (getTopicTime(context, topic) < 0) {
            Logger2.logDebug("Don't cancel subscribe for " + ByteStrings.truncate(topic, 3) + " is unsubscribed");
            return;
        }
        UnsubscribeRequest unsubscribeRequest = new UnsubscribeRequest();
        String generateId = IdGenerator2.generateId();
        unsubscribeRequest.setId(generateId);
        unsubscribeRequest.setAppId(AppConfig.getInstance(context).getAppId());
        unsubscribeRequest.setTopic(topic);
        unsubscribeRequest.setPackageName(context.getPackageName());
        unsubscribeRequest.setCategory(category);
        Logger2.logWarning("cmd:" + CommandType.COMMAND_UNSUBSCRIBE_TOPIC + ", " + generateId);
        PushClient.getInstance(context).sendMessage(unsubscribeRequest, MessageType.UnSubscription, null);
    }

    /**
     * PushCommand and JobManager state is cleared even when the config is not active; the
     * remaining steps need an active config. The request reads appId, secret and token before
     * clearRegInfo runs, and clearPreferences at the end wipes all local stamps.
     */
    public static void unregisterPush(Context context) {
        PushCommand.clearAll(context);
        JobManager.getInstance(context).clearJobs();
        if (!AppConfig.getInstance(context).isActive()) {
            return;
        }
        UnregisterParams unregisterParams = new UnregisterParams();
        unregisterParams.setId(IdGenerator2.generateId());
        unregisterParams.setAppId(AppConfig.getInstance(context).getAppId());
        unregisterParams.setRegId(AppConfig.getInstance(context).getRegSecret());
        unregisterParams.setAppToken(AppConfig.getInstance(context).getAppToken());
        unregisterParams.setPackageName(context.getPackageName());
        PushClient.getInstance(context).unregisterApp(unregisterParams);
        PushMessageHandler.a_4();
        PushMessageHandler.b();
        AppConfig.getInstance(context).clearRegInfo();
        stopAllTasks(context);
        resetRetryCount(context);
        clearPreferences(context);
    }

    /**
     * Unlike setAlias, this has no empty check: a null alias builds the key "alias_null" and an
     * empty argument list. An alias with no stamp is only logged.
     */
    public static void unsetAlias(Context context, String alias, String category) {
        sendAliasCommand(context, CommandType.COMMAND_UNSET_ALIAS.value, alias, category);
    }

    /**
     * An account with no stamp is only logged; otherwise the unset command is sent.
     */
    public static void unsetAccount(Context context, String account, String category) {
        sendAliasCommand(context, CommandType.COMMAND_UNSET_ACCOUNT.value, account, category);
    }

    /**
     * Starts a new thread on every call. It reports only outside international builds, and only
     * when an IMEI is available or DeviceIdProvider says its id is ready.
     */
    public static void uploadDeviceInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!ConfigUtils.isInternational() && (DeviceInfo.getImei(PushApi.getAppContext()) != null || DeviceIdProvider.getInstance(PushApi.getAppContext()).isIdReady())) {
                    ClientReport clientReport = new ClientReport();
                    clientReport.setAppId(AppConfig.getInstance(PushApi.getAppContext()).getAppId());
                    clientReport.setType(ActionType.ClientInfoUpdate.value);
                    clientReport.setId(IdGenerator2.generateId());
                    clientReport.setParams(new HashMap());
                    String imei = DeviceInfo.getImei(PushApi.getAppContext());
                    // imei_md5 is the hash alone, or the hash, a comma and the serial when both
                    // exist; it is left out when there is no IMEI, so a serial is never sent
                    // without one.
                    String imeiMd5 = "";
                    if (!TextUtils.isEmpty(imei)) {
                        imeiMd5 = "" + ByteStrings.md5(imei);
                    }
                    String serial = DeviceInfo.getLegacySerial(PushApi.getAppContext());
                    if (!TextUtils.isEmpty(imeiMd5) && !TextUtils.isEmpty(serial)) {
                        imeiMd5 = imeiMd5 + "," + serial;
                    }
                    if (!TextUtils.isEmpty(imeiMd5)) {
                        clientReport.getParams().put("imei_md5", imeiMd5);
                    }
                    // DeviceIdProvider adds its own entries to the same params map.
                    DeviceIdProvider.getInstance(PushApi.getAppContext()).fillParams(clientReport.getParams());
                    int userId = DeviceInfo.getUserId();
                    if (userId >= 0) {
                        clientReport.getParams().put("space_id", Integer.toString(userId));
                    }
                    PushClient.getInstance(PushApi.getAppContext()).sendMessageSync(clientReport, MessageType.Notification, false, null);
                }
            }
        }).start();
    }

    /**
     * Unregisters first, then gives the callback a ResultInfo with null content and time 0; a null
     * callback just skips the report.
     */
    public static void unregisterWithCallback(Context context, ResultInfoCallback resultInfoCallback) {
        unregisterPush(context);
        if (resultInfoCallback != null) {
            ResultInfo resultInfo = new ResultInfo();
            resultInfo.setContent(null);
            resultInfo.getContent();
            resultInfo.setTime(0L);
            resultInfo.getTime();
            resultInfoCallback.onResult(resultInfo);
        }
    }

    /**
     * The callback always gets time 0, whatever the previous flag was.
     */
    public static void disablePushWithCallback(Context context, TimeResultCallback timeResultCallback) {
        disablePush(context);
        if (timeResultCallback != null) {
            TimeResult timeResult = new TimeResult();
            timeResult.setTime(0L);
            timeResult.getTime();
            timeResultCallback.onResult(timeResult);
        }
    }

    /**
     * Hours must be 0-23 and minutes 0-59, or IllegalArgumentException is thrown. Both ends are
     * shifted from the device's raw offset to GMT+08, and daylight saving is ignored because only
     * raw offsets are used. If the stored window already equals the shifted pair, the result is
     * produced locally with the local times; otherwise COMMAND_SET_ACCEPT_TIME is sent with the
     * shifted times.
     */
    public static void setAcceptTimeHours(Context context, int startHour, int startMinute, int endHour, int endMinute, String category) {
        if (startHour < 0 || startHour >= 24 || endHour < 0 || endHour >= 24 || startMinute < 0 || startMinute >= 60 || endMinute < 0 || endMinute >= 60) {
            throw new IllegalArgumentException("the input parameter is not valid.");
        }
        // convert the local times into GMT+08 minutes of the day
        int rawOffset = (TimeZone.getTimeZone("GMT+08").getRawOffset() - TimeZone.getDefault().getRawOffset()) / 1000;
        // On a UTC device the offset is 28800 s, or 480 minutes, so 22:30 becomes 1350 + 480 +
        // 1440 = 3270, and 3270 mod 1440 = 390, which is "06:30". The +1440 keeps negative sums in
        // range: on a GMT+09 device the shift is -60, so 00:00 gives 1380, which is "23:00".
        long startMinutes = (((startHour * 60) + startMinute + (rawOffset / 60)) + 1440) % 1440;
        long endMinutes = (((endHour * 60) + endMinute + (rawOffset / 60)) + 1440) % 1440;
        ArrayList serverTimes = new ArrayList();
        // serverTimes holds the GMT+08 strings used for the match and the command, while
        // localTimes holds the caller's values for the local answer.
        serverTimes.add(String.format("%1$02d:%2$02d", Long.valueOf(startMinutes / 60), Long.valueOf(startMinutes % 60)));
        serverTimes.add(String.format("%1$02d:%2$02d", Long.valueOf(endMinutes / 60), Long.valueOf(endMinutes % 60)));
        List<String> localTimes = new ArrayList<>();
        localTimes.add(String.format("%1$02d:%2$02d", Integer.valueOf(startHour), Integer.valueOf(startMinute)));
        localTimes.add(String.format("%1$02d:%2$02d", Integer.valueOf(endHour), Integer.valueOf(endMinute)));
        // The shifted pair is compared with the stored value; this method never calls
        // saveAcceptTime.
        if (isAcceptTimeMatch(context, (String) serverTimes.get(0), (String) serverTimes.get(1))) {
            if (1 == PushMessageUtils.getReceiverState(context)) {
                PushMessageHandler.a(context, category, CommandType.COMMAND_SET_ACCEPT_TIME.value, 0L, null, localTimes);
                return;
            } else {
                PushMessageUtils.dispatchCommand(context, PushMessageUtils.buildCommandMessage(CommandType.COMMAND_SET_ACCEPT_TIME.value, localTimes, 0L, null, null, null));
                return;
            }
        }
        sendCommand(context, CommandType.COMMAND_SET_ACCEPT_TIME.value, serverTimes, category);
    }

    /**
     * Chooses one of five outcomes by command, compared case-insensitively. A set alias stamped
     * less than 24 hours ago, or a set account stamped less than 1 hour ago, is answered locally.
     * An unset alias or account without a stamp is only logged. Anything else goes to sendCommand.
     * An unstamped value reads -1, so its distance from now exceeds both windows and it is sent.
     */
    public static void sendAliasCommand(Context context, String command, String value, String category) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            arrayList.add(value);
        }
        if (CommandType.COMMAND_SET_ALIAS.value.equalsIgnoreCase(command) && Math.abs(System.currentTimeMillis() - getAliasTime(context, value)) < 86400000) {
            // Receiver state 1 answers through PushMessageHandler directly; other states dispatch
            // a built command message that carries the category.
            if (1 == PushMessageUtils.getReceiverState(context)) {
                PushMessageHandler.a(context, category, command, 0L, null, arrayList);
                return;
            }
            MiPushCommandMessage buildCommandMessage = PushMessageUtils.buildCommandMessage(CommandType.COMMAND_SET_ALIAS.value, arrayList, 0L, null, category, null);
            PushMessageUtils.dispatchCommand(context, buildCommandMessage);
        } else if (CommandType.COMMAND_UNSET_ALIAS.value.equalsIgnoreCase(command) && getAliasTime(context, value) < 0) {
            Logger2.logDebug("Don't cancel alias for " + ByteStrings.truncate(arrayList.toString(), 3) + " is unseted");
        } else if (CommandType.COMMAND_SET_ACCOUNT.value.equalsIgnoreCase(command) && Math.abs(System.currentTimeMillis() - getAccountTime(context, value)) < 3600000) {
            if (1 == PushMessageUtils.getReceiverState(context)) {
                PushMessageHandler.a(context, category, command, 0L, null, arrayList);
                return;
            }
            MiPushCommandMessage buildCommandMessage2 = PushMessageUtils.buildCommandMessage(CommandType.COMMAND_SET_ACCOUNT.value, arrayList, 0L, null, category, null);
            PushMessageUtils.dispatchCommand(context, buildCommandMessage2);
        } else if (CommandType.COMMAND_UNSET_ACCOUNT.value.equalsIgnoreCase(command) && getAccountTime(context, value) < 0) {
            Logger2.logDebug("Don't cancel account for " + ByteStrings.truncate(arrayList.toString(), 3) + " is unseted");
        } else {
            sendCommand(context, command, arrayList, category);
        }
    }

    /**
     * Does nothing without a stored appId. Arguments are added in list order, the category becomes
     * the extra, and the message is sent as MessageType.Command with a fresh id that is also
     * logged.
     */
    public static void sendCommand(Context context, String command, ArrayList<String> arguments, String category) {
        if (TextUtils.isEmpty(AppConfig.getInstance(context).getAppId())) {
            return;
        }
        CommandMessageBuilder commandMessageBuilder = new CommandMessageBuilder();
        String generateId = IdGenerator2.generateId();
        commandMessageBuilder.setId(generateId);
        commandMessageBuilder.setAppId(AppConfig.getInstance(context).getAppId());
        commandMessageBuilder.setCommand(command);
        Iterator<String> it = arguments.iterator();
        while (it.hasNext()) {
            commandMessageBuilder.addArgument(it.next());
        }
        commandMessageBuilder.setExtra(category);
        commandMessageBuilder.setPackageName(context.getPackageName());
        Logger2.logWarning("cmd:" + command + ", " + generateId);
        PushClient.getInstance(context).sendMessage(commandMessageBuilder, MessageType.Command, null);
    }

    public static void setPushMode(Context context, int mode) {
        PushClient.getInstance(context).setNotificationType(mode);
    }

    /**
     * Empty or null accounts are ignored, as in setAlias.
     */
    public static void setAccount(Context context, String account, String category) {
        if (!TextUtils.isEmpty(account)) {
            sendAliasCommand(context, CommandType.COMMAND_SET_ACCOUNT.value, account, category);
        }
    }

    /**
     * Mirrors disablePushWithCallback with the flag cleared, and also reports time 0.
     */
    public static void enablePushWithCallback(Context context, TimeResultCallback timeResultCallback) {
        enablePush(context);
        if (timeResultCallback != null) {
            TimeResult timeResult = new TimeResult();
            timeResult.setTime(0L);
            timeResult.getTime();
            timeResultCallback.onResult(timeResult);
        }
    }

    /**
     * The frequency comes from JobManager with 86400 as its default; VersionCheckJob is scheduled
     * with that interval and 5.
     */
    public static void scheduleVersionCheck() {
        int interval = JobManager.getInstance(appContext).getIntValue(JobSwitchKeys.OcVersionCheckFrequency.getId(), 86400);
        TaskScheduler.getInstance(appContext).scheduleJob(new VersionCheckJob(appContext), interval, 5);
    }

    /**
     * Needs a stored appId and a non-empty topic, otherwise nothing happens. A topic stamped more
     * than 24 hours ago, or never, is sent as a SubscribeRequest. A more recent one is answered
     * locally: directly in receiver state 1, otherwise as a COMMAND_SUBSCRIBE_TOPIC message. This
     * method does not write the stamp.
     */
    public static void subscribeTopic(Context context, String topic, String category) {
        if (!TextUtils.isEmpty(AppConfig.getInstance(context).getAppId()) && !TextUtils.isEmpty(topic)) {
            if (Math.abs(System.currentTimeMillis() - getTopicTime(context, topic)) > 86400000) {
                SubscribeRequest subscribeRequest = new SubscribeRequest();
                String generateId = IdGenerator2.generateId();
                subscribeRequest.setId(generateId);
                subscribeRequest.setAppId(AppConfig.getInstance(context).getAppId());
                subscribeRequest.setTopic(topic);
                subscribeRequest.setPackageName(context.getPackageName());
                subscribeRequest.setCategory(category);
                Logger2.logWarning("cmd:" + CommandType.COMMAND_SUBSCRIBE_TOPIC + ", " + generateId);
                PushClient.getInstance(context).sendMessage(subscribeRequest, MessageType.Subscription, null);
            } else if (1 == PushMessageUtils.getReceiverState(context)) {
                PushMessageHandler.a(context, category, 0L, null, topic);
            } else {
                List<String> list = new ArrayList<>();
                list.add(topic);
                PushMessageUtils.dispatchCommand(context, PushMessageUtils.buildCommandMessage(CommandType.COMMAND_SUBSCRIBE_TOPIC.value, list, 0L, null, null, null));
            }
        }
    }

    /**
     * Passes an empty string as the last argument, where the other uploads in syncPendingSwitches
     * pass "init".
     */
    public static void uploadFcmToken(Context context) {
        PushClient.getInstance(context).uploadThirdPartyToken(null, PushKey.UPLOAD_FCM_TOKEN, PushType.ASSEMBLE_PUSH_FCM, "");
    }

    /**
     * Result for the enable and disable callbacks; time stays -1 until set, and the callers here
     * set it to 0.
     */
    public static class TimeResult {
        public long time = -1L;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Result for unregisterWithCallback; content starts as null and time as -1.
     */
    public static class ResultInfo {
        public String content = null;
        public long time = -1L;

        public long getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * These three subinterfaces only fix the result type of ResultCallback to TimeResult or
     * ResultInfo.
     */
    public interface TimeResultCallback extends ResultCallback<TimeResult> {
    }

    public interface ResultInfoCallback extends ResultCallback<ResultInfo> {
    }

    public interface ResultInfoListener extends ResultCallback<ResultInfo> {
    }

    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    public interface ResultCallback<R> {
        void onResult(R result);
    }

    /**
     * Deprecated callback with empty hooks, so subclasses override only the results they need;
     * doRegister's replay path calls onRegisterResult with code 0 and the stored secret.
     */
    @Deprecated
    public abstract static class PushCallback {
        public String category;

        public String getCategory() {
            return category;
        }

        public void onCommandResult(String command, long resultCode, String reason, List<String> params) {
        }

        public void onRegisterResult(long resultCode, String reason, String regSecret) {
        }

        public void onReceiveMessage(MiPushMessage message) {
        }

        public void onUnsubscribeResult(long resultCode, String reason, String topic) {
        }

        public void onInitializeResult(String message, String extra, String category, boolean success) {
        }

        public void onSubscribeResult(long resultCode, String reason, String topic) {
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
