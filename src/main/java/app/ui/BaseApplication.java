/*
 * Application base class that sets up the app's SDKs, HTTP client, logging, theme and IM chat
 * connection at process start, and serves as the host callback object those SDKs and the UI kit
 * call back into. onCreate runs the setup in a fixed order: loadCompanyConfig reads the saved
 * company server settings, then initAppServices copies them into RuntimeConfig, configures the
 * chat kit, push and proxy, and reconnects with the saved id and token. The "config" preferences
 * hold the login id and token; onLoginSuccess writes them, and logout or an invalid company config
 * clears them. The static instance field and the RuntimeConfig statics are the shared state read
 * by the other methods and by the rest of the app. Subclasses provide app identity, versions,
 * flavor and URL and string lookups through the abstract methods.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.appcompat.app.AppCompatDelegate;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.Socks5ProxyInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.push.PushService;
import cn.wildfirechat.remote.ChatManager;

import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.prilara.im.base.bean.AppConfigInfo;
import com.prilara.im.kit.ChatUIKit;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.conversation.ConversationInfoActivity;
import com.prilara.im.kit.qrcode.QRCodeActivity;
import com.tencent.bugly.library.Bugly;
import com.tencent.bugly.library.BuglyLogLevel;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.services.PersistentService;
import com.ixviria.qxda.sticker.StickerManageAct;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseApplication extends Application implements ConnectionStatusListener, SdkDelegate, ServerConnectListener, IApp {
    /**
     * Starts false and is returned by isAppReady.
     */
    public boolean appReady = false;
    /**
     * Guards openCompanySelect against opening the company selection screen twice; it stays true
     * until setCompanySelecting(false) is called.
     */
    public AtomicBoolean companySelecting = new AtomicBoolean(false);
    /**
     * Counts -1 connection statuses since the last status 1, as updated in
     * onConnectionStatusChanged.
     */
    public int connectFailCount = 0;
    /**
     * Assigned at the start of onCreate; it is null before the Application has been created.
     */
    public static BaseApplication instance;
    /**
     * Loaded from the "company_service_info" JSON by loadCompanyConfig or set by
     * setCompanyServerInfo; null or invalid means no company has been chosen, and initAppServices
     * then skips all IM setup.
     */
    public CompanyServerInfo companyServerInfo;
    /**
     * These four are written by onConnectToServer: the local pair when the push server host is
     * empty, the chat pair otherwise.
     */
    public static String localHost;
    public static int localPort;
    public static String chatHost;
    public static int chatPort;

    public abstract String getAppKey();

    public abstract String getAppName();

    public abstract String getAppChannel();

    public abstract String getAppVersion();

    public abstract boolean isReleaseBuild();

    public abstract boolean isPrivacyEnabled();

    public abstract String getPushAppId();

    public abstract String getLogDir();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract void openAutoLogin();

    static {

        // These defaults are registered at class load, before onCreate, so every SmartRefreshLayout
        // created later picks them up.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            // Each refresh layout gets a 40-unit header height and starts loading more by itself
            // when scrolled to the end.
            layout.setHeaderHeight(40.0f);
            layout.setEnableLoadMore(true);
            layout.setEnableAutoLoadMore(true);
        });

        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new AppRefreshHeader(context));

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);

            // The footer uses the transparent accent color and a finish duration of 0, so it
            // closes with no delay once loading ends.
            footer.setAccentColorId(R.color.transparent)
                    .setSpinnerStyle(SpinnerStyle.STANDARD)
                    .setTextSizeTitle(13.0f)
                    .setDrawableSize(15.0f)
                    .setDrawableArrowSize(15.0f)
                    .setDrawableMarginRight(10.0f)
                    .setFinishDuration(0);

            return footer;
        });
    }

    public abstract String getAppFlavor();

    public abstract boolean isDebugMode();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseContextHelper.attach(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code called further down in onCreate can already reach the application
        // through getInstance().
        instance = this;
        ScreenMetrics.app = this;

        // App key, name, channel and version are passed to DefaultServerProvider before the SDKs
        // below are initialized; initBugly later reads its app id, key and channel from it.
        DefaultServerProvider.init(getAppKey(), getAppName(), getAppChannel(), getAppVersion());

        // The preference store is initialized here, ahead of the SDK and config steps that follow.
        PreferenceStore.Companion.getInstance().init(this);

        SdkCore.init(this, getPackageName(), getVersionCode(), getVersionName(), isReleaseBuild());
        AppSdk.init(this);

        // The night-mode override is set before SdkManager.init, and AppSdk.init runs before
        // SdkManager.setAppConfig, which takes the config AppSdk returns.
        SdkManager.setOverrideNightMode(isDebugMode());
        SdkManager.init(this, false, getAppKey(), isPrivacyEnabled(), this);
        SdkManager.setAppConfig(AppSdk.getAppConfig());

        SdkManager.setRegion(getPushAppId());

        String debugLogDir = "";
        // Debug log output is on only when SdkManager reports debug mode; otherwise the level is
        // NONE.
        DebugLog.Level level = SdkManager.isDebugMode() ? DebugLog.Level.DEBUG : DebugLog.Level.NONE;
        DebugLog.init(debugLogDir, level);

        // Must run before initAppServices, which decides from companyServerInfo whether any IM
        // setup happens.
        loadCompanyConfig();

        if (SdkManager.isDarkTheme()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // With privacy consent the HTTP client is given the first install time; without it, the
        // flag is false and an empty string is passed instead.
        boolean agreePrivacy = DatabaseHelper.getBoolean("agree_privacy_policy_key", false);
        if (agreePrivacy) {

            String firstInstallTime = InstallInfo.getFirstInstallTime(this);
            HttpClient.init(this, isReleaseBuild(), getVersionName(), true, RomUtil.getRomFullVersion(), firstInstallTime);
        } else {
            HttpClient.init(this, isReleaseBuild(), getVersionName(), false, RomUtil.getRomFullVersion(), "");
        }

        // Registers this class as the IApp host for the picture selector; getPictureSelectorEngine
        // supplies its engine.
        PictureAppMaster.getInstance().setApp(this);
        com.prilara.im.base.receiver.NetworkChangeReceiver.Companion.registerReceiver2();

        initAppServices();

        AppSdk.createNotificationChannels(this);
    }

    /**
     * Without a valid company config, the saved login in "config" is cleared and the HTTP client
     * reset, so no reconnect is tried. After that, nothing more happens until privacy consent
     * exists, and only the process whose name equals the package name goes on. RuntimeConfig is
     * filled from the company info before the chat kit, push, storage paths and proxy are set up,
     * because those steps read it. The server host is set before connect, and connect runs only if
     * both a saved id and token exist.
     */
    public void initAppServices() {
        if (companyServerInfo == null || !companyServerInfo.isValid()) {

            SharedPreferences settings = getSharedPreferences("config", Context.MODE_PRIVATE);
            settings.edit().clear().apply();
            HttpClient.reset();
            return;
        }

        boolean agreePrivacy = DatabaseHelper.getBoolean("agree_privacy_policy_key", false);
        if (!agreePrivacy) return;

        // Only the main process sets up the IM services
        String currentPackageName = getPackageName();
        // getCurrentProcessName returns null when no running process matches this pid, and
        // FlagNameUtil.isSame then decides whether this counts as the main process.
        String processString = getCurrentProcessName(this);
        boolean firstProcess = FlagNameUtil.isSame(currentPackageName, processString);
        if (!firstProcess) return;

        initBugly(this);

        // Only the host part of the IM server URL is kept; see getHostFromUrl.
        RuntimeConfig.imHost = getHostFromUrl(companyServerInfo.imServerHost);
        RuntimeConfig.appServerAddress = companyServerInfo.getAppServerAddress();
        RuntimeConfig.forceProxy = companyServerInfo.isForceProxy();
        RuntimeConfig.proxyServerHost = companyServerInfo.proxyServerHost;
        RuntimeConfig.proxyAccount = companyServerInfo.proxyServerAccount;
        RuntimeConfig.proxyPassword = companyServerInfo.proxyServerPass;

        ChatUIKit kit = ChatUIKit.getInstance();
        kit.init(this);
        kit.setConfig(UiKitConfig.create());

        PushService.init(this, getPackageName());

        setupStoragePaths();

        // The proxy is applied before setServerHost and connect, so that the first connection can
        // already use it.
        if (RuntimeConfig.forceProxy) {
            applyImProxy();
        }

        AppGlobals.chatManager.setServerHost(RuntimeConfig.imHost);

        SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        String id = sharedPreferences.getString("id", null);
        String token = sharedPreferences.getString("token", null);
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
            String enableKey = "first_login_is_enable" + id;
            String timestampKey = "first_login_timestamp" + id;
            // Missing values come back as -1, which sends both cases to the default branch below.
            int enable = DatabaseHelper.getInt(enableKey, -1);
            long timestamp = DatabaseHelper.getLong(timestampKey, -1L);
            boolean sameProcess = FlagNameUtil.isSame(getPackageName(), getProcessName());
            // If either the timestamp or the status is missing or not positive, both are replaced.
            // For example, a first start reads enable = -1 and writes 1 and 1L under the per-user
            // keys. The next start then reads 1 and 1 and takes the else branch.
            if (timestamp <= 0 || enable <= 0) {
                // No stored history message config yet: fall back to status 1 / timestamp 1 and store it
                ConversationFilter.INSTANCE.setFirstLoginInfo(1, 1L);

                DatabaseHelper.putInt(enableKey, 1);
                DatabaseHelper.putLong(timestampKey, 1L);

                ErrorLogger.logTag("HistoryMsgSDK", "init history message config status = 1, firstLoginTimestamp = 1");
            } else {
                ConversationFilter.INSTANCE.setFirstLoginInfo(enable, timestamp);

                ErrorLogger.logTag("HistoryMsgSDK", "history message config status = " + enable + ", firstLoginTimestamp = " + timestamp);
            }

            // connect runs before the listeners are added, so listener calls only start once this
            // method returns.
            AppGlobals.chatManager.connect(id, token);

            initChatManagerListeners();

            // The "startApp" event is reported only when the process name from getProcessName
            // equals the package name.
            if (sameProcess) {
                AppSdk.INSTANCE.reportEventAsync(getInstance(), "startApp");
            }
        }
    }

    /**
     * An empty stored string leaves companyServerInfo as it was. If the JSON does not parse, the
     * field holds whatever JsonUtils.fromJson returns, and initAppServices then checks null and
     * isValid on it.
     */
    public final void loadCompanyConfig() {
        // An empty stored string leaves companyServerInfo unchanged, which is null on a fresh
        // start. Each RuntimeConfig limit keeps its current value when no stored value exists.
        String companyInfoString = DatabaseHelper.getString("company_service_info", "");
        if (FlagNameUtil.isNotEmpty(companyInfoString)) {
            companyServerInfo = JsonUtils.fromJson(companyInfoString, CompanyServerInfo.class);
        }
        // Each limit is read with its current RuntimeConfig value as the default, so a missing key
        // keeps that value unchanged.
        RuntimeConfig.forbiddenCreateGroup = DatabaseHelper.getInt("forbidden_user_create_group", RuntimeConfig.forbiddenCreateGroup);
        RuntimeConfig.forbiddenBroadcast = DatabaseHelper.getInt("forbidden_user_broadcast", RuntimeConfig.forbiddenBroadcast);
        RuntimeConfig.recallTimeLimit = DatabaseHelper.getInt("recall_time_limit", RuntimeConfig.recallTimeLimit);
    }

    /**
     * Each getDir call creates the named private directory under the app's data folder if it does
     * not exist yet, then stores its absolute path for media and file storage.
     */
    public final void setupStoragePaths() {
        RuntimeConfig.videoDir = getDir("video", Context.MODE_PRIVATE).getAbsolutePath();
        RuntimeConfig.audioDir = getDir("audio", Context.MODE_PRIVATE).getAbsolutePath();
        RuntimeConfig.photoDir = getDir("photo", Context.MODE_PRIVATE).getAbsolutePath();
        RuntimeConfig.fileDir = getDir("file", Context.MODE_PRIVATE).getAbsolutePath();
    }

    /**
     * Sets the same four RuntimeConfig directories as setupStoragePaths, again through getDir.
     */
    public final void refreshStoragePaths() {
        RuntimeConfig.videoDir = getDir("video", Context.MODE_PRIVATE).getAbsolutePath();
        RuntimeConfig.audioDir = getDir("audio", Context.MODE_PRIVATE).getAbsolutePath();
        RuntimeConfig.photoDir = getDir("photo", Context.MODE_PRIVATE).getAbsolutePath();
        RuntimeConfig.fileDir = getDir("file", Context.MODE_PRIVATE).getAbsolutePath();
    }

    /**
     * Scans the running processes for the one whose pid matches this process. It returns null when
     * none matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Logs the skip when shouldInitBugly says no. initBugly checks shouldInitBugly again before
     * doing any work.
     */
    public void initBuglyIfAllowed() {
        if (shouldInitBugly()) {
            initBugly(getInstance());
        } else {
            ErrorLogger.logTag("bugly", "skip init bugly...");
        }
    }

    /**
     * Returns false when Bugly is already initialized or when the remote app config has no switch
     * value. It returns true only when bugly_android_switch equals "true", so any other value such
     * as "false" or "1" gives false.
     */
    public static boolean shouldInitBugly() {

        if (Bugly.isInitialized()) {
            ErrorLogger.logTag("bugly", "already init bugly...");
            return false;
        }

        AppConfigInfo appConfigInfo = AppSdk.getAppConfig();
        if (FlagNameUtil.isNotEmpty(appConfigInfo.bugly_android_switch)) {
            ErrorLogger.logTag("bugly", "bugly_android_switch = " + appConfigInfo.bugly_android_switch);

            return FlagNameUtil.isEqual("true", appConfigInfo.bugly_android_switch);
        }
        ErrorLogger.logTag("bugly", "bugly_android_switch is empty");
        return false;
    }

    /**
     * App id, key and channel come from DefaultServerProvider, and the version name and code come
     * from the running instance. The version code is turned into a string; for example, 120
     * becomes "120". The version type is always "Release", and the SDK's own logging is off.
     */
    public static void initBugly(Context context) {
        if (!shouldInitBugly()) return;

        ErrorLogger.logTag("bugly", "init bugly...");

        String buglyAppId = DefaultServerProvider.getBuglyAppId();
        String buglyAppKey = DefaultServerProvider.getBuglyAppKey();
        com.tencent.bugly.library.BuglyBuilder builder = new com.tencent.bugly.library.BuglyBuilder(buglyAppId, buglyAppKey);
        builder.appVersion = getInstance().getVersionName();
        builder.buildNumber = "" + getInstance().getVersionCode();
        builder.appVersionType = "Release";
        builder.logLevel = BuglyLogLevel.LEVEL_OFF;
        builder.appChannel = DefaultServerProvider.getChannel();
        builder.enableAllThreadStackCrash = true;
        builder.enableAllThreadStackAnr = true;
        builder.enableCrashProtect = true;
        builder.debugMode = false;

        Bugly.init(context, builder);
    }

    /**
     * Returns only the host part of the URL. A string with no scheme, such as a bare host name,
     * parses with no authority, so the result can be null.
     */
    public String getHostFromUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getHost();
    }

    public String getCustomInfo() {
        return "";
    }

    /**
     * Builds the SOCKS5 proxy from RuntimeConfig. It returns an empty Socks5ProxyInfo when no
     * proxy host is set, or when HostUtils gives no host or a port of 0 or less. Unlike
     * applyImProxy, the first constructor argument here is an empty string rather than the IM
     * host.
     */
    public Socks5ProxyInfo getProxyInfo() {
        if (FlagNameUtil.isEmpty(RuntimeConfig.proxyServerHost)) {
            return new Socks5ProxyInfo();
        }
        String hostName = HostUtils.getHost(RuntimeConfig.proxyServerHost);
        int port = HostUtils.getPort(RuntimeConfig.proxyServerHost);
        String userName = RuntimeConfig.proxyAccount;
        String password = RuntimeConfig.proxyPassword;

        if (FlagNameUtil.isNotEmpty(hostName) && port > 0) {
            return new Socks5ProxyInfo("", hostName, port, userName, password);
        } else {
            return new Socks5ProxyInfo();
        }
    }

    /**
     * With no proxy host configured, an empty proxy is set on the chat manager. If a host string
     * is set but parses to no host or to a port of 0 or less, nothing is set and the proxy from
     * before stays in place.
     */
    public void applyImProxy() {
        if (FlagNameUtil.isEmpty(RuntimeConfig.proxyServerHost)) {
            ChatManager.Instance().setProxyInfo(new Socks5ProxyInfo());
        } else {
            String hostName = HostUtils.getHost(RuntimeConfig.proxyServerHost);
            int port = HostUtils.getPort(RuntimeConfig.proxyServerHost);
            String userName = RuntimeConfig.proxyAccount;
            String password = RuntimeConfig.proxyPassword;
            if (FlagNameUtil.isNotEmpty(hostName) && port > 0) {
                // The IM host is passed with the proxy endpoint and credentials.
                ChatManager.Instance().setProxyInfo(new Socks5ProxyInfo(RuntimeConfig.imHost, hostName, port, userName, password));

                // The log line has host, port and, if present, "/user". The password is not
                // written.
                String str = "set im proxy -> " + hostName + ":" + port + (FlagNameUtil.isNotEmpty(userName) ? "/" + userName : "");
                ErrorLogger.log(str);
            }
        }
    }

    public abstract String formatUrl(String uri, String type);

    public abstract String getLocalizedString(String stringName);

    /**
     * Setting an empty Socks5ProxyInfo removes the proxy. Any Throwable from the chat manager is
     * swallowed, so logout carries on even if this call fails.
     */
    public void cancelImProxy() {
        try {
            Socks5ProxyInfo ss = new Socks5ProxyInfo();
            ChatManager.Instance().setProxyInfo(ss);
            ErrorLogger.log("cancel im proxy...");
        } catch (Throwable e) {
            // ignored
        }
    }

    @Override
    public abstract String getPackageName();

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public void setCompanySelecting(boolean selecting) {
        companySelecting.set(selecting);
    }

    /**
     * getAndSet(true) makes only the first caller go on while the flag is set; later calls return
     * until setCompanySelecting(false) is called. The selection screen opens on a cleared task,
     * started from the Activity if one is given, otherwise from the plain context.
     */
    @Override
    public void openCompanySelect(@Nullable Context context) {
        if (companySelecting.getAndSet(true)) {
            return;
        }
        if (context instanceof Activity) {
            AppSettingsOpener.startClearTask((Activity) context, SelectCompanyAct.class);
        } else {
            AppSettingsOpener.startClearTaskFromContext(context, SelectCompanyAct.class);
        }
    }

    @Override
    public void openCompanyInfo() {
        AppSettingsOpener.launch(this, CompanyInfoAct.class);
    }

    /**
     * Starts from the given activity only when SdkManager reports it alive; otherwise it starts
     * from the application context.
     */
    @Override
    public void openStickerManage(Activity activity) {
        if (SdkManager.isActivityAlive(activity)) {
            AppSettingsOpener.start(activity, StickerManageAct.class);
        } else {
            AppSettingsOpener.startFromContext(this, StickerManageAct.class);
        }
    }

    /**
     * A non-empty userId wins and opens a one-to-one conversation. Otherwise a non-empty groupId
     * opens a group conversation. If both are empty, nothing is started.
     */
    @Override
    public void startConversation(Activity activity, String userId, String groupId) {
        if (FlagNameUtil.isNotEmpty(userId)) {
            Intent intent = new Intent(this, ConversationActivity.class);
            intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, userId));
            activity.startActivity(intent);
        } else if (FlagNameUtil.isNotEmpty(groupId)) {
            Intent intent = new Intent(this, ConversationActivity.class);
            intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Group, groupId));
            activity.startActivity(intent);
        }
    }

    /**
     * A null context falls back to the application. The proxy is applied before connect, and the
     * id and token are saved to "config" so that initAppServices can reconnect on the next start.
     * The main screen then replaces the task.
     */
    @Override
    public void onLoginSuccess(@Nullable Context context, String userId, String token) {
        if (context == null) {
            context = this;
        }
        if (RuntimeConfig.forceProxy) {
            applyImProxy();
        }

        AppGlobals.chatManager.connect(userId, token);

        initChatManagerListeners();

        getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .putString("id", userId)
                .putString("token", token)
                .apply();

        AppSettingsOpener.startClearTaskFromContext(context, MainActivity.class);
    }

    /**
     * Registers this object for connection status and server connect callbacks. Both
     * initAppServices and onLoginSuccess call it right after connect.
     */
    public void initChatManagerListeners() {
        ChatManager.Instance().addConnectionStatusListener(this);
        ChatManager.Instance().addServerConnectListener(this);
    }

    @Override
    public String getCompanyName() {
        // Returns an empty string when no company info is loaded; the same holds in
        // getCompanyCode.
        CompanyServerInfo companyServerInfo = getCompanyServerInfo();
        return companyServerInfo != null ? companyServerInfo.companyName : "";
    }

    @Override
    public String getCompanyCode() {
        CompanyServerInfo companyServerInfo = getCompanyServerInfo();
        return companyServerInfo != null ? companyServerInfo.companyCode : "";
    }

    @Override
    public void checkAppUpgrade() {
        // An upgrade is offered only when android_new_version holds JSON that parses to an object
        // with a non-empty url and isNeedUpgrade() true. Then the url is opened; in every other
        // case the up-to-date toast is shown.
        AppConfigInfo appConfig = AppSdk.getAppConfig();
        AppUpgradeInfo upgradeInfo = null;
        boolean needUpdate = false;
        if (FlagNameUtil.isNotEmpty(appConfig.android_new_version)) {
            upgradeInfo = JsonUtils.fromJson(appConfig.android_new_version, AppUpgradeInfo.class);
            if (upgradeInfo != null && FlagNameUtil.isNotEmpty(upgradeInfo.url) && upgradeInfo.isNeedUpgrade()) {
                needUpdate = true;
            }
        }
        if (needUpdate) {
            AppSettingsOpener.openUrl(this, upgradeInfo.url);
        } else {
            ToastUtils.INSTANCE.showToastRes(this, R.string.current_version_is_up_to_date);
        }
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return null;
    }

    @Override
    public boolean isContact(String userId) {
        return ChatManager.Instance().isMyFriend(userId);
    }

    public boolean isFriend(String userId) {
        return ChatManager.Instance().isMyFriend(userId);
    }

    @Override
    public boolean isGroupMember(String userId, String groupId) {
        GroupMember groupMemberInfo = ChatManager.Instance().getGroupMember(groupId, userId);
        return groupMemberInfo != null &&
                (groupMemberInfo.type != GroupMember.GroupMemberType.Removed && groupMemberInfo.updateDt > 0);
    }

    @Override
    public boolean isMemberMuted(String userId, String groupId) {
        GroupMember groupMemberInfo = ChatManager.Instance().getGroupMember(groupId, userId);
        return groupMemberInfo == null || groupMemberInfo.type == GroupMember.GroupMemberType.Muted;
    }

    @Override
    public boolean isUserForbidden(String userId) {
        return ChatManager.Instance().isBlackListed(userId);
    }

    @Override
    public String getCurrentUserId() {
        return ChatManager.Instance().getUserId();
    }

    /**
     * Launches the app's main activity in a fresh task, then kills each process whose name starts
     * with "packageName:", then this process. The second block kills this process again and calls
     * System.exit(0). If that throws, the failure is reported through AppSdk's error log.
     */
    @Override
    public void restartApp() {
        String packageName = getPackageName();
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(Intent.makeRestartActivityTask(intent.getComponent()));

        try {
            // Kill the app's other processes, then this one
            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

                if (appProcess.processName.startsWith(packageName + ":")) {
                    android.os.Process.killProcess(appProcess.pid);
                }
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            // ignored
        }
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            AppSdk.INSTANCE.reportErrorLog("重启本App", "失败", e.getMessage(), new HashMap<>());
        }
    }

    @Override
    public void logout(@Nullable Context context) {
        AppGlobals.chatManager.disconnect(true, false);
        getInstance().cancelImProxy();
        SharedPreferences settings = getSharedPreferences("config", Context.MODE_PRIVATE);
        settings.edit().clear().apply();

        SharedPreferences settingsMoment = getSharedPreferences("moment", Context.MODE_PRIVATE);
        settingsMoment.edit().clear().apply();

        HttpClient.reset();

        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();

        CookieManager cookieManager = CookieManager.getInstance();
        // The null callback means the removal result is not observed; flush is called right after
        // to write the cookie state to storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();

        openCompanySelect(context);
    }

    @Override
    public void openChat(Activity activity, String userId, String groupId) {
        openConversationInfoFromActivity(activity, null, userId, groupId);
    }

    @Override
    public void setPersistentService(boolean enable) {
        if (enable) {
            PersistentService.startPersistent(this);
        } else {
            PersistentService.stopPersistent(this);
        }
    }

    public CompanyServerInfo getCompanyServerInfo() {
        return companyServerInfo;
    }

    /**
     * A null argument is ignored. Otherwise the new info goes into RuntimeConfig, with
     * appServerHost used as the app server address, and is saved as JSON under the key that
     * loadCompanyConfig reads. It does not reconnect or apply the proxy by itself.
     */
    public void setCompanyServerInfo(CompanyServerInfo companyServerInfo) {
        if (companyServerInfo != null) {
            this.companyServerInfo = companyServerInfo;
            RuntimeConfig.imHost = getHostFromUrl(companyServerInfo.imServerHost);
            RuntimeConfig.appServerAddress = this.companyServerInfo.appServerHost;
            RuntimeConfig.forceProxy = this.companyServerInfo.isForceProxy();
            RuntimeConfig.proxyServerHost = this.companyServerInfo.proxyServerHost;
            RuntimeConfig.proxyAccount = this.companyServerInfo.proxyServerAccount;
            RuntimeConfig.proxyPassword = this.companyServerInfo.proxyServerPass;

            DatabaseHelper.putString("company_service_info", JsonUtils.toJson(companyServerInfo));
        }
    }

    /**
     * Status 1 resets the failure count. Status -1 increments it, and since the threshold is 1,
     * every -1 resets it to 0 and calls applyImProxy again. Any other status changes nothing.
     */
    @Override
    public void onConnectionStatusChanged(int connectionStatus) {

        if (connectionStatus == 1) {

            connectFailCount = 0;

        } else if (connectionStatus == -1) {

            ErrorLogger.log("Unconnected, try set proxy info...");

            connectFailCount++;
            if (connectFailCount >= 1) {
                connectFailCount = 0;
                applyImProxy();
            }
        }
    }

    /**
     * The third argument is stored as the port in both branches. With an empty push server host
     * the values go to localHost and localPort; otherwise they go to chatHost and chatPort.
     */
    @Override
    public void onConnectToServer(String connectedServerHost, String pushServerHost, int errorCode) {
        if (TextUtils.isEmpty(pushServerHost)) {
            localHost = connectedServerHost;
            localPort = errorCode;
        } else {
            chatHost = connectedServerHost;
            chatPort = errorCode;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (SdkManager.isDarkTheme()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public String getPushServiceInfo() {
        // The first branch that matches decides the "Push SDK" label. Honor push support is
        // checked before the EMUI or Honor ROM test, and a MIUI ROM reports Xiaomi only when its
        // push service is installed. An example result is "Push SDK:HMS\nPush Device:HMS\n"
        // followed by the device token and a newline, when a token exists.
        StringBuilder builder = new StringBuilder();
        builder.append("Push SDK:");
        String rom = PushService.getRomName();
        HonorPushClient honor = HonorPushClient.getInstance();
        boolean isHonorPush = honor.checkSupportHonorPush(this);
        if (isHonorPush) {
            builder.append("Honor");
        } else if ("sys_emui".equals(rom) || RomUtil.isEmui() || RomUtil.isHonor()) {
            builder.append("HMS");
        } else if ("sys_vivo".equalsIgnoreCase(rom)) {
            builder.append("VIVO");
        } else if (HeytapPushManager.isSupportPush(this)) {
            builder.append("OPPO");
        } else if ("sys_miui".equals(rom)) {
            if (PushService.XiaomiPush.isPushServiceInstalled(this)) {
                builder.append("Xiaomi");
            } else {
                builder.append("Unknown");
            }
        } else {
            builder.append("Unknown");
        }

        builder.append("\n");

        builder.append("Push Device:");
        int pushDeviceType = ChatManager.Instance().getPushType();
        String pushDeviceTypeString = "Unknown";
        // Push type codes reported by the IM SDK
        switch (pushDeviceType) {
            case 1:
                pushDeviceTypeString = "Xiaomi";
                break;
            case 2:
                pushDeviceTypeString = "HMS";
                break;
            case 3:
                pushDeviceTypeString = "MeiZu";
                break;
            case 4:
                pushDeviceTypeString = "VIVO";
                break;
            case 5:
                pushDeviceTypeString = "OPPO";
                break;
            case 6:
                pushDeviceTypeString = "Google";
                break;
            case 15:
                pushDeviceTypeString = "Honor";
                break;
        }
        builder.append(pushDeviceTypeString);
        builder.append("\n");
        String pushId = ChatManager.Instance().getDeviceToken();
        if (FlagNameUtil.isNotEmpty(pushId)) {
            builder.append(pushId);
            builder.append("\n");
        }
        return builder.toString();
    }

    @Override
    public String buildDebugInfo() {
        // Each value goes on its own line: version name, version code, the IM server debug info,
        // the common domain, then the address details, the last queried company server, the IM
        // host, the app server, and the proxy host and account when they are set. The proxy
        // password is never added.
        StringBuilder builder = new StringBuilder();
        String versionName = getVersionName();
        builder.append(versionName);
        builder.append("\n");
        builder.append(getVersionCode());
        builder.append("\n");
        builder.append(ChatManager.Instance().getServerDebugInfo());
        builder.append("\n");
        builder.append("\n");

        builder.append("common domain:");
        builder.append("\n");

        builder.append(DefaultServerProvider.getCommonDomain());
        builder.append("\n");

        // When queryCompanyInfoType() returns 2, the stored custom host and IP are listed. For any
        // other value, the common IP list is listed instead.
        if (AppSdk.queryCompanyInfoType() == 2) {
            String customAddressHost = DatabaseHelper.getString("active_company_address_host", "");
            if (FlagNameUtil.isNotEmpty(customAddressHost)) {
                builder.append("custom address:");
                builder.append("\n");
                builder.append(customAddressHost);
                builder.append("\n");
            }
            String customAddressIp = DatabaseHelper.getString("active_company_address_ip", "");
            if (FlagNameUtil.isNotEmpty(customAddressIp)) {
                builder.append("custom ip:");
                builder.append("\n");
                builder.append(customAddressIp);
                builder.append("\n");
            }
        } else {
            String ipList = DatabaseHelper.getString("active_common_address_ip_list", "");
            if (FlagNameUtil.isNotEmpty(ipList)) {
                builder.append("common ip:");
                builder.append("\n");
                // The list is split on commas and each entry is trimmed. For example, "a, b" gives
                // "a\nb\n".
                String[] ips = ipList.split(",");
                for (String ip : ips) {
                    builder.append(ip.trim());
                    builder.append("\n");
                }
            }
        }
        String currentCompanyInfo = DatabaseHelper.getString("last_query_company_key", "");
        if (FlagNameUtil.isNotEmpty(currentCompanyInfo)) {
            builder.append("\n");
            builder.append("current srv:\n");
            builder.append(HostUtils.getServerInfo(currentCompanyInfo));
            builder.append("\n");
            builder.append("\n");
        }

        builder.append("\n");

        builder.append(RuntimeConfig.imHost);
        builder.append("\n");

        builder.append(RuntimeConfig.appServerAddress);
        builder.append("\n");

        if (FlagNameUtil.isNotEmpty(RuntimeConfig.proxyServerHost)) {
            builder.append(RuntimeConfig.proxyServerHost);
            builder.append("\n");
        }

        if (FlagNameUtil.isNotEmpty(RuntimeConfig.proxyAccount)) {
            builder.append(RuntimeConfig.proxyAccount);
            builder.append("\n");
        }
        return builder.toString();
    }

    @Override
    public boolean isAppReady() {
        return appReady;
    }

    @Override
    public void openConversationWithContext(Context context, String userId, String groupId) {
        openConversationInfoPage(context, null, userId, groupId);
    }

    public static void showQrCode(Activity activity, UserInfo userInfo) {

        // The QR payload is the user QR prefix followed by the user's uid.
        String qrCode = QrCodeConfig.getUserQrPrefix() + userInfo.uid;
        Intent intent = QRCodeActivity.createIntentForUser(activity, activity.getString(R.string.title_my_qr_code), userInfo.portrait, qrCode, userInfo, true);
        activity.startActivity(intent);
    }

    public static void openConversationInfoFromActivity(Activity activity, ConversationInfo conversationInfo, String userId, String groupId) {
        openConversationInfoPage(activity, conversationInfo, userId, groupId);
    }

    /**
     * The bundle always carries all three keys, even when some values are null. The page is
     * started from the Activity when one is given; otherwise it is started from the plain context.
     */
    public static void openConversationInfoPage(Context context, ConversationInfo conversationInfo, String userId, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversationInfo", conversationInfo);
        bundle.putString("user_id", userId);
        bundle.putString("group_id", groupId);
        if (context instanceof Activity) {
            AppSettingsOpener.startWithBundle((Activity) context, ConversationInfoActivity.class, bundle);
        } else {
            AppSettingsOpener.startWithBundleFromContext(context, ConversationInfoActivity.class, bundle);
        }
    }

    /**
     * The refresh flag is passed straight to the chat manager. getCurrentUser calls this with
     * false.
     */
    public static UserInfo getCurrentUserInfo(boolean refresh) {
        UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), refresh);
        return userInfo;
    }

    public static UserInfo getUserInfoById(String userId) {
        return ChatManager.Instance().getUserInfo(userId, false);
    }

    public static UserInfo getCurrentUser() {
        return getCurrentUserInfo(false);
    }

    /**
     * On API 28 and later, the platform call is used. Before that,
     * ActivityThread.currentProcessName is called through reflection, and any reflection failure
     * is rethrown as a RuntimeException.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        } else {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method method = activityThread.getDeclaredMethod("currentProcessName", new Class<?>[]{});
                String name = (String) method.invoke(null, new Object[]{});
                return name;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
