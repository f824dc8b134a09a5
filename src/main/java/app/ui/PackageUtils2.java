/*
 * Static helpers for number parsing, int-to-char conversion, and PackageManager lookups of version
 * code, version name, installation and a boolean metadata flag. Each lookup catches its own
 * exception and returns a default, so callers never see the exception.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtils2 {

    /**
     * Returns -1 for null, empty or unparsable text; "42" gives 42, "12a" gives -1 and logs the
     * error.
     */
    public static int parseIntSafely(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                McsLogger.error("parseInt--NumberFormatException" + e.getMessage());
            }
        }
        return -1;
    }

    /*int[]转成String*/
    public static String intsToString(int array[]) {
        // Each int is cast to a 16-bit char, so higher bits are dropped; {72, 105} gives "Hi".
        char[] res = new char[array.length];
        for (int i = 0; i < res.length; i++) {
            res[i] = (char) array[i];
        }
        return new String(res);
    }

    public static boolean isPushEnabled(Context context) {
        return PushService2.getInstance().isSupportPush(context);
    }

    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            McsLogger.debug("getVersionCode--Exception:" + e.getMessage());
        }
        return versionCode;
    }

    /**
     * Same lookup for any package name; 0 means it was not found or the lookup failed.
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            McsLogger.debug("getVersionCode--Exception:" + e.getMessage());
        }
        return versionCode;
    }


    public static String getVersionName(Context context, String packageName) {
        // Unlike the one-argument overload, failure here returns null instead of "0".
        String verName = null;
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            verName = context.getPackageManager().
                    getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            McsLogger.debug("getVersionName--Exception:" + e.getMessage());
        }
        return verName;
    }

    public static String getVersionName(Context context) {
        // "0" is the fallback when this app's own package lookup fails.
        String verName = "0";
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            McsLogger.debug("getVersionName--Exception:" + e.getMessage());
        }
        return verName;
    }


    public static boolean isPackageExist(Context context, String packageName) {
        try {
            // Only NameNotFoundException is caught, so true means the lookup returned without it.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            McsLogger.error("isExistPackage NameNotFoundException:" + e.getMessage());
            return false;
        }
        return true;
    }


    public static boolean isPushSupported(Context context, String packageName, String key) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            McsLogger.error("isSupportPush NameNotFoundException:" + e.getMessage());
        }
        // False when the package is missing, has no metadata, or lacks the key; otherwise the
        // key's boolean value.
        return appInfo != null && appInfo.metaData != null && appInfo.metaData.getBoolean(key, false);
    }
}
