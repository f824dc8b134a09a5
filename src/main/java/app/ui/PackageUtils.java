/*
 * Answers package questions: notification permission state, process identity, version, icon and
 * label. Notification state comes from NotificationManager for the app's own package, and for
 * other packages from a hidden notification or "security" service method reached by reflection.
 * getAppOpState falls back to an app-ops check when that result is UNKNOWN. Package allowance,
 * permission grants and permission maps are delegated to the static permissionCallback. Many
 * lookups catch failures and return a default rather than throw.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Map;

public class PackageUtils {

    /**
     * The codes are UNKNOWN 0, ALLOWED 1 and NOT_ALLOWED 2. PushUtils adds getValue into its flags
     * short, where values up to 2 stay below the flag bit 4.
     */
    public enum PermissionState {
        UNKNOWN(0), ALLOWED(1), NOT_ALLOWED(2);
        public final int value;

        PermissionState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface PermissionCallback {

        boolean isPermissionGranted(Context context, String packageName);

        boolean isAllowedPackage(Context context, String packageName);

        Map<String, String> getPermissionMap(Context context, String pkg);
    }

    /**
     * Static and null until assigned. While it is unset, isPackageAllowed in multi-package mode
     * and isPermissionGranted return false, and getAppPermissions returns null.
     */
    public static PermissionCallback permissionCallback;

    /**
     * Writes through a hidden service method found by reflection, and any failure is only logged.
     * When enabling, only NOT_ALLOWED and UNKNOWN states reach the write; ALLOWED returns first.
     */
    public static void setNotificationEnabled(Context context, ApplicationInfo appInfo, boolean value) {
        int sdkInt = Build.VERSION.SDK_INT;
        PermissionState state = getNotificationState(context, appInfo);
        if (value && PermissionState.ALLOWED == state) {
            return;
        }
        try {
            Object service = null;
            // On Android Q and later the service object comes from NotificationManager's
            // getService; earlier versions use the "security" system service.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                service = JavaCalls.callMethod(context.getSystemService(Context.NOTIFICATION_SERVICE), "getService");
            } else {
                service = context.getSystemService("security");
            }
            if (service != null) {
                JavaCalls.invokeMethod(service, "setNotificationsEnabledForPackage", appInfo.packageName, appInfo.uid, value);
            }
        } catch (Exception e) {
            Logger2.logDebug("set notifications enabled error " + e);
        }

    }

    /**
     * Android P and later use Application.getProcessName, while earlier versions reflect
     * ActivityThread.currentProcessName. A null or empty name becomes "", so callers never receive
     * null.
     */
    public static String getProcessName() {
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            processName = (String) JavaCalls.callStaticMethodByClassName("android.app.ActivityThread", "currentProcessName");
        }
        if (!android.text.TextUtils.isEmpty(processName)) {
            return processName;
        }
        return "";
    }


    /**
     * Returns UNKNOWN when appInfo is null, when the reflected call yields null or no service is
     * found, and on any exception. Only a real Boolean maps to ALLOWED or NOT_ALLOWED.
     */
    public static PermissionState getNotificationState(Context context, ApplicationInfo appInfo) {
        int sdkInt = Build.VERSION.SDK_INT;
        Boolean isEnabled = null;
        try {
            if (appInfo != null) {
                if (appInfo.packageName.equals(context.getPackageName())) {
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    isEnabled = manager.areNotificationsEnabled();
                } else {
                    Object service = null;
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        service = JavaCalls.callMethod(context.getSystemService(Context.NOTIFICATION_SERVICE), "getService");
                    } else {
                        service = context.getSystemService("security");
                    }
                    if (service != null) {
                        isEnabled = (Boolean) JavaCalls.invokeMethod(service, "areNotificationsEnabledForPackage", appInfo.packageName, appInfo.uid);
                    }
                }
                if (isEnabled != null) {
                    return isEnabled ? PermissionState.ALLOWED : PermissionState.NOT_ALLOWED;
                }
            }
        } catch (Exception e) {
            Logger2.logDebug("are notifications enabled error " + e);
        }
        return PermissionState.UNKNOWN;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static PermissionState getAppOpState(Context context, String packageName, boolean checkAllowed) {
        PermissionState result = PermissionState.UNKNOWN;
        // A null context or an empty package name returns UNKNOWN before any lookup.
        if (context == null || android.text.TextUtils.isEmpty(packageName)) {
            return result;
        }
        try {
            ApplicationInfo appInfo = null;
            if (packageName.equals(context.getPackageName())) {
                appInfo = context.getApplicationInfo();
            } else {
                // An unknown package throws NameNotFoundException here, which the Throwable catch
                // turns into UNKNOWN.
                appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            }
            // The notification-state query is tried first; only an UNKNOWN answer falls through to
            // the app-ops check.
            result = getNotificationState(context, appInfo);
            if (result != PermissionState.UNKNOWN) return result;

            // If the OP_POST_NOTIFICATION field cannot be read, the result stays UNKNOWN.
            Integer opValue = (Integer) JavaCalls.getStaticField(AppOpsManager.class, "OP_POST_NOTIFICATION");
            if (opValue == null) {
                return result;
            }
            Integer mode = (Integer) JavaCalls.callMethod((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE),
                    "checkOpNoThrow", opValue, appInfo.uid, packageName);
            Integer modeAllow = (Integer) JavaCalls.getStaticField(AppOpsManager.class, "MODE_ALLOWED");
            Integer modeIgnore = (Integer) JavaCalls.getStaticField(AppOpsManager.class, "MODE_IGNORED");
            Logger2.logTrace(String.format("get app mode %s|%s|%s", mode, modeAllow, modeIgnore));

            // The fallbacks 0 and 1 match the public AppOpsManager values of MODE_ALLOWED and
            // MODE_IGNORED.
            modeAllow = (modeAllow == null) ? 0 : modeAllow;
            modeIgnore = (modeIgnore == null) ? 1 : modeIgnore;
            if (mode != null) {
                // checkAllowed treats any mode except ignored as allowed. For example, mode 3
                // (MODE_DEFAULT) gives ALLOWED when checkAllowed is true, but NOT_ALLOWED when it
                // is false, because only an exact MODE_ALLOWED counts then. A null mode leaves the
                // result UNKNOWN.
                if (checkAllowed) {
                    result = !mode.equals(modeIgnore) ? PermissionState.ALLOWED : PermissionState.NOT_ALLOWED;
                } else {
                    result = mode.equals(modeAllow) ? PermissionState.ALLOWED : PermissionState.NOT_ALLOWED;
                }
            }
        } catch (Throwable e) {
            Logger2.logDebug("get app op error " + e);
        }
        return result;
    }

    /**
     * True only when the process name equals the package name exactly, so a secondary process
     * named like "package:remote" returns false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = PackageUtils.getProcessName();
        if (TextUtils.isEmpty(processName) || context == null) {
            return false;
        }
        return processName.equals(context.getPackageName());
    }

    /**
     * With multi-package mode off, only the app's own package is allowed; otherwise
     * permissionCallback decides.
     */
    public static boolean isPackageAllowed(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (!ConfigUtils.isMultiPackageEnabled()) {
            return context.getPackageName().equals(packageName);
        }

        return permissionCallback != null && permissionCallback.isAllowedPackage(context, packageName);
    }

    public static boolean isPermissionGranted(Context context, String packageName) {
        return permissionCallback != null && permissionCallback.isPermissionGranted(context, packageName);

    }

    public static Map<String, String> getAppPermissions(Context context, String packageName) {
        if (permissionCallback == null) return null;

        return permissionCallback.getPermissionMap(context, packageName);
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = null;
        try {
            PackageManager manager = context.getPackageManager();
            info = manager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);

        } catch (Exception e) {
        }
        // Any lookup failure yields 0 here and "1.0" in getVersionName.
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = null;
        try {
            PackageManager manager = context.getPackageManager();
            info = manager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);

        } catch (Exception e) {
        }
        return info != null ? info.versionName : "1.0";
    }

    /**
     * The own package skips the PackageManager call. An unknown package is logged and returns
     * null. packageName must not be null, because equals is called on it outside the catch.
     */
    public static ApplicationInfo getApplicationInfo2(Context context, String packageName) {
        ApplicationInfo appInfo = null;
        try {
            if (packageName.equals(context.getPackageName())) {
                appInfo = context.getApplicationInfo();
            } else {
                appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Logger2.logDebug("not found app info " + packageName);
        }

        return appInfo;
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        ApplicationInfo appInfo = getApplicationInfo2(context, packageName);
        Drawable drawable = null;
        if (appInfo != null) {
            try {
                drawable = appInfo.loadIcon(context.getPackageManager());
                if (drawable == null) {
                    drawable = appInfo.loadLogo(context.getPackageManager());

                }
            } catch (Exception e) {
                Logger2.logDebug("get app icon drawable failed, " + e);
            }
        }
        // Tries the icon, then the logo, then a transparent ColorDrawable, so the result is never
        // null.
        return drawable != null ? drawable : new ColorDrawable(Color.TRANSPARENT);
    }

    public static int getAppIconResId(Context context, String packageName) {
        ApplicationInfo appInfo = getApplicationInfo2(context, packageName);
        int resId = 0;
        if (appInfo != null) {
            // Prefers the icon resource, then the logo; 0 means neither exists or the package was
            // not found.
            resId = appInfo.icon != 0 ? appInfo.icon : appInfo.logo;
        }
        return resId;
    }




    public static String getAppLabel(Context context, String packageName) {
        // Starting from the package name means an unknown package returns its own name as the
        // label.
        String result = packageName;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                ApplicationInfo info = packageInfo.applicationInfo;
                if (info != null) {
                    CharSequence label = manager.getApplicationLabel(info);
                    result = label.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {

        }
        // getPackageInfo throws for unknown packages, which leaves info null and gives false.
        return info != null;
    }

    public static boolean isFreeformPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // A missing setting reads as -1; any negative state means there is no freeform window.
            // Otherwise the package matches only if it equals the stored package name. Any
            // exception gives false.
            int value = Settings.Secure.getInt(context.getContentResolver(), "freeform_window_state", -1);
            if (value < 0) return false;

            String topName = Settings.Secure.getString(context.getContentResolver(), "freeform_package_name");
            return packageName.equals(topName);
        } catch (Exception e) {
            return false;
        }
    }
}
