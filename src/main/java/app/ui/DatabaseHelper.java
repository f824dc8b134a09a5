/*
 * Wraps one private SharedPreferences file in static getters and setters. init must run before any
 * other call, because prefs stays null until then. Each write opens its own editor and applies it,
 * which updates memory at once and saves to disk in the background.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (company and server choices, privacy consent, cached config), kept in the
 * preferences file "app_db". init runs once at start (SdkCore.init).
 */
public class DatabaseHelper {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Only the application context is kept, so the static field does not hold the caller's
        // context.
        prefs = context.getApplicationContext().getSharedPreferences("app_db", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Stores a String, Integer, Long or Boolean under its own type. */
    public static void putValue(String key, Object value) {
        // Integer, Long and Boolean keep their type. Anything else becomes its String form: 1.5f
        // is stored as "1.5", so a later getInt on that key fails. A null value is passed to
        // putString, and SharedPreferences treats that the same as removing the key.
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public static void put(String key, Object value) {
        putValue(key, value);
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
