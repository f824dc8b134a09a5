/*
 * Wraps one shared SharedPreferences file named "aegis" in device-protected storage, so its values
 * can be read before the user first unlocks the device. Every getter and setter goes through
 * getPrefs. Each write uses apply, which updates memory at once and saves to disk in the
 * background.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class AegisPrefs {

    public static final String PREFS_NAME = "aegis";
    public static SharedPreferences prefs;

    public static void putString2(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getInt2(String key, int defaultValue, Context context) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue, Context context) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static String getString3(String key, String defaultValue, Context context) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void clear2(Context context) {
        getPrefs(context).edit().clear().apply();
    }

    /**
     * The prefs are created on the first call and cached in the static field, and later calls
     * ignore the context passed. The method is synchronized so two first callers cannot build them
     * twice, and mode 0 keeps the file private to the app.
     */
    public static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.createDeviceProtectedStorageContext().getSharedPreferences(PREFS_NAME, 0);
        }

        return prefs;
    }

    public static void remove3(String key, Context context) {
        getPrefs(context).edit().remove(key).apply();
    }

    public static void putInt2(String key, int value, Context context) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong2(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).apply();
    }
}
