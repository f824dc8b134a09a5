/*
 * Holds app-wide UI state in a single enum instance: the Application, debug flags, language and
 * region, night-mode choice, app config and a maximum content width. init must run first: it fills
 * those fields, loads the stored night mode and current language, and derives maxWidth from the
 * screen. Most SdkDelegate methods forward straight to the delegate passed to init, so they throw
 * if it is null; onActiveChanged and notifyInactive check for null first. Static helpers cover
 * notification channels, context liveness, JSON request bodies, the app settings screen and
 * switching AppCompat's night mode, which is also saved in PreferenceStore under night_mode.
 */
package app.ui;

import androidx.core.content.ContextCompat;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.prilara.im.base.bean.AppConfigInfo;
import com.prilara.im.base.utilExt.EventLiveData;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public enum SdkManager implements SdkDelegate {

    INSTANCE;
    public static final String TAG = "AppSdk";
    /**
     * Holds the id of an integer resource, not the integer itself; read the value through
     * Resources.getInteger.
     */
    public static final int DEFAULT_VERSION = com.prilara.im.base.R.integer.defaultVersion;

    public Application application;
    public boolean debugFlag = false;
    public boolean debugEnabled = false;
    public SdkDelegate delegate;
    public String language = "";
    public String region = "";
    public static String languageTag = "";
    public AppConfigInfo appConfig;
    // 0 跟随系统，1 深色，2 浅色
    public int nightMode = 0;
    public boolean forceDarkMode = false;
    /**
     * This default is used only until init replaces it with a width derived from the screen.
     */
    public int maxWidth = 480;

    public EventLiveData<Boolean> stateEvent = new EventLiveData<>(-2, true);

    public static boolean isTestBuild = false;
    public static boolean isNightOverride = false;

    public static boolean isInitialized = false;

    public static void init(Application app,
                            boolean isDebug,
                            String packageFlag, boolean experimentFlag,
                            SdkDelegate sdkDelegate) {
        SdkManager s = SdkManager.INSTANCE;
        s.application = app;
        s.debugFlag = isDebug;
        s.delegate = sdkDelegate;
        // For the package flags dev, pre and google, debugEnabled comes from experimentFlag alone.
        // For any other flag, including null, it mirrors isDebug and experimentFlag is ignored.
        if (TextUtils.equals("dev", packageFlag) || TextUtils.equals("pre", packageFlag) || TextUtils.equals("google", packageFlag)) {
            s.debugEnabled = experimentFlag;
        } else {
            s.debugEnabled = isDebug;
        }
        if (isDebug) {
            DebugLog.log(TAG, "current is debug");
        }
        // Night mode is loaded before the language. forceDarkMode must already be set through
        // setOverrideNightMode for it to affect the default that loadNightMode picks here.
        s.loadNightMode();
        s.loadLanguage();

        // Screen width minus dpToPxContext(app, 128). For example, if that call gives 384px on a
        // 1080px-wide screen, maxWidth becomes 696.
        s.maxWidth = DisplayUtilsKt.getScreenWidthContext(app) - DisplayUtilsKt.dpToPxContext(app, 128);
    }

    /** The notification channel of incoming messages. */
    public String getMessageChannelId() {
        return "message";
    }

    /** The notification channel of messages pushed while the app is not connected. */
    public String getOfflineChannelId() {
        return "offline";
    }

    public String getTag() {
        return TAG;
    }

    public static boolean isDebugMode() {
        return SdkManager.INSTANCE.debugFlag;
    }

    public String getDelegateAppId() {
        return this.delegate.getAppId();
    }

    public static boolean isDebugEnabled() {
        return SdkManager.INSTANCE.debugEnabled;
    }

    public static boolean isDarkTheme() {
        // Mode 0 follows the system, so the night bits of the app's current configuration decide.
        // Mode 1 means dark, and any other value, such as 2, means light. This needs init, since
        // getContext must not be null.
        if (SdkManager.INSTANCE.nightMode == 0) {
            return (SdkManager.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        } else {
            return SdkManager.INSTANCE.nightMode == 1;
        }
    }

    public void loadNightMode() {
        // The default applies only when night_mode was never saved: 0 (follow system) if
        // forceDarkMode is set, otherwise 2 (light).
        if (SdkManager.isOverrideNightMode()) {
            this.nightMode = PreferenceStore.Companion.getInstance()
                    .getInt("night_mode", 0);
        } else {
            this.nightMode = PreferenceStore.Companion.getInstance()
                    .getInt("night_mode", 2);
        }
    }

    public void loadLanguage() {
        this.language = LocaleHelper.getLanguage(application);
    }


    /** Whether the notification channel is on (always, before channels existed). */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // Before Android O there are no channels, so every channel counts as enabled. From O on, a
        // channel that does not exist or whose importance is NONE counts as off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true;
        android.app.NotificationChannel channel = context.getSystemService(NotificationManager.class).getNotificationChannel(channelId);
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    public boolean shouldRequestPermission(Context context) {
        try {
            // Returns true only on Android O and later when the app's notifications are on overall
            // but the delegate's channel from getChannelId is missing or blocked. Any exception,
            // such as one from a null delegate, gives false.
            boolean notificationsEnabled = androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationsEnabled
                    && !isChannelEnabled(context, this.getChannelId());
        } catch (Exception ignored) {
        }
        return false;
    }

    public int limitToMaxWidth(int originWidth) {
        // Example: with maxWidth 696, a width of 1000 becomes 696 and a width of 300 stays 300.
        return Math.min(this.maxWidth, originWidth);
    }

    public static Context getContext() {
        return SdkManager.INSTANCE.application;
    }

    /**
     * The channel that NotificationHelper posts new messages to and the persistent service's
     * notification uses: the message channel that AppSdk.createNotificationChannels makes.
     */
    public String getNotificationChannelId() {
        return getMessageChannelId();
    }

    public static String getString(@StringRes int resId) {
        // Uses the stored Application directly, so it throws before init; getFormattedString goes
        // through getContext and has the same need.
        return SdkManager.INSTANCE.application.getString(resId);
    }

    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return SdkManager.getContext().getString(resId, formatArgs);
    }

    public static @ColorRes
    int getThemeColor(@ColorRes int id) {
        return ContextCompat.getColor(SdkManager.getContext(), id);
    }

    public static String getLanguage() {
        return SdkManager.INSTANCE.language;
    }

    public static String getLocalePrefix() {
        // Example: region "US" gives "US " with a trailing space for prefixing, while a null or
        // empty region gives an empty string.
        if (TextUtils.isEmpty(SdkManager.INSTANCE.region)) {
            return "";
        }
        return SdkManager.INSTANCE.region + " ";
    }

    public static void setLanguage(String s) {
        SdkManager.INSTANCE.language = s;
    }

    public static void setRegion(String r) {
        SdkManager.INSTANCE.region = r;
    }

    @Override
    public String getDeviceName() {
        return this.delegate.getDeviceName();
    }

    @Override
    public String getAppVersion() {
        return this.delegate.getAppVersion();
    }

    @Override
    public void attachActivity(Activity activity) {
        this.delegate.attachActivity(activity);
    }

    @Override
    public String getChannelId() {
        return this.delegate.getChannelId();
    }

    @Override
    public String getToken() {
        return this.delegate.getToken();
    }

    @Override
    public String getAppChannel() {
        return this.delegate.getAppChannel();
    }

    @Override
    public String getBuildType() {
        return this.delegate.getBuildType();
    }

    @Override
    public String getAppPackage() {
        return this.delegate.getAppPackage();
    }

    public String getUserId() {
        return this.delegate.getCurrentUserId();
    }

    public String getDeviceId() {
        // Reads ANDROID_ID from secure settings instead of asking the delegate, so it needs only
        // the Application stored by init.
        return android.provider.Settings.Secure.getString(getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAppSignature() {
        return this.delegate.getAppSignature();
    }

    @Override
    public String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public String getCompanyName() {
        return this.delegate.getCompanyName();
    }

    @Override
    public String getCompanyCode() {
        return this.delegate.getCompanyCode();
    }

    @Override
    public String getUserName() {
        return this.delegate.getUserName();
    }

    @Override
    public String getFlavor() {
        return this.delegate.getFlavor();
    }

    @Override
    public String getServerUrl() {
        return this.delegate.getServerUrl();
    }

    @Override
    public void startLogin(@Nullable Context context) {
        this.delegate.startLogin(context);
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }

    @Override
    public void onActiveChanged(boolean active) {
        // Unlike most forwarders, this one reads the singleton's delegate and does nothing when it
        // is null, so calling it before init has no effect.
        SdkDelegate sdkDelegate = SdkManager.INSTANCE.delegate;
        if (sdkDelegate != null) {
            sdkDelegate.onActiveChanged(active);
        }
    }

    @Override
    public boolean checkRelated(String url, String referrer) {
        return this.delegate.checkRelated(url, referrer);
    }

    /**
     * Compares the stored language string exactly, so a value such as en-US or null does not
     * match.
     */
    public boolean isEnglish() {
        return TextUtils.equals(SdkManager.INSTANCE.language, "en");
    }

    public boolean isChinese() {
        return TextUtils.equals(SdkManager.INSTANCE.language, "zh");
    }

    public static boolean isContextAlive(Context context) {
        // An Activity is alive while it is neither finishing nor destroyed. A ContextWrapper is
        // checked only one level down, when its direct base is an Activity; every other context,
        // including null and the Application, counts as alive.
        if (context instanceof Activity) {
            return !isActivityFinished((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper ctx = (ContextWrapper) context;
            if (ctx.getBaseContext() instanceof Activity) {
                return !isActivityFinished((Activity) ctx.getBaseContext());
            }
        }
        return true;
    }

    public static boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive; isActivityFinished returns the exact negation.
        return !(activity == null || activity.isFinishing() || activity.isDestroyed());
    }

    public static boolean isActivityFinished(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @NonNull
    public static AppConfigInfo getAppConfig() {
        // Lazily creates a default AppConfigInfo, so the result is never null, even after
        // setAppConfig(null).
        if (SdkManager.INSTANCE.appConfig == null) {
            SdkManager.INSTANCE.appConfig = new AppConfigInfo();
        }
        return SdkManager.INSTANCE.appConfig;
    }

    public static void setAppConfig(AppConfigInfo appConfig) {
        SdkManager.INSTANCE.appConfig = appConfig;
    }

    public static RequestBody createRequestBody(String mediaType, Map<String, String> params) {
        // The map becomes a flat JSON object whose values are all strings; for example, {name=a}
        // is sent as {"name":"a"}.
        return RequestBody.create(MediaType.parse(mediaType), new JSONObject(params).toString());
    }

    public static RequestBody createJsonBody(Map<String, String> params) {
        return createRequestBody("application/json; charset=utf-8", params);
    }

    public static boolean hasNotification(int id) {
        // Scans this app's active notifications for one with the given id. A missing manager, a
        // null array or any exception yields false. It needs init, since it reads the stored
        // Application.
        NotificationManager manager =
                (NotificationManager) SdkManager.INSTANCE.application
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            final StatusBarNotification[] notifications = manager.getActiveNotifications();
            if (notifications != null) {
                for (StatusBarNotification notification : notifications) {
                    if (notification.getId() == id) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean openAppSettingsForCurrent(Context context) {
        return openAppSettings(context, context.getPackageName());
    }

    public static boolean openAppSettings(Context context, String packageName) {
        try {
            Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            i.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK lets a non-Activity context, such as the Application, start the settings
            // screen.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package: URI selects which app's details page opens; the method returns false
            // only when no activity handles the intent.
            i.setData(Uri.parse("package:" + packageName));
            context.startActivity(i);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean isOverrideNightMode() {
        return SdkManager.INSTANCE.forceDarkMode;
    }

    public static void setOverrideNightMode(boolean value) {
        SdkManager.INSTANCE.forceDarkMode = value;
    }

    public void setNightMode(Context context, int mode) {
        // The mode is saved under night_mode before it is applied, so loadNightMode restores it on
        // the next init.
        nightMode = mode;

        PreferenceStore.Companion.getInstance()
                .putInt("night_mode", nightMode);
        if (nightMode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (nightMode == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            // For mode 0, the system UiModeManager setting is copied once. If that setting is
            // neither YES nor NO, such as auto, AppCompat's current default is left unchanged.
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            int followMode = uiModeManager.getNightMode();
            if (followMode == UiModeManager.MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else if (followMode == UiModeManager.MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }

    public void clearLocalCache(String lastUser) {
        this.delegate.clearCache();
    }

    public void runCleanupTask(final String lastUser) {
        // Clearing runs on an AsyncTask background thread. Exceptions from the delegate are
        // swallowed and the result is always true, so callers get no failure signal.
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                try {
                    clearLocalCache(lastUser);
                } catch (Exception ignored) {
                }
                return true;
            }
        };

        task.execute();
    }

    public void notifyActive() {
        // Goes through onActiveChanged, which skips a null delegate; notifyInactive does the same
        // check inline.
        this.onActiveChanged(true);
    }

    public void notifyInactive() {
        SdkDelegate sdkDelegate = SdkManager.INSTANCE.delegate;
        if (sdkDelegate != null) {
            sdkDelegate.onActiveChanged(false);
        }
    }

    @Override
    public boolean isPending(String transId) {
        return this.delegate.isPending(transId);
    }

    @Override
    public void startMain(@Nullable Context context) {
        this.delegate.startMain(context);
    }

    @Override
    public boolean isRelated(String masterTxId, String refTxId) {
        return this.delegate.isRelated(masterTxId, refTxId);
    }

    @Override
    public boolean isDone(String transId) {
        return this.delegate.isDone(transId);
    }

    @Override
    public boolean isAvailable() {
        return this.delegate.isAvailable();
    }

    @Override
    public int getVersionCode() {
        return this.delegate.getVersionCode();
    }

    @Override
    public void openTransaction(Activity activity, String transId, String address) {
        this.delegate.openTransaction(activity, transId, address);
    }

    @Override
    public void clearCache() {
        this.delegate.clearCache();
    }

    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public void showUpdate(Activity activity, String packageName, String appVersion) {
        delegate.showUpdate(activity, packageName, appVersion);
    }

    @Override
    public void openUrl(Context context, String packageName, String m2sUrl) {
        delegate.openUrl(context, packageName, m2sUrl);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.delegate.setEnabled(enabled);
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public void openToken(@Nullable Context ctx, String tokenSymbol, String tokenAddress) {
        this.delegate.openToken(ctx, tokenSymbol, tokenAddress);
    }
}
