/*
 * Posts, cancels and manages notifications and channels for a target package, choosing between
 * reflected hidden service calls and the public NotificationManager API. The static init must run
 * first: it keeps the application context, probes the NotificationManager to set fwkSupported and,
 * when supported, keeps the service object from getService. isFrameworkEnabled joins a MIUI check,
 * a JobManager switch and that flag; most instance methods branch on it, passing the package plus
 * a uid or user id in framework mode. Channel ids are namespaced per package with a '|' or '_'
 * format chosen by the same mode.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

public class NotificationHelper2 {
    /**
     * Set only by init; getNotificationManager, getPackageUid2 and isFrameworkEnabled all read it
     * and need init to have run.
     */
    public static Context appContext;
    public static Object notificationService;
    public static boolean fwkSupported = false;
    public String  packageName;

    public String defaultChannelId;

    /**
     * Keyed weakly by packageName.hashCode(), so an entry can disappear once nothing else holds
     * its boxed key, and a later getInstance then builds a fresh helper.
     */
    public static WeakHashMap<Integer, NotificationHelper2> instances = new WeakHashMap<Integer, NotificationHelper2>();

    public NotificationHelper2(String mPackageName) {
        this.packageName = mPackageName;
    }
    public Context getContext() {
        return appContext;
    }
    public String getPackageName2() {
        return packageName;
    }

    public static NotificationHelper2 getInstance(Context mContext, String packageName2) {
        // Calling init here makes the static state exist before use; init runs only once per
        // process, so only the first context passed in is kept.
        init(mContext);
        NotificationHelper2 instance = instances.get(packageName2.hashCode());
        if (instance == null) {
            instance = new NotificationHelper2(packageName2);
            instances.put(packageName2.hashCode(), instance);
        }
        return instance;
    }

    public static void log(String content) {
        Logger2.logDebug("NMHelper:" + content);
    }

    public String getChannelId(String channelID) {
        String fixChannelId;
        // An empty id falls back to the cached default channel; inside the push service app the id
        // is namespaced, e.g. 'news' for package a.b becomes 'mipush|a.b|news' in framework mode
        // or 'mipush_a.b_news' otherwise; any other app keeps the id unchanged.
        if (TextUtils.isEmpty(channelID)) {
            fixChannelId = getDefaultChannelId();
        } else if (ConfigUtils.isPushServiceApp(getContext())) {
            fixChannelId = getTopic(channelID);
        } else {
            fixChannelId = channelID;
        }
        return fixChannelId;
    }

    public static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            NotificationManager nm = getNotificationManager();
            Boolean fwk = (Boolean) JavaCalls.callMethod(nm, "isSystemConditionProviderEnabled", "xmsf_fake_condition_provider_path");
            log("fwk is support.init:" + fwk);
            // A null result from the reflective probe counts as unsupported.
            if (fwk != null){
                fwkSupported = fwk.booleanValue();
            } else {
                fwkSupported = false;
            }
            if (fwkSupported) {
                notificationService = JavaCalls.callMethod(nm, "getService");
            }
        }
    }
    public static boolean isFrameworkEnabled(){
        if (!ConfigUtils.isMiui()){
            return false;
        }
        // The switch defaults to true, so a missing setting leaves framework mode decided by MIUI
        // and fwkSupported.
        boolean belongToApp = JobManager.getInstance(appContext).getBoolean(JobSwitchKeys.NotificationBelongToAppSwitch.getValue(), true);
        if (!belongToApp){
            return false;
        }
        return fwkSupported;
    }

    public static boolean isEnabled(Context context){
        init(context);
        return isFrameworkEnabled();
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static int getPackageUid2(String mPackageName) {
        // Any lookup failure, such as an unknown package, yields -1, which callers treat as a
        // reason to skip the hidden call.
        try {
            return appContext.getPackageManager().getPackageUid(mPackageName, 0);
        } catch (Exception e) {
        }
        return -1;
    }

    public final String getTopic(String channelId) {
        return buildTopic(packageName, channelId);
    }
    public static String buildTopic(String appPackage, String channelId) {
        String format;
        // The format is picked at call time, so the same channel id maps to different strings if
        // framework mode changes.
        if (isFrameworkEnabled()) {
            format = "mipush|%s|%s";
        } else {
            format = "mipush_%s_%s";
        }
        return formatString(format, appPackage, channelId);
    }

    // Turns a channel id in the framework format into the app-side format.
    public static String toLegacyChannelId(String channelId, String appPackage) {
        // Only ids carrying this package's '|' prefix are rewritten; null, empty and other ids
        // pass through. For package a.b, 'mipush|a.b|news' becomes 'mipush_a.b_news'; replace
        // removes every occurrence of the prefix, not just the leading one.
        if (!TextUtils.isEmpty(channelId)) {
            String prefix = formatString("mipush|%s|%s", appPackage, "");
            if (channelId.startsWith(prefix)) {
                channelId = formatString("mipush_%s_%s", appPackage, channelId.replace(prefix, ""));
            }
        }
        return channelId;
    }

    public boolean matchesTopic(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            // getTopic("") yields the bare prefix, 'mipush|a.b|' or 'mipush_a.b_', so any tag that
            // getTopic built for this package in the current mode matches.
            return tag.startsWith(getTopic(""));
        }
        return false;
    }

    public static String formatString(String format, String value1, String value2) {
        // A null or empty format gives an empty string; String.format writes null values as the
        // text 'null'.
        if (TextUtils.isEmpty(format)) {
            return "";
        }
        return String.format(format, value1, value2);
    }

    public static Object createParceledListSlice(List<?> list) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        // ParceledListSlice is a hidden platform class, so it is built by reflection; reflection
        // failures propagate as the checked exceptions declared here.
        return Class.forName("android.content.pm.ParceledListSlice").getConstructor(new Class[]{List.class}).newInstance(new Object[]{list});
    }

    @SuppressWarnings("unchecked")
    public static <T> T getParceledList(Object list) {
        if (list != null) {
            try {
                // Calls getList on the wrapper; null input or any reflection failure gives null,
                // and the cast to T is unchecked.
                return (T) list.getClass().getMethod("getList", new Class[0]).invoke(list, new Object[0]);
            } catch (Exception e) {
            }
        }
        return null;
    }


    public String getDefaultChannelId() {
        // Computed once and cached, so later mode changes don't alter it.
        if (TextUtils.isEmpty(this.defaultChannelId)) {
            this.defaultChannelId = getTopic("default");
        }
        return this.defaultChannelId;
    }

    public final StatusBarNotification[] getActiveNotificationArray() {
        StatusBarNotification[] statusBarNotificationArr = null;
        // Only the push service app queries the hidden service, using its own package name; other
        // callers, non-array results and logged failures all get null.
        if (ConfigUtils.isPushServiceApp(getContext())) {
            try {
                Object obj = JavaCalls.callMethod(notificationService, "getActiveNotifications", getContext().getPackageName());
                if (obj instanceof StatusBarNotification[]) {
                    statusBarNotificationArr = (StatusBarNotification[]) obj;
                }
            } catch (Throwable e) {
                log("getAllNotifications error " + e);
            }
        }
        return statusBarNotificationArr;
    }


    public List<StatusBarNotification> getActiveNotificationList() {
        List<StatusBarNotification> result = null;
        String pkg = this.packageName;
        NotificationManager nm = getNotificationManager();
        try {
            if (isFrameworkEnabled()) {
                // A user id of -1 leaves the result null without calling the service.
                int userId = DeviceInfo.getUserId();
                if (userId != -1) {
                    result = (List) getParceledList(JavaCalls.callMethod(notificationService, "getAppActiveNotifications", new Object[]{pkg, Integer.valueOf(userId)}));
                }
            } else {
                StatusBarNotification[] all = nm.getActiveNotifications();
                // Public-API path: keeps notifications whose target package, per
                // NotificationUtils, equals this helper's package; none active gives null, not an
                // empty list.
                if (all != null && all.length > 0) {
                    ArrayList<StatusBarNotification> filterList = new ArrayList();
                    for (Object item : all) {
                        StatusBarNotification notify = (StatusBarNotification) item;
                        if (pkg.equals(NotificationUtils.getTargetPackage(notify.getNotification()))) {
                            filterList.add(notify);
                        }
                    }
                    result = filterList;
                }
            }
        } catch (Throwable th) {
            log("getActiveNotifications error " + th);
        }
        return result;
    }

    public String selectByFramework(String s1, String s2) {
        return !isFrameworkEnabled() ? s2 : s1;
    }

    @TargetApi(26)
    public void createNotificationChannel2(NotificationChannel channel) {
        String pkg = this.packageName;
        try {
            if (isFrameworkEnabled()) {
                // Without the package's uid the channel is not created and nothing is logged; with
                // it, the single channel goes in a list wrapped in a ParceledListSlice.
                int uid = getPackageUid2(pkg);
                if (uid != -1) {
                    JavaCalls.invokeMethod(notificationService, "createNotificationChannelsForPackage", new Object[]{pkg, Integer.valueOf(uid), createParceledListSlice(Arrays.asList(new NotificationChannel[]{channel}))});
                }
            } else {
                // The public API creates the channel for the calling app itself, not for
                // packageName.
                getNotificationManager().createNotificationChannel(channel);
            }
        } catch (Exception e) {
            log("createNotificationChannel error" + e);
        }
    }
    public void updateNotificationChannel(NotificationChannel channel, boolean forntWork) {
        String pkg = this.packageName;
        try {
            // Here the caller picks the path through the flag rather than isFrameworkEnabled;
            // false routes to createNotificationChannel2, which checks framework mode itself.
            if (forntWork) {
                int uid = getPackageUid2(pkg);
                if (uid != -1) {
                    JavaCalls.invokeMethod(notificationService, "updateNotificationChannelForPackage", new Object[]{pkg, Integer.valueOf(uid), channel});
                }
            } else {
                createNotificationChannel2(channel);
            }
        } catch (Exception e4) {
            log("updateNotificationChannel error " + e4);
        }
    }

    @TargetApi(26)
    public List<NotificationChannel> getNotificationChannels2() {
        List<NotificationChannel> list = null;
        String pkg = this.packageName;
        try {
            String str = "mipush_%s_%s";
            if (isFrameworkEnabled()) {
                // The prefix format follows the mode, so the MIUI filter below matches ids
                // produced by buildTopic.
                str = "mipush|%s|%s";
                int uid = getPackageUid2(pkg);
                if (uid != -1) {
                    list = getParceledList(JavaCalls.callMethod(notificationService, "getNotificationChannelsForPackage", new Object[]{pkg, Integer.valueOf(uid), Boolean.valueOf(false)}));
                }
            } else {
                list = getNotificationManager().getNotificationChannels();
            }
            // On MIUI only channels whose id starts with this package's prefix are kept; elsewhere
            // the list is unfiltered. Failure or an unknown uid returns null.
            if (ConfigUtils.isMiui()) {
                if (list != null) {
                    List<NotificationChannel> retList = new ArrayList<>();
                    String topic = formatString(str, pkg, "");
                    for (NotificationChannel item : list) {
                        if (item.getId().startsWith(topic)) {
                            retList.add(item);
                        }
                    }
                    list = retList;
                }
            }
        } catch (Exception e) {
            log("getNotificationChannels error " + e);
        }
        return list;
    }


    @TargetApi(26)
    public NotificationChannel getNotificationChannel2(String channelId) {
        NotificationChannel channel = null;
        try {
            if (isFrameworkEnabled()) {
                // Framework mode has no direct lookup, so the filtered channel list is searched
                // for an exact id match.
                List<NotificationChannel> channels = getNotificationChannels2();
                if (channels != null) {
                    for (NotificationChannel it : channels) {
                        if (channelId.equals(it.getId())) {
                            channel = it;
                            break;
                        }
                    }
                } else {
                    return null;
                }
            } else {
                channel = getNotificationManager().getNotificationChannel(channelId);
            }
        } catch (Exception e) {
            log("getNotificationChannel error" + e);
        }
        return channel;
    }
    public void cancel2(int id) {
        String pkg = this.packageName;
        try {
            if (isFrameworkEnabled()) {
                int deviceUserId = DeviceInfo.getUserId();
                String tag = getContext().getPackageName();
                // From API 30 the hidden cancel call gets an extra argument, this app's own
                // package name, placed after pkg and before the null, id and user id.
                if (Build.VERSION.SDK_INT >= 30) {
                    JavaCalls.invokeMethod(notificationService, "cancelNotificationWithTag", new Object[]{pkg, tag, null, Integer.valueOf(id), Integer.valueOf(deviceUserId)});
                } else {
                    JavaCalls.invokeMethod(notificationService, "cancelNotificationWithTag", new Object[]{pkg, null, Integer.valueOf(id), Integer.valueOf(deviceUserId)});
                }
                log("cancel succ:" + id);
                return;
            }
            // Outside framework mode only the calling app's own notification with this id is
            // cancelled.
            getNotificationManager().cancel(id);
        } catch (Exception e) {
            log("cancel error" + e);
        }
    }




    public void notify(int id, Notification notification) {
        String pkg = this.packageName;
        NotificationManager notificationManager = getNotificationManager();
        // Any exception while posting is swallowed without logging.
        try {
            int sysVersion = Build.VERSION.SDK_INT;
            if (isFrameworkEnabled()) {
                notification.extras.putString("xmsf_target_package", pkg);
                // notifyAsPackage exists from API 29; older versions post as the calling app.
                if (sysVersion >= 29) {
                    notificationManager.notifyAsPackage(pkg, null, id, notification);
                } else {
                    notificationManager.notify(id, notification);
                }
            } else {
                notificationManager.notify(id, notification);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        return "NotificationManagerHelper{" +
                packageName+
                "}";
    }
}
