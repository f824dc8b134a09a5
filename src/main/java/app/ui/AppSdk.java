/*
 * Keeps the process-wide application context and app config, and chooses which server addresses
 * the client tries, from values stored through DatabaseHelper. The stored
 * "query_company_info_type" drives resolveCommonServer, queryCompanyInfoType and saveAddressIp,
 * and only resolveCommonServer writes a settled 1 or 2 back. init must run first, because
 * loadAppConfig, getPushChannelId and several reporting methods read appContext. The reporting and
 * push-token methods fill request beans with device properties and post them to paths under
 * RuntimeConfig.appServerAddress. The Async variants run the same work on an AsyncTask and drop
 * any exception.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.wildfirechat.push.PushService;
import cn.wildfirechat.remote.ChatManager;

import com.heytap.msp.push.HeytapPushManager;
import com.prilara.im.base.bean.AppConfigInfo;
import com.prilara.im.kit.model.OfflinePushInfo;
import com.prilara.im.kit.model.SimpleAppEventInfo;
import com.prilara.im.kit.model.SimpleAppExceptionInfo;
import com.prilara.im.kit.model.SimpleAppReportInfo;
import com.prilara.im.kit.model.SimplePropertyInfo;
import com.tencent.bugly.library.Bugly;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public enum AppSdk {
    INSTANCE;

    public static final String TAG = "AppSdk";

    /**
     * Null until init runs, and getContext and the instance methods that read it depend on that
     * call.
     */
    public BaseApplication appContext;
    public AppConfigInfo appConfig;

    /**
     * Lazily substitutes an empty AppConfigInfo so callers never get null; loadAppConfig or
     * setAppConfig replace it with real values.
     */
    public static AppConfigInfo getAppConfig() {
        if (INSTANCE.appConfig == null) {
            INSTANCE.appConfig = new AppConfigInfo();
        }
        return INSTANCE.appConfig;
    }

    public static Context getContext() {
        return INSTANCE.appContext;
    }

    /**
     * Builds the ordered list of addresses to try, with the first entry preferred. A stored 0 is
     * settled here. A stored company host builds the company list in place and persists 2, but the
     * local variable stays 0, so neither branch below runs on this call. No host persists 1 and
     * falls into the type-1 branch. An empty or null list ends as the single default server. Lists
     * from singletonList or Arrays.asList cannot change size, so callers must not add to the
     * result.
     */
    public static AppCommonServerInfo resolveCommonServer() {
        AppCommonServerInfo result = new AppCommonServerInfo();

        // 0: 未确定, 1: 通用地址, 2: 公司地址
        int queryCompanyInfoType = DatabaseHelper.getInt("query_company_info_type", 0);
        if (queryCompanyInfoType == 0) {
            String activeCompanyAddressHost = DatabaseHelper.getString("active_company_address_host", "");
            if (FlagNameUtil.isNotEmpty(activeCompanyAddressHost)) {
                // A host that is already an IP is used alone; otherwise a stored IP for it goes
                // first, with the host as the second choice.
                if (HostUtils.isIpAddress(activeCompanyAddressHost)) {
                    result.commonServer = Collections.singletonList(activeCompanyAddressHost);
                } else {
                    String activeCompanyAddressIp = DatabaseHelper.getString("active_company_address_ip", "");
                    if (FlagNameUtil.isNotEmpty(activeCompanyAddressIp)) {
                        result.commonServer = Arrays.asList(activeCompanyAddressIp, activeCompanyAddressHost);
                    } else {
                        result.commonServer = Collections.singletonList(activeCompanyAddressHost);
                    }
                }
                DatabaseHelper.putInt("query_company_info_type", 2);
            } else {
                queryCompanyInfoType = 1;
                DatabaseHelper.putInt("query_company_info_type", queryCompanyInfoType);
            }
        }

        // In common mode the active IP leads, the other comma-list entries follow and the default
        // server is last. Example: active "a" and list "a, b, ,c" split, trim and drop blanks to
        // [a, b, c], lose "a", and yield [a, b, c, default]. A one-entry list adds nothing, giving
        // [a, default].
        if (queryCompanyInfoType == 1) {
            String defaultAddress = DefaultServerProvider.getDefaultServer();
            String activeCommonAddressIp = DatabaseHelper.getString("active_common_address_ip", "");
            if (FlagNameUtil.isNotEmpty(activeCommonAddressIp)) {
                String activeCommonAddressIpList = DatabaseHelper.getString("active_common_address_ip_list", "");
                List<String> ipList = new ArrayList<>();
                if (FlagNameUtil.isNotEmpty(activeCommonAddressIpList)) {
                    ipList = Arrays.stream(activeCommonAddressIpList.split(",")).map(String::trim).filter(FlagNameUtil::isNotEmpty).collect(Collectors.toList());
                }

                result.commonServer = new ArrayList<>();
                result.commonServer.add(activeCommonAddressIp);
                if (ipList.size() > 1) {
                    ipList.remove(activeCommonAddressIp);
                    result.commonServer.addAll(ipList);
                }
                result.commonServer.add(defaultAddress);
            } else {
                result.commonServer = Collections.singletonList(defaultAddress);
            }
        } else if (queryCompanyInfoType == 2) {
            String activeCompanyAddressIp = DatabaseHelper.getString("active_company_address_ip", "");
            String activeCompanyAddressHost = DatabaseHelper.getString("active_company_address_host", "");
            if (FlagNameUtil.isNotEmpty(activeCompanyAddressIp)) {
                result.commonServer = Arrays.asList(activeCompanyAddressIp, activeCompanyAddressHost);
            } else {
                result.commonServer = Collections.singletonList(activeCompanyAddressHost);
            }
        }

        if (result.commonServer == null || result.commonServer.isEmpty()) {
            result.commonServer = Collections.singletonList(DefaultServerProvider.getDefaultServer());
        }

        return result;
    }

    /**
     * Applies the same type decision as resolveCommonServer but only reads. A stored 0 is reported
     * as 2 when a company host is stored and as 1 otherwise, and nothing is written back. Any
     * other stored value is returned as it is.
     */
    public static int queryCompanyInfoType() {
        int queryCompanyInfoType = DatabaseHelper.getInt("query_company_info_type", 0);

        if (queryCompanyInfoType == 0) {
            String activeCompanyAddressHost = DatabaseHelper.getString("active_company_address_host", "");
            if (FlagNameUtil.isNotEmpty(activeCompanyAddressHost)) {
                queryCompanyInfoType = 2;
            } else {
                queryCompanyInfoType = 1;
            }
        }

        return queryCompanyInfoType;
    }

    /**
     * Returns null when android_new_version is empty, when parsing gives null, when the parsed url
     * is empty, or when isNeedUpgrade() is false.
     */
    public static AppUpgradeInfo getUpgradeInfo() {
        AppConfigInfo config = getAppConfig();
        if (FlagNameUtil.isNotEmpty(config.android_new_version)) {
            AppUpgradeInfo upgradeInfo = JsonUtils.fromJson(config.android_new_version, AppUpgradeInfo.class);
            if (upgradeInfo != null && FlagNameUtil.isNotEmpty(upgradeInfo.url) && upgradeInfo.isNeedUpgrade()) {
                return upgradeInfo;
            }
        }
        return null;
    }

    /** What the app tells the config server about itself when it asks for the app config (MineFragment). */
    public static Map<String, String> getConfigRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("channel", DefaultServerProvider.getChannel());
        params.put("version", SdkManager.INSTANCE.getAppVersion());
        return params;
    }

    public static void init(BaseApplication context) {
        // The context must be set before loadConfig, because the asset fallback in loadAppConfig
        // reads it.
        INSTANCE.appContext = context;
        INSTANCE.loadConfig();
    }

    public static void createNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

        List<NotificationChannel> channels = new ArrayList<>();

        NotificationChannel messageChannel = null;
        // A lookup that throws counts as a missing channel. Only missing channels are put in the
        // list, so existing ones are never passed to createNotificationChannels again.
        try {
            messageChannel = notificationManager.getNotificationChannel(SdkManager.INSTANCE.getMessageChannelId());
        } catch (Exception e) {
            // ignore
        }
        if (messageChannel == null) {
            messageChannel = new NotificationChannel(SdkManager.INSTANCE.getMessageChannelId(), "后台消息通知", NotificationManager.IMPORTANCE_HIGH);

            messageChannel.enableLights(true);
            messageChannel.setLightColor(Color.GREEN);
            messageChannel.setShowBadge(true);
            messageChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channels.add(messageChannel);
        }

        String offlineChannelId = "";
        // The offline channel is wanted only when RomUtil.isMiui() is false and
        // HeytapPushManager.isSupportPush(context) is true. Otherwise the id stays empty and the
        // block below is skipped.
        if (!RomUtil.isMiui() && HeytapPushManager.isSupportPush(context)) {
            offlineChannelId = SdkManager.INSTANCE.getOfflineChannelId();
        }
        if (FlagNameUtil.isNotEmpty(offlineChannelId)) {
            NotificationChannel offlineChannel = null;

            try {
                offlineChannel = notificationManager.getNotificationChannel(offlineChannelId);
            } catch (Exception e) {
                // ignore
            }

            if (offlineChannel == null) {
                offlineChannel = new NotificationChannel(offlineChannelId, "离线消息提醒", NotificationManager.IMPORTANCE_HIGH);
                offlineChannel.enableLights(true);
                offlineChannel.setLightColor(Color.GREEN);
                offlineChannel.setShowBadge(true);
                offlineChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channels.add(offlineChannel);
            }
        }

        if (channels.size() > 0) {
            notificationManager.createNotificationChannels(channels);
        }

        // 消息 Channel 已存在时去掉推送 Channel
        if (HeytapPushManager.isSupportPush(context) && FlagNameUtil.isNotEmpty(INSTANCE.getPushChannelId())) {
            try {
                if (notificationManager.getNotificationChannel(SdkManager.INSTANCE.getMessageChannelId()) != null) {
                    notificationManager.deleteNotificationChannel(INSTANCE.getPushChannelId());
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Stores newValue as the common IP for type 1 and as the company IP for type 2. For a stored 0
     * it picks between them with the host check queryCompanyInfoType uses, without persisting the
     * type. Nothing is written when FlagNameUtil.isEqual(old, newValue) holds. Example: in type 1,
     * old "a" and new "b" store "b", and the next resolveCommonServer list starts with "b".
     */
    public static void saveAddressIp(String old, String newValue) {
        int queryCompanyInfoType = DatabaseHelper.getInt("query_company_info_type", 0);
        if (queryCompanyInfoType == 1) {
            if (!FlagNameUtil.isEqual(old, newValue)) {
                DatabaseHelper.putString("active_common_address_ip", newValue);
            }
        } else if (queryCompanyInfoType == 2) {
            if (!FlagNameUtil.isEqual(old, newValue)) {
                DatabaseHelper.putString("active_company_address_ip", newValue);
            }
        } else {
            String activeCompanyAddressHost = DatabaseHelper.getString("active_company_address_host", "");
            if (FlagNameUtil.isNotEmpty(activeCompanyAddressHost)) {
                if (!FlagNameUtil.isEqual(old, newValue)) {
                    DatabaseHelper.putString("active_company_address_ip", newValue);
                }
            } else {
                if (!FlagNameUtil.isEqual(old, newValue)) {
                    DatabaseHelper.putString("active_common_address_ip", newValue);
                }
            }
        }
    }

    /**
     * Prefers the config JSON cached under "app_config_info". If that is missing or parses to
     * null, it reads the bundled "client_global_config.json" through appContext and passes its
     * items to ApiClient.saveConfigs. This method does not assign appConfig on that fallback path.
     */
    public static void loadAppConfig() {
        String appConfigJson = DatabaseHelper.getString("app_config_info", "");
        if (FlagNameUtil.isNotEmpty(appConfigJson)) {
            AppConfigInfo appConfig = JsonUtils.fromJson(appConfigJson, AppConfigInfo.class);
            if (appConfig != null) {
                INSTANCE.appConfig = appConfig;
                return;
            }
        }
        String assetsConfig = AssetUtils.readAssetFile(INSTANCE.appContext, "client_global_config.json");
        // The anonymous TypeToken subclass keeps the generic type for Gson, which a plain class
        // literal would lose to erasure.
        CommonResult<List<ConfigItemInfo>> result = (CommonResult<List<ConfigItemInfo>>) JsonUtils.fromJsonType(assetsConfig, new com.google.gson.reflect.TypeToken<CommonResult<List<ConfigItemInfo>>>() {
        }.getType());
        if (result == null) {
            return;
        }
        ApiClient.saveConfigs(result.model);
    }

    public static void setAppConfig(AppConfigInfo result) {
        INSTANCE.appConfig = result;
    }

    public String getPushChannelId() {
        // Throws if called before init, because appContext is still null.
        return appContext.getAppFlavor();
    }

    public void loadConfig() {
        // 加载配置
        loadAppConfig();
    }

    /**
     * Acts only on MIUI. The token from ChatManager.Instance().getDeviceToken() is uploaded when
     * notifications are enabled, no channel with the SdkManager tag exists, and the token is
     * non-empty.
     */
    public void refreshPushToken() {
        if (RomUtil.isMiui()) {
            if (androidx.core.app.NotificationManagerCompat.from(appContext).areNotificationsEnabled() && !NotificationChannels.hasChannel(appContext, SdkManager.INSTANCE.getTag())
                    && FlagNameUtil.isNotEmpty(ChatManager.Instance().getDeviceToken())) {
                uploadOfflinePushTokenAsync(ChatManager.Instance().getDeviceToken());
            }
        }
    }

    public void logThrowable(Throwable throwable, String type, String threadName) {

    }

    /**
     * The body carries level, message and a timestamp in whole seconds, so 12,345 ms becomes 12.
     * If reading ANDROID_ID throws, an empty string is sent in its place.
     */
    public void reportException(Context context, String level, String message) {
        SimpleAppExceptionInfo exceptionInfo = new SimpleAppExceptionInfo();
        exceptionInfo.level = level;
        exceptionInfo.message = message;
        exceptionInfo.timestamp = System.currentTimeMillis() / 1000;

        SimplePropertyInfo propertyInfo = new SimplePropertyInfo();
        try {
            propertyInfo.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            propertyInfo.androidId = "";
        }
        propertyInfo.mac = MacAddressUtil.getMacAddress(context);
        propertyInfo.os = "Android" + Build.VERSION.RELEASE;
        propertyInfo.rom = RomUtil.getRomFullVersion();
        propertyInfo.manufacturers = Build.MANUFACTURER;
        propertyInfo.model = Build.MODEL;
        propertyInfo.version = SdkManager.INSTANCE.getAppVersion();

        SimpleAppReportInfo reportInfo = new SimpleAppReportInfo();
        reportInfo.header = propertyInfo;
        reportInfo.body = exceptionInfo;

        // The request base is the app server.
        HttpClient.post(RuntimeConfig.appServerAddress + "/report", reportInfo, null);
    }

    public void reportErrorLog(String header, String text, String caption, Map<String, String> options) {
        // A null map becomes empty, and a copy is wrapped, so later changes by the caller reach
        // neither Bugly nor the JSON below.
        Map<String, String> immutableOptions = Collections.unmodifiableMap(options != null ? new HashMap<>(options) : new HashMap<>());

        Bugly.postException(4, header, text, caption, immutableOptions);

        // Joins the non-empty parts in a fixed order: header and newline, text and blank line,
        // options JSON and blank line, then caption. Example: header "H", text "T", no options and
        // an empty caption give "H\nT\n\n". All-empty input sends nothing to the server, though
        // Bugly was already called.
        StringBuilder builder = new StringBuilder();
        if (FlagNameUtil.isNotEmpty(header)) {
            builder.append(header).append("\n");
        }
        if (FlagNameUtil.isNotEmpty(text)) {
            builder.append(text).append("\n\n");
        }
        if (immutableOptions.size() > 0) {
            try {
                builder.append(JsonUtils.toJson(immutableOptions)).append("\n\n");
            } catch (Exception e) {
                // ignore
            }
        }
        if (FlagNameUtil.isNotEmpty(caption)) {
            builder.append(caption);
        }
        if (builder.length() > 0) {
            try {
                // Before init, appContext is null and the resulting exception is swallowed, so the
                // report is dropped.
                INSTANCE.reportException(appContext.getAppContext(), "error", builder.toString());
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public void reportEventAsync(Context context, String event) {
        // The Boolean is always true and nothing reads it. AsyncTask.execute queues on the default
        // serial executor, so these tasks run one at a time.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    reportEvent(context, event);
                } catch (Exception e) {
                    // ignore
                }
                return true;
            }
        }.execute();
    }

    public void reportReconnectStatus() {
        // Both "id" and "token" must be present and non-empty in the "config" preferences;
        // otherwise the call is reported as not logged in.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        String id = sharedPreferences.getString("id", null);
        String token = sharedPreferences.getString("token", null);
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(token)) {
            AppSdk.INSTANCE.reportErrorLog("reconnect 没有登陆", "", "", new HashMap<>());
        } else {
            // The delay is divided by 1000 before formatting, so it is treated as milliseconds:
            // 65,000 becomes 65 s, shown as "01:05". Every branch goes through reportErrorLog, so
            // each call reaches both Bugly and the report endpoint.
            long delay = AppGlobals.chatManager.getReconnectDelay(id, token);
            if (delay > 0) {
                String timeWaitTitle = "reconnect 登陆(等待 3s 之后)";
                String timeWaitText = "时间: " + android.text.format.DateUtils.formatElapsedTime(delay / 1000);
                AppSdk.INSTANCE.reportErrorLog(timeWaitTitle, timeWaitText, "", new HashMap<>());
            } else {
                AppSdk.INSTANCE.reportErrorLog("reconnect 登陆(等待 3s 之后)", "时间为 0", "", new HashMap<>());
            }
        }
    }

    /**
     * Registers this device for offline pushes with the app server: uploads the token that the push
     * client handed to the IM client.
     */
    public void registerPush() {
        uploadOfflinePushTokenAsync(ChatManager.Instance().getDeviceToken());
    }

    public void uploadOfflinePushTokenAsync(String token) {
        // This uses the same background pattern as reportEventAsync. The token is not checked
        // here; only refreshPushToken filters out an empty token before calling.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    uploadOfflinePushToken(token);
                } catch (Exception e) {
                    // ignore
                }
                return true;
            }
        }.execute();
    }

    public void uploadOfflinePushToken(String token) {
        OfflinePushInfo pushInfo = new OfflinePushInfo();
        pushInfo.deviceToken = token;
        // The push type is always the ordinal of PushService.PushServiceType.Xiaomi, so reordering that
        // enum changes the value sent.
        pushInfo.pushType = PushService.PushServiceType.Xiaomi.ordinal();

        String requestPath = RuntimeConfig.appServerAddress + "/system-offline-push";
        HttpClient.post(requestPath, pushInfo, null);
    }

    public void reportEvent(Context context, String event) {
        SimpleAppEventInfo eventInfo = new SimpleAppEventInfo();
        eventInfo.event = event;
        eventInfo.properties = new SimplePropertyInfo();
        // Unlike reportException, a failed ANDROID_ID read leaves androidId unset instead of
        // setting an empty string.
        try {
            eventInfo.properties.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // ignore
        }
        eventInfo.properties.mac = MacAddressUtil.getMacAddress(context);
        eventInfo.properties.os = "Android" + Build.VERSION.RELEASE;
        eventInfo.properties.rom = RomUtil.getRomFullVersion();
        eventInfo.properties.manufacturers = Build.MANUFACTURER;
        eventInfo.properties.model = Build.MODEL;
        eventInfo.properties.version = SdkManager.INSTANCE.getAppVersion();

        String requestPath = RuntimeConfig.appServerAddress + "/event/report";
        HttpClient.post(requestPath, eventInfo, null);
    }
}
